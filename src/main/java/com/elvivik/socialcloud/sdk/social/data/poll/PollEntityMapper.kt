/*
 * Maps poll DTOs to PollEntity objects in input order, creating a fresh EkoPollMapper for each
 * element. An empty list yields an empty list.
 */
package com.elvivik.socialcloud.sdk.social.data.poll

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.syvavia.ekosdk.internal.api.dto.EkoPollDto
import com.syvavia.ekosdk.internal.api.mapper.EkoPollMapper
import com.syvavia.ekosdk.internal.entity.PollEntity

class PollEntityMapper : EntityMapper<EkoPollDto, PollEntity>() {

    override fun map(list: List<EkoPollDto>) = list.map { EkoPollMapper().map(it) }
}
