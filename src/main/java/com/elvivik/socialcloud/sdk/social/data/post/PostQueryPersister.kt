/*
 * Saves one post query response into the local stores as a single Completable. First it builds a
 * feed id to feed type map from the response's feeds and writes the resolved type onto every child
 * post and top-level post. Then it chains one save per entity kind with andThen, so each save
 * starts only after the previous one completes. The ordering is files and users, then categories,
 * memberships and communities, then comments, child posts and top-level posts, each followed by
 * its flags and reactions, and finally feeds, streams and polls. The mapping and the feed-type
 * writes happen when persist is called, while the saves run only when the result is subscribed.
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
import com.elvivik.socialcloud.sdk.social.data.comment.reaction.CommentReactionEntityMapper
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
import com.elvivik.socialcloud.sdk.social.data.post.reaction.PostReactionEntityMapper
import com.elvivik.socialcloud.sdk.social.feed.AmityFeedType
import com.elvivik.socialcloud.sdk.video.data.stream.StreamEntityMapper
import com.elvivik.socialcloud.sdk.video.data.stream.StreamLocalDataStore
import com.syvavia.ekosdk.internal.api.dto.EkoPostQueryDto
import io.reactivex.rxjava3.core.Completable

class PostQueryPersister : QueryPersister<EkoPostQueryDto>() {
    override fun persist(dto: EkoPostQueryDto): Completable {
        // Feeds missing either an id or a type are skipped, and a repeated feed id keeps the type
        // of its last occurrence. For example, feeds (f1, A), (f2, null) and (f1, B) produce {f1:
        // B}.
        val feedTypeMap = dto.feeds
            .fold(mutableMapOf<String, String>()) { map, feed ->
                if (feed.feedId != null && feed.feedType != null) {
                    map[feed.feedId] = feed.feedType
                }
                map
            }

        // Posts whose feed is not in the response fall back to the published feed type
        dto.children.forEach {
            // Despite its name, this local holds a feed type, not an id. Its value is either the
            // mapped type or the PUBLISHED api key.
            val feedId = feedTypeMap[it.feedId] ?: AmityFeedType.PUBLISHED.apiKey
            // The entity objects are modified in place before the save chain below maps
            // dto.children, so that mapping sees the resolved type.
            it.feedType = feedId
        }

        // Top-level posts get the same resolution as the children, using the same map.
        dto.posts.forEach {
            val feedId = feedTypeMap[it.feedId] ?: AmityFeedType.PUBLISHED.apiKey
            it.feedType = feedId
        }

        // The chain is built eagerly: every mapper and store call runs here to create its
        // Completable. Comments, child posts and top-level posts each save the entity first, then
        // its flags, then its reactions. The reaction calls receive the ids of every item in that
        // list, including items with no reactions. For example, two comments c1 and c2 where only
        // c1 has reactions still pass [c1, c2].
        var persisting = FileLocalDataStore()
            .saveFiles(FileEntityMapper().map(dto.files))
            .andThen(
                UserLocalDataStore().saveUsers(
                    UserEntityMapper().map(dto.users)
                )
            )
            .andThen(
                UserFlagLocalDataStore().saveFlags(
                    UserFlagEntityMapper().map(dto.users)
                )
            )
            .andThen(
                CategoryLocalDataStore().saveCategories(
                    CategoryEntityMapper().map(dto.categories)
                )
            )
            .andThen(
                CommunityMembershipLocalDataStore().saveMemberships(
                    CommunityMembershipEntityMapper().map(dto.communityUsers)
                )
            )
            .andThen(
                CommunityLocalDataStore().saveCommunities(
                    CommunityEntityMapper().map(dto.communities)
                )
            )
            .andThen(
                CommentLocalDataStore().saveComments(
                    CommentEntityMapper().map(dto.comments)
                )
            )
            .andThen(
                CommentFlagLocalDataStore().saveFlags(
                    CommentFlagEntityMapper().map(dto.comments)
                )
            )
            .andThen(
                ReactionLocalDataStore().saveReactionsAndDeletePrevious(
                    ReactionReferenceType.COMMENT,
                    dto.comments.map { it.commentId },
                    CommentReactionEntityMapper().map(dto.comments)
                )
            )
            .andThen(
                PostLocalDataStore().savePosts(
                    PostEntityMapper().map(dto.children)
                )
            )
            .andThen(
                PostFlagLocalDataStore().saveFlags(
                    PostFlagEntityMapper().map(dto.children)
                )
            )
            .andThen(
                ReactionLocalDataStore().saveReactionsAndDeletePrevious(
                    ReactionReferenceType.POST,
                    dto.children.map { it.postId },
                    PostReactionEntityMapper().map(dto.children)
                )
            )
            .andThen(
                PostLocalDataStore().savePosts(
                    PostEntityMapper().map(dto.posts)
                )
            )
            .andThen(
                PostFlagLocalDataStore().saveFlags(
                    PostFlagEntityMapper().map(dto.posts)
                )
            )
            .andThen(
                ReactionLocalDataStore().saveReactionsAndDeletePrevious(
                    ReactionReferenceType.POST,
                    dto.posts.map { it.postId },
                    PostReactionEntityMapper().map(dto.posts)
                )
            )
            .andThen(
                FeedLocalDataStore().saveFeeds(
                    FeedEntityMapper().map(dto.feeds)
                )
            )
            .andThen(
                StreamLocalDataStore().saveStream(
                    StreamEntityMapper().map(dto.streams)
                )
            )
            .andThen(
                PollLocalDataStore().savePolls(
                    PollEntityMapper().map(dto.polls)
                )
            )

        // If any save errors, andThen stops the chain there and the error reaches the subscriber.
        // The saves that already completed stay written, and nothing here undoes them.
        return persisting
    }
}
