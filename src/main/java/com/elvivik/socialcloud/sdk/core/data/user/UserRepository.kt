/*
 * Serves user data by combining the remote API, the persister and the local user store. Writes
 * follow one path: call the server, persist the returned DTO through UserQueryPersister, then read
 * back from or notify the cache, so callers get cached data rather than the raw response. Plain
 * reads touch only the cache, and the paging methods page local data while pulling more from the
 * server.
 */
package com.elvivik.socialcloud.sdk.core.data.user

import androidx.paging.PagedList
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.elvivik.socialcloud.sdk.chat.data.channel.membership.ChannelMembershipLocalDataStore
import com.elvivik.socialcloud.sdk.chat.data.message.MessageLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.user.paging.UserMediator
import com.elvivik.socialcloud.sdk.core.error.AmityError
import com.elvivik.socialcloud.sdk.core.error.AmityException
import com.elvivik.socialcloud.sdk.core.user.AmityUser
import com.elvivik.socialcloud.sdk.core.user.AmityUserSortOption
import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.elvivik.socialcloud.sdk.social.data.community.membership.CommunityMembershipLocalDataStore
import com.syvavia.core.utils.toV3
import com.syvavia.ekosdk.AmityObjectRepository
import com.syvavia.ekosdk.UserEntity
import com.syvavia.ekosdk.internal.api.socket.request.UserUpdateRequest
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.data.boundarycallback.UserBoundaryCallback
import com.syvavia.ekosdk.internal.paging.DynamicQueryStreamPagerCreator
import com.syvavia.ekosdk.internal.repository.user.UserUpdateOption
import com.syvavia.ekosdk.internal.repository.user.helper.UserComposerFunction

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

class UserRepository : AmityObjectRepository<UserEntity, AmityUser>() {

    /**
     * Get user from the local cache by user id.
     *
     * @param userId user id to retrieve user
     * @return [AmityUser], or null if the user is not cached
     */
    fun getUser(userId: String): AmityUser? {
        // Maps the cached entity only if one is present; a cache miss returns null without
        // contacting the server.
        return UserLocalDataStore()
            .getUser(userId)?.let {
                UserModelMapper().map(it)
            }
    }

    /**
     * Get users by keyword. The paging list can be used to render recycler view in android.
     *
     * @param keyword user keyword
     * @param sortBy sort option for the user list
     * @return live object of [PagedList] of [AmityUser]
     */
    @Deprecated("Use getUserPagingData instead")
    fun getUserPagedList(keyword: String, sortBy: AmityUserSortOption): io.reactivex.Flowable<PagedList<AmityUser>> {
        val userDao = UserDatabase.get().userDao()
        val userDataSource = userDao.getDataSource(keyword, sortBy)
        // The boundary callback receives the keyword, the sort option's apiKey and the shared page
        // size, while the local data source is mapped to models through UserComposerFunction.
        val boundaryCallback = UserBoundaryCallback(keyword, sortBy.apiKey, getDefaultPageSize())
        return createRxCollectionWithBoundaryCallback(userDataSource.map(UserComposerFunction()), boundaryCallback)
    }

    /**
     * The converted stream is cast to Flowable<PagingData<AmityUser>> without a check, hence the
     * suppression. A UserMediator for the same keyword and sort is paired with a new local paging
     * source each time the factory is invoked.
     */
    @Suppress("UNCHECKED_CAST")
    fun getUserPagingData(keyword: String?, sortBy: AmityUserSortOption): Flowable<PagingData<AmityUser>> {
        return DynamicQueryStreamPagerCreator(
            pagingConfig = PagingConfig(pageSize = getDefaultPageSize()),
            dynamicQueryStreamMediator = UserMediator(keyword, sortBy),
            pagingSourceFactory = { UserLocalDataStore().getUserPagingSource(keyword, sortBy) },
            modelMapper = UserModelMapper()
        ).create().toV3() as Flowable<PagingData<AmityUser>>
    }

