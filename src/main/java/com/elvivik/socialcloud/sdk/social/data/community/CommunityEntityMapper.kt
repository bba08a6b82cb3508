/*
 * Converts each community DTO through the shared EkoCommunityMapper.MAPPER, keeping input order,
 * and casts each result to CommunityEntity. A result of any other type throws ClassCastException.
 */
package com.elvivik.socialcloud.sdk.social.data.community

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.syvavia.ekosdk.internal.api.dto.EkoCommunityDto
import com.syvavia.ekosdk.internal.api.mapper.EkoCommunityMapper
import com.syvavia.ekosdk.internal.entity.CommunityEntity

class CommunityEntityMapper : EntityMapper<EkoCommunityDto, CommunityEntity>() {
    override fun map(list: List<EkoCommunityDto>): List<CommunityEntity> {
        return list.map { EkoCommunityMapper.MAPPER.map(it) as CommunityEntity }
    }
}
