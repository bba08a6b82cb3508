/*
 * Saves file DTOs inside a single runInTransaction call, with the file mapper building the
 * entities and the file DAO comparing and writing them.
 */
package com.syvavia.ekosdk.internal.api.mapper;

import com.syvavia.ekosdk.internal.api.dto.EkoFileDto;
import com.syvavia.ekosdk.internal.data.UserDatabase;

import java.util.List;

public class EkoFileListPersister extends EkoObjectPersister {

    public static void persist(final List<EkoFileDto> fileDtoList) {
        UserDatabase userDatabase = UserDatabase.get();
        // The anonymous Runnable captures fileDtoList and userDatabase, so neither may be
        // reassigned in this method.
        userDatabase.runInTransaction(new Runnable() {
            @Override
            public void run() {
                persistChanges(fileDtoList, EkoFileMapper.MAPPER, userDatabase.fileDao());
            }
        });
    }
}
