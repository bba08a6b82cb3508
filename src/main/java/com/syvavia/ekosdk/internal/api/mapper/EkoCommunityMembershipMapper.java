/*
 * Builds a CommunityMembershipEntity from a membership DTO, or null when either key id is missing.
 * Its update keeps whichever copy has the newer updatedAt.
 */
package com.syvavia.ekosdk.internal.api.mapper;

import com.syvavia.ekosdk.internal.api.dto.EkoCommunityMembershipDto;
import com.syvavia.ekosdk.internal.entity.CommunityMembershipEntity;

public interface EkoCommunityMembershipMapper extends EkoObjectMapper<EkoCommunityMembershipDto, CommunityMembershipEntity> {

    EkoCommunityMembershipMapper MAPPER = communityMembershipDto -> {
        // The user id and the community id must both be non-empty. If either is null or empty the
        // mapper returns null, and no other field is looked at.
        if (communityMembershipDto.getUserId() == null || communityMembershipDto.getUserId().isEmpty() ||
                communityMembershipDto.getCommunityId() == null || communityMembershipDto.getCommunityId().isEmpty()) {
            return null;
        }

        final CommunityMembershipEntity communityMembership = new CommunityMembershipEntity();

        // The membership id is copied as given; only the two ids above are checked.
        communityMembership.setId(communityMembershipDto.getId());
        communityMembership.setCommunityId(communityMembershipDto.getCommunityId());
        communityMembership.setChannelId(communityMembershipDto.getChannelId());
        communityMembership.setUserId(communityMembershipDto.getUserId());
        communityMembership.setCommunityMembership(communityMembershipDto.getCommunityMembership());
        communityMembership.setMetadata(communityMembershipDto.getMetadata());
        communityMembership.setBanned(communityMembershipDto.isBanned());
        communityMembership.setCreatedAt(communityMembershipDto.getCreatedAt());
        communityMembership.setUpdatedAt(communityMembershipDto.getUpdatedAt());
        communityMembership.setRoles(communityMembershipDto.getRoles());
        communityMembership.setPermissions(communityMembershipDto.getPermissions());

        return communityMembership;
    };

    /**
     * The fetched copy wins when its updatedAt is the same as or after the stored one. For
     * example, stored at T2 and fetched at T3 returns the fetched copy, while fetched at T1
     * returns the stored one. Both values must be non-null.
     */
    @Override
    default CommunityMembershipEntity update(CommunityMembershipEntity objectOnDisk, CommunityMembershipEntity objectToSave) {
        if (objectToSave.getUpdatedAt().isAfter(objectOnDisk.getUpdatedAt())
                || objectToSave.getUpdatedAt().isEqual(objectOnDisk.getUpdatedAt())) {
            return objectToSave;
        }

        return objectOnDisk;
    }
}
