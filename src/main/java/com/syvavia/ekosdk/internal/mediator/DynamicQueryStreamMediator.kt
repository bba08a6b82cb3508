/*
 * Adds a live reactor to the paged query mediator. After the first page loads, it subscribes to
 * the reactor publisher and inserts each new item's id into the paging list. The subscription goes
 * into reactorDisposable, which the caller supplies and disposes; if it is null, the argument is
 * never evaluated and no reactor runs.
 */
package com.syvavia.ekosdk.internal.mediator

import com.syvavia.ekosdk.ReactorObject
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

abstract class DynamicQueryStreamMediator<Entity : Any, ResponseDto, ReactorModel : ReactorObject>(
    nonce: Int,
    dynamicQueryStreamKeyCreator: DynamicQueryStreamKeyCreator,
    var reactorDisposable: CompositeDisposable? = null
) : QueryStreamMediator<Entity, ResponseDto>(nonce, dynamicQueryStreamKeyCreator) {

    /**
     * @return a [Flowable] of [ReactorObject]s whose ids are inserted into the paging list
     */
    abstract fun provideReactorPublisher(): Flowable<ReactorModel>

    /**
     * Set once, so later first-page reloads do not subscribe a second time.
     */
    private var isReactorStarted = false

    var dynamicQueryStreamKeyCreator = dynamicQueryStreamKeyCreator

    override fun onFirstPageLoaded(dto: ResponseDto) {
        if (!isReactorStarted) {
            startReactor()
            isReactorStarted = true
        }
    }

    /**
     * Each item passes only if neither its unique id nor its updatedAt value has been seen before.
     * The work runs on the single-thread scheduler.
     */
    private fun startReactor() {
        reactorDisposable?.add(
            provideReactorPublisher()
                .distinct { it.uniqueId() }
                .distinct { it.updatedAt() }
                .doOnNext {
                    insertPagingIds(it.uniqueId())
                }
                .subscribeOn(Schedulers.single())
                .subscribe()
        )
    }
}
