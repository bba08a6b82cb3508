/*
 * Returns a PagedList stream of the signed-in user's followings through FollowRepository, filtered
 * by the caller's status.
 */
package com.syvavia.ekosdk.internal.usecase.user

import androidx.paging.PagedList

import com.elvivik.socialcloud.sdk.AmityCoreClient
import com.elvivik.socialcloud.sdk.core.data.follow.FollowRepository
import com.elvivik.socialcloud.sdk.core.user.AmityFollowRelationship
import com.elvivik.socialcloud.sdk.core.user.AmityFollowStatusFilter

import io.reactivex.rxjava3.core.Flowable

/**
 * Query the current user's followings.
 */
internal class GetMyFollowingsPagedListDataUseCase {

    fun execute(status: AmityFollowStatusFilter):
            Flowable<PagedList<AmityFollowRelationship>> {
        // The current user id is captured once here, so the returned stream stays tied to whoever
        // was signed in at call time.
        return FollowRepository().getFollowingsPagedList(AmityCoreClient.getUserId(), status)
    }
}
