/*
 * Builds an AmityCommunityUpdate for one community id: each setter records one field and returns
 * the same builder for chaining, and build() copies the current values into the update. Fields
 * that are never set stay null and are passed on as null. Post review can be set through the
 * deprecated setter or through postSettings; both write needApprovalOnPostCreation, so whichever
 * is called last wins. onlyAdminCanPost is taken from postSettings alone.
 */
package com.elvivik.socialcloud.sdk.social.community

import com.elvivik.socialcloud.sdk.core.file.AmityImage
import com.syvavia.ekosdk.community.update.AmityCommunityPostSettings
import com.google.gson.JsonObject

class AmityCommunityWithCommunityIdByAdminUpdate {

    class Builder(private val communityId: String) {

        private var displayName: String? = null
        private var description: String? = null
        private var isPublic: Boolean? = null
        private var categoryIds: List<String>? = null
        private var metadata: JsonObject? = null
        private var avatarFileId: String? = null
        private var needApprovalOnPostCreation: Boolean? = null
        /**
         * Kept whole so build() can read onlyAdminCanPost from it; it is null when postSettings()
         * was never called.
         */
        private var postSettings: AmityCommunityPostSettings? = null

        fun displayName(displayName: String): Builder {
            this.displayName = displayName
            return this
        }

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

        /**
         * Only the image's fileId is kept; the image object itself is not passed on.
         */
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
            this.postSettings = postSettings
            this.needApprovalOnPostCreation = postSettings.isPostReviewEnabled
            return this
        }

        /**
         * The builder keeps its state, so calling build() again after more setters yields a new
         * update with the newer values.
         */
        fun build(): AmityCommunityUpdate {
            return AmityCommunityUpdate(communityId, displayName, description, isPublic, categoryIds,
                    metadata, avatarFileId, needApprovalOnPostCreation,
                    postSettings?.onlyAdminCanPost)
        }
    }
}
