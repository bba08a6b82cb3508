// Stand-in for the androidx.room:room-rxjava3 library, which is not served: RxJava 3 observable
// queries, built on room-rxjava2's RxRoom and the rxjava3-bridge.
package androidx.room.rxjava3

import androidx.room.RoomDatabase
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import io.reactivex.rxjava3.core.Flowable
import java.util.concurrent.Callable

object RxRoom {

    /**
     * Runs [callable] on subscription and again each time one of [tableNames] changes, emitting its
     * result; a null result emits nothing. With [inTransaction] the query runs in a transaction.
     */
    @JvmStatic
    fun <T : Any> createFlowable(
        database: RoomDatabase,
        inTransaction: Boolean,
        tableNames: Array<String>,
        callable: Callable<out T?>
    ): Flowable<T> =
        RxJavaBridge.toV3Flowable(androidx.room.RxRoom.createFlowable(database, inTransaction, tableNames, callable))
}
