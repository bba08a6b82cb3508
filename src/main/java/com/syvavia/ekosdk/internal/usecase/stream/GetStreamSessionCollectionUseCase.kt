/*
 * Exposes the stream session list from StreamSessionRepository, converted with toV2 into the
 * RxJava 2 Flowable imported here.
 */
package com.syvavia.ekosdk.internal.usecase.stream

import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.internal.repository.stream.StreamSessionRepository
import com.syvavia.ekosdk.stream.entity.EkoStreamSessionEntity
import io.reactivex.Flowable

@Deprecated("Testing purpose only")
internal class GetStreamSessionCollectionUseCase {

    fun execute(): Flowable<List<EkoStreamSessionEntity>> {
        return StreamSessionRepository().getStreamSessionCollection().toV2()
    }
}
