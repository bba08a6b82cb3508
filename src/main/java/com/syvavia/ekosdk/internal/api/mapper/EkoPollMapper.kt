/*
 * Builds a new PollEntity from a poll DTO by copying each field one for one, with no conversion.
 * EkoPollPersister passes it to persistChanges as the mapper from DTO to entity.
 */
package com.syvavia.ekosdk.internal.api.mapper

import com.syvavia.ekosdk.internal.api.dto.EkoPollDto
import com.syvavia.ekosdk.internal.entity.PollEntity

internal class EkoPollMapper : EkoObjectMapper<EkoPollDto, PollEntity> {
    override fun map(dto: EkoPollDto?): PollEntity {
        return PollEntity().apply {
            // A null dto throws NullPointerException here before any field is set; the later reads
            // rely on this smart cast.
            this.pollId = dto!!.pollId
            this.userId = dto.userId
            this.question = dto.question
            this.answers = dto.answers
            this.answerType = dto.answerType
            this.status = dto.status
            this.closedAt = dto.closedAt
            this.isDeleted = dto.isDeleted
            this.isVoted = dto.isVoted
            this.createdAt = dto.createdAt
            this.updatedAt = dto.updatedAt
        }
    }

}
