/*
 * Writes a comment response payload into local stores as one sequential Completable. Files, users
 * and user flags are saved first, then child comments with their flags, then the top-level
 * comments with their flags. Finally, any reaction event carried in the payload is applied to the
 * first comment. The reaction step is chosen up front from the event name but is subscribed only
 * after every save completes, so a failed save stops it.
 */
package com.elvivik.socialcloud.sdk.social.data.comment

import com.elvivik.socialcloud.sdk.common.QueryPersister
import com.elvivik.socialcloud.sdk.core.data.file.FileEntityMapper
import com.elvivik.socialcloud.sdk.core.data.file.FileLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.reaction.ReactionLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.user.UserEntityMapper
import com.elvivik.socialcloud.sdk.core.data.user.UserLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.user.flag.UserFlagEntityMapper
import com.elvivik.socialcloud.sdk.core.data.user.flag.UserFlagLocalDataStore
import com.elvivik.socialcloud.sdk.core.reaction.ReactionReferenceType
import com.elvivik.socialcloud.sdk.social.data.comment.flag.CommentFlagEntityMapper
import com.elvivik.socialcloud.sdk.social.data.comment.flag.CommentFlagLocalDataStore
import com.syvavia.ekosdk.internal.api.dto.EkoCommentAndUserListDto

import io.reactivex.rxjava3.core.Completable

internal class CommentEventPersister : QueryPersister<EkoCommentAndUserListDto>() {

    override fun persist(dto: EkoCommentAndUserListDto): Completable {
        // The reaction targets the first comment; an absent or empty comment list yields an empty
        // id, which skips reaction handling below.
        val commentId = dto.comments?.firstOrNull()?.commentId ?: ""
        var reactor = dto.reactor
        var reactorPersistanceCompletable: Completable
        // Looked up only to supply the reactor's display name; with no matching user a fixed
        // placeholder name is stored.
        val reactorUser = dto.users.firstOrNull { user ->
            user.userId == dto.reactor?.userId
        }

        if (commentId.isNotEmpty() && reactor != null) {
            // Only the event names add and remove change stored reactions; any other name, like a
            // missing reactor, yields a no-op Completable.
            when (reactor.eventName) {
                "add" -> {
                    reactorPersistanceCompletable = ReactionLocalDataStore().addReaction(
                        id = reactor.reactionId,
                        referenceType = ReactionReferenceType.COMMENT,
                        referenceId = commentId,
                        reactionType = reactor.reactionName,
                        userId = reactor.userId,
                        displayName = reactorUser?.displayName ?: "unidentified",
                        createdAt = reactor.createdAt,
                        updatedAt = reactor.updatedAt
                    )
                }
                "remove" -> {
                    // Removal is keyed by reference, reaction type and user, not by the reaction
                    // id.
                    reactorPersistanceCompletable = ReactionLocalDataStore().removeReaction(
                        referenceType = ReactionReferenceType.COMMENT,
                        referenceId = commentId,
                        reactionType = reactor.reactionName,
                        userId = reactor.userId,
                        )
                }
                else -> {
                    reactorPersistanceCompletable = Completable.complete()
                }
            }
        } else {
            reactorPersistanceCompletable = Completable.complete()
        }

        // andThen starts each save after the previous one completes; user flags are mapped from
        // the same user list as the users themselves.
        return FileLocalDataStore().saveFiles(
            FileEntityMapper().map(dto.files)
        )
            .andThen(UserLocalDataStore().saveUsers(UserEntityMapper().map(dto.users)))
            .andThen(UserFlagLocalDataStore().saveFlags(
                UserFlagEntityMapper().map(dto.users)
            ))
            .andThen(CommentLocalDataStore().saveComments(CommentEntityMapper().map(dto.commentChildren)))
            .andThen(CommentFlagLocalDataStore().saveFlags(CommentFlagEntityMapper().map(dto.commentChildren)))
            .andThen(CommentLocalDataStore().saveComments(CommentEntityMapper().map(dto.comments)))
            .andThen(CommentFlagLocalDataStore().saveFlags(CommentFlagEntityMapper().map(dto.comments)))
            .andThen(reactorPersistanceCompletable)
    }

}
