/*
 * Lists another user's followers as a PagingData stream taken from FollowRepository.
 */
package com.syvavia.ekosdk.internal.usecase.user

import androidx.paging.ExperimentalPagingApi
import androidx.paging.PagingData

import com.elvivik.socialcloud.sdk.core.data.follow.FollowRepository
import com.elvivik.socialcloud.sdk.core.user.AmityFollowRelationship
import com.elvivik.socialcloud.sdk.core.user.AmityFollowStatusFilter

import io.reactivex.rxjava3.core.Flowable

class GetUserFollowersPagingDataUseCase {
    /**
     * Callers must opt in to ExperimentalPagingApi before they can call execute.
     */
    @ExperimentalPagingApi
    fun execute(userId: String): Flowable<PagingData<AmityFollowRelationship>> {
        // Only ACCEPTED relationships are requested for the given user id.
        return FollowRepository().getFollowersPagingData(
            userId,
            AmityFollowStatusFilter.ACCEPTED
        )
    }
}
