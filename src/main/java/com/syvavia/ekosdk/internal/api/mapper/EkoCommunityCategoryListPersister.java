/*
 * Writes a list of community category DTOs to the user database through the shared
 * change-detection routine.
 */
package com.syvavia.ekosdk.internal.api.mapper;

import com.syvavia.ekosdk.internal.api.dto.EkoCommunityCategoryDto;
import com.syvavia.ekosdk.internal.data.UserDatabase;

import java.util.List;

public class EkoCommunityCategoryListPersister extends EkoObjectPersister{
    public static void persist(List<EkoCommunityCategoryDto> dtoList){
        UserDatabase userDatabase = UserDatabase.get();
        // Running inside runInTransaction puts the disk lookup, the inserts and the updates into
        // one transaction.
        userDatabase.runInTransaction(() -> persistChanges(
                dtoList,
                EkoCommunityCategoryMapper.MAPPER,
                userDatabase.communityCategoryDao()
        ));
    }
}
