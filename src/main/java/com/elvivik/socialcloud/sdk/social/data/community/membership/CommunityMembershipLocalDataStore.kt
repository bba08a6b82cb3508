/*
 * Reads and writes community membership rows in UserDatabase. saveCommunities makes sure the
 * current user has a row for each community, while saveMemberships writes rows exactly as given.
 * getMembership is a blocking single-row read. The paging source feeds member lists straight from
 * the database.
 */
package com.elvivik.socialcloud.sdk.social.data.community.membership

import androidx.paging.PagingSource
import com.elvivik.socialcloud.sdk.AmityCoreClient
import com.elvivik.socialcloud.sdk.core.permission.AmityPermissions
import com.elvivik.socialcloud.sdk.core.permission.AmityRoles
import com.elvivik.socialcloud.sdk.core.user.AmityMembershipType
import com.syvavia.ekosdk.community.membership.query.AmityCommunityMembership
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.entity.CommunityEntity
import com.syvavia.ekosdk.internal.entity.CommunityMembershipEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

class CommunityMembershipLocalDataStore {

    /**
     * The work runs only when the Completable is subscribed, on the subscriber's thread. An
     * existing row is never overwritten, so a later change in isJoined does not update the stored
     * membership type.
     */
    fun saveCommunities(communities: List<CommunityEntity>): Completable {
        return Completable.fromAction {
            communities.forEach { community ->
                val dao = UserDatabase.get().communityMembershipDao()
                val membership = dao.getByCommunityIdAndUserIdNow(
                    community.communityId, AmityCoreClient.getUserId()
                )
                // Insert a default membership for the current user when none is stored yet
                if (membership == null) {
                    CommunityMembershipEntity().apply {
                        this.communityId = community.communityId
                        this.userId = AmityCoreClient.getUserId()
                        this.roles = AmityRoles()
                        this.permissions = AmityPermissions()
                        // A null isJoined counts as not joined. For example, null or false gives
                        // NONE, and true gives MEMBER.
                        communityMembership = if (community.isJoined == true) {
                            AmityMembershipType.MEMBER.apiKey
                        } else {
                            AmityMembershipType.NONE.apiKey
                        }
                    }.also {
                        dao.insert(it)
                    }
                }
            }
        }
    }

    fun saveMemberships(memberships: List<CommunityMembershipEntity>): Completable {
        return Completable.fromAction {
            UserDatabase.get().communityMembershipDao().save(memberships)
        }
    }

    /**
     * This blocks the calling thread until the read finishes on the io scheduler. It returns null
     * when no row exists for that community and user pair.
     */
    fun getMembership(
        communityId: String,
        userId: String
    ): CommunityMembershipEntity? {
        // The variable is captured and assigned inside the callable, because the Completable
        // carries no value back to the caller.
        var membership: CommunityMembershipEntity? = null
        Completable.fromCallable {
            val membershipDao = UserDatabase.get().communityMembershipDao()
            membership = membershipDao.getByCommunityIdAndUserIdNow(communityId, userId)
        }
            .subscribeOn(Schedulers.io())
            .blockingAwait()
        return membership
    }

    /**
     * All filtering, sorting and keyword matching are left to the DAO query. This method only
     * forwards the arguments.
     */
    fun getMembershipPagingSource(
        communityId: String,
        roles: AmityRoles,
        filters: List<AmityCommunityMembership>?,
        sortBy: String? = null,
        keyword: String? = null,
    ): PagingSource<Int, CommunityMembershipEntity> {
        return UserDatabase.get().communityMembersPagingDao()
            .queryCommunityMembership(communityId, roles, filters, sortBy, keyword)
    }

    /**
     * Unlike the other writes, this call runs synchronously on the caller's thread instead of
     * being wrapped in a Completable.
     */
    fun notifyUserUpdate(userId: String) {
        UserDatabase.get().communityMembershipDao().updateUser(userId)
    }
}
