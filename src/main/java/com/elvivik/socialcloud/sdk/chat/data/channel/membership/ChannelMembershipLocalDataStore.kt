/*
 * Wraps the local database DAOs for channel membership. It saves fetched members, exposes paging
 * sources for filtered listing and keyword search, and streams single rows or the newest matching
 * row. saveChannelMembers writes the fetched rows first, then adds a default row for the active
 * user in any listed channel that still lacks one. Each method opens its DAO through
 * UserDatabase.get() at call time, and the class keeps no state of its own.
 */
package com.elvivik.socialcloud.sdk.chat.data.channel.membership

import androidx.paging.PagingSource
import com.elvivik.socialcloud.sdk.chat.channel.AmityChannelMembershipSortOption
import com.elvivik.socialcloud.sdk.core.data.session.SessionLocalDataStore
import com.elvivik.socialcloud.sdk.core.permission.AmityRoles
import com.elvivik.socialcloud.sdk.core.user.AmityMembershipType
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.entity.ChannelMembershipEntity
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import org.joda.time.DateTime

internal class ChannelMembershipLocalDataStore {

    /**
     * All the work runs inside fromAction, on whatever scheduler the caller subscribes on. If the
     * first save throws, the Completable errors and no missing memberships are added.
     */
    fun saveChannelMembers(
        members: List<ChannelMembershipEntity>,
        channelIds: List<String>
    ): Completable =
        Completable.fromAction {
            UserDatabase.get().channelMembershipDao().save(members)

            // This check runs after the first save, so the rows just written are also found by the
            // cached lookup.
            val missingMembers = createMissingMemberships(members, channelIds)
            if (missingMembers.isNotEmpty()) {
                UserDatabase.get().channelMembershipDao().save(missingMembers)
            }
        }

    // Creates a membership for the active user in each channel that has none, neither in the given members nor cached
    private fun createMissingMemberships(
        members: List<ChannelMembershipEntity>,
        channelIds: List<String>
    ): List<ChannelMembershipEntity> {
        // Example: for channelIds [a, b], where members hold the active user's row for a and
        // nothing is cached for b, the result is one new row, for channel b.
        return buildList {
            channelIds.forEach { channelId ->
                val myUserId = SessionLocalDataStore().getActiveUserId()
                val myMember = members.find { it.channelId == channelId && it.userId == myUserId }
                val cachedMember = getChannelMember(channelId, myUserId)

                // A row is created only when both lookups miss, so an existing cached membership
                // is left untouched here.
                if (myMember == null && cachedMember == null) {
                    val newMember = ChannelMembershipEntity.create(
                        channelId = channelId,
                        userId = myUserId
                    )
                    this.add(newMember)
                }
            }
        }
    }

    /**
     * Filtering and ordering are handed entirely to the paging DAO, and sortOption may be null.
     */
    fun getChannelMembershipPagingSource(
        channelId: String,
        memberships: List<AmityMembershipType>,
        isMuted: Boolean?,
        roles: AmityRoles,
        sortOption: AmityChannelMembershipSortOption?
    ): PagingSource<Int, ChannelMembershipEntity> {
        return UserDatabase.get().channelMembershipPagingDao()
            .getChannelMembershipPagingSource(
                channelId,
                memberships,
                isMuted,
                roles,
                sortOption
            )
    }

    /**
     * The search variant takes a keyword but no sort option, so ordering comes from the search
     * DAO.
     */
    fun getChannelMemberSearchPagingSource(
        channelId: String,
        keyword: String,
        memberships: List<AmityMembershipType>,
        isMuted: Boolean?,
        roles: AmityRoles
    ): PagingSource<Int, ChannelMembershipEntity> {
        return UserDatabase.get().channelMemberSearchPagingDao()
            .getChannelMembershipPagingSource(
                channelId,
                keyword,
                memberships,
                isMuted,
                roles
            )
    }

    /**
     * Membership types are turned into their API keys, and the key creator's map is reduced to its
     * hashCode, so equal key maps give the same value. The nonce and the current time, taken once
     * per call, are passed through to the DAO.
     */
    fun getLatestChannelMembership(
        channelId: String,
        memberships: List<AmityMembershipType>,
        isMuted: Boolean?,
        roles: AmityRoles,
        dynamicQueryStreamKeyCreator: DynamicQueryStreamKeyCreator,
        nonce: Int
    ): Flowable<ChannelMembershipEntity> {
        return UserDatabase.get().channelMembershipDao().getLatestChannelMembership(
            channelId,
            memberships.map { it.apiKey },
            isMuted,
            roles,
            dynamicQueryStreamKeyCreator.toMap().hashCode(),
            nonce,
            DateTime.now()
        )
    }

    /**
     * This is a one-time read that returns null when no row exists. createMissingMemberships
     * relies on that null to decide whether to insert.
     */
    fun getChannelMember(channelId: String, userId: String): ChannelMembershipEntity? {
        return UserDatabase.get().channelMembershipDao()
            .getByChannelIdAndUserIdNow(channelId, userId)
    }

    /**
     * Unlike getChannelMember, this returns the DAO's Flowable rather than a one-time value.
     */
    fun observeChannelMember(
        channelId: String,
        userId: String
    ): Flowable<ChannelMembershipEntity> {
        return UserDatabase.get().channelMembershipDao().getByChannelIdAndUserId(channelId, userId)
    }

    /**
     * The membership type is passed as its API key string, and the write runs directly on the
     * calling thread.
     */
    fun updateMembership(
        channelId: String,
        userId: String,
        membership: AmityMembershipType
    ) {
        UserDatabase.get().channelMembershipDao()
            .updateMembership(membership.apiKey, channelId, userId)
    }

    /**
     * Only a user id is given, with no channel, so which membership rows are touched is left to
     * the DAO.
     */
    fun notifyUserUpdate(userId: String) {
        UserDatabase.get().channelMembershipDao().updateUser(userId)
    }
}
