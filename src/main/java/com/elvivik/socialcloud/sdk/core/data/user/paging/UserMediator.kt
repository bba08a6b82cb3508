/*
 * Fetches pages of users from the server, saves each response through UserQueryPersister, and
 * turns each response into a query token. The token holds the next and previous cursors and the
 * page's user ids. The first page is requested by size and later pages by cursor token, and both
 * requests go through getRequest.
 */
package com.elvivik.socialcloud.sdk.core.data.user.paging

import com.elvivik.socialcloud.sdk.core.data.user.UserQueryPersister
import com.elvivik.socialcloud.sdk.core.data.user.UserRemoteDataStore
import com.elvivik.socialcloud.sdk.core.user.AmityUser
import com.elvivik.socialcloud.sdk.core.user.AmityUserSortOption
import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.UserEntity
import com.syvavia.ekosdk.internal.api.dto.EkoUserListDto
import com.syvavia.ekosdk.internal.mediator.DynamicQueryStreamMediator
import com.syvavia.ekosdk.internal.token.DynamicQueryStreamQueryToken

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

class UserMediator(
        private val keyword: String?,
        private val sortBy: AmityUserSortOption
) : DynamicQueryStreamMediator<UserEntity, EkoUserListDto, AmityUser>(
        108,
        UserKeyCreator(keyword ?: "", sortBy)
) {

    override fun forceRefresh(): Boolean = true

    /**
     * No live update stream is supplied; this flow completes without items.
     */
    override fun provideReactorPublisher(): Flowable<AmityUser> = Flowable.empty()

    override fun getFirstPageRequest(pageSize: Int): Single<EkoUserListDto> {
        return getRequest(pageSize = pageSize)
    }

    override fun getFetchByTokenRequest(token: String): Single<EkoUserListDto> {
        return getRequest(token = token)
    }

    override fun persistResponse(dto: EkoUserListDto): Completable {
        return UserQueryPersister()
                .persist(dto)
                .toV2()
    }

    override fun convertResponseToQueryToken(dto: EkoUserListDto): DynamicQueryStreamQueryToken {
        return DynamicQueryStreamQueryToken(
                dynamicQueryStreamKeyCreator = dynamicQueryStreamKeyCreator,
                next = dto.token?.next,
                previous = dto.token?.previous,
                primaryKeys = dto.users?.map { it.userId } ?: emptyList()
        )
    }

    /**
     * Each call sets exactly one of limit or token. The keyword is sent to the server unchanged,
     * and sortBy is sent as its apiKey.
     */
    private fun getRequest(pageSize: Int? = null, token: String? = null): Single<EkoUserListDto> {
        return UserRemoteDataStore().getUsers(keyword = keyword, sortBy = sortBy.apiKey, limit = pageSize, token = token).toV2()
    }
}
