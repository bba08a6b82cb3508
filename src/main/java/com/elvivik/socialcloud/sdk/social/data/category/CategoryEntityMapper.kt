/*
 * Converts community category DTOs from the API into database entities, one for one.
 */
package com.elvivik.socialcloud.sdk.social.data.category

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.syvavia.ekosdk.community.category.CommunityCategoryEntity
import com.syvavia.ekosdk.internal.api.dto.EkoCommunityCategoryDto
import com.syvavia.ekosdk.internal.api.mapper.EkoCommunityCategoryMapper

internal class CategoryEntityMapper : EntityMapper<EkoCommunityCategoryDto, CommunityCategoryEntity>() {
    override fun map(list: List<EkoCommunityCategoryDto>): List<CommunityCategoryEntity> {
        // Each DTO goes through the shared MAPPER, and output order matches input order, so an
        // empty list yields an empty list.
        return list.map { EkoCommunityCategoryMapper.MAPPER.map(it) }
    }
}
