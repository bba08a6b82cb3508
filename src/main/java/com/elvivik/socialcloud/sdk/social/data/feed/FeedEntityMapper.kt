/*
 * Converts a list of EkoFeedDto into FeedEntity objects one at a time through
 * EkoFeedMapper.MAPPER, keeping input order. The cast throws ClassCastException if the mapper
 * returns another type.
 */
package com.elvivik.socialcloud.sdk.social.data.feed

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.syvavia.ekosdk.internal.api.dto.EkoFeedDto
import com.syvavia.ekosdk.internal.api.mapper.EkoFeedMapper
import com.syvavia.ekosdk.internal.entity.FeedEntity

class FeedEntityMapper : EntityMapper<EkoFeedDto, FeedEntity>() {

    override fun map(list: List<EkoFeedDto>) =
        list.map { EkoFeedMapper.MAPPER.map(it) as FeedEntity }
}
