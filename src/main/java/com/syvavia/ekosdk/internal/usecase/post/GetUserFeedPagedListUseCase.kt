/*
 * Passes a user's feed query straight to a new PostRepository and returns its PagedList stream
 * unchanged, with no composition step.
 */
package com.syvavia.ekosdk.internal.usecase.post

import androidx.paging.PagedList

import com.elvivik.socialcloud.sdk.social.data.post.PostRepository
import com.elvivik.socialcloud.sdk.social.feed.AmityPost
import com.elvivik.socialcloud.sdk.social.feed.AmityUserFeedSortOption

import io.reactivex.Flowable

class GetUserFeedPagedListUseCase {

    /**
     * isDeleted is nullable and is forwarded as is.
     */
    fun execute(
        userId: String,
        sortOption: AmityUserFeedSortOption,
        isDeleted: Boolean?
    ): Flowable<PagedList<AmityPost>> {
        return PostRepository().getUserFeedPagedList(userId, sortOption, isDeleted)
    }
}
