/*
 * Builds a CommunityEntity from a community DTO and fills in defaults for missing collections and
 * join state. Its update keeps whichever of two copies has the newer updatedAt.
 */
package com.syvavia.ekosdk.internal.api.mapper;

import com.elvivik.socialcloud.sdk.core.AmityTags;
import com.syvavia.ekosdk.EkoCategoryIds;
import com.syvavia.ekosdk.internal.api.dto.EkoCommunityDto;
import com.syvavia.ekosdk.internal.entity.CommunityEntity;

public interface EkoCommunityMapper extends EkoObjectMapper<EkoCommunityDto, CommunityEntity> {

    EkoCommunityMapper MAPPER = communityDto -> {
        // A null or empty community id yields null instead of an entity, so no entity without a
        // key is built.
        if (communityDto.getCommunityId() == null || communityDto.getCommunityId().isEmpty()) {
            return null;
        }

        final CommunityEntity community = new CommunityEntity();

        community.setCommunityId(communityDto.getCommunityId());
        community.setChannelId(communityDto.getChannelId());
        community.setUserId(communityDto.getUserId());
        community.setDisplayName(communityDto.getDisplayName());
        community.setDescription(communityDto.getDescription());
        community.setAvatarFileId(communityDto.getAvatarFileId());
        community.setOfficial(communityDto.isOfficial());
        community.setPublic(communityDto.isPublic());
        community.setOnlyAdminCanPost(communityDto.getOnlyAdminCanPost());
        // Null tags, like null category ids below, become empty instances, so the entity never
        // stores null in either field.
        community.setTags(communityDto.getTags() != null ? communityDto.getTags() : new AmityTags());
        community.setMetadata(communityDto.getMetadata());
        community.setPostsCount(communityDto.getPostsCount());
        community.setMembersCount(communityDto.getMembersCount());
        community.setDeleted(communityDto.isDeleted());
        community.setCategoryIds(communityDto.getCategoryIds() != null ? communityDto.getCategoryIds() : new EkoCategoryIds());
        community.setNeedApprovalOnPostCreation(communityDto.getNeedApprovalOnPostCreation());
        community.setEditedAt(communityDto.getEditedAt());
        community.setCreatedAt(communityDto.getCreatedAt());
        community.setUpdatedAt(communityDto.getUpdatedAt());

        // Path is copied only when the DTO has one; otherwise the entity keeps its own default.
        if (communityDto.getPath() != null) {
            community.setPath(communityDto.getPath());
        }

        // A missing joined flag counts as joined: null becomes true, while an explicit false stays
        // false.
        if (communityDto.isJoined() != null) {
            community.setJoined(communityDto.isJoined());
        } else {
            community.setJoined(true);
        }

        return community;
    };

    /**
     * Returns the fetched copy when its updatedAt is equal to or later than the stored one, and
     * the stored copy otherwise. For example, stored at T2 and fetched at an earlier T1 keeps the
     * stored copy. Both timestamps must be non-null.
     */
    @Override
    default CommunityEntity update(CommunityEntity objectOnDisk, CommunityEntity objectToSave) {
        if (objectToSave.getUpdatedAt().isAfter(objectOnDisk.getUpdatedAt())
                || objectToSave.getUpdatedAt().isEqual(objectOnDisk.getUpdatedAt())) {
            return objectToSave;
        }

        return objectOnDisk;
    }
}
