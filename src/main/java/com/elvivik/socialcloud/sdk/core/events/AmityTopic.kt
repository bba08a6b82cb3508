/*
 * Defines the closed set of real-time topics a client can subscribe to, one variant per kind of
 * entity plus follow and network topics. Each variant passes a type label, an entity id and an
 * event name to the base class, which joins them into a key used for equality and hashing. Each
 * variant turns itself into a topic string by calling its own generator use case. FOLLOW and
 * NETWORK have no entity of their own, so they take the current user id from AmityCoreClient
 * instead.
 */
package com.elvivik.socialcloud.sdk.core.events

import com.elvivik.socialcloud.sdk.AmityCoreClient
import com.elvivik.socialcloud.sdk.core.domain.topic.CommentTopicGeneratorUseCase
import com.elvivik.socialcloud.sdk.core.domain.topic.CommunityTopicGeneratorUseCase
import com.elvivik.socialcloud.sdk.core.domain.topic.FollowTopicGeneratorUseCase
import com.elvivik.socialcloud.sdk.core.domain.topic.NetworkTopicGeneratorUseCase
import com.elvivik.socialcloud.sdk.core.domain.topic.PostTopicGeneratorUseCase
import com.elvivik.socialcloud.sdk.core.domain.topic.UserTopicGeneratorUseCase
import com.elvivik.socialcloud.sdk.core.events.comment.AmityCommentEvents
import com.elvivik.socialcloud.sdk.core.events.community.AmityCommunityEvents
import com.elvivik.socialcloud.sdk.core.events.post.AmityPostEvents
import com.elvivik.socialcloud.sdk.core.events.relationship.AmityFollowEvents
import com.elvivik.socialcloud.sdk.core.events.user.AmityUserEvents
import com.elvivik.socialcloud.sdk.core.user.AmityUser
import com.elvivik.socialcloud.sdk.social.comment.AmityComment
import com.elvivik.socialcloud.sdk.social.community.AmityCommunity
import com.elvivik.socialcloud.sdk.social.feed.AmityPost
import com.syvavia.core.utils.toV2
import io.reactivex.Single

/**
 * An event which can be subscribed into using [AmityTopicSubscription]
 */
sealed class AmityTopic(
    private val nonce: String,
    private val id: String,
    private val events: String
    ) {

    /**
     * Recomputed on every access by joining the three strings with no separator; for example, a
     * POST topic for post "p1" with POST events gives "postp1POST".
     */
    private val key: String
        get() = nonce + id + events

    /**
     * Generate topic string.
     */
    internal abstract fun generateTopic(): Single<String>

    /**
     * Topics are equal when their keys are equal
     */
    override fun equals(other: Any?): Boolean {
        // Only the key is compared, so two topics built from different entity objects with the
        // same id and event name are equal.
        return other is AmityTopic && other.key == this.key
    }

    /**
     * Obtain the hash code of topic key
     */
    override fun hashCode(): Int {
        // Hashes the same key that equals compares, so equal topics always have equal hash codes.
        return this.key.hashCode()
    }

    class COMMUNITY(val community: AmityCommunity, val events: AmityCommunityEvents) :
        AmityTopic("community", community.getCommunityId(), events.name) {

        /**
         * A new CommunityTopicGeneratorUseCase is created on each call, so no state carries over
         * between calls.
         */
        override fun generateTopic(): Single<String> {
            return CommunityTopicGeneratorUseCase().execute(community, events)
        }
    }

    class COMMENT(val comment: AmityComment, val events: AmityCommentEvents) :
        AmityTopic("comment", comment.getCommentId(), events.name) {

        override fun generateTopic(): Single<String> {
            return CommentTopicGeneratorUseCase().execute(comment, events)
        }
    }

    class USER(val user: AmityUser, val events: AmityUserEvents) :
        AmityTopic("user", user.userId, events.name) {

        override fun generateTopic(): Single<String> {
            return UserTopicGeneratorUseCase().execute(user, events)
        }
    }

    class POST(val post: AmityPost, val events: AmityPostEvents) :
        AmityTopic("post", post.postId, events.name) {

        override fun generateTopic(): Single<String> {
            return PostTopicGeneratorUseCase().execute(post, events)
        }
    }

    /**
     * The user id is read once, when the topic is built, so the key stays tied to the user who was
     * signed in at that moment.
     */
    class FOLLOW(val events: AmityFollowEvents) :
        AmityTopic("follow", AmityCoreClient.getUserId(), events.name) {

        override fun generateTopic(): Single<String> {
            // The follow generator's result goes through toV2 to give the same Single<String> type
            // the other variants return.
            return FollowTopicGeneratorUseCase().execute(events).toV2()
        }
    }

    /**
     * The event part of the key is empty, so the key is just "network" followed by the current
     * user id.
     */
    class NETWORK : AmityTopic("network", AmityCoreClient.getUserId(), "") {

        override fun generateTopic(): Single<String> {
            return NetworkTopicGeneratorUseCase().execute().toV2()
        }
    }
}
