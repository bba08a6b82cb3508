/*
 * Writes one user-list response into the local stores in a fixed order: files first, then users,
 * then the flag data built from the same users. Each save starts only after the previous
 * Completable completes, so a failing save stops the chain and the later stores are left
 * unwritten.
 */
package com.elvivik.socialcloud.sdk.core.data.user

import com.elvivik.socialcloud.sdk.common.QueryPersister
import com.elvivik.socialcloud.sdk.core.data.file.FileEntityMapper
import com.elvivik.socialcloud.sdk.core.data.file.FileLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.user.flag.UserFlagEntityMapper
import com.elvivik.socialcloud.sdk.core.data.user.flag.UserFlagLocalDataStore
import com.syvavia.ekosdk.internal.api.dto.EkoUserListDto

import io.reactivex.rxjava3.core.Completable

class UserQueryPersister : QueryPersister<EkoUserListDto>() {
    override fun persist(dto: EkoUserListDto): Completable {
        return FileLocalDataStore()
            .saveFiles(FileEntityMapper().map(dto.files))
            .andThen(
                UserLocalDataStore()
                    .saveUsers(UserEntityMapper().map(dto.users))
            )
            .andThen(
                UserFlagLocalDataStore()
                    .saveFlags(UserFlagEntityMapper().map(dto.users))
            )
    }
}
