/*
 * Answers whether the current user has flagged a post, using the flag state stored on the device.
 */
package com.elvivik.socialcloud.sdk.social.domain.post.flag

import com.elvivik.socialcloud.sdk.core.data.flag.FlagRepository

internal class IsPostFlaggedByMeUseCase {

    /**
     * Reads the local flag state synchronously; a post with no stored flag counts as not flagged.
     */
    fun execute(postId: String): Boolean {
        // A new repository is made on every call.
        return FlagRepository().isPostFlaggedByMe(postId)
    }
}
