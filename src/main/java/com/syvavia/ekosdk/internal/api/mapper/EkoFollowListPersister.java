/*
 * Saves a list of follow DTOs through the shared insert-or-update routine against the follow DAO,
 * opening no transaction itself.
 */
package com.syvavia.ekosdk.internal.api.mapper;

import com.syvavia.ekosdk.internal.api.dto.EkoFollowDto;
import com.syvavia.ekosdk.internal.data.UserDatabase;

import java.util.List;

public class EkoFollowListPersister extends EkoObjectPersister {

    public static void persist(List<EkoFollowDto> followDtoList) {

        UserDatabase userDatabase = UserDatabase.get();

        persistChanges(
                followDtoList,
                EkoFollowMapper.MAPPER,
                userDatabase.followDao()
        );
    }
}
