/*
 * Loads a single object by id cache-first and maps it to a public model, and also builds Rx
 * paged-list streams. Subclasses supply a cache lookup, a cache observer, a server fetch that
 * saves into the cache, and the mapper. obtain reads the cache on the io scheduler and returns an
 * unexpired entry; otherwise it fetches, saves and reads the cache again. The paged-list overloads
 * fill in defaults and all end in one builder with a page size of 15.
 */
package com.syvavia.ekosdk

import android.util.Log
import androidx.paging.DataSource
import androidx.paging.PagedList
import androidx.paging.RxPagedListBuilder
import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.elvivik.socialcloud.sdk.core.exception.EntityExpiredException
import com.elvivik.socialcloud.sdk.core.exception.EntityNotFoundException
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

@Suppress("DEPRECATION")
abstract class AmityObjectRepository<Entity : EkoObject, PublicModel : Any> {

    companion object {
        /**
         * Initial load key used by the shortest paged-list overload.
         */
        const val INITIAL_LOAD_KEY_VALUE = 0
        const val DEFAULT_PAGE_SIZE = 15
    }

    @Deprecated(message = "Already moved to paging data, delete once breaking change is possible")
    private fun <T : Any> createRxCollectionBuilder(factory: DataSource.Factory<Int, T>, enablePlaceholders: Boolean): RxPagedListBuilder<Int, T> {
        // Page size is fixed at DEFAULT_PAGE_SIZE; only placeholders are chosen by the caller.
        val pagedListConfig = PagedList.Config.Builder()
            .setPageSize(DEFAULT_PAGE_SIZE)
            .setEnablePlaceholders(enablePlaceholders)
            .build()
        return RxPagedListBuilder(factory, pagedListConfig)
    }

    @Deprecated(message = "Already moved to paging data, delete once breaking change is possible")
    fun <T : Any> createRxCollectionWithBoundaryCallback(factory: DataSource.Factory<Int, T>, callback: PagedList.BoundaryCallback<T>): Flowable<PagedList<T>> {
        // Passes 0 as the initial key, and the next overload passes false for placeholders, so
        // every call ends in the four-argument version.
        return createRxCollectionWithBoundaryCallback(factory, callback, INITIAL_LOAD_KEY_VALUE)
    }

    @Deprecated(message = "Already moved to paging data, delete once breaking change is possible")
    fun <T : Any> createRxCollectionWithBoundaryCallback(factory: DataSource.Factory<Int, T>, callback: PagedList.BoundaryCallback<T>, initialLoadKey: Int): Flowable<PagedList<T>> {
        return createRxCollectionWithBoundaryCallback(factory, callback, initialLoadKey, false)
    }

    @Deprecated(message = "Already moved to paging data, delete once breaking change is possible")
    fun <T : Any> createRxCollectionWithBoundaryCallback(factory: DataSource.Factory<Int, T>, callback: PagedList.BoundaryCallback<T>, initialLoadKey: Int, enablePlaceholders: Boolean): Flowable<PagedList<T>> {
        // BUFFER keeps every PagedList emission queued for a slow subscriber rather than dropping
        // it.
        return createRxCollectionBuilder(factory, enablePlaceholders)
            .setBoundaryCallback(callback)
            .setInitialLoadKey(initialLoadKey)
            .buildFlowable(BackpressureStrategy.BUFFER)
    }

    /**
     * A null result makes obtain treat the object as not found and fetch it from the server.
     */
    abstract fun queryFromCache(objectId: String): Entity?

    abstract fun fetchAndSave(objectId: String): Completable

    /**
     * Returns an RxJava 3 Flowable, unlike the paged-list helpers, which return the RxJava 2 type.
     */
    abstract fun observeFromCache(objectId: String): io.reactivex.rxjava3.core.Flowable<Entity>

    abstract fun mapper(): ModelMapper<Entity, PublicModel>

    open fun observe(objectId: String): io.reactivex.rxjava3.core.Flowable<PublicModel> {
        // mapper() is called again for each cache emission.
        return observeFromCache(objectId).map { mapper().map(it) }
    }

    open fun obtain(objectId: String): Single<PublicModel> {

        // The callable runs again on every subscription, so reusing this query after fetchAndSave
        // reads the freshly saved entry.
        val query = Single.fromCallable {
            Log.e("OTP2", "query cached data")
            queryFromCache(objectId) ?: throw EntityNotFoundException
        }

        return query
            .subscribeOn(Schedulers.io())
            .flatMap { cachedObject ->
                if (cachedObject.expiresAt?.isAfterNow == true) {
                    Log.e("OTP2", "return cached data")
                    Single.just(cachedObject)
                } else {
                    // Reached when expiresAt is null or is not after now, so entries without an
                    // expiry are always refetched.
                    Single.error<Entity>(EntityExpiredException)
                }
            }
            .onErrorResumeNext { throwable ->
                Log.e("OTP2", throwable.message.toString())
                // Only these two errors trigger a fetch. The re-read after fetching is not checked
                // for expiry, and a miss there surfaces as EntityNotFoundException.
                if (throwable == EntityNotFoundException || throwable == EntityExpiredException) {
                    Log.e("OTP2", "fetching object from server")
                    // The bare query has no subscribeOn of its own, so the re-read runs on the
                    // thread where fetchAndSave completes.
                    fetchAndSave(objectId).andThen(query)
                } else {
                    // Other failures, including errors thrown by queryFromCache, pass through
                    // unchanged.
                    Single.error(throwable)
                }
            }
            .map { mapper().map(it) }
    }
}
