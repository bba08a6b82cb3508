/*
 * Combines a Flowable of items and a Completable into one Flowable whose items come only from the
 * first source, while an error from either source ends the merged stream. A PublishSubject relays
 * both sources, which are subscribed inside the call; disposing the result disposes both.
 */
package com.syvavia.ekosdk.internal.util

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.subjects.PublishSubject

internal object Rx3Amity {

    fun <T : Any> safeMergeFlowableWithCompletable(
        flowablePublisher: Flowable<T>,
        completablePublisher: Completable
    ): Flowable<T> {
        // A PublishSubject keeps no history, so items emitted before the returned Flowable is
        // subscribed are dropped.
        val publisher = PublishSubject.create<T>()
        val completableDisposable = completablePublisher
            .doOnError { t -> publisher.onError(t) }
            .subscribe()
        val flowableDisposable = flowablePublisher
            .doOnNext { publisher.onNext(it) }
            .doOnError { t -> publisher.onError(t) }
            .subscribe()
        // Completion of either source is not relayed here; only an error terminates the subject.
        return publisher
            .doOnDispose {
                completableDisposable.dispose()
                flowableDisposable.dispose()
            }
            .toFlowable(BackpressureStrategy.LATEST)
    }

}
