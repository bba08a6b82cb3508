/*
 * Gives paged lists of feed posts a default diffing rule, used unless a subclass passes its own
 * ItemCallback to the constructor. It extends AmityPagedListAdapter, so diff results are published
 * through that class's replaced main-thread executor. DiffUtil matches rows by post ID and then
 * compares eleven post fields to decide whether a matched row is rebound.
 */
package com.elvivik.socialcloud.sdk.extension.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.elvivik.socialcloud.sdk.social.feed.AmityPost

/**
 *
 *
 * AmityPostAdapter extends the functionality of {@link AmityPagedListAdapter}.
 *
 * This is an abstract PagedListAdapter for {@link AmityPost}, developers need to create an adapter
 * which extends {@link AmityPostAdapter} to display list of {@link AmityPost} with RecyclerView.
 *
 */
abstract class AmityPostAdapter<VM : RecyclerView.ViewHolder>(
    diffUtil: DiffUtil.ItemCallback<AmityPost> = DIFF_CALLBACK
) : AmityPagedListAdapter<AmityPost, VM>(diffUtil) {

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<AmityPost> =
            object : DiffUtil.ItemCallback<AmityPost>() {

                override fun areItemsTheSame(
                    oldAmityPost: AmityPost,
                    newAmityPost: AmityPost
                ): Boolean {
                    // Identity is the post ID alone, so edits, shares or new reactions keep the
                    // post at its position in the list.
                    return oldAmityPost.postId == newAmityPost.postId
                }

                override fun areContentsTheSame(
                    oldAmityPost: AmityPost,
                    newAmityPost: AmityPost
                ): Boolean {
                    // Any one differing field triggers a rebind. For example, reactionCount going
                    // from 3 to 4 returns false even when every other field is equal, and the row
                    // is redrawn in place.
                    return oldAmityPost.postId == newAmityPost.postId
                            && oldAmityPost.getPostedUser() == newAmityPost.getPostedUser()
                            && oldAmityPost.sharedCount == newAmityPost.sharedCount
                            && oldAmityPost.getData() == newAmityPost.getData()
                            && oldAmityPost.getChildren() == newAmityPost.getChildren()
                            && oldAmityPost.reactionMap == newAmityPost.reactionMap
                            && oldAmityPost.reactionCount == newAmityPost.reactionCount
                            && oldAmityPost.flagCount == newAmityPost.flagCount
                            && oldAmityPost.editedAt == newAmityPost.editedAt
                            && oldAmityPost.createdAt == newAmityPost.createdAt
                            && oldAmityPost.updatedAt == newAmityPost.updatedAt
                }
            }
    }
}
