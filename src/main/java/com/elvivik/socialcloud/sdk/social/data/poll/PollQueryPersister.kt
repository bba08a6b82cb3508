/*
 * Persists one poll query response by chaining three local saves. It stores the response's users,
 * then the user flags derived from those same users, then the response's polls.
 */
package com.elvivik.socialcloud.sdk.social.data.poll

import com.elvivik.socialcloud.sdk.common.QueryPersister
import com.elvivik.socialcloud.sdk.core.data.user.UserEntityMapper
import com.elvivik.socialcloud.sdk.core.data.user.UserLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.user.flag.UserFlagEntityMapper
import com.elvivik.socialcloud.sdk.core.data.user.flag.UserFlagLocalDataStore
import com.syvavia.ekosdk.internal.api.dto.EkoPollQueryDto
import io.reactivex.rxjava3.core.Completable

class PollQueryPersister : QueryPersister<EkoPollQueryDto>() {

    override fun persist(dto: EkoPollQueryDto): Completable {
        // andThen subscribes each save only after the previous one completes. If any step fails,
        // the later steps never run, so the polls are not written when the user or flag save
        // errors.
        return UserLocalDataStore()
            .saveUsers(UserEntityMapper().map(dto.getUsers()))
            .andThen(
                UserFlagLocalDataStore().saveFlags(UserFlagEntityMapper().map(dto.getUsers()))
            )
            .andThen(PollLocalDataStore().savePolls(PollEntityMapper().map(dto.polls)))
    }
}
