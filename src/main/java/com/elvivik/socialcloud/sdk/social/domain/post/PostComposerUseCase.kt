/*
 * Populates a post in place by running a fixed sequence of enrichment steps, each reading ids
 * already on the post and writing looked-up objects back onto it. Children, attachment data, the
 * caller's reactions and flag, poster, sharer, target, latest comments and user mentionees are
 * each resolved through other use cases, and the same instance is returned.
 */
package com.elvivik.socialcloud.sdk.social.domain.post

import com.elvivik.socialcloud.sdk.core.domain.ComposerUseCase
import com.elvivik.socialcloud.sdk.core.domain.file.FileGetUseCase
import com.elvivik.socialcloud.sdk.core.domain.file.ImageGetUseCase
import com.elvivik.socialcloud.sdk.core.domain.reaction.MyReactionsGetUseCase
import com.elvivik.socialcloud.sdk.core.domain.user.UserGetUseCase
import com.elvivik.socialcloud.sdk.core.mention.AmityMentionee
import com.elvivik.socialcloud.sdk.core.reaction.ReactionReferenceType
import com.elvivik.socialcloud.sdk.social.domain.comment.LatestCommentsGetUseCase
import com.elvivik.socialcloud.sdk.social.domain.community.CommunityGetUseCase
import com.elvivik.socialcloud.sdk.social.domain.community.member.CommunityMemberGetUseCase
import com.elvivik.socialcloud.sdk.social.domain.post.flag.IsPostFlaggedByMeUseCase
import com.elvivik.socialcloud.sdk.social.feed.AmityPost

internal class PostComposerUseCase : ComposerUseCase() {

    fun execute(post: AmityPost): AmityPost {
        addChildren(post)
        addData(post)
        addMyReactions(post)
        addMyFlag(post)
        addPostedUser(post)
        addSharedUser(post)
        addTarget(post)
        addLatestComments(post)
        addMentionees(post)
        return post
    }

    private fun addChildren(post: AmityPost) {
        // Replaces the children list with whatever posts are returned for the stored child ids.
        post.children = PostsGetUseCase().execute(post.childrenPostIds)
    }

    private fun addData(post: AmityPost) {
        // Only image, file and video data carry file ids to resolve, and video resolves just its
        // thumbnail image; any other data type is left unchanged.
        when (val data = post.data) {
            is AmityPost.Data.IMAGE -> data.image = ImageGetUseCase().execute(data.fileId)
            is AmityPost.Data.FILE -> data.file = FileGetUseCase().execute(data.fileId)
            is AmityPost.Data.VIDEO -> data.thumbnail = ImageGetUseCase().execute(data.thumbnailFileId)
            else -> {
            }
        }
    }

    private fun addMyReactions(post: AmityPost) {
        post.myReactions = MyReactionsGetUseCase().execute(ReactionReferenceType.POST, post.postId)
    }

    private fun addMyFlag(post: AmityPost) {
        post.isFlaggedByMe = IsPostFlaggedByMeUseCase().execute(post.postId)
    }

    private fun addPostedUser(post: AmityPost) {
        // Assigned even when the lookup returns null, so a missing user clears postedUser.
        post.postedUser = UserGetUseCase().execute(post.getPostedUserId())
    }

    private fun addSharedUser(post: AmityPost) {
        // The sharer is looked up only when the post has a sharer id; otherwise sharedUser keeps
        // its current value.
        post.sharedUserId?.let { sharedUserId ->
            post.sharedUser = UserGetUseCase().execute(sharedUserId)
        }
    }

    private fun addTarget(post: AmityPost) {
        when (val target = post.target) {
            is AmityPost.Target.COMMUNITY -> {
                // For community posts both the community and the poster's membership in it are
                // resolved with the same community id; a null result overwrites the previous
                // value.
                target.targetCommunity = CommunityGetUseCase().execute(target.targetCommunityId, true)
                target.postedCommunityMember =
                    CommunityMemberGetUseCase().execute(target.targetCommunityId, post.postedUserId)
            }
            is AmityPost.Target.USER -> {
                target.targetUser = UserGetUseCase().execute(target.targetUserId)
            }
            else -> {
            }
        }
    }

    private fun addLatestComments(post: AmityPost) {
        // Latest comments are requested with the reference type "post" and this post's id.
        post.latestComments = LatestCommentsGetUseCase().execute("post", post.postId)
    }

    private fun addMentionees(post: AmityPost) {
        // The list is rebuilt from the same mentionee objects: user mentionees get their user set
        // in place, and every other kind passes through unchanged.
        post.mentionees = post.mentionees.map { mentionee ->
            if (mentionee is AmityMentionee.USER) {
                mentionee.user = UserGetUseCase().execute(mentionee.userId)
            }
            mentionee
        }
    }
}
