/*
 * Loads a community by id from the repository and, when one is found, enriches it through the
 * community composer before returning it; a missing community yields null.
 */
package com.elvivik.socialcloud.sdk.social.domain.community

import com.elvivik.socialcloud.sdk.social.community.AmityCommunity
import com.elvivik.socialcloud.sdk.social.data.community.CommunityRepository

internal class CommunityGetUseCase {

    fun execute(communityId: String, includeSupplements: Boolean): AmityCommunity? {
        return CommunityRepository().getCommunityById(communityId)?.let { community ->
            CommunityComposerUseCase().execute(community)
        }
    }
}
