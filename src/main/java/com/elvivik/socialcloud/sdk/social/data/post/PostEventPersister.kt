/*
 * Saves a post query response into local stores and, when the response carries a reaction event
 * for its first post, applies that event to the stored reactions. The reaction step is built first
 * but is only subscribed at the end of the save chain. Before saving, each post and child post
 * gets a feed type taken from the response's feeds. The saves then run in a fixed order through
 * andThen, so each starts only after the previous one completes, and an error stops every step
 * after it.
 */
package com.elvivik.socialcloud.sdk.social.data.post

import com.elvivik.socialcloud.sdk.common.QueryPersister
import com.elvivik.socialcloud.sdk.core.data.file.FileEntityMapper
import com.elvivik.socialcloud.sdk.core.data.file.FileLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.reaction.ReactionLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.user.UserEntityMapper
import com.elvivik.socialcloud.sdk.core.data.user.UserLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.user.flag.UserFlagEntityMapper
import com.elvivik.socialcloud.sdk.core.data.user.flag.UserFlagLocalDataStore
import com.elvivik.socialcloud.sdk.core.reaction.ReactionReferenceType
import com.elvivik.socialcloud.sdk.social.data.category.CategoryEntityMapper
import com.elvivik.socialcloud.sdk.social.data.category.CategoryLocalDataStore
import com.elvivik.socialcloud.sdk.social.data.comment.CommentEntityMapper
import com.elvivik.socialcloud.sdk.social.data.comment.CommentLocalDataStore
import com.elvivik.socialcloud.sdk.social.data.comment.flag.CommentFlagEntityMapper
import com.elvivik.socialcloud.sdk.social.data.comment.flag.CommentFlagLocalDataStore
import com.elvivik.socialcloud.sdk.social.data.community.CommunityEntityMapper
import com.elvivik.socialcloud.sdk.social.data.community.CommunityLocalDataStore
import com.elvivik.socialcloud.sdk.social.data.community.membership.CommunityMembershipEntityMapper
import com.elvivik.socialcloud.sdk.social.data.community.membership.CommunityMembershipLocalDataStore
import com.elvivik.socialcloud.sdk.social.data.feed.FeedEntityMapper
import com.elvivik.socialcloud.sdk.social.data.feed.FeedLocalDataStore
import com.elvivik.socialcloud.sdk.social.data.poll.PollEntityMapper
import com.elvivik.socialcloud.sdk.social.data.poll.PollLocalDataStore
import com.elvivik.socialcloud.sdk.social.data.post.flag.PostFlagEntityMapper
import com.elvivik.socialcloud.sdk.social.data.post.flag.PostFlagLocalDataStore
import com.elvivik.socialcloud.sdk.social.feed.AmityFeedType
import com.elvivik.socialcloud.sdk.video.data.stream.StreamEntityMapper
import com.elvivik.socialcloud.sdk.video.data.stream.StreamLocalDataStore
import com.syvavia.ekosdk.internal.api.dto.EkoPostQueryDto
import io.reactivex.rxjava3.core.Completable

/**
 * Persister for post query payloads; persist only assembles a Completable, and nothing is saved
 * until a caller subscribes to it.
 */
