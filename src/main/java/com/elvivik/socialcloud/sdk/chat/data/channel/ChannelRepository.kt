/*
 * Connects channel operations to the remote data store, the local database and the public
 * AmityChannel model. Write operations call ChannelRemoteDataStore and save the returned
 * ChannelQueryDto through ChannelQueryPersister. When they return a single channel, they read the
 * saved row back from the local store and map it with ChannelModelMapper, so callers get the
 * cached state rather than the raw response. Read operations observe local data and map each
 * emission. Lists come through two paths: a PagedList stream fed by a boundary callback, and a
 * PagingData stream fed by a mediator and a local paging source. Both convert their results to
 * RxJava 3 types with toV3.
 */
package com.elvivik.socialcloud.sdk.chat.data.channel

import androidx.paging.PagedList
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.elvivik.socialcloud.sdk.AmityCoreClient
import com.elvivik.socialcloud.sdk.chat.channel.AmityChannel
import com.elvivik.socialcloud.sdk.chat.channel.AmityChannelCreator
import com.elvivik.socialcloud.sdk.chat.channel.AmityChannelFilter
import com.elvivik.socialcloud.sdk.chat.channel.AmityChannelSortOption
import com.elvivik.socialcloud.sdk.chat.channel.ChannelCreateOption
import com.elvivik.socialcloud.sdk.chat.data.channel.membership.ChannelMembershipRepository
import com.elvivik.socialcloud.sdk.chat.data.channel.paging.ChannelMediator
import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.elvivik.socialcloud.sdk.core.AmityTags
import com.elvivik.socialcloud.sdk.core.error.AmityError
import com.syvavia.core.utils.toV3
import com.syvavia.ekosdk.AmityObjectRepository
import com.syvavia.ekosdk.internal.EkoChannelEntity
import com.syvavia.ekosdk.internal.api.dto.ChannelQueryDto
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.data.boundarycallback.EkoChannelBoundaryCallback
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator
import com.syvavia.ekosdk.internal.paging.DynamicQueryStreamPagerCreator
import com.syvavia.ekosdk.internal.repository.channel.ChannelUpdateOption
import com.syvavia.ekosdk.internal.repository.channel.EkoChannelFactory

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.subjects.PublishSubject

/**
 * The four overrides give the base repository a remote fetch, a cache lookup, a cache observation
 * and an entity-to-model mapper for channels.
 */
internal class ChannelRepository : AmityObjectRepository<EkoChannelEntity, AmityChannel>() {
    /**
     * Completes only after the fetched dto has been saved, so any error from the request or from
     * the persister reaches the subscriber.
     */
    override fun fetchAndSave(objectId: String): Completable {
        return ChannelRemoteDataStore().getChannel(objectId)
            .flatMapCompletable { persistChannels(it) }
    }

    /**
     * Returns null when the local store has no row for this id.
     */
    override fun queryFromCache(objectId: String): EkoChannelEntity? {
        return ChannelLocalDataStore().getChannel(objectId)
    }

    override fun mapper(): ModelMapper<EkoChannelEntity, AmityChannel> {
        return ChannelModelMapper()
    }

    override fun observeFromCache(objectId: String): Flowable<EkoChannelEntity> {
        return ChannelLocalDataStore().observeChannel(objectId)
    }

    fun getChannelPagedList(
        isDeleted: Boolean?,
        types: Set<AmityChannel.Type>,
        filter: AmityChannelFilter,
        includingTags: AmityTags,
        excludingTags: AmityTags,
        sortBy: AmityChannelSortOption
    ): Flowable<PagedList<AmityChannel>> {

        // The factory's channel type is also handed to the boundary callback below, so the local
        // query and the remote page loads use the same type selection.
        val channelFactory = EkoChannelFactory(
            isDeleted,
            types, filter, includingTags, excludingTags, sortBy
        )

        // Each call gets a fresh PublishSubject, so separate collections share no subject state.
        // The page size is 15.
        val boundaryCallback = EkoChannelBoundaryCallback(
            channelFactory.getChannelType(),
            filter,
            isDeleted,
            includingTags,
            excludingTags,
            getDefaultPageSize(), PublishSubject.create<Boolean>()
        )
        // the boundary callback also maps entities to channel models
        val dataSource = channelFactory.getDataSource().map(boundaryCallback)

        // Builds the paged collection from the mapped data source plus the callback, then converts
        // it from RxJava 2 to RxJava 3.
        return createRxCollectionWithBoundaryCallback(
            dataSource,
            boundaryCallback
        ).toV3()
    }

    fun getChannelPagingData(
            types: Set<AmityChannel.Type>,
            filter: AmityChannelFilter,
            includingTags: AmityTags,
            excludingTags: AmityTags,
            isDeleted: Boolean?
    ): Flowable<PagingData<AmityChannel>> {
        // Uses pages of 15 with placeholders on. The factory lambda builds a new local paging
        // source on each call, because an invalidated paging source can't be reused.
        return DynamicQueryStreamPagerCreator(
                pagingConfig = PagingConfig(
                        pageSize = getDefaultPageSize(),
                        enablePlaceholders = true
                ),
                dynamicQueryStreamMediator = ChannelMediator(types, filter, includingTags, excludingTags, isDeleted),
                pagingSourceFactory = { ChannelLocalDataStore().getChannelPagingSource(types, filter, includingTags, excludingTags, isDeleted) },
                modelMapper = ChannelModelMapper()
        ).create().toV3()
    }

