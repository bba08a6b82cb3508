/*
 * Builds a PagedList stream of the signed-in user's followers, filtered by the status the caller
 * passes.
 */
package com.syvavia.ekosdk.internal.usecase.user

import androidx.paging.PagedList

import com.elvivik.socialcloud.sdk.AmityCoreClient
import com.elvivik.socialcloud.sdk.core.data.follow.FollowRepository
import com.elvivik.socialcloud.sdk.core.user.AmityFollowRelationship
import com.elvivik.socialcloud.sdk.core.user.AmityFollowStatusFilter

import io.reactivex.rxjava3.core.Flowable

internal class GetMyFollowersPagedListDataUseCase {
    fun execute(status: AmityFollowStatusFilter): Flowable<PagedList<AmityFollowRelationship>> {
        // The user id is read from AmityCoreClient when execute runs, so the returned stream stays
        // bound to that user.
        return FollowRepository().getFollowersPagedList(AmityCoreClient.getUserId(), status)
    }
}
