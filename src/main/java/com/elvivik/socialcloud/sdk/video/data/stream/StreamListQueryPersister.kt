/*
 * Saves one stream query response into the local tables in this order: files, users, user flags
 * and then streams. Each set is mapped from its own part of the DTO.
 */
package com.elvivik.socialcloud.sdk.video.data.stream

import com.elvivik.socialcloud.sdk.common.QueryPersister
import com.elvivik.socialcloud.sdk.core.data.file.FileEntityMapper
import com.elvivik.socialcloud.sdk.core.data.file.FileLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.user.UserEntityMapper
import com.elvivik.socialcloud.sdk.core.data.user.UserLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.user.flag.UserFlagEntityMapper
import com.elvivik.socialcloud.sdk.core.data.user.flag.UserFlagLocalDataStore
import com.syvavia.ekosdk.internal.api.dto.EkoStreamQueryDto

import io.reactivex.rxjava3.core.Completable

/**
 * Save dto into entity table
 */
internal class StreamListQueryPersister : QueryPersister<EkoStreamQueryDto>() {

    /**
     * The andThen chain runs the saves in order and only on subscribe. If one save fails, the
     * later ones do not run and the Completable ends with that error. User flags are mapped from
     * the same users list that fills the users table.
     */
    override fun persist(dto: EkoStreamQueryDto): Completable {
        return FileLocalDataStore().saveFiles(FileEntityMapper().map(dto.result.files))
            .andThen(UserLocalDataStore().saveUsers(UserEntityMapper().map(dto.result.users)))
            .andThen(UserFlagLocalDataStore().saveFlags(UserFlagEntityMapper().map(dto.result.users)))
            .andThen(
                StreamLocalDataStore().saveStream(
                    StreamEntityMapper().map(
                        dto.result.streams
                    )
                )
            )
    }
}
