/*
 * Keeps one MQTT connection in step with the signed-in account and sends each incoming broker
 * message to the listener registered for its event type. init watches the current account and
 * calls connect for every new activation that has an access token. A successful connect makes that
 * client the shared activeClient, starts its account watcher and message stream, and subscribes to
 * the network topic. subscribe and unsubscribe act only through activeClient, so they fail until a
 * connect has completed. A client that is no longer active is disconnected when its account row
 * goes inactive or when it next receives a message.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt

import com.elvivik.socialcloud.sdk.core.error.AmityError
import com.elvivik.socialcloud.sdk.core.error.AmityException
import com.elvivik.socialcloud.sdk.core.events.AmityTopic
import com.elvivik.socialcloud.sdk.infra.mqtt.listener.MqttEventListeners
import com.elvivik.socialcloud.sdk.infra.mqtt.payload.MqttPayload
import com.elvivik.socialcloud.sdk.log.AmityLog
import com.elvivik.socialcloud.sdk.socket.util.EkoGson
import com.syvavia.ekosdk.internal.api.EkoEndpoint
import com.syvavia.ekosdk.internal.data.EkoDatabase
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.data.model.EkoAccount
import com.google.common.base.Strings
import com.hivemq.client.mqtt.MqttClient
import com.hivemq.client.mqtt.MqttGlobalPublishFilter
import com.hivemq.client.mqtt.datatypes.MqttQos
import com.hivemq.client.mqtt.lifecycle.MqttClientDisconnectedContext
import com.hivemq.client.mqtt.lifecycle.MqttClientDisconnectedListener
import com.hivemq.client.mqtt.mqtt3.Mqtt3RxClient
import com.hivemq.client.mqtt.mqtt3.exceptions.Mqtt3ConnAckException
import com.hivemq.client.mqtt.mqtt3.message.connect.connack.Mqtt3ConnAckReturnCode
import com.hivemq.client.mqtt.mqtt3.message.subscribe.Mqtt3Subscribe
import com.hivemq.client.mqtt.mqtt3.message.unsubscribe.Mqtt3Unsubscribe
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

object AmityMqtt {

    const val TAG = "AmityMqtt"

    /**
     * The client that subscribe, unsubscribe and the stale-client checks compare against; null
     * before the first connect and after the active client is torn down.
     */
    private var activeClient: AuthenticatedMqttClient? = null

    fun init() {
        // The account stream is subscribed once and kept alive. Rows with a null or empty token
        // are skipped, and repeated rows with the same activationId do not reconnect.
        EkoDatabase.get().accountDao().getCurrentAccountFlowable()
            .filter { !Strings.isNullOrEmpty(it.accessToken) }
            .distinctUntilChanged { account -> account.activationId }
            .doOnNext { connect(it) }
            .doOnError {

            }
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    /**
     * Opens a persistent session (cleanSession false) authenticated with the user's mid, or an
     * empty username if the user row is missing, and the access token. Only a completed connect
     * installs the client.
     */
    private fun connect(account: EkoAccount) {
        val clientId = generateClientId(account)
        val mqttClient = initMqttClient(clientId)
        mqttClient
            .connectWith().cleanSession(false).simpleAuth()
            .username(
                UserDatabase.get().userDao().getByIdNow(account.userId)?.mid ?: ""
            )
            .password(account.accessToken.toByteArray())
            .applySimpleAuth()
            .keepAlive(60)
            .applyConnect().ignoreElement()
            .doOnComplete {
                // Order matters: activeClient must be set before the listeners start, or the first
                // message would see a different active client and tear this one down, and before
                // autoSubscribe, which reads activeClient.
                val authClient = AuthenticatedMqttClient(clientId, account, mqttClient)
                activeClient = authClient
                addClientListeners(authClient)
                autoSubscribe()
            }
            .doOnError {

            }
            .subscribe()
    }

    /**
     * Every activation on the same device gets the same client id.
     */
    private fun generateClientId(newAccount: EkoAccount): String {
        return newAccount.deviceId
    }

    private fun initMqttClient(clientId: String): Mqtt3RxClient {
        return MqttClient.builder()
            .useMqttVersion3()
            .identifier(clientId)
            .serverHost(EkoEndpoint.mqttUrl)
            .serverPort(443)
            .sslWithDefaultConfig()
            .automaticReconnectWithDefaultConfig()
            .addConnectedListener {
            }
            .addDisconnectedListener(object : MqttClientDisconnectedListener {
                // Automatic reconnect is on by default. Passing false here stops it when this
                // client is no longer the active one or the broker refused the connection
                // outright.
                override fun onDisconnected(it: MqttClientDisconnectedContext) {
                    val exception = it.cause
                    val isDifferentClient = activeClient?.clientId != clientId
                    // connection refusals that a retry cannot fix
                    val isPermanentDisconnect = exception is Mqtt3ConnAckException
                            && (exception.mqttMessage.returnCode == Mqtt3ConnAckReturnCode.IDENTIFIER_REJECTED
                            || exception.mqttMessage.returnCode == Mqtt3ConnAckReturnCode.UNSUPPORTED_PROTOCOL_VERSION
                            || exception.mqttMessage.returnCode == Mqtt3ConnAckReturnCode.BAD_USER_NAME_OR_PASSWORD
                            || exception.mqttMessage.returnCode == Mqtt3ConnAckReturnCode.NOT_AUTHORIZED)
                    if (isDifferentClient || isPermanentDisconnect) {
                        it.reconnector.reconnect(false)
                    }

                }
            })
            .buildRx()
    }

    /**
     * Clears activeClient only when it holds the same activation, so tearing down an older client
     * never drops a newer one. The disconnect runs on the io scheduler and its errors are ignored.
     */
    private fun obsoleteClient(authClient: AuthenticatedMqttClient) {
        if (authClient.account.activationId == activeClient?.account?.activationId)
            activeClient = null
        authClient.mqttClient
            .disconnect().subscribeOn(Schedulers.io())
            .doOnError {
            }
            .subscribe()
    }

    private fun createEventSubscription(authClient: AuthenticatedMqttClient): Disposable =
        authClient.mqttClient.publishes(MqttGlobalPublishFilter.ALL)
            .subscribeOn(Schedulers.io())
            .doOnNext {
                // A message reaching a client that is no longer active shuts that client down and
                // is dropped, not dispatched.
                if (authClient.clientId != activeClient?.clientId) {
                    obsoleteClient(authClient)
                    return@doOnNext
                }

                try {
                    val payload = String(it.payloadAsBytes)
                    AmityLog.tag(TAG).d("received event: $payload")
                    // Messages that fail to parse, have no registered listener or carry null data
                    // are dropped. Any exception, including one thrown by a listener, is swallowed
                    // so the stream keeps running.
                    val event = EkoGson.get().fromJson(payload, MqttPayload::class.java)
                    MqttEventListeners.getMap()[event.eventType]?.let { listener ->
                        if(event.data != null) {
                            listener.onEvent(event.data)
                        }
                    }
                } catch (e: Exception) {

                }
            }
            .doOnError {

            }
            .subscribe()

    /**
     * Both subscriptions share one CompositeDisposable, so clearing it in the account watcher also
     * stops the message stream.
     */
    private fun addClientListeners(authClient: AuthenticatedMqttClient) {
        val subscriptions = CompositeDisposable()

        // userId is asserted non-null here. A null value throws before either subscription is
        // added.
        subscriptions.add(EkoDatabase.get().accountDao().getByIdFlowable(authClient.account.userId!!)
            .filter { !it.isActive }
            .doOnNext {
                // The account row can go inactive for an older activation. Only a match on this
                // client's activation id tears it down, and clearing the disposables also stops
                // its event subscription. Logout leaves a fresh row with no activation id, which
                // ends this client too.
                if (it.activationId == null || it.activationId == authClient.account.activationId) {
                    obsoleteClient(authClient)
                    subscriptions.clear()
                }
            }
            .doOnError {

            }
            .subscribe())
        subscriptions.add(createEventSubscription(authClient))
    }

    /**
     * Runs after each successful connect. A failure is only logged and is not retried.
     */
    private fun autoSubscribe() {
        subscribe(AmityTopic.NETWORK())
            .subscribeOn(Schedulers.io())
            .doOnError { AmityLog.tag(TAG).e("Failed to subscribe network events") }
            .subscribe()
    }

    /**
     * Reads activeClient when the returned Single is built, not later when it is subscribed.
     */
    private fun getCurrentClient(): Single<Mqtt3RxClient> {
        val client = activeClient?.mqttClient
        return if (client == null) {
            Single.error(AmityException.create("Failed to subscribe", null, AmityError.UNKNOWN))
        } else {
            Single.just(client)
        }
    }

    /**
     * Subscribes at QoS 1 (at least once), so a listener may receive the same message more than
     * once. Any broker error is replaced by a generic UNKNOWN AmityException and the original
     * cause is lost.
     */
    fun subscribe(mqttTopic: AmityTopic): Completable {
        return mqttTopic.generateTopic()
            .flatMapCompletable { topic ->
                getCurrentClient()
                    .flatMapCompletable { client ->
                        val subscribeMessage = Mqtt3Subscribe.builder()
                            .topicFilter(topic)
                            .qos(MqttQos.AT_LEAST_ONCE)
                            .build()
                        client.subscribe(subscribeMessage)
                            .doOnSuccess { AmityLog.tag(TAG).d("Subscribed to $topic") }
                            .onErrorResumeNext {
                                AmityLog.tag(TAG).e("Failed to subscribe $topic")
                                Single.error(AmityException.create("Failed to subscribe", null, AmityError.UNKNOWN))
                            }
                            .ignoreElement()
                    }
            }
    }

    /**
     * Unlike subscribe, an unsubscribe error reaches the caller unchanged.
     */
    fun unsubscribe(mqttTopic: AmityTopic): Completable {
        return mqttTopic.generateTopic()
            .flatMapCompletable { topic ->
                getCurrentClient()
                    .flatMapCompletable { client ->
                        val subscribeMessage = Mqtt3Unsubscribe.builder()
                            .topicFilter(topic)
                            .build()
                        client.unsubscribe(subscribeMessage)
                    }
            }
    }

    /**
     * Links a connection to the client id and account snapshot it was opened with. The
     * stale-client checks compare clientId and account.activationId.
     */
    data class AuthenticatedMqttClient(
        val clientId: String,
        val account: EkoAccount,
        val mqttClient: Mqtt3RxClient
    )
}
