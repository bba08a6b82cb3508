/*
 * Manages channel membership by pairing server calls with the local database. Most writes (add,
 * remove, role, ban, unban) send the request through the remote store and then persist the
 * returned membership query result locally. Add and remove also re-read the channel so callers get
 * the updated channel. Mute calls only go to the server, and unmute reuses mute with a zero
 * duration. Reads come from the local store mapped into public models, and member lists are paged
 * in two ways: a legacy PagedList with a boundary callback, and Paging 3 PagingData driven by a
 * mediator.
 */
package com.elvivik.socialcloud.sdk.chat.data.channel.membership

import androidx.paging.PagedList
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.elvivik.socialcloud.sdk.chat.channel.AmityChannel
import com.elvivik.socialcloud.sdk.chat.channel.AmityChannelMember
import com.elvivik.socialcloud.sdk.chat.channel.AmityChannelMembershipPrivileges
import com.elvivik.socialcloud.sdk.chat.channel.AmityChannelMembershipSortOption
import com.elvivik.socialcloud.sdk.chat.data.channel.ChannelRepository
import com.elvivik.socialcloud.sdk.chat.data.channel.membership.paging.ChannelMemberSearchMediator
import com.elvivik.socialcloud.sdk.chat.data.channel.membership.paging.ChannelMembershipMediator
import com.elvivik.socialcloud.sdk.chat.data.channel.reader.ChannelReaderLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.session.SessionLocalDataStore
import com.elvivik.socialcloud.sdk.core.permission.AmityRoles
import com.elvivik.socialcloud.sdk.core.user.AmityMembershipType
import com.syvavia.core.utils.toV3
import com.syvavia.ekosdk.EkoObjectRepository
import com.syvavia.ekosdk.internal.api.dto.ChannelMembershipQueryDto
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.data.boundarycallback.EkoChannelMembershipBoundaryCallback
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator
import com.syvavia.ekosdk.internal.paging.DynamicQueryStreamPagerCreator

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

import org.joda.time.Duration

/**
 * Keeps no state of its own; every call builds fresh data store and mapper instances.
 */
internal class ChannelMembershipRepository : EkoObjectRepository() {

    /**
     * Emits from the local store only, so it reflects whatever the write methods and paging
     * fetches have persisted.
     */
    fun observeChannelMember(channelId: String, userId: String): Flowable<AmityChannelMember> {
        return ChannelMembershipLocalDataStore().observeChannelMember(channelId, userId)
            .map { ChannelMembershipModelMapper().map(it) }
    }

    /**
     * The remote result is persisted before the channel is loaded, so the returned channel
     * reflects the new membership.
     */
    fun addChannelMembers(channelId: String, userIds: List<String>): Single<AmityChannel> {
        return ChannelMembershipRemoteDataStore().addChannelMembers(channelId, userIds)
            .flatMap { persistAndReturnChannel(it) }
    }

    fun removeChannelMembers(channelId: String, userIds: List<String>): Single<AmityChannel> {
        return ChannelMembershipRemoteDataStore().removeChannelMembers(channelId, userIds)
            .flatMap { persistAndReturnChannel(it) }
    }

    /**
     * The DAO query takes memberships as their apiKey strings. The boundary callback gets the same
     * filters and page size, so the pages it fetches match the local query they fill.
     */
    fun getChannelMembershipPagedList(
        channelId: String,
        memberships: List<AmityMembershipType>,
        isMuted: Boolean?,
        roles: AmityRoles,
        sortOption: AmityChannelMembershipSortOption,)
            : Flowable<PagedList<AmityChannelMember>> {
        return createRxCollectionWithBoundaryCallback(
            UserDatabase.get().channelMembershipDao()
                .getDataSource(
                    channelId,
                    roles,
                    memberships.map { it.apiKey },
                    isMuted,
                    sortOption
                ).map(ChannelMembershipComposerFunction()),
            EkoChannelMembershipBoundaryCallback(channelId, memberships, isMuted, roles, sortOption, getDefaultPageSize())
        ).toV3()
    }

    /**
     * The factory lambda builds a new local PagingSource on every call, because Paging 3 needs a
     * fresh source after each invalidation. The mediator loads pages from the server into the same
     * local data those sources read.
     */
    fun getChannelMembershipPagingData(
        channelId: String,
        memberships: List<AmityMembershipType>,
        isMuted: Boolean?,
        roles: AmityRoles,
        sortOption: AmityChannelMembershipSortOption
    ): Flowable<PagingData<AmityChannelMember>> {
        return DynamicQueryStreamPagerCreator(
            pagingConfig = PagingConfig(pageSize = getDefaultPageSize(), enablePlaceholders = true),
            dynamicQueryStreamMediator = ChannelMembershipMediator(channelId, memberships, isMuted, roles, sortOption),
            pagingSourceFactory = {
                ChannelMembershipLocalDataStore().getChannelMembershipPagingSource(channelId, memberships, isMuted, roles, sortOption)
            },
            modelMapper = ChannelMembershipModelMapper()
        ).create().toV3()
    }

