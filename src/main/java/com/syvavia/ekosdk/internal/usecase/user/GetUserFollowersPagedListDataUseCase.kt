/*
 * Lists another user's followers as a PagedList stream taken from FollowRepository.
 */
package com.syvavia.ekosdk.internal.usecase.user

import androidx.paging.PagedList

import com.elvivik.socialcloud.sdk.core.data.follow.FollowRepository
import com.elvivik.socialcloud.sdk.core.user.AmityFollowRelationship
import com.elvivik.socialcloud.sdk.core.user.AmityFollowStatusFilter

import io.reactivex.rxjava3.core.Flowable

class GetUserFollowersPagedListDataUseCase {
    fun execute(userId: String): Flowable<PagedList<AmityFollowRelationship>> {
        // The status filter is fixed at ACCEPTED, so only accepted relationships are requested for
        // this user.
        return FollowRepository().getFollowersPagedList(userId, AmityFollowStatusFilter.ACCEPTED)
    }
}
