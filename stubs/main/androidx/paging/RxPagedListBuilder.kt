// Stand-in for the androidx.paging:paging-rxjava2 library, which is not served: builds an RxJava 2
// stream of PagedLists from a DataSource.Factory, with paging-common's PagedList.Builder.
package androidx.paging

import android.annotation.SuppressLint
import androidx.arch.core.executor.ArchTaskExecutor
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Cancellable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executor

/**
 * Emits a [PagedList] loaded from a new [DataSource] of [dataSourceFactory] on subscription, and a
 * new one each time that data source is invalidated. Pages are loaded on the arch IO executor and
 * the lists are delivered on the main thread.
 */
@Suppress("DEPRECATION")
class RxPagedListBuilder<Key : Any, Value : Any>(
    private val dataSourceFactory: DataSource.Factory<Key, Value>,
    private val config: PagedList.Config
) {

    private var initialLoadKey: Key? = null

    private var boundaryCallback: PagedList.BoundaryCallback<Value>? = null

    /**
     * The key of the first list's initial load; later lists start from the last key loaded.
     */
    fun setInitialLoadKey(key: Key?): RxPagedListBuilder<Key, Value> {
        initialLoadKey = key
        return this
    }

    /**
     * Told when a list has loaded all local items at one of its ends.
     */
    fun setBoundaryCallback(boundaryCallback: PagedList.BoundaryCallback<Value>?): RxPagedListBuilder<Key, Value> {
        this.boundaryCallback = boundaryCallback
        return this
    }

    /**
     * Unlike the library's builder, this stub has no setFetchScheduler or setNotifyScheduler, so
     * loading always uses the arch IO executor and delivery the main-thread executor; it also
     * offers no buildObservable and no constructor that takes a page size.
     */
    @SuppressLint("RestrictedApi")
    fun buildFlowable(backpressureStrategy: BackpressureStrategy): Flowable<PagedList<Value>> {
        val notifyExecutor = ArchTaskExecutor.getMainThreadExecutor()
        val fetchExecutor = ArchTaskExecutor.getIOThreadExecutor()
        return Observable.create(PagedListOnSubscribe(initialLoadKey, boundaryCallback, notifyExecutor, fetchExecutor))
            .subscribeOn(Schedulers.from(fetchExecutor))
            .observeOn(Schedulers.from(notifyExecutor))
            .toFlowable(backpressureStrategy)
    }

    private inner class PagedListOnSubscribe(
        private val initialKey: Key?,
        private val callback: PagedList.BoundaryCallback<Value>?,
        private val notifyExecutor: Executor,
        private val fetchExecutor: Executor
    ) : ObservableOnSubscribe<PagedList<Value>>, DataSource.InvalidatedCallback, Cancellable {

        private lateinit var emitter: ObservableEmitter<PagedList<Value>>

        private var dataSource: DataSource<Key, Value>? = null

        private var currentList: PagedList<Value>? = null

        override fun subscribe(emitter: ObservableEmitter<PagedList<Value>>) {
            this.emitter = emitter
            emitter.setCancellable(this)
            emitter.onNext(createPagedList())
        }

        override fun onInvalidated() {
            if (emitter.isDisposed) return
            fetchExecutor.execute {
                if (!emitter.isDisposed) {
                    try {
                        emitter.onNext(createPagedList())
                    } catch (e: Throwable) {
                        emitter.tryOnError(e)
                    }
                }
            }
        }

        override fun cancel() {
            synchronized(this) {
                dataSource?.removeInvalidatedCallback(this)
            }
        }

        @Suppress("UNCHECKED_CAST")
        private fun createPagedList(): PagedList<Value> = synchronized(this) {
            val key = (currentList?.lastKey as Key?) ?: initialKey
            var list: PagedList<Value>
            do {
                dataSource?.removeInvalidatedCallback(this)
                val source = dataSourceFactory.create()
                source.addInvalidatedCallback(this)
                dataSource = source
                list = PagedList.Builder(source, config)
                    .setNotifyExecutor(notifyExecutor)
                    .setFetchExecutor(fetchExecutor)
                    .setBoundaryCallback(callback)
                    .setInitialKey(key)
                    .build()
                // A source invalidated while its first page loaded gives a detached list: retry.
            } while (list.isDetached)
            currentList = list
            list
        }
    }
}
