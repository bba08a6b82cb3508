/*
 * Ties the lifetime of a dynamic mediator's reactor subscriptions to the paged stream. The
 * constructor hands the mediator one CompositeDisposable, and create() disposes it when the stream
 * completes or errors. The mediator's field is set in init, so it holds this composite before any
 * stream is built.
 */
package com.syvavia.ekosdk.internal.paging

import androidx.paging.ExperimentalPagingApi
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource

import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.syvavia.ekosdk.ReactorObject
import com.syvavia.ekosdk.internal.mediator.DynamicQueryStreamMediator

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable

@ExperimentalPagingApi
open class DynamicQueryStreamPagerCreator<Entity: Any, ResponseDto, AmityModel: Any, ReactorModel: ReactorObject>(
        pagingConfig: PagingConfig,
        initialKey: Int? = null,
        dynamicQueryStreamMediator: DynamicQueryStreamMediator<Entity, ResponseDto, ReactorModel>,
        pagingSourceFactory: () -> PagingSource<Int, Entity>,
        modelMapper: ModelMapper<Entity, AmityModel>) : QueryStreamPagerCreator<Entity, ResponseDto, AmityModel>(pagingConfig, initialKey, dynamicQueryStreamMediator, pagingSourceFactory, modelMapper) {
    /**
     * One composite per creator, shared by every stream this creator makes.
     */
    private val reactorDisposable: CompositeDisposable = CompositeDisposable()

    init {
        dynamicQueryStreamMediator.reactorDisposable = reactorDisposable
    }

    override fun create(): Flowable<PagingData<AmityModel>> {
        return super.create().doOnTerminate {
            // Skipped when nothing was added or the composite is already disposed, so a second
            // termination does nothing.
            if ( reactorDisposable.size() > 0 && !reactorDisposable.isDisposed) {
                reactorDisposable.dispose()
                reactorDisposable.clear()
            }
        }
    }
}
