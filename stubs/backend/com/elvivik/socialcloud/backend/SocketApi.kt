// Stand-in for the back end's Socket.IO server that EkoSocket and RxSocket talk to: it admits a
// connection only with a valid access token in its query, and answers the socket methods with
// the back end's data (each area of the stand-in adds its methods), and pushes events to the
// connected users. It runs netty-socketio on the loopback address.
package com.elvivik.socialcloud.backend

import com.corundumstudio.socketio.AckRequest
import com.corundumstudio.socketio.AuthorizationResult
import com.corundumstudio.socketio.Configuration
import com.corundumstudio.socketio.SocketIOClient
import com.corundumstudio.socketio.SocketIOServer
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.net.InetAddress
import java.net.ServerSocket

class SocketApi(private val data: BackendData) {

    private lateinit var server: SocketIOServer
    private val gson = Gson()

    var port: Int = 0
        private set

    fun start() {
        // netty-socketio does not report the port it bound, so a free one is picked first.
        port = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        val config = Configuration().apply {
            hostname = "127.0.0.1"
            port = this@SocketApi.port
            bossThreads = 1
            workerThreads = 2
            setAuthorizationListener { handshake ->
                val token = handshake.getSingleUrlParam("token")
                if (runCatching { data.userForToken(token) }.isSuccess) {
                    AuthorizationResult.SUCCESSFUL_AUTHORIZATION
                } else {
                    AuthorizationResult.FAILED_AUTHORIZATION
                }
            }
        }
        server = SocketIOServer(config)
        handlers.forEach { (event, handler) ->
            server.addEventListener(event, Map::class.java) { client, request, ack ->
                answer(ack) { handler(Call(client, gson.toJsonTree(request).asJsonObject)) }
            }
        }
        server.start()
    }

    /**
     * One socket request as a handler sees it: its body and the user whose socket sent it.
     */
    inner class Call(val client: SocketIOClient, val request: JsonObject) {
        fun caller(): BackendData.User = caller(client)

        fun string(name: String): String? = request.get(name)?.takeIf { it.isJsonPrimitive }?.asString

        fun strings(name: String): List<String> =
            request.get(name)?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString } ?: emptyList()
    }

    private val handlers = LinkedHashMap<String, (Call) -> JsonObject>()

    /**
     * Answers the socket method [event] (a request class's method()) with the handler's data; a
     * [BackendException] is answered as an error. Areas register before the server starts.
     */
    fun on(event: String, handler: (Call) -> JsonObject) {
        handlers[event] = handler
    }

    init {
        on("v3/user.get") { call ->
            call.caller()
            data.userListJson(data.users(call.strings("userIds")))
        }
    }

    /**
     * Sends the event [event] with [payload] to every socket of the user [userId], or to every
     * socket when [userId] is null.
     */
    fun push(userId: String?, event: String, payload: JsonObject) {
        val map = gson.fromJson(payload, Map::class.java)
        server.allClients.filter { userId == null || runCatching { caller(it).userId }.getOrNull() == userId }
            .forEach { it.sendEvent(event, map) }
    }

    fun stop() {
        server.stop()
    }

    /**
     * The user ids of the sockets connected now.
     */
    fun connectedUserIds(): List<String> = server.allClients.mapNotNull { client ->
        runCatching { caller(client).userId }.getOrNull()
    }

    private fun caller(client: SocketIOClient): BackendData.User =
        data.userForToken(client.handshakeData.getSingleUrlParam("token"))

    /**
     * Acknowledges with the result as {status: success, data} or, when the request is refused,
     * {status: error, code, message}.
     */
    private fun answer(ack: AckRequest, work: () -> JsonObject) {
        val response = try {
            JsonObject().apply {
                addProperty("status", "success")
                add("data", work())
            }
        } catch (e: BackendException) {
            JsonObject().apply {
                addProperty("status", "error")
                addProperty("code", e.code)
                addProperty("message", e.message)
            }
        }
        if (ack.isAckRequested) {
            ack.sendAckData(gson.fromJson(response, Map::class.java))
        }
    }
}
