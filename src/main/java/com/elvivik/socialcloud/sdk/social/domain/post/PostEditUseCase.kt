/*
 * Passes a post edit, with its new data and optional metadata, mentionees and attachments,
 * unchanged to the post repository and returns the repository's Completable, which reports
 * completion or failure of the edit.
 */
package com.elvivik.socialcloud.sdk.social.domain.post

import com.elvivik.socialcloud.sdk.core.mention.AmityMentioneeTarget
import com.elvivik.socialcloud.sdk.social.data.post.PostRepository
import com.syvavia.ekosdk.internal.AmityPostAttachment
import com.google.gson.JsonObject

import io.reactivex.rxjava3.core.Completable

internal class PostEditUseCase {

    fun execute(
        postId: String,
        data: JsonObject,
        metadata: JsonObject?,
        mentionees: List<AmityMentioneeTarget>?,
        attachments: List<AmityPostAttachment>?
    ): Completable {
        return PostRepository().editPost(postId, data, metadata, mentionees, attachments)
    }
}
