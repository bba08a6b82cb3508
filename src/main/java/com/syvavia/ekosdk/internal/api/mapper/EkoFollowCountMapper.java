/*
 * Copies one user's follow counters and timestamps from the DTO into a new EkoFollowCountEntity
 * through the shared MAPPER lambda.
 */
package com.syvavia.ekosdk.internal.api.mapper;

import com.syvavia.ekosdk.internal.api.dto.EkoFollowCountDto;
import com.syvavia.ekosdk.internal.data.model.EkoFollowCountEntity;

public interface EkoFollowCountMapper extends EkoObjectMapper<EkoFollowCountDto, EkoFollowCountEntity> {

    EkoFollowCountMapper MAPPER = followCountDto -> {
        final EkoFollowCountEntity followCount = new EkoFollowCountEntity();
        followCount.setUserId(followCountDto.getUserId());
        // The counts are passed as the DTO holds them, so an absent one is handed to the entity as
        // null.
        followCount.setFollowerCount(followCountDto.getFollowerCount());
        followCount.setFollowingCount(followCountDto.getFollowingCount());
        followCount.setPendingCount(followCountDto.getPendingCount());
        followCount.setCreatedAt(followCountDto.getCreatedAt());
        followCount.setUpdatedAt(followCountDto.getUpdatedAt());

        return followCount;
    };
}
