/*
 * Writes a message query response into local storage as one sequential Completable: files, then
 * users and their flags, then messages and their flags, and finally message reactions. Each step
 * starts only after the previous one completes, and an error in any step ends the chain so the
 * later saves never run.
 */
package com.elvivik.socialcloud.sdk.chat.data.message

import com.elvivik.socialcloud.sdk.chat.data.message.flag.MessageFlagEntityMapper
import com.elvivik.socialcloud.sdk.chat.data.message.flag.MessageFlagLocalDataStore
import com.elvivik.socialcloud.sdk.chat.data.message.reaction.MessageReactionEntityMapper
import com.elvivik.socialcloud.sdk.common.QueryPersister
import com.elvivik.socialcloud.sdk.core.data.file.FileEntityMapper
import com.elvivik.socialcloud.sdk.core.data.file.FileLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.reaction.ReactionLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.user.UserEntityMapper
import com.elvivik.socialcloud.sdk.core.data.user.UserLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.user.flag.UserFlagEntityMapper
import com.elvivik.socialcloud.sdk.core.data.user.flag.UserFlagLocalDataStore
import com.elvivik.socialcloud.sdk.core.reaction.ReactionReferenceType
import com.syvavia.ekosdk.internal.api.dto.MessageQueryDto
import io.reactivex.rxjava3.core.Completable

class MessageQueryPersister : QueryPersister<MessageQueryDto>() {

    /**
     * All six mappers and data stores run when persist is called, so the DTO is mapped before
     * anyone subscribes. Only the database writes are deferred until subscription. The reaction
     * step receives every returned message id as previousIds. This lets the stored reactions of
     * those messages be replaced by the ones in this response, for example an empty reaction list
     * for a message clears its old reactions.
     */
    override fun persist(dto: MessageQueryDto): Completable {
        return FileLocalDataStore().saveFiles(files = FileEntityMapper().map(dto.files))
            .andThen(UserLocalDataStore().saveUsers(users = UserEntityMapper().map(dto.users)))
            .andThen(UserFlagLocalDataStore().saveFlags(flags = UserFlagEntityMapper().map(dto.users)))
            .andThen(MessageLocalDataStore().saveMessages(messages = MessageEntityMapper().map(dto.messages)))
            .andThen(MessageFlagLocalDataStore().saveFlags(flags = MessageFlagEntityMapper().map(dto.messages)))
            .andThen(
                ReactionLocalDataStore().saveReactionsAndDeletePrevious(
                    referenceType = ReactionReferenceType.MESSAGE,
                    previousIds = dto.messages.map { it.messageId },
                    reactions = MessageReactionEntityMapper().map(dto.messages)
                )
            )
    }

}
