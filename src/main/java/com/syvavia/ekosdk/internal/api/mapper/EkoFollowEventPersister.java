/*
 * Saves a follow event: its follow records go through the shared routine into the follow DAO, and
 * then its users are saved.
 */
package com.syvavia.ekosdk.internal.api.mapper;

import com.syvavia.ekosdk.internal.api.dto.EkoFollowEventDto;
import com.syvavia.ekosdk.internal.data.UserDatabase;

public class EkoFollowEventPersister extends EkoObjectPersister {

    public static void persist(EkoFollowEventDto followEventDto) {

        UserDatabase userDatabase = UserDatabase.get();

        persistChanges(
                followEventDto.getFollows(),
                EkoFollowMapper.MAPPER,
                userDatabase.followDao()
        );

        // Users are saved after the follows, through the user persister's own transaction call.
        EkoUserListPersister.persist(followEventDto.getUsers());
    }
}
