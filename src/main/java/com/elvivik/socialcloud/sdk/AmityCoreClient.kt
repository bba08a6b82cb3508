package com.elvivik.socialcloud.sdk

import com.elvivik.socialcloud.sdk.core.AmityConnectionState
import com.elvivik.socialcloud.sdk.core.AmityGlobalBanEvent
import com.elvivik.socialcloud.sdk.core.authen.UserRegistration
import com.elvivik.socialcloud.sdk.core.domain.notification.RegisterDeviceForNotificationUseCase
import com.elvivik.socialcloud.sdk.core.domain.notification.UnregisterAllUsersForNotificationUseCase
import com.elvivik.socialcloud.sdk.core.domain.notification.UnregisterDeviceForNotificationUseCase
import com.elvivik.socialcloud.sdk.core.domain.session.ActiveUserIdGetUseCase
import com.elvivik.socialcloud.sdk.core.domain.session.DisconnectUseCase
import com.elvivik.socialcloud.sdk.core.domain.session.LogoutUseCase
import com.elvivik.socialcloud.sdk.core.events.AmityTopic
import com.elvivik.socialcloud.sdk.core.events.AmityTopicSubscription
import com.elvivik.socialcloud.sdk.core.file.AmityFileRepository
import com.elvivik.socialcloud.sdk.core.permission.AmityPermission
import com.elvivik.socialcloud.sdk.core.permission.AmityPermissionValidator
import com.elvivik.socialcloud.sdk.core.user.AmityUser
import com.elvivik.socialcloud.sdk.core.user.AmityUserNotification
import com.elvivik.socialcloud.sdk.core.user.AmityUserRepository
import com.elvivik.socialcloud.sdk.core.user.AmityUserUpdate
import com.elvivik.socialcloud.sdk.log.AmityLog
import com.elvivik.socialcloud.sdk.streamapi.AmityClientConfiguration
import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.AmityContentCheck
import com.syvavia.ekosdk.StreamFunction
import com.syvavia.ekosdk.internal.api.EkoSocket
import com.syvavia.ekosdk.internal.data.EkoDatabase
import com.syvavia.ekosdk.internal.data.model.EkoApiKey
import com.syvavia.ekosdk.internal.data.model.EkoHttpUrl
import com.syvavia.ekosdk.internal.data.model.EkoMqttUrl
import com.syvavia.ekosdk.internal.data.model.EkoSocketUrl
import com.syvavia.ekosdk.internal.init.AmityCoreSDKInitializer
import com.syvavia.ekosdk.internal.init.EkoSdkInitProvider
import com.syvavia.ekosdk.internal.usecase.content.GetContentCheckUseCase
import com.syvavia.ekosdk.internal.util.EkoPreconditions
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.CompletableSubject
import kotlin.Pair
import org.joda.time.DateTime

/**
 * Core client for Amity Core SDK.
 * It contains
 * 1. sdk setup and authentication function
 * 2. sdk client core functions
 * 3. repository classes
 * */
object AmityCoreClient {

    private val TAG = AmityCoreClient::class.java.name

    /**
     * Positive when the server clock is ahead of the device, so serverTime = device time + offset;
     * for example, an offset of 1500 turns 12:00:00.000 into 12:00:01.500.
     */
    internal var millisTimeDiff = 0 // offset in milliseconds between server time and device time

    internal fun getServerTime(): DateTime = DateTime.now().plusMillis(millisTimeDiff)

