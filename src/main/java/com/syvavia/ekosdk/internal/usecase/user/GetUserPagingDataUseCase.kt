/*
 * Streams users as paging data for a keyword and sort order. Every user loaded into a page passes
 * through UserComposerUseCase before it reaches the caller.
 */
package com.syvavia.ekosdk.internal.usecase.user

import androidx.paging.PagingData
import androidx.paging.map
import com.elvivik.socialcloud.sdk.core.data.user.UserRepository
import com.elvivik.socialcloud.sdk.core.domain.user.UserComposerUseCase
import com.elvivik.socialcloud.sdk.core.user.AmityUser
import com.elvivik.socialcloud.sdk.core.user.AmityUserSortOption
import io.reactivex.rxjava3.core.Flowable
import java.util.concurrent.Executors

internal class GetUserPagingDataUseCase {

    private companion object {
        /**
         * This executor lives in the companion object, so one thread is shared by every instance
         * and composition across all streams runs one item at a time.
         */
        val executorService = Executors.newSingleThreadExecutor()
    }

    fun execute(keyword: String?, sortBy: AmityUserSortOption): Flowable<PagingData<AmityUser>> {
        return UserRepository().getUserPagingData(keyword, sortBy)
            .map { pagingData ->
                // Each mapped item is composed on the shared single-thread executor.
                pagingData.map(executorService) {
                    UserComposerUseCase().execute(it)
                }
            }
    }

}
