/*
 * Checks under Robolectric that EkoDatabase and UserDatabase open after init with the application
 * context, and that a DAO from each reads back what was written. The http-url DAO is watched
 * through its observed query, which must emit once for the first row and again after a second
 * insert. The mqtt-url DAO must give an empty result before its first insert. The user-flag DAO is
 * read with blocking calls inside a Completable.
 */
package com.syvavia.ekosdk.internal.data

import com.syvavia.ekosdk.internal.data.model.EkoHttpUrl
import com.syvavia.ekosdk.internal.data.model.EkoMqttUrl
import com.syvavia.ekosdk.internal.data.model.EkoUserFlag
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Opens both databases as the start does and writes and reads through a committed DAO
 * implementation (EkoHttpUrlDao_Impl) and generated ones (EkoMqttUrlDao_Impl, EkoUserFlagDao_Impl).
 */
@RunWith(RobolectricTestRunner::class)
class RoomDatabasesTest {

    @Test
    fun opensBothDatabasesAndReadsBackWrites() {
        val context = RuntimeEnvironment.getApplication()
        // init must run before get(); both databases are opened here before any DAO is taken.
        EkoDatabase.init(context)
        UserDatabase.init(context)

        // committed implementation: an observed query emits again after a write
        val httpUrlDao = EkoDatabase.get().httpUrlDao()
        httpUrlDao.insert(EkoHttpUrl.create("https://one.example"))
        // test() subscribes at once; each emitted row is mapped to its URL string.
        val observer = httpUrlDao.observeCurrentHttpUrl().map { it.httpUrl }.test()
        observer.awaitCount(1)
        httpUrlDao.insert(EkoHttpUrl.create("https://two.example"))
        // The second value only comes if the query is run again after the insert.
        observer.awaitCount(2)
        observer.assertValueAt(0, "https://one.example")
        observer.assertValueAt(1, "https://two.example")
        observer.dispose()

        // generated implementations, one in each database
        val mqttUrlDao = EkoDatabase.get().mqttUrlDao()
        // Before any insert the query completes empty, so isEmpty gives true.
        assertTrue(mqttUrlDao.getCurrentMqttUrl().isEmpty.blockingGet())
        mqttUrlDao.insert(EkoMqttUrl.create("mqtt.example"))
        assertEquals("mqtt.example", mqttUrlDao.getCurrentMqttUrl().blockingGet().mqttUrl)

        // the user database refuses main-thread queries, so this part runs on the io scheduler
        val userFlagDao = UserDatabase.get().userFlagDao()
        // Assertion errors thrown inside the action travel through blockingAwait, so a failure
        // there still fails the test.
        Completable.fromAction {
            assertNull(userFlagDao.getByIdNow("user-1"))
            userFlagDao.insert(EkoUserFlag().apply {
                userId = "user-1"
                flag = 2
            })
            val stored = userFlagDao.getByIdNow("user-1")!!
            assertEquals(2, stored.flag)
            // Only flag was set to 2; localFlag stays null, and with those values isFlaggedByMe is
            // expected true.
            assertNull(stored.localFlag)
            assertTrue(stored.isFlaggedByMe)
            // user-2 has no row, so only user-1 comes back.
            assertEquals(listOf("user-1"), userFlagDao.getByIdsNow(listOf("user-1", "user-2")).map { it.userId })
        }.subscribeOn(Schedulers.io()).blockingAwait()
    }
}
