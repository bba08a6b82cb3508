/*
 * Writes a message query response to local storage as one Completable chain. Files, users, user
 * flags, messages, message flags and message reactions are saved in that order, and each step
 * starts only after the one before it completes. A latest-reaction event on the first message is
 * built first but subscribed at the end, after the bulk reaction save.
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

class MessageEventPersister : QueryPersister<MessageQueryDto>() {
    override fun persist(dto: MessageQueryDto): Completable {
        val messages = dto.messages
        // Only the first message's latestReaction is examined. A null messages list gives null
        // here, while an empty non-null list makes first() throw.
        val latestReaction = messages?.first()?.latestReaction
        // The reactor's display name comes from the first user whose id matches the reaction's
        // user. With no match, it is passed on as null.
        val latestReactor = dto.users.firstOrNull { it.userId == latestReaction?.userId }
        // A null latest reaction, or an eventName other than "add" or "remove", yields an already
        // complete Completable, so only the bulk saves take effect.
        return when {
            latestReaction == null -> Completable.complete()
            latestReaction.eventName == "add" -> ReactionLocalDataStore().addReaction(
                latestReaction.reactionId, ReactionReferenceType.MESSAGE, messages!!.first().messageId, latestReaction.reactionName, latestReaction.userId,
                latestReactor?.displayName, latestReaction.createdAt, latestReaction.updatedAt)
            // Removal is keyed by message, reaction name and user, without the reaction id that
            // the add branch passes.
            latestReaction.eventName == "remove" -> ReactionLocalDataStore().removeReaction(
                ReactionReferenceType.MESSAGE, messages!!.first().messageId, latestReaction.reactionName, latestReaction.userId)
            else -> Completable.complete()
        }.let { reactorPersistenceCompletable ->
            FileLocalDataStore()
                .saveFiles(FileEntityMapper().map(dto.files))
                .andThen(UserLocalDataStore().saveUsers(UserEntityMapper().map(dto.users)))
                .andThen(UserFlagLocalDataStore().saveFlags(UserFlagEntityMapper().map(dto.users)))
                .andThen(MessageLocalDataStore().saveMessages(MessageEntityMapper().map(dto.messages)))
                .andThen(MessageFlagLocalDataStore().saveFlags(MessageFlagEntityMapper().map(dto.messages)))
                .andThen(
                    ReactionLocalDataStore().saveReactionsAndDeletePrevious(
                        ReactionReferenceType.MESSAGE,
                        dto.messages.map { it.messageId },
                        MessageReactionEntityMapper().map(dto.messages)
                    )
                )
                .andThen(reactorPersistenceCompletable)
        }
    }
}
