/*
 * Lets callers choose stream statuses with a builder and then read the matching streams. The
 * result comes either as a legacy PagedList or as PagingData, both converted to RxJava 2.
 */
package com.elvivik.socialcloud.sdk.video.stream

import androidx.paging.PagedList
import androidx.paging.PagingData
import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.internal.usecase.stream.StreamQueryPagingDataUseCase
import com.syvavia.ekosdk.internal.usecase.stream.StreamQueryUseCase
import io.reactivex.Flowable

/**
 * Streams whose status is one of the given statuses.
 */
class AmityStreamQuery internal constructor(private val statuses: Array<AmityStream.Status>) {

    @Deprecated("Use getPagingData() instead")
    fun query(): Flowable<PagedList<AmityStream>> {
        // The statuses array is passed on as it is held, so if a caller changes its own array
        // after setStatus, this query's statuses change too.
        return StreamQueryUseCase()
            .execute(statuses)
            .toV2()
    }

    fun getPagingData(): Flowable<PagingData<AmityStream>> {
        return StreamQueryPagingDataUseCase()
            .execute(statuses)
            .toV2()
    }

    class Builder internal constructor() {
        // Every status unless the caller narrows it.
        private var statuses: Array<AmityStream.Status> = AmityStream.Status.values()

        fun setStatus(statuses: Array<AmityStream.Status>): Builder = apply {
            this.statuses = statuses
        }

        /**
         * Each build() gives a new query with the current statuses, and an empty array is passed
         * on as it is.
         */
        fun build(): AmityStreamQuery = AmityStreamQuery(statuses)
    }
}
