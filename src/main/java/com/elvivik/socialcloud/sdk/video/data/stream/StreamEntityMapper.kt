/*
 * Converts stream DTOs to database entities one by one with the shared
 * EkoStreamEntityMapper.MAPPER, keeping list order and size. An empty list maps to an empty list.
 */
package com.elvivik.socialcloud.sdk.video.data.stream

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.syvavia.ekosdk.internal.api.dto.EkoStreamDto
import com.syvavia.ekosdk.internal.api.mapper.EkoStreamEntityMapper
import com.syvavia.ekosdk.internal.entity.EkoStreamEntity

/** Mapper DTO to Entity */
internal class StreamEntityMapper : EntityMapper<EkoStreamDto, EkoStreamEntity>() {

    override fun map(list: List<EkoStreamDto>): List<EkoStreamEntity> {
        return list.map { EkoStreamEntityMapper.MAPPER.map(it) }
    }
}
