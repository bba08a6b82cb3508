/*
 * Writes a user list response to the database through a new user query persister on each call. It
 * yields null instead of any entity, where the user query converter returns the DTO.
 */
package com.syvavia.ekosdk.internal.api.mapper;

import com.elvivik.socialcloud.sdk.core.data.user.UserQueryPersister;
import com.syvavia.ekosdk.internal.api.dto.EkoUserListDto;

public interface EkoUserListMapper extends EkoObjectMapper<EkoUserListDto, Void> {
    EkoUserListMapper MAPPER = userListDto -> {
        // Files, users and their flags are stored by the user query persister; the call blocks
        // until all of it is written, and a failure is thrown here.
        new UserQueryPersister().persist(userListDto).blockingAwait();
        // The mapper only writes to the database, so there is no entity to return.
        return null;
    };
}
