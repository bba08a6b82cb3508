/*
 * Turns mapping a post query response into a database write, through a persister built anew on
 * each call. Nothing mapped is handed back, only stored.
 */
package com.syvavia.ekosdk.internal.api.mapper;

import com.elvivik.socialcloud.sdk.social.data.post.PostQueryPersister;
import com.syvavia.ekosdk.internal.api.dto.EkoPostQueryDto;

public interface EkoPostAndUserMapper extends EkoObjectMapper<EkoPostQueryDto, Void> {
    EkoPostAndUserMapper MAPPER = postQueryDto -> {
        // Posts, their users and everything else in the response are stored by the post query
        // persister; the call blocks until all of it is written, and a failure is thrown here.
        new PostQueryPersister().persist(postQueryDto).blockingAwait();
        // The mapper only writes to the database, so there is no entity to return.
        return null;
    };
}
