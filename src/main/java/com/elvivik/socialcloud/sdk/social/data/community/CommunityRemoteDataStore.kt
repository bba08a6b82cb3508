/*
 * Builds the network calls for community records. Each method forwards its arguments to the
 * CommunityApi instance looked up from EkoApi and returns that service's Single unchanged. Create
 * and update first pack their arguments into a request object. The paging queries read only limit
 * and token from QueryOptionsRequestParams. No state is kept between calls.
 */
package com.elvivik.socialcloud.sdk.social.data.community

import com.elvivik.socialcloud.sdk.infra.retrofit.request.QueryOptionsRequestParams
import com.syvavia.ekosdk.internal.api.EkoApi
import com.syvavia.ekosdk.internal.api.dto.CommunityListQueryDto
import com.syvavia.ekosdk.internal.api.dto.EkoDeletionDto
import com.syvavia.ekosdk.internal.api.socket.request.CommunityCreateRequest
import com.syvavia.ekosdk.internal.api.socket.request.CommunityUpdateRequest
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single

class CommunityRemoteDataStore {

    /**
     * Only displayName is required. Every other argument may be null and is copied into the
     * request as given.
     */
    fun createCommunity(
        displayName: String,
        description: String?,
        categoryIds: List<String>?,
        isPublic: Boolean?,
        metadata: JsonObject?,
        userIds: List<String>?,
        avatarFileId: String?,
        needApprovalOnPostCreation: Boolean?,
    ): Single<CommunityListQueryDto> {
        val socketRequest = CommunityCreateRequest(
            displayName = displayName,
            description = description,
            categoryIds = categoryIds,
            isPublic = isPublic,
            metadata = metadata,
            userIds = userIds,
            avatarFileId = avatarFileId,
            needApprovalOnPostCreation = needApprovalOnPostCreation,
        )
        // The service instance is fetched from EkoApi on every call rather than held in a field.
        return EkoApi[CommunityApi::class].createCommunity(socketRequest)
    }

    /**
     * Unlike create, update accepts onlyAdminCanPost and takes no userIds, so membership cannot be
     * changed through this call.
     */
    fun updateCommunity(
        communityId: String,
        displayName: String?,
        description: String?,
        categoryIds: List<String>?,
        isPublic: Boolean?,
        metadata: JsonObject?,
        avatarFileId: String?,
        needApprovalOnPostCreation: Boolean?,
        onlyAdminCanPost: Boolean?,
    ): Single<CommunityListQueryDto> {
        val socketRequest = CommunityUpdateRequest(
            communityId = communityId,
            displayName = displayName,
            description = description,
            isPublic = isPublic,
            categoryIds = categoryIds,
            metadata = metadata,
            avatarFileId = avatarFileId,
            needApprovalOnPostCreation = needApprovalOnPostCreation,
            onlyAdminCanPost = onlyAdminCanPost,
        )

        // communityId is sent twice, inside the request and as a separate service argument. Both
        // come from the same parameter, so they always match.
        return EkoApi[CommunityApi::class].updateCommunity(communityId, socketRequest)
    }

    fun joinCommunity(communityId: String): Single<CommunityListQueryDto> {
        return EkoApi[CommunityApi::class].joinCommunity(communityId)
    }

    fun leaveCommunity(communityId: String): Single<CommunityListQueryDto> {
        return EkoApi[CommunityApi::class].leaveCommunity(communityId)
    }

    /**
     * Unlike the other calls, deletion yields an EkoDeletionDto rather than a community list.
     */
    fun deleteCommunity(communityId: String): Single<EkoDeletionDto> {
        return EkoApi[CommunityApi::class].deleteCommunity(communityId)
    }

    fun getCommunity(communityId: String): Single<CommunityListQueryDto> {
        return EkoApi[CommunityApi::class].getCommunity(communityId)
    }

    /**
     * Only limit and token are read from options. Any other fields it carries are ignored here.
     */
    fun getRecommendedCommunities(options: QueryOptionsRequestParams): Single<CommunityListQueryDto> {
        return EkoApi[CommunityApi::class].getRecommendedCommunities(
            limit = options.limit,
            token = options.token,
        )
    }

    fun getTrendingCommunities(options: QueryOptionsRequestParams): Single<CommunityListQueryDto> {
        return EkoApi[CommunityApi::class].getTrendingCommunities(
            limit = options.limit,
            token = options.token,
        )
    }

    /**
     * Every filter defaults to null, so callers can name only the ones they need. The options
     * argument has no default and must always be supplied.
     */
    fun queryCommunities(
        keyword: String? = null,
        categoryId: String? = null,
        filter: String? = null,
        sortBy: String? = null,
        isDeleted: Boolean? = null,
        options: QueryOptionsRequestParams,
    ): Single<CommunityListQueryDto> {
        // The caller's keyword is sent as the service's keyword parameter.
        return EkoApi[CommunityApi::class].queryCommunities(
            keyword = keyword,
            categoryId = categoryId,
            filter = filter,
            sortBy = sortBy,
            isDeleted = isDeleted,
            limit = options.limit,
            token = options.token,
        )
    }
}
