/*
 * Returns StreamRepository's PagedList stream collection for the given statuses, passing the
 * status array through unchanged.
 */
package com.syvavia.ekosdk.internal.usecase.stream

import androidx.paging.PagedList
import com.elvivik.socialcloud.sdk.video.data.stream.StreamRepository
import com.elvivik.socialcloud.sdk.video.stream.AmityStream
import io.reactivex.rxjava3.core.Flowable

class StreamQueryUseCase {

    fun execute(statuses: Array<AmityStream.Status>): Flowable<PagedList<AmityStream>> {
        return StreamRepository().getStreamCollection(statuses)
    }


}
