/*
 * Converts network membership DTOs into stored membership entities by passing each item to
 * EkoCommunityMembershipMapper.MAPPER, keeping the list's order and size.
 */
package com.elvivik.socialcloud.sdk.social.data.community.membership

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.syvavia.ekosdk.internal.api.dto.EkoCommunityMembershipDto
import com.syvavia.ekosdk.internal.api.mapper.EkoCommunityMembershipMapper
import com.syvavia.ekosdk.internal.entity.CommunityMembershipEntity

class CommunityMembershipEntityMapper : EntityMapper<EkoCommunityMembershipDto, CommunityMembershipEntity>() {

    override fun map(list: List<EkoCommunityMembershipDto>): List<CommunityMembershipEntity> {
        return list.map {
            // The result is cast to CommunityMembershipEntity, which throws if the mapper returns
            // any other type.
            EkoCommunityMembershipMapper.MAPPER.map(it as EkoCommunityMembershipDto) as CommunityMembershipEntity
        }
    }
}