    /**
     * Shared by both list paths, so changing it changes their page size together.
     */
    private fun getDefaultPageSize(): Int {
        return 15
    }

    /**
     * channelId may be null. The other values come straight from option, and the result is read
     * back from the cache after saving.
     */
    fun createChannel(
        channelId: String? = null,
        creationType: AmityChannelCreator.CreationType,
        option: ChannelCreateOption
    ): Single<AmityChannel> {
        return ChannelRemoteDataStore().createChannel(
            channelId, creationType, option.displayName, option.avatarFileId,
            option.metadata, option.tags, option.userIds
        )
            .flatMap {
                persistAndReturnChannel(it)
            }
    }

    fun createConversationChannel(
        option: ChannelCreateOption
    ): Single<AmityChannel> {
        return ChannelRemoteDataStore().createConversationChannel(
            option.displayName, option.avatarFileId,
            option.metadata, option.tags, option.userIds
        )
            .flatMap {
                persistAndReturnChannel(it)
            }
    }

    /**
     * When the server rejects the join with USER_IS_BANNED, the ban is first recorded for the
     * current user and then the same error is re-emitted. Other errors pass through unchanged, so
     * the caller sees the original error in both cases.
     */
    fun joinChannel(channelId: String): Single<AmityChannel> {
        return ChannelRemoteDataStore().joinChannel(channelId)
            .flatMap {
                persistAndReturnChannel(it)
            }.onErrorResumeNext {
                if (AmityError.USER_IS_BANNED == AmityError.from(it)) {
                    ChannelMembershipRepository().handleMembershipBanned(channelId, AmityCoreClient.getUserId()).andThen(Single.error(it))
                } else {
                    Single.error(it)
                }
            }
    }

    /**
     * The response is saved, so the local channel and membership data follow the server after
     * leaving.
     */
    fun leaveChannel(channelId: String): Completable {
        return ChannelRemoteDataStore().leaveChannel(channelId)
            .flatMapCompletable {
                persistChannels(it)
            }
    }

    fun fetchChannel(channelId: String): Completable {
        return ChannelRemoteDataStore().getChannel(channelId)
            .flatMapCompletable {
                persistChannels(it)
            }
    }

    /**
     * Reads the DAO directly rather than going through ChannelLocalDataStore, and maps each
     * emitted row.
     */
    fun observeChannel(channelId: String): Flowable<AmityChannel> {
        return UserDatabase.get().channelDao().getChannel(channelId)
            .map {
                ChannelModelMapper().map(it)
            }
    }

    fun updateChannel(
        channelId: String,
        option: ChannelUpdateOption
    ): Single<AmityChannel> {
        return ChannelRemoteDataStore()
            .updateChannel(channelId, option.displayName, option.avatarFileId, option.metadata, option.tags)
            .flatMap {
                persistAndReturnChannel( it )
            }
    }

    /**
     * The key creator and nonce are passed unchanged to the local query, which decides which row
     * counts as the latest.
     */
    fun getLatestChannel(
        types: Set<AmityChannel.Type>,
        filter: AmityChannelFilter,
        includingTags: AmityTags,
        excludingTags: AmityTags,
        isDeleted: Boolean?,
        dynamicQueryStreamKeyCreator: DynamicQueryStreamKeyCreator,
        nonce: Int,
    ): Flowable<AmityChannel> {
        return ChannelLocalDataStore().getLatestChannel(types, filter, includingTags, excludingTags, isDeleted, dynamicQueryStreamKeyCreator, nonce)
                .map {
                    ChannelModelMapper().map(it)
                }
    }

    fun getAllJoinedChannels(): Flowable<List<AmityChannel>> {
        return ChannelLocalDataStore().getAllJoinedChannels()
            .map { channelList ->
                channelList.map { channel ->
                    ChannelModelMapper().map(channel)
                }
            }
    }

    /**
     * Every write path in this class saves server responses through this one persister call.
     */
    internal fun persistChannels(dto: ChannelQueryDto): Completable {
        return ChannelQueryPersister().persist(dto)
    }

    /**
     * Takes only the first emission. If the stream completes without emitting a row, firstOrError
     * signals NoSuchElementException.
     */
    internal fun getChannel(channelId: String): Single<AmityChannel> {
        return ChannelLocalDataStore().observeChannel(channelId)
            .firstOrError()
            .map {
                ChannelModelMapper().map(it)
            }
    }

    /**
     * The dto must hold at least one channel, and only the first one's id is used. The id is read
     * while the chain is built, but the cache read is subscribed only after saving completes, so
     * the saved row can be found.
     */
    internal fun persistAndReturnChannel(dto: ChannelQueryDto): Single<AmityChannel> {
        return persistChannels(dto)
            .andThen(getChannel(dto.getChannelDtoList()?.first()?.channelId!!))
    }
}
