/*
 * Saves community membership DTOs through the shared routine in EkoObjectPersister, matching them
 * by id against the membership DAO.
 */
package com.syvavia.ekosdk.internal.api.mapper;

import com.syvavia.ekosdk.internal.api.dto.EkoCommunityMembershipDto;
import com.syvavia.ekosdk.internal.data.UserDatabase;

import java.util.List;

public class EkoCommunityMembershipListPersister extends EkoObjectPersister {

    public static void persist(List<EkoCommunityMembershipDto> communityMembershipDtoList) {
        // This method opens no transaction, so any grouping of these writes is left to the caller.
        persistChanges(
                communityMembershipDtoList,
                EkoCommunityMembershipMapper.MAPPER,
                UserDatabase.get().communityMembershipDao()
        );
    }
}