    /**
     * Update user information.
     *
     * @param option option that allow to update user information
     * @return Single of the updated [AmityUser]
     */
    fun updateUser(userId: String, option: UserUpdateOption): Single<AmityUser> {
        // The response is persisted first, and only then is the user re-read from the cache by the
        // id of the first user in the response. An empty user list makes first() throw, which
        // fails the Single, and the !! fails it too if the cache read comes back null.
        return UserUpdateRequest(
            userId = userId,
            displayName = option.displayName,
            roles = option.roles,
            metadata = option.metadata,
            avatarFileId = option.avatarFileId,
            avatarCustomUrl = option.avatarCustomUrl,
            description = option.description
        ).let { request ->
            UserRemoteDataStore()
                .updateUser(request)
                .flatMap { result ->
                    UserQueryPersister()
                        .persist(result)
                        .andThen(
                            Single.just(
                                result.users.first().userId
                            )
                        )
                }.map { userId ->
                    getUser(userId)!!
                }
        }
    }

    /**
     * True when the user is cached; makes no network call.
     */
    fun hasInLocal(userId: String): Boolean {
        return UserLocalDataStore().getUser(userId) != null
    }

    /**
     * Flag user
     *
     * @param userId user id to flag
     * @return Completable
     */
    fun flagUser(userId: String): Completable {
        // Once the server responds, the DTO is persisted and then messages, channel memberships
        // and community memberships are notified using the requested userId.
        return UserRemoteDataStore()
            .flagUser(userId)
            .flatMapCompletable { dto ->
                UserQueryPersister().persist(dto)
                    .andThen(
                        notifyUserUpdate(userId)
                    )
            }
    }

    /**
     * Unflag user
     *
     * @param userId user id to unflag
     * @return Completable
     */
    fun unflagUser(userId: String): Completable {
        // Mirrors flagUser: persist the response, then notify the same three stores.
        return UserRemoteDataStore()
            .unflagUser(userId)
            .flatMapCompletable { dto ->
                UserQueryPersister().persist(dto)
                    .andThen(
                        notifyUserUpdate(userId)
                    )
            }
    }

    /**
     * Query user flag status
     *
     * @param userId user id to query
     * @return Single of boolean
     */
    fun isFlaggedByMe(userId: String): Single<Boolean> {
        return UserRemoteDataStore()
            .isFlaggedByMe(userId)
            .map {
                // If the isFlagByMe field is absent, get returns null and the access throws,
                // failing the Single.
                it["isFlagByMe"].asBoolean
            }
    }

    private fun notifyUserUpdate(userId: String): Completable {
        // Runs the three notifications in order when subscribed; a throw in one skips the rest and
        // errors the Completable.
        return Completable.fromAction {
            MessageLocalDataStore().notifyUserUpdate(userId)
            ChannelMembershipLocalDataStore().notifyUserUpdate(userId)
            CommunityMembershipLocalDataStore().notifyUserUpdate(userId)
        }
    }

    /**
     * The response is saved before the emptiness check, and an empty or null user list becomes an
     * ITEM_NOT_FOUND error instead of a silent success.
     */
    override fun fetchAndSave(objectId: String): Completable {
        return UserRemoteDataStore()
            .getUser(objectId)
            .flatMap { dto ->
                UserQueryPersister()
                    .persist(dto)
                    .andThen(
                        Single.just(dto.users)
                    )
            }.doOnSuccess {
                if (it.isNullOrEmpty()) {
                    throw AmityException.create(AmityError.ITEM_NOT_FOUND.name, error = AmityError.ITEM_NOT_FOUND)
                }
            }.ignoreElement()
    }

    override fun queryFromCache(objectId: String): UserEntity? {
        return UserLocalDataStore().getUser(objectId)
    }

    override fun observeFromCache(objectId: String): Flowable<UserEntity> {
        return UserLocalDataStore().observeUser(objectId)
    }

    override fun mapper(): ModelMapper<UserEntity, AmityUser> {
        return UserModelMapper()
    }

    /**
     * Shared by both paging paths, so each of them loads 15 items per page.
     */
    private fun getDefaultPageSize(): Int {
        return 15
    }
}
