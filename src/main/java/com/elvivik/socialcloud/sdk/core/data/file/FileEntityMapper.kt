/*
 * Turns each file DTO into a file entity through a shared mapper, keeping the list's order and
 * size.
 */
package com.elvivik.socialcloud.sdk.core.data.file

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.syvavia.ekosdk.internal.EkoFileEntity
import com.syvavia.ekosdk.internal.api.dto.EkoFileDto
import com.syvavia.ekosdk.internal.api.mapper.EkoFileMapper

internal class FileEntityMapper : EntityMapper<EkoFileDto, EkoFileEntity>() {

    override fun map(dtos: List<EkoFileDto>): List<EkoFileEntity> {
        return dtos.map {
            // The cast throws at runtime if the shared mapper returns any other type.
            EkoFileMapper.MAPPER.map(it) as EkoFileEntity
        }
    }
}
