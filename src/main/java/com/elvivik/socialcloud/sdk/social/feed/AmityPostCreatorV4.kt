/*
 * Shared base for post creators. Subclasses supply the text and data type, and optionally files
 * and a custom composeData(). post() combines these with the target, metadata and mentionees into
 * one CreatePostV4UseCase call and converts the result to a Single. The JSON data and the
 * attachments are computed only when post() runs.
 */
package com.elvivik.socialcloud.sdk.social.feed

import com.elvivik.socialcloud.sdk.core.file.AmityFileInfo
import com.elvivik.socialcloud.sdk.core.mention.AmityMentioneeTarget
import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.internal.AmityPostAttachment
import com.syvavia.ekosdk.internal.usecase.post.CreatePostV4UseCase
import com.google.common.collect.FluentIterable
import com.google.gson.JsonObject
import io.reactivex.Single

abstract class AmityPostCreatorV4(
    private val targetType: String,
    private val targetId: String,
    private val metadata: JsonObject? = null,
    private val mentionees: List<AmityMentioneeTarget>? = null,
) {

    /**
     * Creates a new use case on every call, so no state carries over between posts.
     */
    fun post(): Single<AmityPost> {
        val useCase = CreatePostV4UseCase()
        // Only creators that return true from isCustomDataType() send their data type; all others
        // send null.
        return useCase.execute(
            targetType,
            targetId,
            composeData(),
            if (isCustomDataType()) getPostDataType() else null,
            getAttachments(),
            metadata,
            mentionees
        ).toV2()
    }

    internal abstract fun getText(): String

    internal abstract fun getPostDataType(): AmityPost.DataType

    open fun isCustomDataType() = false

    open fun getFiles(): List<AmityFileInfo>? = null

    open fun composeData(): JsonObject {
        val data = JsonObject()
        data.addProperty("text", getText())
        return data
    }

    /**
     * Attachments are built only when getFiles() returns a non-empty list and the post data type's
     * apiKey counts as an attachment type. Otherwise the result is null, as it is for text
     * creators, whose getFiles() stays null.
     */
    private fun getAttachments(): List<AmityPostAttachment>? {
        val files = getFiles()
        val isValidAttachmentCreator = (files?.isNotEmpty() == true)
                && AmityPost.DataType.isAttachmentType(getPostDataType().apiKey)
        return if (isValidAttachmentCreator) {
            // getFiles() is called a second time here, so the non-null assertion depends on it
            // again returning a list. Each file becomes an attachment made from its fileId and the
            // post data type's apiKey.
            FluentIterable.from(getFiles()!!)
                .transform{ t -> AmityPostAttachment(
                    t!!.fileId,
                    getPostDataType().apiKey
                )
                }
                .toList()
        } else {
            null
        }
    }
}
