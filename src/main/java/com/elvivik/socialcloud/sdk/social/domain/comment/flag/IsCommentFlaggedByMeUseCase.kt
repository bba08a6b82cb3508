/*
 * Answers whether the current user has flagged a comment, using the flag state stored on the
 * device.
 */
package com.elvivik.socialcloud.sdk.social.domain.comment.flag

import com.elvivik.socialcloud.sdk.core.data.flag.FlagRepository

internal class IsCommentFlaggedByMeUseCase {

    /**
     * Reads the local flag state synchronously; a comment with no stored flag counts as not
     * flagged.
     */
    fun execute(commentId: String): Boolean {
        // A new repository is made on every call, so nothing is held between calls.
        return FlagRepository().isCommentFlaggedByMe(commentId)
    }
}
