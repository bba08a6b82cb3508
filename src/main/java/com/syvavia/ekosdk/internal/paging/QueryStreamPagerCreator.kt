/*
 * Turns a mediator, a paging-source factory and a model mapper into an RxJava Flowable of paged
 * domain models. create() builds a Pager that loads entities through the source and the mediator.
 * It then maps the items of each PagingData into models with the mapper.
 */
package com.syvavia.ekosdk.internal.paging

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.RemoteMediator
import androidx.paging.map
import androidx.paging.rxjava2.PagingRx

import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.syvavia.ekosdk.internal.mediator.QueryStreamMediator

import io.reactivex.Flowable

import java.util.concurrent.Executors

@ExperimentalPagingApi
open class QueryStreamPagerCreator<Entity : Any, ResponseDto, AmityModel : Any>(
        private val pagingConfig: PagingConfig,
        private val initialKey: Int?,
        private val queryStreamMediator: (@JvmSuppressWildcards QueryStreamMediator<Entity, ResponseDto>),
        private val pagingSourceFactory: () -> PagingSource<Int, Entity>,
        private val modelMapper: ModelMapper<Entity, AmityModel>) {

    // A new pager is built on every access
    private val pager: Pager<Int, Entity>
        get() = Pager(
                config = pagingConfig,
                initialKey = initialKey,
                remoteMediator = queryStreamMediator as RemoteMediator<Int, Entity>,
                pagingSourceFactory = pagingSourceFactory)

    /**
     * Open so subclasses can wrap the stream. Each call gets its own Pager from the getter, and
     * the cast there throws ClassCastException if the mediator is not a RemoteMediator.
     */
    open fun create(): Flowable<PagingData<AmityModel>> {
        return PagingRx
                .getFlowable(pager)
                .map { pagingData ->
                    pagingData.map(mappingExecutor, modelMapper::map)
                }
    }

    /**
     * Because it sits in the companion, one thread maps items for all creators, one task at a
     * time.
     */
    private companion object {
        // Shared by every emitted PagingData, so no thread is left behind per emission.
        private val mappingExecutor = Executors.newSingleThreadExecutor()
    }
}
