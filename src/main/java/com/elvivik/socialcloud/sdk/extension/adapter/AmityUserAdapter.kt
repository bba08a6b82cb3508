/*
 * Supplies a paged list adapter base for user rows, where list diffing decides which rows to
 * rebind when a new page of users arrives.
 */
package com.elvivik.socialcloud.sdk.extension.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.elvivik.socialcloud.sdk.core.user.AmityUser

/**
 *
 *  provide the UserAdapter
 */

abstract class AmityUserAdapter<VH : RecyclerView.ViewHolder> : AmityPagedListAdapter<AmityUser, VH> {

    /**
     * Defaults to the shared DIFF_CALLBACK below, so subclasses need not supply their own.
     */
    constructor() : super(DIFF_CALLBACK)

    constructor(diffUtil: DiffUtil.ItemCallback<AmityUser>) : super(diffUtil)

    companion object {
        // Item identity is the user id alone, while content equality also compares display name,
        // metadata, roles, flag count and update time, so a user whose flag count goes from 0 to 1
        // keeps its row but is rebound.
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AmityUser>() {
            override fun areItemsTheSame(oldAmityUser: AmityUser, newAmityUser: AmityUser): Boolean {
                return oldAmityUser.getUserId() == newAmityUser.getUserId()
            }

            override fun areContentsTheSame(oldAmityUser: AmityUser, newAmityUser: AmityUser): Boolean {
                return oldAmityUser.getUserId() == newAmityUser.getUserId() &&
                        oldAmityUser.getDisplayName() == newAmityUser.getDisplayName() &&
                        oldAmityUser.getMetadata() == newAmityUser.getMetadata() &&
                        oldAmityUser.getRoles() == newAmityUser.getRoles() &&
                        oldAmityUser.getFlagCount() == newAmityUser.getFlagCount() &&
                        oldAmityUser.getUpdatedAt() == newAmityUser.getUpdatedAt()
            }
        }
    }

}
