/*
 * Builds a stream of a channel's latest message, optionally filtered by deletion state. Builder
 * collects the channel id and filter, and query runs GetLatestMessageUseCase, converting its
 * result to an RxJava 2 Flowable.
 */
package com.syvavia.ekosdk.channel.message.query

import com.elvivik.socialcloud.sdk.chat.message.AmityMessage
import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.internal.usecase.message.GetLatestMessageUseCase

import io.reactivex.Flowable

class AmityChannelLatestMessageQuery
constructor(
    private val channelId: String,
    private val isDeleted: Boolean?,
) {

    class Builder
    internal constructor(private val channelId: String) {

        // Stays null unless isDeleted is called, and the null is passed unchanged to the use case.
        private var isDeleted: Boolean? = null

        fun isDeleted(isDeleted: Boolean): Builder {
            this.isDeleted = isDeleted
            return this
        }

        fun build() = AmityChannelLatestMessageQuery(channelId, isDeleted)
    }

    fun query(): Flowable<AmityMessage> {
        // Each call builds a new use case and a new stream.
        return GetLatestMessageUseCase().execute(channelId, isDeleted).toV2()

    }
}
