package com.elvivik.socialcloud.sdk.video

import com.syvavia.ekosdk.internal.usecase.stream.GetStreamSessionCollectionUseCase
import com.syvavia.ekosdk.stream.entity.EkoStreamSessionEntity
import io.reactivex.Flowable

/**
 * Reads the watch sessions stored on the device, in any sync state.
 */
class AmityStreamSessionRepository {

    @Deprecated("Testing purpose only")
    fun getStreamSessionCollection(): Flowable<List<EkoStreamSessionEntity>> {
        @Suppress("DEPRECATION")
        return GetStreamSessionCollectionUseCase().execute()
    }
}
