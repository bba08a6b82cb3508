/*
 * Returns StreamRepository's Paging 3 stream collection for the given statuses, with no mapping
 * added here.
 */
package com.syvavia.ekosdk.internal.usecase.stream

import androidx.paging.PagingData
import com.elvivik.socialcloud.sdk.video.data.stream.StreamRepository
import com.elvivik.socialcloud.sdk.video.stream.AmityStream
import io.reactivex.rxjava3.core.Flowable

class StreamQueryPagingDataUseCase {

    fun execute(statuses: Array<AmityStream.Status>): Flowable<PagingData<AmityStream>> {
        return StreamRepository().getStreamCollectionPagingData(statuses)
    }

}
