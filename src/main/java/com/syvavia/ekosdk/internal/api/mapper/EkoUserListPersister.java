/*
 * Saves user DTOs and their server flag values in one runInTransaction call, and keeps each user's
 * locally stored flag when a flag row already exists.
 */
package com.syvavia.ekosdk.internal.api.mapper;

import com.syvavia.ekosdk.internal.api.dto.EkoUserDto;
import com.syvavia.ekosdk.internal.data.UserDatabase;
import com.syvavia.ekosdk.internal.data.dao.EkoUserFlagDao;
import com.syvavia.ekosdk.internal.data.model.EkoUserFlag;

import java.util.List;

public class EkoUserListPersister extends EkoObjectPersister {

    public static void persist(final List<EkoUserDto> userDtoList) {
        UserDatabase userDatabase = UserDatabase.get();
        userDatabase.runInTransaction(new Runnable() {
            @Override
            public void run() {
                persistChanges(userDtoList, EkoUserMapper.MAPPER, userDatabase.userDao());

                EkoUserFlagDao userFlagDao = userDatabase.userFlagDao();

                // Flags are handled per DTO after the user rows are written, with one disk lookup
                // per user.
                for (EkoUserDto userDto : userDtoList) {
                    EkoUserFlag userFlag = new EkoUserFlag();
                    userFlag.setUserId(userDto.getUserId());
                    userFlag.setFlag(userDto.getFlag());

                    EkoUserFlag userFlagOnDisk = userFlagDao.getByIdNow(userDto.getUserId());
                    if (userFlagOnDisk != null) {
                        // The local flag is carried over from disk, so a refresh replaces only the
                        // server flag. A user with no stored row gets a new row inserted without a
                        // local flag set.
                        userFlag.setLocalFlag(userFlagOnDisk.getLocalFlag());
                        userFlagDao.update(userFlag);
                    } else {
                        userFlagDao.insert(userFlag);
                    }
                }
            }
        });
    }
}
