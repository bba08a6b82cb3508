/*
 * Sends flag and unflag requests for a message through MessageApi. Each request returns the
 * server's MessageQueryDto as a Single for the caller to persist.
 */
package com.elvivik.socialcloud.sdk.chat.data.message.flag

import com.elvivik.socialcloud.sdk.chat.data.message.MessageApi
import com.syvavia.ekosdk.internal.api.EkoApi
import com.syvavia.ekosdk.internal.api.dto.MessageQueryDto
import io.reactivex.rxjava3.core.Single

internal class MessageFlagRemoteDataStore {

    fun flagMessage(messageId: String): Single<MessageQueryDto> {
        return EkoApi.get<MessageApi>().flagMessage(messageId)
    }

    fun unflagMessage(messageId: String): Single<MessageQueryDto> {
        return EkoApi.get<MessageApi>().unflagMessage(messageId)
    }

}
