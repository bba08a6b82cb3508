/*
 * Saves feed DTOs to the user database inside one runInTransaction call, with the feed mapper
 * building the entities and the feed DAO comparing and writing them.
 */
package com.syvavia.ekosdk.internal.api.mapper;

import com.syvavia.ekosdk.internal.api.dto.EkoFeedDto;
import com.syvavia.ekosdk.internal.data.UserDatabase;

import java.util.List;

public class EkoFeedListPersister extends EkoObjectPersister {

    public static void persist(List<EkoFeedDto> feedDtoList) {
        UserDatabase userDatabase = UserDatabase.get();
        userDatabase.runInTransaction(() -> persistChanges(
                feedDtoList,
                EkoFeedMapper.MAPPER,
                userDatabase.feedDao()
        ));
    }
}
