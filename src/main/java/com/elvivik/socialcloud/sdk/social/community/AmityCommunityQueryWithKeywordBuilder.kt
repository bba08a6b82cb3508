/*
 * Collects community search options through chained setters and turns them into an
 * AmityCommunityQuery. filter defaults to ALL, sortBy to DISPLAY_NAME, and isDeleted to null.
 */
package com.elvivik.socialcloud.sdk.social.community

import com.syvavia.core.utils.requiredNonNull

class AmityCommunityQueryWithKeywordBuilder {

    class Builder {
        private var keyword: String? = null
        private var categoryId: String? = null
        private var filter: AmityCommunityFilter = AmityCommunityFilter.ALL
        private var sortBy: AmityCommunitySortOption = AmityCommunitySortOption.DISPLAY_NAME
        private var isDeleted: Boolean? = null

        fun withKeyword(keyword: String): Builder {
            this.keyword = keyword
            return this
        }

        fun categoryId(categoryId: String): Builder {
            this.categoryId = categoryId
            return this
        }

        fun filter(filter: AmityCommunityFilter): Builder {
            this.filter = filter
            return this
        }

        fun sortBy(sortBy: AmityCommunitySortOption): Builder {
            this.sortBy = sortBy
            return this
        }

        /**
         * Only false is recorded, and true leaves isDeleted as it was. So includeDeleted(false)
         * followed by includeDeleted(true) still builds a query with isDeleted = false, and it
         * never goes back to null.
         */
        fun includeDeleted(includeDeleted: Boolean): Builder {
            if (!includeDeleted) {
                this.isDeleted = false
            }
            return this
        }

        /**
         * keyword and categoryId have no defaults, so withKeyword and categoryId must both be
         * called before build. Each of them is passed through requiredNonNull before the query is
         * created.
         */
        fun build(): AmityCommunityQuery {
            return AmityCommunityQuery(requiredNonNull(keyword), requiredNonNull(categoryId), filter, sortBy, isDeleted)
        }
    }
}
