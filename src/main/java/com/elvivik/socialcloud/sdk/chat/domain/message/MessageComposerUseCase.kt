/*
 * Completes a message model in place before it is handed out. Each of the following is fetched by
 * its own use case and written to the same object: the sender, the reactions stored for this
 * message, the flagged-by-me state, the users behind user mentions, and the file and thumbnail.
 */
package com.elvivik.socialcloud.sdk.chat.domain.message

import com.elvivik.socialcloud.sdk.chat.message.AmityMessage
import com.elvivik.socialcloud.sdk.core.domain.ComposerUseCase
import com.elvivik.socialcloud.sdk.core.domain.file.AudioGetUseCase
import com.elvivik.socialcloud.sdk.core.domain.file.FileGetUseCase
import com.elvivik.socialcloud.sdk.core.domain.file.ImageGetUseCase
import com.elvivik.socialcloud.sdk.core.domain.file.VideoGetUseCase
import com.elvivik.socialcloud.sdk.core.domain.reaction.MyReactionsGetUseCase
import com.elvivik.socialcloud.sdk.core.domain.user.UserGetUseCase
import com.elvivik.socialcloud.sdk.core.mention.AmityMentionee
import com.elvivik.socialcloud.sdk.core.reaction.ReactionReferenceType
import com.syvavia.ekosdk.internal.usecase.message.IsMessageFlaggedByMeUseCase

internal class MessageComposerUseCase : ComposerUseCase() {

    /**
     * Mutates and returns the same message; each step fills one derived field from its own
     * lookup.
     */
    fun execute(message: AmityMessage): AmityMessage {
        addUser(message)
        addMyReactions(message)
        addMyFlag(message)
        addMentioneeUser(message)
        addFile(message)
        return message
    }

    private fun addUser(message: AmityMessage) {
        // This assigns even a null result, unlike the channel member composer, so a sender missing
        // from the cache clears any user already set.
        message.user = UserGetUseCase().execute(message.getUserId())
    }

    private fun addMyReactions(message: AmityMessage) {
        // Looked up by the MESSAGE reference type and this message's id, which is the same pair
        // the reaction entity mapper stores rows under.
        message.myReactions =
            MyReactionsGetUseCase().execute(ReactionReferenceType.MESSAGE, message.getMessageId())
    }

    private fun addMyFlag(message: AmityMessage) {
        message.isFlaggedByMe = IsMessageFlaggedByMeUseCase().execute(message.getMessageId())
    }

    private fun addMentioneeUser(message: AmityMessage) {
        // Only user mentionees get a user looked up; other kinds pass through unchanged, and order
        // is kept.
        message.mentionees = message.mentionees.map { mentionee ->
            (mentionee as? AmityMentionee.USER)?.apply {
                // Writes to the mentionee object itself. A user missing from the cache sets its
                // user to null.
                user = UserGetUseCase().execute(userId)
            }
            // The original element is returned in both cases, so the cast only decides whether a
            // lookup happens.
            mentionee
        }
    }

    private fun addFile(message: AmityMessage) {
        // Only the file types carry a file id; a message without one keeps its current file.
        message.fileId?.let { fileId ->
            message.file = when (message.dataType) {
                // Each file type has its own getter. For any other type, such as CUSTOM, the
                // current file is kept even when a file id is set.
                AmityMessage.DataType.IMAGE -> ImageGetUseCase().execute(fileId)
                AmityMessage.DataType.FILE -> FileGetUseCase().execute(fileId)
                AmityMessage.DataType.AUDIO -> AudioGetUseCase().execute(fileId)
                AmityMessage.DataType.VIDEO -> VideoGetUseCase().execute(fileId)
                else -> message.file
            }
        }
        // A video names its thumbnail image in its data.
        message.getThumbnailFileId()?.let { thumbnailFileId ->
            message.thumbnailFile = ImageGetUseCase().execute(thumbnailFileId)
        }
    }
}
