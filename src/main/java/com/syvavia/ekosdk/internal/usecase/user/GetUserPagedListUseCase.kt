/*
 * Builds a keyword-filtered, sorted list of users and returns it as an RxJava 2 Flowable of
 * PagedList items. The whole query is delegated to a new UserRepository on each call.
 */
package com.syvavia.ekosdk.internal.usecase.user

import androidx.paging.PagedList
import com.elvivik.socialcloud.sdk.core.data.user.UserRepository
import com.elvivik.socialcloud.sdk.core.user.AmityUser
import com.elvivik.socialcloud.sdk.core.user.AmityUserSortOption
import com.syvavia.core.utils.requiredNonNull
import io.reactivex.Flowable

internal class GetUserPagedListUseCase {

    fun execute(keyword: String? = null, sortBy: AmityUserSortOption): Flowable<PagedList<AmityUser>> {
        return UserRepository().getUserPagedList(keyword.requiredNonNull(),sortBy)
    }

}
