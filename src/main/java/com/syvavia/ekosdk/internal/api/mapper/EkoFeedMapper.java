/*
 * Copies every field of an EkoFeedDto, including the timestamps, into a new FeedEntity through the
 * shared MAPPER lambda.
 */
package com.syvavia.ekosdk.internal.api.mapper;

import com.syvavia.ekosdk.internal.api.dto.EkoFeedDto;
import com.syvavia.ekosdk.internal.entity.FeedEntity;

public interface EkoFeedMapper extends EkoObjectMapper<EkoFeedDto, FeedEntity> {

    EkoFeedMapper MAPPER = feedDto -> {
        final FeedEntity feed = new FeedEntity();
        // A null feedId or feedType is copied as is; nothing here rejects it.
        feed.setFeedId(feedDto.getFeedId());
        feed.setFeedType(feedDto.getFeedType());
        feed.setTargetId(feedDto.getTargetId());
        feed.setTargetType(feedDto.getTargetType());
        feed.setPostCount(feedDto.getPostCount());
        feed.setCreatedAt(feedDto.getCreatedAt());
        feed.setUpdatedAt(feedDto.getUpdatedAt());

        return feed;
    };
}
