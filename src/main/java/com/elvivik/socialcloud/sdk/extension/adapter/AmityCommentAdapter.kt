/*
 * Base PagingDataAdapter for comments. Its default diff callback identifies comments by ID and
 * decides when a shown comment needs rebinding by comparing its fields. A subclass can supply a
 * different callback through the second constructor.
 */
package com.elvivik.socialcloud.sdk.extension.adapter

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.elvivik.socialcloud.sdk.social.comment.AmityComment

abstract class AmityCommentAdapter<VH : RecyclerView.ViewHolder> : PagingDataAdapter<AmityComment, VH> {

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<AmityComment> =
            object : DiffUtil.ItemCallback<AmityComment>() {
                // Kotlin == is null-safe here, so two comments whose IDs are both null are treated
                // as the same item.
                override fun areItemsTheSame(
                    oldEkoPost: AmityComment,
                    newEkoPost: AmityComment
                ): Boolean {
                    return oldEkoPost.getCommentId() == newEkoPost.getCommentId()
                }

                // All of these must be equal for contents to match: ID, reference, parent ID, data
                // type, children count, data, flag count, reaction map, reaction count, user,
                // state, edited flag and deleted flag. For example, a reaction count going from 2
                // to 3 makes the row rebind. Data and user are compared with their own equals, so
                // a change inside them counts only if that equals detects it.
                override fun areContentsTheSame(
                    oldItem: AmityComment,
                    newItem: AmityComment
                ): Boolean {
                    // The && chain stops at the first field that differs, so the later getters are
                    // not called for that pair.
                    return com.google.common.base.Objects.equal(
                        oldItem.getCommentId(),
                        newItem.getCommentId()
                    )
                            && com.google.common.base.Objects.equal(
                        oldItem.getReference(),
                        newItem.getReference()
                    )
                            && com.google.common.base.Objects.equal(
                        oldItem.getParentId(),
                        newItem.getParentId()
                    )
                            && com.google.common.base.Objects.equal(
                        oldItem.getDataType(),
                        newItem.getDataType()
                    )
                            && com.google.common.base.Objects.equal(
                        oldItem.getChildrenNumber(),
                        newItem.getChildrenNumber()
                    )
                            && com.google.common.base.Objects.equal(oldItem.getData(), newItem.getData())
                            && com.google.common.base.Objects.equal(
                        oldItem.getFlagCount(),
                        newItem.getFlagCount()
                    )
                            && com.google.common.base.Objects.equal(
                        oldItem.getReactionMap(),
                        newItem.getReactionMap()
                    )
                            && com.google.common.base.Objects.equal(
                        oldItem.getReactionCount(),
                        newItem.getReactionCount()
                    )
                            && com.google.common.base.Objects.equal(oldItem.getUser(), newItem.getUser())
                            && com.google.common.base.Objects.equal(oldItem.state, newItem.state)
                            && com.google.common.base.Objects.equal(
                        oldItem.isEdited(),
                        newItem.isEdited()
                    ) && com.google.common.base.Objects.equal(
                        oldItem.isDeleted(),
                        newItem.isDeleted()
                    )
                }
            }
    }

    /**
     * Without an argument, the adapter uses the callback defined above.
     */
    constructor() : super(DIFF_CALLBACK)

    constructor(diffUtil: DiffUtil.ItemCallback<AmityComment>) : super(diffUtil)
}
