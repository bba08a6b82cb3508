/*
 * Tests the core client's remaining jobs against the test back end: permission checks that follow
 * role changes, push registration, notification settings, topic subscriptions, global-ban events,
 * content-check settings and user tokens. Most tests log in, change state on the back end
 * directly, then wait on the SDK's stream or on the back end's records until the two agree. Push
 * checks go through pushSettled, which also waits for duplicate push requests to stop arriving.
 */
package com.elvivik.socialcloud.sdk.core

import com.elvivik.socialcloud.sdk.AmityCoreClient
import com.elvivik.socialcloud.sdk.AmityEndpoint
import com.elvivik.socialcloud.sdk.StandInTest
import com.elvivik.socialcloud.sdk.core.error.AmityError
import com.elvivik.socialcloud.sdk.core.events.AmityTopic
import com.elvivik.socialcloud.sdk.core.events.user.AmityUserEvents
import com.elvivik.socialcloud.sdk.core.permission.AmityPermission
import com.elvivik.socialcloud.sdk.core.permission.AmityRoles
import com.elvivik.socialcloud.sdk.core.permission.AmityRolesFilter
import com.elvivik.socialcloud.sdk.core.token.AmityUserTokenManager
import com.elvivik.socialcloud.sdk.core.user.AmityUserNotificationModule
import com.elvivik.socialcloud.sdk.push.EkoPushContractWrapper
import com.syvavia.ekosdk.AmityContentCheck
import com.syvavia.ekosdk.AmityVideoResolution
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The core client's remaining jobs against the stand-in: permissions, push registration, user
 * notification settings, real-time topics, global ban, content check and user tokens.
 */
class ClientJobsTest : StandInTest() {

    @Test
    fun permissionAtGlobal() {
        login("perm-user")
        // check() gives a stream that emits again when the user's roles change, so the same value
        // is awaited twice below.
        val canBan = AmityCoreClient.hasPermission(AmityPermission.BAN_USER).atGlobal().check()
        assertFalse(awaitFirst(canBan))

        // An admin makes the user a moderator; the back end tells the SDK on the network topic.
        backend.notifications.assignRoles("perm-user", listOf("moderator"))
        // Waits for the first emission that is true, once the role change has arrived.
        awaitFirst(canBan) { it }
        assertEquals(listOf("moderator"), awaitFirst(AmityCoreClient.currentUser).getRoles())
        // A moderator may ban users but is still refused community editing at global level.
        assertFalse(awaitFirst(AmityCoreClient.hasPermission(AmityPermission.EDIT_COMMUNITY).atGlobal().check()))
    }

    @Test
    fun pushRegistration() {
        login("push-user")
        // The push module hands the device's FCM token to the SDK.
        await(EkoPushContractWrapper.contract.insertFcmToken("fcm-token-1"))

        // Registration sends the stored FCM token with the platform "fcm"; the wait compares the
        // back end's list of token and platform pairs.
        await(AmityCoreClient.registerDeviceForPushNotification())
        pushSettled { registrations("push-user") == listOf("fcm-token-1" to "fcm") }
        // Unregisters by explicit user id; the second round below uses the overload with no
        // argument, and both must leave no registration.
        await(AmityCoreClient.unregisterDeviceForPushNotification("push-user"))
        pushSettled { registrations("push-user").isEmpty() }

        await(AmityCoreClient.registerDeviceForPushNotification())
        pushSettled { registrations("push-user") == listOf("fcm-token-1" to "fcm") }
        await(AmityCoreClient.unregisterDeviceForPushNotification())
        pushSettled { registrations("push-user").isEmpty() }
    }

    @Test
    fun userNotificationSettings() {
        login("notif-user")
        val notification = AmityCoreClient.notification()
        // Notifications start allowed for a new user.
        assertTrue(await(notification.isAllowed()))

        // Limits the SOCIAL module to users holding the moderator role.
        val moderators = AmityRolesFilter.ONLY(AmityRoles(listOf("moderator")))
        await(notification.enable(listOf(
            AmityUserNotificationModule.CHAT.disable(),
            AmityUserNotificationModule.SOCIAL.enable(moderators)
        )))
        val settings = await(notification.getSettings())
        assertTrue(settings.isEnabled())
        val modules = settings.getModules()!!
        // Each module type appears once, so single() also checks there are no duplicates.
        assertFalse(modules.filterIsInstance<AmityUserNotificationModule.CHAT>().single().isEnabled)
        val social = modules.filterIsInstance<AmityUserNotificationModule.SOCIAL>().single()
        assertTrue(social.isEnabled)
        assertEquals(listOf("moderator"), (social.rolesFilter as AmityRolesFilter.ONLY).roles.get())
        // VIDEO_STREAMING was not in the enable list and keeps its enabled state.
        assertTrue(modules.filterIsInstance<AmityUserNotificationModule.VIDEO_STREAMING>().single().isEnabled)

        // disable() turns the whole setting off, so isAllowed reads false until setAllowed(true)
        // turns it back on.
        await(notification.disable())
        assertFalse(await(notification.isAllowed()))
        await(notification.setAllowed(true))
        assertTrue(await(notification.isAllowed()))
    }