internal class PostEventPersister : QueryPersister<EkoPostQueryDto>() {
    override fun persist(dto: EkoPostQueryDto): Completable {
        // The reaction targets the first post only; with no posts the fallback id fails the
        // isNotEmpty check below, so no reaction is applied.
        val referenceId = dto.posts?.firstOrNull()?.postId ?: ""
        val reactor = dto.reactor
        // The reacting user's display name comes from the users bundled in the same response; if
        // that user is absent, displayName is passed as null.
        val reactorUser = dto.users.firstOrNull { it.userId == dto.reactor?.userId }
        val process = if (referenceId.isNotEmpty() && reactor != null) {
            // Only the event names "add" and "remove" change reactions; any other name yields an
            // empty Completable.
            when (reactor.eventName) {
                "add" -> {
                    ReactionLocalDataStore().addReaction(
                        id = reactor.reactionId,
                        referenceType = ReactionReferenceType.POST,
                        referenceId = referenceId,
                        reactionType = reactor.reactionName,
                        userId = reactor.userId,
                        displayName = reactorUser?.displayName,
                        createdAt = reactor.createdAt,
                        updatedAt = reactor.updatedAt
                    )
                }
                "remove" -> {
                    // Removal finds the reaction by post, reaction name and user, not by reaction
                    // id.
                    ReactionLocalDataStore().removeReaction(
                        referenceType = ReactionReferenceType.POST,
                        referenceId = referenceId,
                        reactionType = reactor.reactionName,
                        userId = reactor.userId
                    )
                }
                else -> Completable.complete()
            }
        } else {
            Completable.complete()
        }
        // Feeds missing either id or type are skipped, and when two feeds share an id the later
        // one wins.
        val feedTypeByFeedId = mutableMapOf<String, String>()
        for (feed in dto.feeds) {
            val feedId = feed.feedId
            val feedType = feed.feedType
            if (feedId == null || feedType == null) {
                continue
            }
            feedTypeByFeedId[feedId] = feedType
        }

        // posts without a known feed fall back to the published feed type
        for (post in dto.children) {
            // Example: a feeds entry mapping F1 to type T gives a post with feedId F1 the type T,
            // while a post with feedId F2 and no matching entry gets the PUBLISHED key; a null
            // feedId also finds no entry.
            post.feedType = feedTypeByFeedId[post.feedId] ?: AmityFeedType.PUBLISHED.apiKey
        }
        for (post in dto.posts) {
            post.feedType = feedTypeByFeedId[post.feedId] ?: AmityFeedType.PUBLISHED.apiKey
        }
        
        // Every map(...) argument in this chain runs right away while the chain is built, so
        // mapping happens before any save and after the feed types above are set; only the saves
        // themselves wait for subscription. Child posts are saved before the posts in the
        // response, and the reaction step runs last, after the posts and users are stored.
        return FileLocalDataStore()
            .saveFiles(FileEntityMapper().map(dto.files))
            .andThen(UserLocalDataStore().saveUsers(UserEntityMapper().map(dto.users)))
            .andThen(
                UserFlagLocalDataStore().saveFlags(
                    UserFlagEntityMapper().map(dto.users)
                )
            )
            .andThen(CategoryLocalDataStore().saveCategories(CategoryEntityMapper().map(dto.categories)))
            .andThen(CommunityMembershipLocalDataStore().saveMemberships(CommunityMembershipEntityMapper().map(dto.communityUsers)))
            .andThen(CommunityLocalDataStore().saveCommunities(CommunityEntityMapper().map(dto.communities)))
            .andThen(CommentLocalDataStore().saveComments(CommentEntityMapper().map(dto.comments)))
            .andThen(
                CommentFlagLocalDataStore().saveFlags(
                    CommentFlagEntityMapper().map(dto.comments)
                )
            )
            .andThen(PostLocalDataStore().savePosts(PostEntityMapper().map(dto.children)))
            .andThen(
                PostFlagLocalDataStore().saveFlags(
                    PostFlagEntityMapper().map(dto.children)
                )
            )
            .andThen(PostLocalDataStore().savePosts(PostEntityMapper().map(dto.posts)))
            .andThen(
                PostFlagLocalDataStore().saveFlags(
                    PostFlagEntityMapper().map(dto.posts)
                )
            )
            .andThen(FeedLocalDataStore().saveFeeds(FeedEntityMapper().map(dto.feeds)))
            .andThen(StreamLocalDataStore().saveStream(StreamEntityMapper().map(dto.streams)))
            .andThen(PollLocalDataStore().savePolls(PollEntityMapper().map(dto.polls)))
            .andThen(process)
    }
}
