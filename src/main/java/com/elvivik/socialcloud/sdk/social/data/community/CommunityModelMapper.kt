/*
 * Converts a database community row into the public AmityCommunity model, replacing null text
 * fields with empty strings, null flags with false and null counts with 0.
 */
package com.elvivik.socialcloud.sdk.social.data.community

import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.elvivik.socialcloud.sdk.social.community.AmityCommunity
import com.syvavia.ekosdk.internal.entity.CommunityEntity

internal class CommunityModelMapper : ModelMapper<CommunityEntity, AmityCommunity>() {

    /**
     * Three positional arguments are filled with an empty list and two nulls regardless of the
     * entity. isPostReviewEnabled is read from needApprovalOnPostCreation, and tags, metadata,
     * category ids, timestamps and path pass through unchanged.
     */
    override fun map(entity: CommunityEntity) = AmityCommunity(
            communityId = entity.communityId,
            channelId = entity.channelId ?: "",
            userId = entity.userId ?: "",
            displayName = entity.displayName ?: "",
            description = entity.description ?: "",
            avatarFileId = entity.avatarFileId ?: "",
            isOfficial = entity.isOfficial ?: false,
            isPublic = entity.isPublic ?: false,
            onlyAdminCanPost = entity.onlyAdminCanPost ?: false,
            tags = entity.tags,
            metadata = entity.metadata,
            postsCount = entity.postsCount ?: 0,
            membersCount = entity.membersCount ?: 0,
            isJoined = entity.isJoined ?: false,
            isDeleted = entity.isDeleted ?: false,
            categoryIds = entity.categoryIds,
            emptyList(),
            null,
            null,
            isPostReviewEnabled = entity.needApprovalOnPostCreation ?: false,
            createdAt = entity.createdAt,
            updatedAt = entity.updatedAt,
            path = entity.path
    )
}
