/*
 * Writes a comment query response into the local stores as one chained Completable. Files are
 * saved first, then users and their flags, then the commentChildren list with its flags and
 * reactions, and last the comments list in the same three steps. Each andThen step starts only
 * after the previous one completes, so a failure ends the chain with that error and skips every
 * later save.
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
import com.elvivik.socialcloud.sdk.social.data.comment.reaction.CommentReactionEntityMapper
import com.syvavia.ekosdk.internal.api.dto.EkoCommentAndUserListDto
import io.reactivex.rxjava3.core.Completable

internal class CommentQueryPersister
    : QueryPersister<EkoCommentAndUserListDto>() {

    override fun persist(dto: EkoCommentAndUserListDto): Completable {
        val fileLocalDataStore = FileLocalDataStore()
        // Files go first and users next, so both are stored before any comment rows that may point
        // at them.
        var completable: Completable = fileLocalDataStore.saveFiles(FileEntityMapper().map(dto.files))

        completable = completable
                .andThen(UserLocalDataStore().saveUsers(UserEntityMapper().map(dto.users)))

        // User flags are mapped from the same dto.users list just saved, so each user's flag state
        // is written right after the user.
        completable = completable
                .andThen(UserFlagLocalDataStore().saveFlags(UserFlagEntityMapper().map(dto.users)))

        completable = completable
                .andThen(CommentLocalDataStore().saveComments(CommentEntityMapper().map(dto.commentChildren)))

        completable = completable
                .andThen(CommentFlagLocalDataStore().saveFlags(CommentFlagEntityMapper().map(dto.commentChildren)))

        // Reactions are passed with the ids of the comments just saved and the COMMENT reference
        // type, so the delete-previous step is keyed to exactly these comments; an empty
        // commentChildren list gives an empty id list.
        completable = completable
                .andThen(ReactionLocalDataStore().saveReactionsAndDeletePrevious(
                        ReactionReferenceType.COMMENT
                        , dto.commentChildren.map { it.commentId }
                        , CommentReactionEntityMapper().map(dto.commentChildren))
                )

        // commentChildren are stored before comments; the next three steps repeat the save, flag
        // and reaction sequence for dto.comments.
        completable = completable
                .andThen(CommentLocalDataStore().saveComments(CommentEntityMapper().map(dto.comments)))

        completable = completable
                .andThen(CommentFlagLocalDataStore().saveFlags(CommentFlagEntityMapper().map(dto.comments)))

        completable = completable
                .andThen(ReactionLocalDataStore().saveReactionsAndDeletePrevious(
                        ReactionReferenceType.COMMENT
                        , dto.comments.map { it.commentId }
                        , CommentReactionEntityMapper().map(dto.comments))
                )

        return completable
    }
}
