/*
 * Gives paged lists of community members a fixed diffing rule, so a subclass supplies only view
 * holders and binding. DIFF_CALLBACK goes to AmityPagedListAdapter, which publishes diff results
 * through its replaced main-thread executor. DiffUtil matches rows by user ID, then compares six
 * member fields to decide whether a matched row must be rebound.
 */
package com.elvivik.socialcloud.sdk.extension.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.elvivik.socialcloud.sdk.social.community.AmityCommunityMember

/**
 *
 *
 * AmityCommunityMembershipAdapter extends the functionality of {@link AmityPagedListAdapter}.
 *
 * This is an abstract PagedListAdapter for {@link AmityCommunityMember}, developers need to create an adapter
 * which extends {@link AmityCommunityMembershipAdapter} to display list of {@link AmityCommunityMember} with RecyclerView.
 *
 */
abstract class AmityCommunityMembershipAdapter<VM : RecyclerView.ViewHolder> :
        AmityPagedListAdapter<AmityCommunityMember, VM>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<AmityCommunityMember> =
                object : DiffUtil.ItemCallback<AmityCommunityMember>() {

                    override fun areItemsTheSame(
                            oldChannelMember: AmityCommunityMember,
                            newChannelMember: AmityCommunityMember
                    ): Boolean {
                        // Identity is the user ID alone, so a member whose ban flag or roles
                        // change keeps its row position instead of being removed and reinserted.
                        return oldChannelMember.getUserId() == newChannelMember.getUserId()
                    }

                    override fun areContentsTheSame(
                            oldCommunityMember: AmityCommunityMember,
                            newCommunityMember: AmityCommunityMember
                    ): Boolean {
                        // Called only for rows already matched by user ID. For example, a member
                        // whose isBanned goes from false to true returns false here, and the row
                        // is rebound in place.
                        return oldCommunityMember.getCommunityId() == newCommunityMember.getCommunityId()
                                && oldCommunityMember.getUserId() == newCommunityMember.getUserId()
                                && oldCommunityMember.getChannelId() == newCommunityMember.getChannelId()
                                && oldCommunityMember.isBanned() == newCommunityMember.isBanned()
                                && oldCommunityMember.getUser() == newCommunityMember.getUser()
                                && oldCommunityMember.getRoles() == newCommunityMember.getRoles()
                    }
                }
    }
}
