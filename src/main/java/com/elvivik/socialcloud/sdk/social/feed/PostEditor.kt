/*
 * Base for post edits: a subclass supplies the edited content through getData(). apply() sends
 * that content with the post id, metadata, mentions and attachments to the edit use case and
 * converts the result into an RxJava 2 Completable.
 */
package com.elvivik.socialcloud.sdk.social.feed

import com.elvivik.socialcloud.sdk.core.mention.AmityMentioneeTarget
import com.elvivik.socialcloud.sdk.social.domain.post.PostEditUseCase
import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.internal.AmityPostAttachment
import com.google.gson.JsonObject
import io.reactivex.Completable

abstract class PostEditor(
    private val postId: String,
    private val metadata: JsonObject?,
    private val mentionees: List<AmityMentioneeTarget>?,
    private val attachments: List<AmityPostAttachment>?
) {
    internal abstract fun getData(): JsonObject

    /**
     * getData() runs on each apply() call, not at construction.
     */
    fun apply(): Completable = PostEditUseCase()
        .execute(postId, getData(), metadata, mentionees, attachments)
        .toV2()

    abstract class Builder(private val postId: String) {

        abstract fun text(text: String?): Builder
        abstract fun metadata(metadata: JsonObject): Builder
        abstract fun mentionUsers(userIds: List<String>): Builder

        abstract fun build(): PostEditor
    }
}
