/*
 * Routes every socket request through the active account's Socket.IO connection. The current
 * account from the database maps to an RxSocket that is shared through one replayed stream. Each
 * send waits for that socket's first connected event, emits the request with an acknowledgement,
 * and turns the reply into a SocketResponse or an AmitySocketException. Connection state and
 * global ban events come from the same connection event stream, so both follow account switches.
 */
package com.syvavia.ekosdk.internal.api

import com.elvivik.socialcloud.sdk.core.AmityConnectionState
import com.elvivik.socialcloud.sdk.core.AmityGlobalBanEvent
import com.elvivik.socialcloud.sdk.core.error.AmityError
import com.elvivik.socialcloud.sdk.log.AmityLog
import com.elvivik.socialcloud.sdk.socket.AmitySocketException
import com.elvivik.socialcloud.sdk.socket.model.SocketRequest
import com.elvivik.socialcloud.sdk.socket.model.SocketResponse
import com.elvivik.socialcloud.sdk.socket.util.EkoGson
import com.syvavia.ekosdk.internal.api.socket.call.Call
import com.syvavia.ekosdk.internal.data.EkoDatabase
import com.google.gson.JsonObject
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.socket.client.Ack
import io.socket.client.Socket
import io.socket.emitter.Emitter
import org.json.JSONObject

/**
 * The Socket.IO client the SDK talks through. It keeps one [RxSocket] for the active account,
 * replaced when another account becomes active, and sends each request on that account's socket
 * once it is connected.
 */
object EkoSocket {

    private val TAG = EkoSocket::class.java.name

    /**
     * Pushed by the server when the current user is banned from the whole network; the payload is
     * the banned user.
     */
    private const val GLOBAL_BAN_EVENT = "user.didGlobalBan"

    /**
     * Last socket built by socketFor; it is read and replaced only inside that synchronized
     * method.
     */
    private var currentSocket: RxSocket? = null

    /**
     * The active account's socket. Later subscribers share the latest socket.
     */
    private val rxSocket: Flowable<RxSocket> by lazy {
        // distinctUntilChanged drops repeated emissions for which socketFor returns the same
        // instance, so downstream switchMaps keep their subscriptions. autoConnect starts the one
        // shared database subscription on first use.
        EkoDatabase.get().accountDao()
            .getCurrentAccountFlowable()
            .map { socketFor(it.userId) }
            .distinctUntilChanged()
            .doOnNext { AmityLog.tag(TAG).i("socket for userId: %s", it.userId) }
            .subscribeOn(Schedulers.io())
            .replay(1)
            .autoConnect()
    }

    /**
     * Connection events of the active account's socket, the latest one first.
     */
    @JvmStatic
    fun connectionEvent(): Flowable<RxSocket.ConnectionEvent> {
        // switchMap drops the old socket's events as soon as a new socket arrives, so events from
        // a replaced socket never reach callers.
        return rxSocket.switchMap { it.connectionEvent }
    }

    /**
     * Sends the call's request, waits for the server's acknowledgement and converts it with the
     * call's converter. An error acknowledgement fails with an AmitySocketException carrying the
     * server's code.
     */
    @JvmStatic
    fun <T> call(call: Call<T>): Single<T> {
        // The converter runs after send's success check and thread switch, so it only sees
        // successful responses and runs on an io thread.
        return send(call.request)
            .map { response -> call.converter.convert(response) }
    }

    /**
     * Sends the request with no converter: it emits the successful acknowledgement as it came,
     * for callers that only need to know the server accepted the request.
     */
    @JvmStatic
    fun rpc(request: SocketRequest): Single<SocketResponse> {
        return send(request)
    }

    fun getConnectionState(): Flowable<AmityConnectionState> {
        // distinctUntilChanged collapses the repeated CONNECTED from ping, pong and message events
        // into one emission.
        return connectionEvent()
            .map { toConnectionState(it) }
            .distinctUntilChanged()
    }

    /**
     * Listens on every socket the active account gets; switching sockets removes the listener
     * from the previous one.
     */
    fun getGlobalBanEvents(): Flowable<AmityGlobalBanEvent> {
        // Many events share one socket, so distinctUntilChanged keeps switchMap from removing and
        // re-adding the listener on every event.
        return connectionEvent()
            .map { it.socket }
            .distinctUntilChanged()
            .switchMap { socket -> globalBanEvents(socket) }
    }

