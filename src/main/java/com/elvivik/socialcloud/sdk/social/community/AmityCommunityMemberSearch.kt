/*
 * Describes a keyword search over one community's members and turns it into a stream of paged
 * results. The Builder takes the community id and keyword up front and optional membership and
 * role filters afterwards, and build() copies them into the search. getPagingData then hands all
 * four values to SearchCommunityMembershipPagingSourceUseCase and converts its result with toV2
 * into the io.reactivex Flowable it returns.
 */
package com.elvivik.socialcloud.sdk.social.community

import androidx.paging.PagingData
import com.elvivik.socialcloud.sdk.core.permission.AmityRoles
import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.community.membership.query.AmityCommunityMembership
import com.syvavia.ekosdk.internal.usecase.community.SearchCommunityMembershipPagingSourceUseCase
import io.reactivex.Flowable

class AmityCommunityMemberSearch(
        private val communityId: String,
        private val roles: AmityRoles,
        private val communityMembership: List<AmityCommunityMembership>?,
        private val keyword: String
) {
    class Builder {
        private lateinit var communityId: String
        private lateinit var keyword: String

        /**
         * Defaults to a no-argument AmityRoles, which is what build() uses when roles() is never
         * called.
         */
        private var roles = AmityRoles()
        /**
         * Null means no membership filter was given, and it is passed on to the use case as null.
         */
        private var communityMembership: List<AmityCommunityMembership>? = null

        /**
         * The public constructor delegates to this private one, so every outside caller must
         * supply communityId and keyword, and both lateinit fields are set before build() reads
         * them.
         */
        private constructor()

        constructor(
                communityId: String,
                keyword: String
        ) : this() {
            this.communityId = communityId
            this.keyword = keyword
        }

        fun membershipFilter(communityMembership: List<AmityCommunityMembership>): Builder {
            this.communityMembership = communityMembership
            return this
        }

        /**
         * Each call replaces the earlier role list instead of adding to it.
         */
        fun roles(roles: List<String>): Builder {
            this.roles = AmityRoles(roles)
            return this
        }

        fun build() = AmityCommunityMemberSearch(
                communityId = communityId,
                roles = roles,
                communityMembership = communityMembership,
                keyword = keyword
        )
    }

    /**
     * Each call creates a new use case and a new Flowable, so nothing is shared between calls.
     */
    fun getPagingData(): Flowable<PagingData<AmityCommunityMember>> = SearchCommunityMembershipPagingSourceUseCase()
            .execute(communityId, roles, communityMembership, keyword)
            .toV2()
}