    /**
     * Set up Amity SDK with Amity API key and your assigned region endpoint.
     * This method will setup the SDK, but it will not connect to the Amity server yet.
     * An authentication process is needed to be later performed before any API is called.
     *
     *@param apiKey Key that is used to authenticate your registered app with Amity.
     *@param endpoint Aim to limit the location of your data and provide a better user experience with low latency.
     *
     * @return Completable object after setting up the SDK.
     */
    fun setup(apiKey: String, endpoint: AmityEndpoint): Completable {
        // Before the init provider has run, the returned Completable never completes or errors, so
        // a caller waiting on it waits forever rather than getting an error.
        if (!EkoSdkInitProvider.isInitialized()) {
            return Completable.never()
        }

        // The key is validated before anything is read or written, so an invalid key leaves the
        // stored setup unchanged.
        EkoPreconditions.checkValidId(apiKey, "apiKey")
        // Subscribing the chain straight into a subject starts the work at once, whether or not
        // the caller subscribes; hide() stops callers from pushing events into the subject.
        val result = CompletableSubject.create()
        val database = EkoDatabase.get()
        val httpUrlDao = database.httpUrlDao()
        val socketUrlDao = database.socketUrlDao()
        val mqttUrlDao = database.mqttUrlDao()
        val newHttpUrl = endpoint.httpEndpoint
        val newSocketUrl = endpoint.socketEndpoint
        val newMqttUrl = endpoint.mqttEndpoint


        val apiKeyDao = EkoDatabase.get().apiKeyDao()
        val currentApiKey = apiKeyDao.getCurrentApiKey()
        val currentHttpUrl = httpUrlDao.currentHttpUrl
        val currentSocketUrl = socketUrlDao.currentSocketUrl
        val currentMqttUrl = mqttUrlDao.currentMqttUrl

        // Maybe.zip emits only when all four stored values exist; if any one is missing the zip
        // completes empty and doOnComplete runs instead, rewriting all four values, not just the
        // missing one.
        Maybe.zip(currentApiKey, currentHttpUrl, currentSocketUrl, currentMqttUrl) { apiKeyEntity, httpEntity, socketEntity, mqttEntity ->
            val httpUrl = httpEntity.httpUrl
            val socketUrl = socketEntity.socketUrl
            val mqttUrl = mqttEntity.mqttUrl
            // CUSTOM is only a holder for the three stored URLs, so they can travel as one value
            // next to the key.
            val storedEndpoint = AmityEndpoint.CUSTOM(
                httpEndpoint = httpUrl,
                socketEndpoint = socketUrl,
                mqttEndpoint = mqttUrl
            )
            return@zip Pair(apiKeyEntity, storedEndpoint)
        }.subscribeOn(Schedulers.io())
            .doOnSuccess { setupPair ->
                val storedApiKey = setupPair.first.apiKey
                val storedHttpUrl = setupPair.second.httpEndpoint
                val storedSocketUrl = setupPair.second.socketEndpoint
                val storedMqttUrl = setupPair.second.mqttEndpoint

                // Any difference in the API key or any of the three URLs counts as a change; a run
                // with identical values skips logout and rewrites nothing, but still initializes
                // the API service.
                if (storedHttpUrl != newHttpUrl || storedSocketUrl != newSocketUrl || storedMqttUrl != newMqttUrl || storedApiKey != apiKey) {
                    AmityLog.tag(TAG).e(
                        "Setup value changed. new http url: %s new socket url: %s new mqtt url: %s",
                        newHttpUrl,
                        newSocketUrl,
                        newMqttUrl
                    )
                    // Setup values changed: log out the previous session and store the new values.
                    AmityLog.tag(TAG).e("deleting user database")
                    // The Completable returned by logout() is never subscribed here, so with
                    // RxJava's lazy Completables the logout use case may not run; the new values
                    // are stored right after, without waiting on it.
                    logout()
                    httpUrlDao.insert(EkoHttpUrl.create(newHttpUrl))
                    socketUrlDao.insert(EkoSocketUrl.create(newSocketUrl))
                    mqttUrlDao.insert(EkoMqttUrl.create(newMqttUrl))
                    apiKeyDao.insert(EkoApiKey.create(apiKey))
                }
                // The API service is initialized on both the success and the empty paths, and in
                // each case after the stored values are written, so it is built against the values
                // just saved.
                AmityCoreSDKInitializer.initApiService()
            }
            .doOnComplete {
                // Nothing stored yet: store the new values.
                httpUrlDao.insert(EkoHttpUrl.create(newHttpUrl))
                socketUrlDao.insert(EkoSocketUrl.create(newSocketUrl))
                mqttUrlDao.insert(EkoMqttUrl.create(newMqttUrl))
                apiKeyDao.insert(EkoApiKey.create(apiKey))
                AmityCoreSDKInitializer.initApiService()
            }
            .flatMapCompletable { Completable.complete() }
            .subscribe(result)
        return result.hide()
    }

    /**
     * Set up Amity SDK with Amity API key and your assigned region endpoint.
     * This method will setup the SDK, but it will not connect to the Amity server yet.
     * An authentication process is needed to be later performed before any API is called.
     *
     *@param apiKey Key that is used to authenticate your registered app with Amity.
     *@param httpEndpoint A RESTful endpoint. (i.e. https://api.sg.amity.co/)
     *@param socketEndpoint A websocket connection endpoint. (i.e. https://api.sg.amity.co/)
     *
     * @return Completable object after setting up the SDK.
     */
    @Deprecated("please use setup(apiKey: String, endpoint: AmityEndpoint) instead")
    fun setup(apiKey: String, httpEndpoint: String, socketEndpoint: String): Completable {
        // The MQTT host is picked from the HTTP URL by exact string match, trailing slash
        // included; any other URL, including a non-SG custom one, falls back to the SG host.
        val mqttEndpoint = when (httpEndpoint) {
            "https://api.eu.amity.co/" -> "ssq.eu.amity.co"
            "https://api.us.amity.co/" -> "ssq.us.amity.co"
            else -> "ssq.sg.amity.co"
        }
        return setup(
            apiKey, AmityEndpoint.CUSTOM(
                httpEndpoint,
                socketEndpoint,
                mqttEndpoint
            )
        )
    }