    /**
     * Keeps the current socket while its user stays active. A socket ends by itself once its
     * account turns inactive, so another user, or the same user signing in again, gets a new one.
     */
    @Synchronized
    private fun socketFor(userId: String): RxSocket {
        val socket = currentSocket
        // Example: accounts A, A, B yield socket 1, socket 1, socket 2, and the upstream
        // distinctUntilChanged passes on only sockets 1 and 2.
        if (socket != null && socket.userId == userId && !socket.isDisposed) {
            return socket
        }
        return RxSocket(userId).also {
            // init runs before the socket is stored and returned, so callers only ever get an
            // initialized socket.
            it.init()
            currentSocket = it
        }
    }

    private fun send(request: SocketRequest): Single<SocketResponse> {
        // A request made while disconnected waits for a connected event instead of failing at
        // once.
        return connectedSocket()
            .flatMap { socket -> emit(socket, request) }
            // Converters write to the database, so they run on io rather than the socket thread.
            .observeOn(Schedulers.io())
            .map { response ->
                if (!response.isSuccess()) {
                    // The server's message is used when present; without one, the request's method
                    // name becomes the exception message.
                    throw AmitySocketException.create(response.message ?: request.method(), response)
                }
                response
            }
    }

    /**
     * The first socket of the active account that reports itself connected.
     */
    private fun connectedSocket(): Single<Socket> {
        // Only the first connected event counts, so an account switch after it does not move the
        // request to the new socket.
        return connectionEvent()
            .filter { it.isConnected }
            .map { it.socket }
            .firstOrError()
    }

    private fun emit(socket: Socket, request: SocketRequest): Single<SocketResponse> {
        // The request is serialized with the SDK's Gson and then parsed again as an org.json
        // JSONObject, the object type Socket.IO sends as JSON.
        return Single.create { emitter ->
            val body = JSONObject(EkoGson.get().toJson(request))
            socket.emit(request.method(), arrayOf<Any>(body), Ack { args ->
                val json = args.firstOrNull()
                // An empty acknowledgement fails with UNKNOWN; tryOnError drops the error quietly
                // if the subscriber has already disposed.
                if (json == null) {
                    emitter.tryOnError(AmitySocketException.create("empty acknowledgement: " + request.method(), AmityError.UNKNOWN))
                } else {
                    emitter.onSuccess(EkoGson.get().fromJson(json.toString(), SocketResponse::class.java))
                }
            })
        }
    }

    private fun globalBanEvents(socket: Socket): Flowable<AmityGlobalBanEvent> {
        return Flowable.create({ emitter ->
            val listener = Emitter.Listener { args ->
                val user = args.firstOrNull()?.let { EkoGson.get().fromJson(it.toString(), JsonObject::class.java) }
                // An event whose userId is missing or not a JSON primitive emits nothing, so a
                // malformed payload does not end the stream.
                val userId = user?.get("userId")?.takeIf { it.isJsonPrimitive }?.asString
                if (userId != null) {
                    emitter.onNext(AmityGlobalBanEvent(userId))
                }
            }
            socket.on(GLOBAL_BAN_EVENT, listener)
            // Cancelling removes only this listener and leaves any others registered for the same
            // event.
            emitter.setCancellable { socket.off(GLOBAL_BAN_EVENT, listener) }
        }, BackpressureStrategy.BUFFER)
    }

    /**
     * Events that carry no phase of their own (ping, pong, message) report whether their socket
     * is connected.
     */
    private fun toConnectionState(event: RxSocket.ConnectionEvent): AmityConnectionState {
        // Example: reconnect_attempt maps to RECONNECTING, and a ping on a connected socket maps
        // to CONNECTED.
        return when (event.event) {
            "connect", "reconnect" -> AmityConnectionState.CONNECTED
            "connecting" -> AmityConnectionState.CONNECTING
            "reconnecting", "reconnect_attempt" -> AmityConnectionState.RECONNECTING
            "disconnect" -> AmityConnectionState.DISCONNECTED
            "connect_error", "connect_timeout", "error", "reconnect_failed" -> AmityConnectionState.FAILED
            else -> if (event.isConnected) AmityConnectionState.CONNECTED else AmityConnectionState.DISCONNECTED
        }
    }
}
