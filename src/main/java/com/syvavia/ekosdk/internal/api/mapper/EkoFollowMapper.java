/*
 * Maps a follow DTO to a follow status entity, storing from and to as the source and target user
 * ids.
 */
package com.syvavia.ekosdk.internal.api.mapper;

import com.syvavia.ekosdk.internal.api.dto.EkoFollowDto;
import com.syvavia.ekosdk.internal.data.model.EkoUserFollowStatusEntity;

public interface EkoFollowMapper extends EkoObjectMapper<EkoFollowDto, EkoUserFollowStatusEntity> {

    /**
     * There is no update override here, so changed follows go through EkoObjectMapper's default
     * update.
     */
    EkoFollowMapper MAPPER = followDto -> {
        final EkoUserFollowStatusEntity followEntity = new EkoUserFollowStatusEntity();
        followEntity.setId(followDto.getId());
        followEntity.setSourceUserId(followDto.getFrom());
        followEntity.setTargetUserId(followDto.getTo());
        followEntity.setStatus(followDto.getStatus());
        followEntity.setCreatedAt(followDto.getCreatedAt());
        followEntity.setUpdatedAt(followDto.getUpdatedAt());
        return followEntity;
    };

}
