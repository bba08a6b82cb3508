/*
 * Walks through a host app's sign-in from start to finish. It starts a StandInBackend, creates the
 * SDK's init provider, sets the client up against the back end's HTTP, socket and MQTT addresses,
 * logs a user in, prints the current user and logs out. Each step blocks with its own 30-second
 * timeout, and use closes the back end even when a step throws.
 */
package com.elvivik.socialcloud.sdk

import com.elvivik.socialcloud.backend.StandInBackend
import com.syvavia.ekosdk.internal.init.EkoSdkInitProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

/**
 * The example: what a host app does to sign a user in, against the stand-in back end on the
 * loopback address. Not part of the normal test run (its name matches no test pattern); run it
 * with `mvn -q test -Dtest=LoginExample`.
 */
@RunWith(RobolectricTestRunner::class)
class LoginExample {

    @Test
    fun run() {
        StandInBackend("example-api-key").start().use { backend ->
            // On a device the system creates the SDK's init provider at process start.
            Robolectric.setupContentProvider(EkoSdkInitProvider::class.java)

            val endpoint = AmityEndpoint.CUSTOM(backend.httpUrl, backend.socketUrl, backend.mqttHost)
            // andThen subscribes to the login only after setup completes, so a failed setup ends
            // the chain before any login is sent.
            AmityCoreClient.setup("example-api-key", endpoint)
                .andThen(AmityCoreClient.login("user-1").displayName("User One").build().submit())
                .timeout(30, TimeUnit.SECONDS)
                .blockingAwait()

            // currentUser is a stream; blockingFirst takes its first value and stops waiting
            // there.
            val user = AmityCoreClient.currentUser.timeout(30, TimeUnit.SECONDS).blockingFirst()
            println("current user: id=${user.getUserId()} displayName=${user.getDisplayName()}")

            AmityCoreClient.logout().timeout(30, TimeUnit.SECONDS).blockingAwait()
        }
    }
}
