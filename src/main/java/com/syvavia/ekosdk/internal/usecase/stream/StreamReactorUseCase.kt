/*
 * Forwards the status strings to StreamRepository.getLatestSteam and returns its Flowable of
 * AmityStream, building a new repository on each call.
 */
package com.syvavia.ekosdk.internal.usecase.stream

import com.elvivik.socialcloud.sdk.video.data.stream.StreamRepository
import com.elvivik.socialcloud.sdk.video.stream.AmityStream

import io.reactivex.rxjava3.core.Flowable

class StreamReactorUseCase {

    fun execute(statuses: List<String>): Flowable<AmityStream> =
        StreamRepository().getLatestSteam(statuses)

}
