/*
 * Checks the session life cycle of AmityCoreClient end to end. It confirms that the init provider
 * ran and that setup stored the key and the three back-end addresses. It confirms that login gives
 * an active account with a token and live socket and MQTT connections, and that disconnect and
 * logout take those connections down. It also checks that login failures map to AmityError values.
 * Each test starts after the base class has set the client up with API_KEY, and assertLoggedIn
 * checks one login from the database, the client, its streams and the back end in turn.
 */
package com.elvivik.socialcloud.sdk

import com.elvivik.socialcloud.sdk.core.AmityConnectionState
import com.elvivik.socialcloud.sdk.core.error.AmityError
import com.syvavia.ekosdk.internal.api.EkoEndpoint
import com.syvavia.ekosdk.internal.data.EkoDatabase
import com.syvavia.ekosdk.internal.init.EkoSdkInitProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.TimeUnit

/**
 * The start (the init provider), setup, login, logout and disconnect through [AmityCoreClient],
 * against the stand-in back end on the loopback address.
 */
class SessionTest : StandInTest() {

    @Test
    fun startSetupAndLogin() {
        assertTrue(EkoSdkInitProvider.isInitialized())
        // The key read back from the local database is the one the base class's setup stored
        // before this test.
        assertEquals(API_KEY, EkoDatabase.get().apiKeyDao().currentApiKey.blockingGet().apiKey)
        assertEquals(backend.httpUrl, EkoEndpoint.httpUrl)
        assertEquals(backend.socketUrl, EkoEndpoint.socketUrl)
        // The MQTT host passed to CUSTOM is what EkoEndpoint exposes as mqttUrl.
        assertEquals(backend.mqttHost, EkoEndpoint.mqttUrl)

        login("alice", "Alice")
        assertLoggedIn("alice", "Alice")

        // Disconnect keeps the session but drops the socket and MQTT connections.
        await(AmityCoreClient.disconnect())
        // After disconnect the stored account is still there but marked not active, so the second
        // assertLoggedIn only passes once the login below has run.
        assertFalse(EkoDatabase.get().accountDao().getByIdMaybe("alice").blockingGet().isActive)
        waitUntil("socket closed") { "alice" !in backend.socket.connectedUserIds() }
        // MQTT is checked for no clients at all rather than for alice alone.
        waitUntil("mqtt closed") { backend.mqtt.connectedUserIds().isEmpty() }

        login("alice", "Alice")
        assertLoggedIn("alice", "Alice")
    }

    @Test
    fun sessionFaults() {
        // An empty user id: the back end refuses the session, so login fails.
        val emptyId = AmityCoreClient.login("").displayName("Nobody").build().submit()
            .timeout(TIMEOUT, TimeUnit.SECONDS).blockingGet()
        assertEquals(AmityError.INVALID_PARAMETER, AmityError.from(emptyId))

        // A key the stand-in refuses: setup stores it, login fails as unauthorized.
        setup("not-the-key")
        // The refused key was stored by the setup call above, so it is this login that the back
        // end turns away.
        val refused = AmityCoreClient.login("bob").build().submit()
            .timeout(TIMEOUT, TimeUnit.SECONDS).blockingGet()
        assertEquals(AmityError.UNAUTHORIZED_ERROR, AmityError.from(refused))

        // Login again after logout works.
        setup(API_KEY)
        // The setup with API_KEY just before this line replaces the refused key; without it this
        // login would meet the same refusal.
        login("bob", "Bob")
        assertLoggedIn("bob", "Bob")
        await(AmityCoreClient.logout())
        val loggedOut = EkoDatabase.get().accountDao().getByIdMaybe("bob").blockingGet()
        // Logout is checked for a cleared access token as well as an inactive account.
        assertFalse(loggedOut.isActive)
        assertNull(loggedOut.accessToken)
        waitUntil("socket closed") { "bob" !in backend.socket.connectedUserIds() }
        waitUntil("mqtt closed") { backend.mqtt.connectedUserIds().isEmpty() }
        login("bob", "Bob")
        assertLoggedIn("bob", "Bob")
    }

    /**
     * Runs setup again against the same back end with any key, which lets a test swap the stored
     * key partway through.
     */
    private fun setup(apiKey: String) {
        val endpoint = AmityEndpoint.CUSTOM(backend.httpUrl, backend.socketUrl, backend.mqttHost)
        await(AmityCoreClient.setup(apiKey, endpoint))
    }

    private fun assertLoggedIn(userId: String, displayName: String) {
        // currentAccountNow is read straight from the database, so it shows the account the login
        // just stored.
        val account = EkoDatabase.get().accountDao().currentAccountNow
        assertEquals(userId, account.userId)
        assertTrue(account.isActive)
        assertNotNull(account.accessToken)
        assertEquals(userId, AmityCoreClient.getUserId())

        val user = AmityCoreClient.currentUser.timeout(TIMEOUT, TimeUnit.SECONDS).blockingFirst()
        assertEquals(userId, user.getUserId())
        assertEquals(displayName, user.getDisplayName())

        // Earlier connection states are filtered out; this blocks until CONNECTED arrives and
        // fails after TIMEOUT seconds.
        AmityCoreClient.connectionState
            .filter { it == AmityConnectionState.CONNECTED }
            .timeout(TIMEOUT, TimeUnit.SECONDS)
            .blockingFirst()
        // The socket that connected is the one holding this session's token.
        waitUntil("socket of $userId") { userId in backend.socket.connectedUserIds() }
        // The back end must list the user on both socket and MQTT before the helper returns.
        waitUntil("mqtt of $userId") { userId in backend.mqtt.connectedUserIds() }
    }
}
