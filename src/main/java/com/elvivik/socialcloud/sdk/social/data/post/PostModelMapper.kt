/*
 * Turns a stored post entity into the public AmityPost model. The data payload subtype is chosen
 * from the entity's data type string. Each known type pulls one key value out of the raw JSON
 * through a small helper, and any unrecognised type becomes CUSTOM carrying that string. The
 * helpers all return an empty string when the payload or its key is absent, so a post with a
 * missing payload still maps rather than failing.
 */
package com.elvivik.socialcloud.sdk.social.data.post

import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.elvivik.socialcloud.sdk.core.data.mention.LegacyMentioneeModelMapper
import com.elvivik.socialcloud.sdk.social.feed.AmityFeedType
import com.elvivik.socialcloud.sdk.social.feed.AmityPost
import com.syvavia.ekosdk.internal.PostEntity
import com.google.gson.JsonObject

internal class PostModelMapper : ModelMapper<PostEntity, AmityPost>() {

    /**
     * A fresh LegacyMentioneeModelMapper is built on every call, and DataType.sealedOf runs twice,
     * once for data and once for type, so both fields come from the same postDataType string.
     */
    override fun map(entity: PostEntity): AmityPost {
        return AmityPost(
            postId = entity.postId,
            data = when(AmityPost.DataType.sealedOf(entity.postDataType)) {
                // Text posts are the only ones that keep just the extracted string; every other
                // known type below also carries the full raw JSON.
                AmityPost.DataType.TEXT -> AmityPost.Data.TEXT(entity.postId, serializeText(entity.data))
                // Image and file posts both read the same "fileId" key, so the two cases differ
                // only in the wrapper subtype.
                AmityPost.DataType.IMAGE -> AmityPost.Data.IMAGE(entity.postId, serializeImageFileId(entity.data), entity.data)
                AmityPost.DataType.FILE -> AmityPost.Data.FILE(entity.postId, serializeFileId(entity.data), entity.data)
                // A video post is keyed by its thumbnail file id, not by a separate video id.
                AmityPost.DataType.VIDEO -> AmityPost.Data.VIDEO(entity.postId, serializeThumbnailFileId(entity.data), entity.data)
                AmityPost.DataType.LIVE_STREAM -> AmityPost.Data.LIVE_STREAM(entity.postId, serializeLiveStreamId(entity.data), entity.data)
                AmityPost.DataType.POLL -> AmityPost.Data.POLL(entity.postId, serializePollId(entity.data), entity.data)
                else -> AmityPost.Data.CUSTOM(entity.postId, AmityPost.DataType.CUSTOM(entity.postDataType), entity.data)
            },
            type = AmityPost.DataType.sealedOf(entity.postDataType),
            target  = when (AmityPost.TargetType.enumOf(entity.targetType)) {
              // Both target cases pass the same targetId, and only the wrapper type records
              // whether it names a community or a user.
              AmityPost.TargetType.COMMUNITY -> AmityPost.Target.COMMUNITY(entity.targetId)
              AmityPost.TargetType.USER -> AmityPost.Target.USER(entity.targetId)
            },
            reactions = entity.reactions,
            feedType = AmityFeedType.enumOf(entity.feedType),
            reactionCount = entity.reactionCount,
            commentCount = entity.commentCount,
            flagCount = entity.flagCount,
            metadata = entity.metadata,
            mentionees = LegacyMentioneeModelMapper().map(entity.mentionees),
            childrenPostIds = entity.childPostIds,
            isDeleted = entity.isDeleted,
            editedAt = entity.editedAt,
            createdAt = entity.createdAt,
            updatedAt = entity.updatedAt,
            path = entity.path,
            postedUserId = entity.postedUserId,
            sharedUserId = entity.sharedUserId,
            parentPostId = entity.parentPostId,
            sharedCount = entity.sharedCount
        )
    }

    /**
     * For example, {"text":"hi"} gives "hi", while a null payload or one without "text" gives "".
     */
    private fun serializeText(rawData: JsonObject?): String =
        rawData?.get("text")?.asString ?: ""

    private fun serializeImageFileId(rawData: JsonObject?): String =
        rawData?.get("fileId")?.asString ?: ""

    private fun serializeFileId(rawData: JsonObject?): String =
        rawData?.get("fileId")?.asString ?: ""

    private fun serializeThumbnailFileId(rawData: JsonObject?): String =
        rawData?.get("thumbnailFileId")?.asString ?: ""

    private fun serializeLiveStreamId(rawData: JsonObject?): String =
        rawData?.get("streamId")?.asString ?: ""

    private fun serializePollId(rawData: JsonObject?): String =
        rawData?.get("pollId")?.asString ?: ""
}
