/*
 * Gives each end-to-end test class one StandInBackend for the whole class, an SDK set up against
 * it before every test, and blocking helpers that turn Rx and paging results into plain values.
 * The back end starts in @BeforeClass and is closed in @AfterClass after a logout. @Before creates
 * the init provider once per process and runs setup each time. Every wait polls with a
 * TIMEOUT-second limit and idles Robolectric's main looper between polls, so work the SDK posts
 * there keeps running. Subclasses put users in place with login or otherUser, then read results
 * through await, awaitError, awaitFirst, pagedItems, pagingItems and waitUntil.
 */
package com.elvivik.socialcloud.sdk

import androidx.paging.PagedList
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import com.elvivik.socialcloud.backend.StandInBackend
import com.elvivik.socialcloud.sdk.core.AmityConnectionState
import com.syvavia.ekosdk.internal.init.EkoSdkInitProvider
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

/**
 * Base of the tests that run a job end to end: the stand-in back end for the class, the SDK
 * started by its init provider and set up for it, and a signed-in user.
 */
@RunWith(RobolectricTestRunner::class)
abstract class StandInTest {

    companion object {
        const val API_KEY = "stand-in-api-key"
        /**
         * In seconds; every wait in these helpers fails after this long.
         */
        const val TIMEOUT = 30L

        /**
         * Shared by every test in the class, so channels and users made by one test are still
         * there in the next.
         */
        lateinit var backend: StandInBackend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = StandInBackend(API_KEY).start()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            // Ends the SDK's socket and MQTT connections before their servers go.
            runCatching { AmityCoreClient.logout().timeout(TIMEOUT, TimeUnit.SECONDS).blockingAwait() }
            // runCatching lets a failed or timed-out logout still reach this close, and the
            // isInitialized check covers a start that threw before backend was set.
            if (::backend.isInitialized) backend.close()
        }
    }

    /**
     * Setup runs before every test, so a test that stored another key (as SessionTest does) leaves
     * the next test starting from API_KEY again.
     */
    @Before
    fun startSdk() {
        // The host's part: the system (here Robolectric) creates the init provider once per process.
        if (!EkoSdkInitProvider.isInitialized()) {
            // The isInitialized guard keeps later tests in the same process from creating the
            // provider a second time.
            Robolectric.setupContentProvider(EkoSdkInitProvider::class.java)
        }
        val endpoint = AmityEndpoint.CUSTOM(backend.httpUrl, backend.socketUrl, backend.mqttHost)
        await(AmityCoreClient.setup(API_KEY, endpoint))
    }

    /**
     * Signs [userId] in and waits until its socket and MQTT connections are up.
     */
    fun login(userId: String, displayName: String = userId) {
        // A login counts as done only when submit has completed, connectionState has emitted
        // CONNECTED and the back end lists the user on both socket and MQTT.
        await(AmityCoreClient.login(userId).displayName(displayName).build().submit())
        awaitFirst(AmityCoreClient.connectionState) { it == AmityConnectionState.CONNECTED }
        waitUntil("socket of $userId") { userId in backend.socket.connectedUserIds() }
        waitUntil("mqtt of $userId") { userId in backend.mqtt.connectedUserIds() }
    }

    /**
     * Makes a user on the back end as its own sign-in would, without signing this SDK in.
     */
    fun otherUser(userId: String, displayName: String = userId) =
        backend.data.signIn(API_KEY, userId, displayName, null)

    // The waits below keep running the main looper's tasks, which the SDK posts to it from other
    // threads (Robolectric runs them only when the test thread lets it).

    fun await(completable: Completable) {
        // toSingleDefault(Unit) turns the Completable into a Single, so it goes through the same
        // Future wait, and its error still surfaces through wait.
        wait(completable.toSingleDefault(Unit).toFuture())
    }

    fun <T : Any> await(single: Single<T>): T = wait(single.toFuture())

    /** The error that [single] ends with; it fails the test if it succeeds. */
    fun <T : Any> awaitError(single: Single<T>): Throwable = runCatching { wait(single.toFuture()) }
        .fold({ throw AssertionError("expected an error, got $it") }, { it })

    /**
     * A Completable that completes becomes Unit, which makes awaitError fail with "expected an
     * error, got kotlin.Unit".
     */
    fun awaitError(completable: Completable): Throwable = awaitError(completable.toSingleDefault(Unit))

    /** The first value of [flowable] that [condition] accepts. */
    fun <T : Any> awaitFirst(flowable: Flowable<T>, condition: (T) -> Boolean = { true }): T =
        wait(flowable.filter { condition(it) }.firstOrError().toFuture())

    /**
     * The items of the first page set of [flowable] that [condition] accepts, loading further
     * pages while it does not.
     */
    fun <T : Any> pagedItems(flowable: Flowable<PagedList<T>>, condition: (List<T>) -> Boolean): List<T> {
        // Holds the newest PagedList the flowable emitted. It is written on the emitting thread
        // and read on the test thread, hence the AtomicReference.
        val latest = AtomicReference<PagedList<T>>()
        // The empty error handler drops errors, so a failing query shows up only as a timeout in
        // waitUntil.
        val disposable = flowable.subscribe({ latest.set(it) }, { })
        try {
            var items: List<T> = emptyList()
            waitUntil("paged items, last seen: $items") {
                val list = latest.get() ?: return@waitUntil false
                // loadAround on the last index asks the list to load past its end, so each poll
                // pulls in another page until condition holds. An empty list is skipped because it
                // has no last index.
                if (list.isNotEmpty()) list.loadAround(list.size - 1)
                // snapshot copies the items loaded so far, and filterNotNull drops the null
                // placeholders for positions not yet loaded.
                items = list.snapshot().filterNotNull()
                condition(items)
            }
            return items
        } finally {
            // Disposing ends the subscription whether the wait succeeded or timed out.
            disposable.dispose()
        }
    }

    /**
     * The items of the first [PagingData] of [flowable] as a list would show them, once
     * [condition] accepts them; it asks for further pages while it does not.
     */
    fun <T : Any> pagingItems(flowable: Flowable<PagingData<T>>, condition: (List<T>) -> Boolean): List<T> {
        // A presenter with no UI: it collects PagingData without an adapter and ignores the change
        // events.
        val presenter = object : PagingDataPresenter<T>(mainContext = Dispatchers.Default) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) {}
        }
        val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
        // collectLatest cancels collection of an older PagingData when a newer one arrives, so the
        // presenter always follows the latest emission.
        scope.launch { flowable.asFlow().collectLatest { presenter.collectFrom(it) } }
        try {
            var items: List<T> = emptyList()
            waitUntil("paging items, last seen: $items") {
                // Runs on Dispatchers.Default, the same context the presenter was given as its
                // mainContext.
                val snapshot = runBlocking(Dispatchers.Default) { presenter.snapshot() }
                items = snapshot.items
                // Reading the last index through get counts as an access, which makes the
                // presenter fetch the next page for the next poll.
                if (snapshot.size > 0) runBlocking(Dispatchers.Default) { presenter[snapshot.size - 1] }
                condition(items)
            }
            return items
        } finally {
            // Cancelling the scope stops collection once the wait ends, whether it succeeded or
            // timed out.
            scope.cancel()
        }
    }

    /**
     * Polls rather than blocking on get, because the result may depend on main-looper tasks that
     * only run when this thread calls idleMainLooper. It checks every 10 ms and fails with "timed
     * out" after TIMEOUT seconds.
     */
    private fun <T> wait(future: Future<T>): T {
        val end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(TIMEOUT)
        while (!future.isDone) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        try {
            return future.get()
        } catch (e: ExecutionException) {
            // ExecutionException is unwrapped so that callers and AmityError.from see the error
            // the Single itself failed with.
            throw e.cause ?: e
        }
    }

    /**
     * Uses the same polling as wait, but for a condition, every 50 ms. The condition runs on the
     * test thread, and the failure message names what was being awaited.
     */
    fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(TIMEOUT)
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
    }
}
