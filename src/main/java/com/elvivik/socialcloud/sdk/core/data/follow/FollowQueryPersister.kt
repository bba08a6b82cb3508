/*
 * Stores one follow API response in the local database. It maps the response's files, users,
 * follow relations and follow counts to entities and saves each group through its local data
 * store.
 */
package com.elvivik.socialcloud.sdk.core.data.follow

import com.elvivik.socialcloud.sdk.common.QueryPersister
import com.elvivik.socialcloud.sdk.core.data.file.FileEntityMapper
import com.elvivik.socialcloud.sdk.core.data.file.FileLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.follow.count.FollowCountEntityMapper
import com.elvivik.socialcloud.sdk.core.data.user.UserEntityMapper
import com.elvivik.socialcloud.sdk.core.data.user.UserLocalDataStore
import com.syvavia.ekosdk.internal.api.dto.EkoFollowListDto
import io.reactivex.rxjava3.core.Completable

internal class FollowQueryPersister : QueryPersister<EkoFollowListDto>() {

    override fun persist(dto: EkoFollowListDto): Completable {
        // All four mappings run as soon as persist is called, before anything is saved. The
        // andThen chain then saves files, users, follows and counts strictly in that order, each
        // save starting only after the previous one completes. If one save fails, the later saves
        // do not run and the error reaches the subscriber.
        return FileLocalDataStore().saveFiles(FileEntityMapper().map(dto.files))
            .andThen(UserLocalDataStore().saveUsers(UserEntityMapper().map(dto.users)))
            .andThen(FollowLocalDataStore().saveFollow(FollowEntityMapper().map(dto.follows)))
            .andThen(FollowLocalDataStore().saveFollowCount(FollowCountEntityMapper().map(dto.followCounts)))
    }
}
