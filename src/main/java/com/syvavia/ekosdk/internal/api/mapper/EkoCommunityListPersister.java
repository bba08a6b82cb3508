/*
 * Saves community DTOs through the shared insert-or-update routine, using the community mapper and
 * the community DAO.
 */
package com.syvavia.ekosdk.internal.api.mapper;

import com.syvavia.ekosdk.internal.api.dto.EkoCommunityDto;
import com.syvavia.ekosdk.internal.data.UserDatabase;

import java.util.List;

public class EkoCommunityListPersister extends EkoObjectPersister {

    public static void persist(List<EkoCommunityDto> communityDtoList) {
        // This method opens no transaction, unlike the category and file persisters.
        persistChanges(
                communityDtoList,
                EkoCommunityMapper.MAPPER,
                UserDatabase.get().communityDao()
        );
    }
}