    @Test
    fun topicSubscription() {
        login("topic-watcher")
        otherUser("topic-star", "Star")
        val star = awaitFirst(AmityCoreClient.newUserRepository().getUser("topic-star"))
        // The back end's topic path for Star's user record, compared with the MQTT topics that the
        // watcher has subscribed to.
        val path = backend.data.userPath(backend.data.user("topic-star"))
        val subscription = AmityCoreClient.subscription(AmityTopic.USER(star, AmityUserEvents.USER))

        await(subscription.subscribeTopic())
        waitUntil("subscribed") { path in backend.mqtt.subscribedTopics("topic-watcher") }

        // Star renames itself; the back end publishes the change on Star's topic.
        backend.data.updateUser(backend.data.user("topic-star"), null, "Star Renamed")
        backend.notifications.publishUserEvent("user.updated", "topic-star")
        awaitFirst(AmityCoreClient.newUserRepository().getUser("topic-star")) { it.getDisplayName() == "Star Renamed" }

        await(subscription.unsubscribeTopic())
        waitUntil("unsubscribed") { path !in backend.mqtt.subscribedTopics("topic-watcher") }
    }

    @Test
    fun globalBan() {
        login("ban-user")
        // cache() with an early subscribe starts listening before the ban is sent, so the event is
        // kept for the await below; the empty error handler keeps an error from reaching RxJava's
        // global handler.
        val event = AmityCoreClient.globalBanEvents.firstOrError().cache()
        event.subscribe({}, {})
        backend.notifications.globalBan("ban-user")
        assertEquals("ban-user", await(event).userId)
    }

    @Test
    fun contentCheck() {
        login("content-user")
        backend.notifications.setFeedSetting("message", "video", allowed = false)
        // These positional values match the VIDEO content that the assertion below expects for
        // posts.
        backend.notifications.setFeedSetting("post", "video", true, 5, 60, "360p", "720p")

        val check = await(AmityCoreClient.contentCheck)
        assertEquals(AmityContentCheck.FeedType.Content.TEXT(true), check.message()?.text)
        assertEquals(false, check.message()?.video?.allowed)
        val postVideo = AmityContentCheck.FeedType.Content.VIDEO(
            true, AmityVideoResolution.RES_360, AmityVideoResolution.RES_720, 5, 60
        )
        assertEquals(postVideo, check.post()?.video)
    }

    @Test
    fun userToken() {
        // Uses a token manager built straight from the API key and endpoint, without signing in.
        val token = await(tokenManager(API_KEY).createUserToken("token-user", "Token User"))
        // The back end resolves the returned access token to the user it made, which shows the
        // display name was passed on.
        val user = backend.data.userForToken(token.accessToken)
        assertEquals("token-user", user.userId)
        assertEquals("Token User", user.displayName)
    }

    @Test
    fun faults() {
        // Tokens: a globally banned user (refused at once, with no retry) and a wrong API key.
        otherUser("banned-user")
        backend.notifications.globalBan("banned-user")
        val banned = awaitError(tokenManager(API_KEY).createUserToken("banned-user"))
        assertEquals(AmityError.USER_IS_GLOBAL_BANNED, AmityError.from(banned))
        val wrongKey = awaitError(tokenManager("not-the-key").createUserToken("token-user"))
        assertEquals(AmityError.UNAUTHORIZED_ERROR, AmityError.from(wrongKey))

        // Topics: once signed out there is no MQTT connection to subscribe on.
        login("fault-user")
        val me = awaitFirst(AmityCoreClient.currentUser)
        // After logout the wait makes sure the back end has dropped the MQTT connection before
        // subscribing.
        await(AmityCoreClient.logout())
        waitUntil("mqtt closed") { "fault-user" !in backend.mqtt.connectedUserIds() }
        val topic = AmityCoreClient.subscription(AmityTopic.USER(me, AmityUserEvents.POSTS))
        assertEquals(AmityError.UNKNOWN, AmityError.from(awaitError(topic.subscribeTopic())))
    }

    /**
     * Waits until [condition] holds and no push request has come for half a second: each setup()
     * of this class's tests started one more push service in the SDK, each sending its own copy.
     */
    private fun pushSettled(condition: () -> Boolean) {
        // Starts at -1 so the first read always counts as a change and starts the quiet timer.
        var count = -1
        var since = 0L
        waitUntil("push registrations") {
            val now = backend.notifications.pushRequests.get()
            // Each new request count restarts the timer: if the count reads 3 at time t, stays 3
            // and the condition holds, the wait ends once t plus 500 ms has passed.
            if (now != count) {
                count = now
                since = System.currentTimeMillis()
            }
            condition() && System.currentTimeMillis() - since > 500
        }
    }

    /**
     * Reduces the back end's records to token and platform pairs, in the form the push test
     * compares.
     */
    private fun registrations(userId: String) =
        backend.notifications.pushRegistrations(userId).map { it.token to it.platform }

    /**
     * Points the token manager at the back end's HTTP, socket and MQTT addresses through a custom
     * endpoint.
     */
    private fun tokenManager(apiKey: String) =
        AmityUserTokenManager(apiKey, AmityEndpoint.CUSTOM(backend.httpUrl, backend.socketUrl, backend.mqttHost))
}
