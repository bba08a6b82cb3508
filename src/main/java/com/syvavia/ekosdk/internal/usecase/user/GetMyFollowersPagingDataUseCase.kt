/*
 * Builds a PagingData stream of the signed-in user's followers, filtered by the status the caller
 * passes.
 */
package com.syvavia.ekosdk.internal.usecase.user

import androidx.paging.PagingData

import com.elvivik.socialcloud.sdk.AmityCoreClient
import com.elvivik.socialcloud.sdk.core.data.follow.FollowRepository
import com.elvivik.socialcloud.sdk.core.user.AmityFollowRelationship
import com.elvivik.socialcloud.sdk.core.user.AmityFollowStatusFilter

import io.reactivex.rxjava3.core.Flowable

@Suppress("DEPRECATION")
internal class GetMyFollowersPagingDataUseCase {
    fun execute(status: AmityFollowStatusFilter): Flowable<PagingData<AmityFollowRelationship>> {
        // AmityCoreClient.getUserId() is evaluated when execute runs, so a later change of user
        // does not affect a stream already returned.
        return FollowRepository().getFollowersPagingData(AmityCoreClient.getUserId(), status)
    }
}
