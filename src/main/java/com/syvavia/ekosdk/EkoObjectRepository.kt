/*
 * Builds Rx paged-list streams from a data source factory and a boundary callback. The three
 * overloads fill in defaults one step at a time: an initial key of 0, then placeholders off. Each
 * one ends in a single private builder with a fixed page size of 15.
 */
package com.syvavia.ekosdk

import androidx.paging.DataSource
import androidx.paging.PagedList
import androidx.paging.RxPagedListBuilder
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

@Deprecated(message = "PagedList already discontinued on this project",
    replaceWith = ReplaceWith("AmityObjectRepository"))
abstract class EkoObjectRepository {

    companion object {
        const val INITIAL_LOAD_KEY_VALUE = 0
        const val DEFAULT_PAGE_SIZE = 15
    }

    /**
     * The caller chooses only the placeholder setting; the page size always comes from
     * DEFAULT_PAGE_SIZE.
     */
    private fun <T : Any> createRxCollectionBuilder(factory: DataSource.Factory<Int, T>, enablePlaceholders: Boolean): RxPagedListBuilder<Int, T> {
        val pagedListConfig = PagedList.Config.Builder()
                .setPageSize(DEFAULT_PAGE_SIZE)
                .setEnablePlaceholders(enablePlaceholders)
                .build()
        return RxPagedListBuilder(factory, pagedListConfig)
    }

    fun <T : Any> createRxCollectionWithBoundaryCallback(factory: DataSource.Factory<Int, T>, callback: PagedList.BoundaryCallback<T>): Flowable<PagedList<T>> {
        // With no key given, loading starts at INITIAL_LOAD_KEY_VALUE, which is 0.
        return createRxCollectionWithBoundaryCallback(factory, callback, INITIAL_LOAD_KEY_VALUE)
    }

    fun <T : Any> createRxCollectionWithBoundaryCallback(factory: DataSource.Factory<Int, T>, callback: PagedList.BoundaryCallback<T>, initialLoadKey: Int): Flowable<PagedList<T>> {
        // Placeholders default to false, so unloaded items are not counted as null entries.
        return createRxCollectionWithBoundaryCallback(factory, callback, initialLoadKey, false)
    }

    fun <T : Any> createRxCollectionWithBoundaryCallback(factory: DataSource.Factory<Int, T>, callback: PagedList.BoundaryCallback<T>, initialLoadKey: Int, enablePlaceholders: Boolean): Flowable<PagedList<T>> {
        // The boundary callback is attached before building, and BUFFER backpressure queues
        // PagedList emissions rather than dropping them.
        return createRxCollectionBuilder(factory, enablePlaceholders)
                .setBoundaryCallback(callback)
                .setInitialLoadKey(initialLoadKey)
                .buildFlowable(BackpressureStrategy.BUFFER)
    }
}
