/*
 * Supplies the message-specific hooks to LiveObjectUseCase: a MessageRepository as the object
 * repository, MessageComposerUseCase for composing each AmityMessage, and the MESSAGE tombstone
 * type. When and how these hooks are called is decided by LiveObjectUseCase.
 */
package com.syvavia.ekosdk.internal.usecase.message

import com.elvivik.socialcloud.sdk.chat.data.message.MessageRepository
import com.elvivik.socialcloud.sdk.chat.domain.message.MessageComposerUseCase
import com.elvivik.socialcloud.sdk.chat.message.AmityMessage
import com.syvavia.ekosdk.AmityObjectRepository
import com.syvavia.ekosdk.internal.EkoMessageEntity
import com.syvavia.ekosdk.internal.TombstoneModelType
import com.syvavia.ekosdk.internal.usecase.LiveObjectUseCase

class MessageLiveObjectUseCase : LiveObjectUseCase<EkoMessageEntity, AmityMessage>() {
    override fun createRepository(): AmityObjectRepository<EkoMessageEntity, AmityMessage> {
        // Returns a new repository on every call.
        return MessageRepository()
    }

    override fun composeModel(model: AmityMessage): AmityMessage {
        // Returns the composed message rather than the model that was passed in.
        return MessageComposerUseCase().execute(model)
    }

    override fun tombstoneModelType(): TombstoneModelType {
        return TombstoneModelType.MESSAGE
    }
}
