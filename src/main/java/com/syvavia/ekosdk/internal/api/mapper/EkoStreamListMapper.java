/*
 * Stores a stream list response by wrapping it, with a newly built query token, into the stream
 * query DTO the stream list persister takes, and yields null. StreamQueryConverter calls this with
 * each response's result.
 */
package com.syvavia.ekosdk.internal.api.mapper;

import com.elvivik.socialcloud.sdk.video.data.stream.StreamListQueryPersister;
import com.syvavia.ekosdk.internal.api.dto.EkoStreamListDto;
import com.syvavia.ekosdk.internal.api.dto.EkoStreamQueryDto;
import com.syvavia.ekosdk.internal.data.model.EkoQueryToken;

public interface EkoStreamListMapper extends EkoObjectMapper<EkoStreamListDto, Void> {
    EkoStreamListMapper MAPPER = streamListDto -> {
        // Files, users, their flags and the streams are stored by the stream list persister; the
        // call blocks until all of it is written, and a failure is thrown here.
        new StreamListQueryPersister().persist(new EkoStreamQueryDto(streamListDto, new EkoQueryToken())).blockingAwait();
        // The mapper only writes to the database, so there is no entity to return.
        return null;
    };
}
