/*
 * Returns a PagedList stream of the given user's followings through FollowRepository.
 */
package com.syvavia.ekosdk.internal.usecase.user

import androidx.paging.PagedList

import com.elvivik.socialcloud.sdk.core.data.follow.FollowRepository
import com.elvivik.socialcloud.sdk.core.user.AmityFollowRelationship
import com.elvivik.socialcloud.sdk.core.user.AmityFollowStatusFilter

import io.reactivex.rxjava3.core.Flowable

/**
 * Query a user's followings.
 */
internal class GetUserFollowingsPagedListDataUseCase {

    fun execute(userId: String):
            Flowable<PagedList<AmityFollowRelationship>> {
        // The status filter is fixed at ACCEPTED, so only accepted followings are requested for
        // this user.
        return FollowRepository().getFollowingsPagedList(userId, AmityFollowStatusFilter.ACCEPTED)
    }
}
