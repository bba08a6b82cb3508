/*
 * Fetches trending communities from a new repository and runs each entry through a composer before
 * the list is emitted.
 */
package com.syvavia.ekosdk.internal.usecase.community

import com.elvivik.socialcloud.sdk.social.community.AmityCommunity
import com.elvivik.socialcloud.sdk.social.data.community.CommunityRepository
import com.elvivik.socialcloud.sdk.social.domain.community.CommunityComposerUseCase
import io.reactivex.rxjava3.core.Flowable

class TrendingCommunityQueryUseCase {

    fun execute(): Flowable<List<AmityCommunity>>{
        return CommunityRepository().getTrendingCommunities()
            .map {
                // Applied to every emitted list, creating one composer per community; empty lists
                // pass through as empty lists.
                it.map {
                    CommunityComposerUseCase().execute(it)
                }
            }
    }
}