    /**
     * Initialize Amity SDK with Amity API key.(Use Amity's SG region).
     * This method will setup the SDK, but it will not connect to the Amity server yet.
     * An authentication process is needed to be later performed before any API is called.
     *
     *@param apiKey Key that is used to authenticate your registered app with Amity.
     *
     * @return Completable object after setting up the SDK.
     */
    fun setup(apiKey: String): Completable {
        return setup(apiKey, AmityEndpoint.SG)
    }

    fun registerDeviceForPushNotification(): Completable {
        return RegisterDeviceForNotificationUseCase().execute().toV2()
    }

    /**
     * Unregister the current device for push notification.
     */
    fun unregisterDeviceForPushNotification(): Completable {
        // Unlike the overload that takes userId, this one unregisters every user on this device.
        return UnregisterAllUsersForNotificationUseCase().execute().toV2()
    }

    /**
     * Unregister from receiving notifications for the specified userId on this device.
     */
    fun unregisterDeviceForPushNotification(userId: String): Completable {
        return UnregisterDeviceForNotificationUseCase().execute(userId).toV2()
    }

    /**
     * Disconnect from Amity server and stop receiving real time events from the server.
     *
     * @return Completable object after disconnecting from socket.
     */
    fun disconnect(): Completable {
        // Disconnecting keeps the session; logout() is what ends it.
        return DisconnectUseCase().execute().toV2()
    }

    /**
     * initiate login mechanism by build AmityUserRegistration
     *
     * @param userId user id in Amity server
     *
     * @return [UserRegistration.Builder] to build the user registration.
     */
    fun login(userId: String): UserRegistration.Builder {
        // Nothing is sent to the server here; the login happens once the returned builder is used.
        return UserRegistration.Builder(userId)
    }

    /**
     * Log out the current session user.
     */
    fun logout(): Completable {
        // setup() also calls this when the API key or any endpoint changes.
        return LogoutUseCase().execute().toV2()
    }

    /**
     * Get the current session user id
     *
     * @return String, userId
     */
    fun getUserId(): String = ActiveUserIdGetUseCase().execute()

    fun updateUser(): AmityUserUpdate.Builder {
        // Always applies to the session user as read at call time.
        return AmityUserUpdate.Builder(getUserId())
    }

    fun hasPermission(permission: AmityPermission): AmityPermissionValidator {
        return AmityPermissionValidator(permission)
    }

    /**
     * @return A Flowable that emits the latest [AmityUser] object of session user.
     */
    val currentUser: Flowable<AmityUser>
        get() = newUserRepository().getCurrentUser()

    /**
     * Create a user repository class instance that can be used to perform user related funcs
     *
     * @return [AmityUserRepository] instance
     */
    fun newUserRepository(): AmityUserRepository {
        return AmityUserRepository()
    }

    /**
     * Create a file repository class instance that can be used to perform file related funcs
     *
     * @return [AmityFileRepository] instance
     */
    fun newFileRepository(): AmityFileRepository {
        return AmityFileRepository()
    }

    val amityCoreSdkVersion: String
        /**
         * Return Amity SDK version.
         */
        get() = "5.29.0"


    /**
     * A [Flowable] which emits global ban event when occurs.
     */
    val globalBanEvents: Flowable<AmityGlobalBanEvent>
        get() = EkoSocket.getGlobalBanEvents()

    fun notification(): AmityUserNotification {
        return AmityUserNotification()
    }

    val configuration: AmityClientConfiguration
        get() = AmityClientConfiguration(StreamFunction())

    val connectionState: Flowable<AmityConnectionState>
        get() = EkoSocket.getConnectionState()

    fun subscription(topic: AmityTopic): AmityTopicSubscription {
        return AmityTopicSubscription(topic)
    }

    /**
     * Get content check
     *
     * @return Single of [AmityContentCheck]
     */
    val contentCheck: Single<AmityContentCheck>
        get() = GetContentCheckUseCase().execute()
}
