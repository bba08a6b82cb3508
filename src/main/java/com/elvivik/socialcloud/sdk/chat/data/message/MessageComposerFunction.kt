/*
 * Turns a stored message entity into the public AmityMessage for androidx Function callers. It
 * maps the entity with MessageModelMapper, then passes that model through MessageComposerUseCase.
 */
package com.elvivik.socialcloud.sdk.chat.data.message

import androidx.arch.core.util.Function

import com.elvivik.socialcloud.sdk.chat.domain.message.MessageComposerUseCase
import com.elvivik.socialcloud.sdk.chat.message.AmityMessage
import com.syvavia.ekosdk.internal.EkoMessageEntity

@Deprecated(message = "To be removed along with PagedList")
class MessageComposerFunction : Function<EkoMessageEntity, AmityMessage> {
    override fun apply(input: EkoMessageEntity): AmityMessage {
        return MessageModelMapper().map(input).run {
            MessageComposerUseCase().execute(this)
        }
    }
}
