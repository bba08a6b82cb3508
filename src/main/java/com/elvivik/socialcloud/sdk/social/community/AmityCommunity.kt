/*
 * Holds one community's data as a Parcelable value that only SDK code can construct, and exposes
 * it through read-only getters. Most fields are fixed vals, but categories, user and avatarImage
 * are internal vars, so SDK code can attach related objects after construction. Two deprecated
 * posting flags are folded into a single post-settings value. Two methods go beyond stored data: a
 * post-count stream for a given feed type, and a topic subscription built from this instance.
 */
package com.elvivik.socialcloud.sdk.social.community

import android.os.Parcelable
import com.elvivik.socialcloud.sdk.core.AmityTags
import com.elvivik.socialcloud.sdk.core.JsonObjectParceler
import com.elvivik.socialcloud.sdk.core.events.AmityTopic
import com.elvivik.socialcloud.sdk.core.events.AmityTopicSubscription
import com.elvivik.socialcloud.sdk.core.events.community.AmityCommunityEvents
import com.elvivik.socialcloud.sdk.core.file.AmityImage
import com.elvivik.socialcloud.sdk.core.user.AmityUser
import com.elvivik.socialcloud.sdk.social.feed.AmityFeedType
import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.EkoCategoryIds
import com.syvavia.ekosdk.community.update.AmityCommunityPostSettings
import com.syvavia.ekosdk.internal.usecase.community.CommunityPostCountUseCase
import com.google.gson.JsonObject
import io.reactivex.Flowable
import kotlinx.android.parcel.Parcelize
import kotlinx.parcelize.WriteWith
import org.bson.types.ObjectId
import org.joda.time.DateTime

@Parcelize
data class AmityCommunity internal constructor(
        private val communityId: String = ObjectId.get().toHexString(),
        private val channelId: String,
        private val userId: String,
        private val displayName: String,
        private val description: String,
        private val avatarFileId: String,
        private val isOfficial: Boolean,
        private val isPublic: Boolean,
        private val onlyAdminCanPost: Boolean,
        private val tags: AmityTags = AmityTags(),
        private val metadata: @WriteWith<JsonObjectParceler> JsonObject?,
        private val postsCount: Int = 0,
        private val membersCount: Int = 0,
        private val isJoined: Boolean,
        private val isDeleted: Boolean,
        private val categoryIds: EkoCategoryIds,
        internal var categories: List<AmityCommunityCategory>,
        internal var user: AmityUser?,
        internal var avatarImage: AmityImage?,
        private val isPostReviewEnabled: Boolean,
        private val createdAt: DateTime,
        private val updatedAt: DateTime,
        internal val path: String,
) : Parcelable {

    fun getCommunityId(): String = communityId

    fun getChannelId(): String = channelId

    fun getUserId(): String = userId

    fun getDisplayName(): String = displayName

    fun getDescription(): String = description

    internal fun getAvatarFileId(): String = avatarFileId

    fun isOfficial(): Boolean = isOfficial

    fun isPublic(): Boolean = isPublic

    @Deprecated(message = "use getPostSettings() instead")
    fun onlyAdminCanPost(): Boolean = onlyAdminCanPost

    fun getTags(): AmityTags = tags

    fun getMetadata(): JsonObject? = metadata

    fun getPostCount(): Int = postsCount

    fun getMemberCount(): Int = membersCount

    fun isJoined(): Boolean = isJoined

    fun isDeleted(): Boolean = isDeleted

    fun getUser(): AmityUser? = user

    fun getAvatar(): AmityImage? = avatarImage

    fun getCategoryIds(): EkoCategoryIds = categoryIds

    fun getCategories(): List<AmityCommunityCategory> = categories

    @Deprecated(message = "use getPostSettings() instead")
    fun isPostReviewEnabled(): Boolean = isPostReviewEnabled

    fun getCreatedAt(): DateTime = createdAt

    fun getUpdatedAt(): DateTime = updatedAt

    /**
     * When onlyAdminCanPost is true, the result is ADMIN_CAN_POST_ONLY whatever
     * isPostReviewEnabled holds. With onlyAdminCanPost false, review on gives
     * ADMIN_REVIEW_POST_REQUIRED and review off gives ANYONE_CAN_POST.
     */
    fun getPostSettings(): AmityCommunityPostSettings = when {
        !onlyAdminCanPost && isPostReviewEnabled -> AmityCommunityPostSettings.ADMIN_REVIEW_POST_REQUIRED
        !onlyAdminCanPost && !isPostReviewEnabled -> AmityCommunityPostSettings.ANYONE_CAN_POST
        else -> AmityCommunityPostSettings.ADMIN_CAN_POST_ONLY
    }

    /**
     * Unlike getPostCount(), which returns the stored postsCount, this creates a new use case on
     * every call, queries by communityId and feedType, and passes the result through toV2 to get
     * the returned Flowable.
     */
    fun getPostCount(feedType: AmityFeedType): Flowable<Int> {
        return CommunityPostCountUseCase()
            .execute(communityId, feedType)
            .toV2()
    }

    /**
     * Passes this whole instance, not just its id, together with the chosen events into the
     * COMMUNITY topic.
     */
    fun subscription(events: AmityCommunityEvents) =
            AmityTopicSubscription(AmityTopic.COMMUNITY(this, events))
}
