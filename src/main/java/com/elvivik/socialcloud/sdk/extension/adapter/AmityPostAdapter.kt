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

    /**
     * Subclasses may supply their own callback through the constructor instead of this default.
     */
    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<AmityPost> =
            object : DiffUtil.ItemCallback<AmityPost>() {

                // Posts are matched by post id, so an updated post keeps its place in the list.
                override fun areItemsTheSame(
                    oldAmityPost: AmityPost,
                    newAmityPost: AmityPost
                ): Boolean {
                    return oldAmityPost.getPostId() == newAmityPost.getPostId()
                }

                override fun areContentsTheSame(
                    oldAmityPost: AmityPost,
                    newAmityPost: AmityPost
                ): Boolean {
                    // Any change in the listed counts, data, children, reactions or timestamps
                    // rebinds the row.
                    return oldAmityPost.getPostId() == newAmityPost.getPostId()
                            && oldAmityPost.getPostedUser() == newAmityPost.getPostedUser()
                            && oldAmityPost.getSharedCount() == newAmityPost.getSharedCount()
                            && oldAmityPost.getData() == newAmityPost.getData()
                            && oldAmityPost.getChildren() == newAmityPost.getChildren()
                            && oldAmityPost.getReactions() == newAmityPost.getReactions()
                            && oldAmityPost.getReactionCount() == newAmityPost.getReactionCount()
                            && oldAmityPost.getFlagCount() == newAmityPost.getFlagCount()
                            && oldAmityPost.getEditedAt() == newAmityPost.getEditedAt()
                            && oldAmityPost.getCreatedAt() == newAmityPost.getCreatedAt()
                            && oldAmityPost.getUpdatedAt() == newAmityPost.getUpdatedAt()
                }
            }
    }
}
