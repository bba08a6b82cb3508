/*
 * Builds an AmityCommunityCreator from a required display name plus optional fields set by chained
 * calls, each of which stores one value and returns the same builder. build() passes the current
 * values on in constructor order, so the builder can be built again after further changes.
 */
package com.elvivik.socialcloud.sdk.social.community

import com.elvivik.socialcloud.sdk.core.file.AmityImage
import com.syvavia.ekosdk.community.update.AmityCommunityPostSettings
import com.google.gson.JsonObject

class AmityCommunityWithDisplayNameCreateByAdmin {

    class Builder(private val displayName: String) {

        private var description: String? = null
        /**
         * Unlike the other fields this one is non-null and defaults to false, so the community is
         * created non-public unless isPublic(true) is called.
         */
        private var isPublic: Boolean = false
        private var categoryIds: List<String>? = null
        private var metadata: JsonObject? = null
        /**
         * Ids of users passed to the creator along with the community; this is null when userIds()
         * is never called.
         */
        private var userIds: List<String>? = null
        private var avatarFileId: String? = null
        private var needApprovalOnPostCreation: Boolean? = null

        fun description(description: String): Builder {
            this.description = description
            return this
        }

        fun isPublic(isPublic: Boolean): Builder {
            this.isPublic = isPublic
            return this
        }

        fun categoryIds(categoryIds: List<String>): Builder {
            this.categoryIds = categoryIds
            return this
        }

        fun metadata(metadata: JsonObject): Builder {
            this.metadata = metadata
            return this
        }

        fun userIds(userIds: List<String>): Builder {
            this.userIds = userIds
            return this
        }

        fun avatar(avatar: AmityImage): Builder {
            this.avatarFileId = avatar.fileId
            return this
        }

        @Deprecated("Use postSettings() instead")
        fun isPostReviewEnabled(isPostReviewEnabled: Boolean): Builder {
            this.needApprovalOnPostCreation = isPostReviewEnabled
            return this
        }

        /**
         * Sets the post settings for this community.
         *
         * @param postSettings The post settings to apply.
         * @return This builder instance, for chaining.
         */
        fun postSettings(postSettings: AmityCommunityPostSettings): Builder {
            // Only isPostReviewEnabled is read from the settings. It shares
            // needApprovalOnPostCreation with the deprecated setter, so the later of the two calls
            // decides the value.
            this.needApprovalOnPostCreation = postSettings.isPostReviewEnabled
            return this
        }

        fun build(): AmityCommunityCreator {
            return AmityCommunityCreator(displayName, description, isPublic,
                    categoryIds, metadata, userIds, avatarFileId, needApprovalOnPostCreation)
        }
    }
}