    /**
     * Same pipeline as getChannelMembershipPagingData, but filtered by keyword in both the
     * mediator and the local source, and with no sort option.
     */
    fun searchChannelMembershipPagingData(
        channelId: String,
        memberships: List<AmityMembershipType>,
        isMuted: Boolean?,
        roles: AmityRoles,
        keyword: String
    ): Flowable<PagingData<AmityChannelMember>> {
        return DynamicQueryStreamPagerCreator(
            pagingConfig = PagingConfig(pageSize = getDefaultPageSize(), enablePlaceholders = true),
            dynamicQueryStreamMediator = ChannelMemberSearchMediator(channelId, keyword, memberships, isMuted, roles),
            pagingSourceFactory = {
                ChannelMembershipLocalDataStore().getChannelMemberSearchPagingSource(channelId, keyword, memberships, isMuted, roles)
            },
            modelMapper = ChannelMembershipModelMapper()
        ).create().toV3()
    }

    /**
     * Shared by all three paging paths, so a change here alters both network page sizes and local
     * page loads.
     */
    private fun getDefaultPageSize(): Int {
        return 15
    }

    /**
     * Completes only after the server's returned memberships are written locally. Unlike add and
     * remove, it does not re-read the channel.
     */
    fun assignChannelRole(channelId: String, role: String, userIds: List<String>): Completable {
        return ChannelMembershipRemoteDataStore().assignChannelRole(channelId, role, userIds)
            .flatMapCompletable { persistChannelMemberships(it) }
    }

    fun unassignChannelRole(channelId: String, role: String, userIds: List<String>): Completable {
        return ChannelMembershipRemoteDataStore().unassignChannelRole(channelId, role, userIds)
            .flatMapCompletable { persistChannelMemberships(it) }
    }

    fun banChannelUsers(channelId: String, userIds: List<String>): Completable {
        return ChannelMembershipRemoteDataStore().banChannelMembers(channelId, userIds)
            .flatMapCompletable { persistChannelMemberships(it) }
    }

    fun unbanChannelUsers(channelId: String, userIds: List<String>): Completable {
        return ChannelMembershipRemoteDataStore().unbanChannelMembers(channelId, userIds)
            .flatMapCompletable { persistChannelMemberships(it) }
    }

    /**
     * Only the server call happens here, so local mute state is updated only when it is fetched
     * again.
     */
    fun muteChannelUsers(channelId: String, timeout: Duration, userIds: List<String>): Completable {
        return ChannelMembershipRemoteDataStore().muteChannelMembers(channelId, timeout, userIds)
    }

    /**
     * A zero timeout is how unmuting is expressed, for example muteChannelUsers(channelId,
     * Duration.ZERO, ids).
     */
    fun unmuteChannelUsers(channelId: String, userIds: List<String>): Completable {
        return muteChannelUsers(channelId, Duration.ZERO, userIds)
    }

    fun muteChannel(channelId: String, timeout: Duration): Completable {
        return ChannelMembershipRemoteDataStore().muteChannel(channelId, timeout)
    }

    fun unmuteChannel(channelId: String): Completable {
        return muteChannel(channelId, Duration.ZERO)
    }

    /**
     * Runs lazily on subscription, and any exception becomes an onError. Reading stops only when
     * the banned user is the active session user, and that happens before the membership is marked
     * BANNED and their messages in the channel are soft-deleted.
     */
    fun handleMembershipBanned(channelId: String, userId: String): Completable {
        return Completable.fromAction {
            if (SessionLocalDataStore().getActiveUserId() == userId) {
                ChannelReaderLocalDataStore().stopReading(channelId)
            }
            ChannelMembershipLocalDataStore().updateMembership(channelId, userId, AmityMembershipType.BANNED)

            // Remove all the messages from the channel that the user posted
            UserDatabase.get().messageDao().softDeleteFromChannelByUserId(
                channelId,
                userId
            )
        }
    }

    /**
     * Only the results field of the server response reaches the caller.
     */
    fun getPrivileges(channelId: String): Single<AmityChannelMembershipPrivileges> {
        return ChannelMembershipRemoteDataStore()
            .getPrivileges(channelId)
            .map { it.results }
    }

    /**
     * The key creator and nonce are passed straight to the local store, which uses them to select
     * the membership belonging to one dynamic query stream.
     */
    fun getLatestChannelMembership(
        channelId: String,
        roles: AmityRoles,
        memberships: List<AmityMembershipType>,
        isMuted: Boolean?,
        dynamicQueryStreamKeyCreator: DynamicQueryStreamKeyCreator,
        nonce: Int
    ): Flowable<AmityChannelMember> {
        return ChannelMembershipLocalDataStore()
            .getLatestChannelMembership(channelId, memberships, isMuted, roles, dynamicQueryStreamKeyCreator, nonce)
            .map { ChannelMembershipModelMapper().map(it) }
    }

    internal fun persistChannelMemberships(dto: ChannelMembershipQueryDto): Completable {
        return ChannelMembershipQueryPersister().persist(dto)
    }

    /**
     * The DTO must hold at least one channel. With an empty list, first() throws while this Single
     * is being built, before the persist Completable is subscribed, so nothing is saved and the
     * error surfaces through the calling flatMap.
     */
    internal fun persistAndReturnChannel(dto: ChannelMembershipQueryDto): Single<AmityChannel> {
        return persistChannelMemberships(dto)
            .andThen(ChannelRepository().getChannel(dto.channelDtoList.first().channelId))
    }

}
