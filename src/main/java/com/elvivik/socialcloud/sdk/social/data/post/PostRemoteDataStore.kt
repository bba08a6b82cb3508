/*
 * Sends post requests to the server through the PostApi, which is fetched from EkoApi on every
 * call, and returns RxJava 3 Singles of the response DTOs. Reads, creation, edits, moderation
 * actions and feed queries each map one method to one endpoint call. Request objects are built
 * only for create and edit; every other call passes its arguments straight to PostApi.
 */
package com.elvivik.socialcloud.sdk.social.data.post

import com.elvivik.socialcloud.sdk.core.mention.AmityMentioneeTarget
import com.elvivik.socialcloud.sdk.social.feed.AmityPost
import com.syvavia.ekosdk.internal.AmityPostAttachment
import com.syvavia.ekosdk.internal.api.EkoApi
import com.syvavia.ekosdk.internal.api.dto.EkoDeletionDto
import com.syvavia.ekosdk.internal.api.dto.EkoPostQueryDto
import com.syvavia.ekosdk.internal.api.socket.request.CreatePostV4Request
import com.syvavia.ekosdk.internal.api.socket.request.PostUpdateRequest
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single

/**
 * Thin wrappers over PostApi that return the server's response unchanged and write nothing
 * locally.
 */
internal class PostRemoteDataStore {

    /**
     * Returns the same post query DTO type that create, edit, approve, decline and flag return, so
     * callers can handle all of them the same way.
     */
    fun fetchPost(postId: String): Single<EkoPostQueryDto> {
        return EkoApi.get(PostApi::class).getPost(postId)
    }

    fun createPost(
        targetType: String,
        targetId: String,
        data: JsonObject,
        attachments: List<AmityPostAttachment>?,
        dataType: AmityPost.DataType?,
        metadata: JsonObject?,
        mentionees: List<AmityMentioneeTarget>?
    ): Single<EkoPostQueryDto> {
        // A null data type is left out of the request, so the server takes the post as text.
        val request = CreatePostV4Request(
            targetType = targetType,
            targetId = targetId,
            data = data,
            dataType = dataType?.apiKey,
            attachments = attachments,
            metadata = metadata,
            mentionees = mentionees
        )
        // The request object is the whole payload, and targetType with targetId pick what the post
        // is created on.
        return EkoApi.get(PostApi::class).createPost(request)
    }

    fun editPost(
        postId: String,
        data: JsonObject,
        metadata: JsonObject?,
        mentionees: List<AmityMentioneeTarget>?,
        attachments: List<AmityPostAttachment>?
    ): Single<EkoPostQueryDto> {
        // postId is placed in the request and also passed separately to updatePost, so both must
        // name the same post.
        val request = PostUpdateRequest(
            postId = postId,
            data = data,
            metadata = metadata,
            mentionees = mentionees,
            attachments = attachments
        )
        return EkoApi.get(PostApi::class).updatePost(postId, request)
    }

    /**
     * hardDelete is sent as the permanent flag.
     */
    fun deletePost(postId: String, hardDelete: Boolean): Single<EkoDeletionDto> {
        // Returns a deletion DTO rather than the post query DTO that the other write calls here
        // return.
        return EkoApi.get(PostApi::class).deletePost(postId, hardDelete)
    }

    fun approvePost(postId: String): Single<EkoPostQueryDto> {
        // Takes only the post id, and the response comes back as a post query DTO.
        return EkoApi.get(PostApi::class).approvePost(postId)
    }

    fun declinePost(postId: String): Single<EkoPostQueryDto> {
        // Like approvePost, this takes only the id and returns a post query DTO.
        return EkoApi.get(PostApi::class).declinePost(postId)
    }

    fun flagPost(postId: String): Single<EkoPostQueryDto> {
        // Flagging and unflagging both return the post query DTO.
        return EkoApi.get(PostApi::class).flagPost(postId)
    }

    fun unFlagPost(postId: String): Single<EkoPostQueryDto> {
        // Note that the local method name is unFlagPost while the PostApi method is unflagPost.
        return EkoApi.get(PostApi::class).unflagPost(postId)
    }

    fun isFlaggedByMe(postId: String): Single<JsonObject> {
        // The answer is a bare JsonObject rather than a DTO, so the caller must parse the result
        // itself.
        return EkoApi.get(PostApi::class).isFlaggedByMe(postId)
    }

    /**
     * Posts of one community feed; the single feed type is sent as a one-element list.
     */
    fun getCommunityPosts(
        communityId: String,
        sortBy: String,
        isDeleted: Boolean?,
        feedType: String,
        dataTypes: List<String>?,
        matchingOnlyParentPost: Boolean,
        limit: Int?,
        token: String?
    ): Single<EkoPostQueryDto> {
        // The target type is fixed to the community type's apiKey, so communityId is always sent
        // as a community target. For example, feedType "published" goes out as ["published"].
        // limit and token pass through unchanged, so the caller controls paging.
        return EkoApi.get(PostApi::class).queryPosts(
            targetType = AmityPost.TargetType.COMMUNITY.apiKey,
            targetId = communityId,
            sortBy = sortBy,
            isDeleted = isDeleted,
            feedType = listOf(feedType),
            dataTypes = dataTypes,
            matchingOnlyParentPost = matchingOnlyParentPost,
            limit = limit,
            token = token
        )
    }

    fun getUserPosts(
        userId: String,
        isDeleted: Boolean?,
        dataTypes: List<String>?,
        sortBy: String,
        limit: Int?,
        token: String?,
        matchingOnlyParentPost: Boolean
    ): Single<EkoPostQueryDto> {
        // Uses the same queryPosts endpoint as the community feed, but with the user target type.
        // It omits the feedType argument, so that parameter takes whatever default queryPosts
        // declares. The argument order differs from getCommunityPosts, but named arguments keep
        // each value on the right parameter.
        return EkoApi.get(PostApi::class).queryPosts(
            targetType = AmityPost.TargetType.USER.apiKey,
            targetId = userId,
            sortBy = sortBy,
            isDeleted = isDeleted,
            dataTypes = dataTypes,
            matchingOnlyParentPost = matchingOnlyParentPost,
            limit = limit,
            token = token
        )
    }

    /**
     * The global feed is read from the v4 endpoint.
     */
    fun getGlobalFeedPosts(limit: Int?, token: String?): Single<EkoPostQueryDto> {
        // Takes only paging values; no target, sort, deleted filter or data type can be sent to
        // this endpoint.
        return EkoApi.get(PostApi::class).globalFeedV4(limit, token)
    }

    /**
     * Custom post ranking is the v5 global feed.
     */
    fun getCustomRankingPosts(limit: Int?, token: String?): Single<EkoPostQueryDto> {
        // Like the global feed, this passes only limit and token, with no other filter.
        return EkoApi.get(PostApi::class).globalFeedV5(limit, token)
    }
}
