/*
 * Copies every field of a stream DTO one-to-one onto a new stream entity, with no conversion or
 * defaults. A null DTO throws on the first getter, so callers must pass non-null elements.
 */
package com.syvavia.ekosdk.internal.api.mapper;

import com.syvavia.ekosdk.internal.api.dto.EkoStreamDto;
import com.syvavia.ekosdk.internal.entity.EkoStreamEntity;

public interface EkoStreamEntityMapper extends EkoObjectMapper<EkoStreamDto, EkoStreamEntity> {

    EkoStreamEntityMapper MAPPER = streamDto -> {
        // A new entity on each call, so nothing from a stored row carries over. Merging with a
        // copy on disk is left to update, which keeps the default of taking this one.
        final EkoStreamEntity stream = new EkoStreamEntity();
        stream.setStreamId(streamDto.getStreamId());
        stream.setTitle(streamDto.getTitle());
        stream.setDescription(streamDto.getDescription());
        stream.setMetadata(streamDto.getMetadata());
        stream.setDeleted(streamDto.isDeleted());
        stream.setThumbnailFileId(streamDto.getThumbnailFileId());
        stream.setUserId(streamDto.getUserId());
        stream.setWatcherData(streamDto.getWatcherData());
        stream.setBroadcasterData(streamDto.getBroadcasterData());
        stream.setRecordings(streamDto.getRecordings());
        stream.setStatus(streamDto.getStatus());
        stream.setReconnecting(streamDto.isReconnecting());
        stream.setResolution(streamDto.getResolution());
        stream.setCreatedAt(streamDto.getCreatedAt());
        stream.setUpdatedAt(streamDto.getUpdatedAt());

        return stream;
    };
}
