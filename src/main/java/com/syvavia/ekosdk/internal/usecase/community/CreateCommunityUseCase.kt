/*
 * Creates a community through CommunityRepository and emits it after CommunityComposerUseCase has
 * filled it in.
 */
package com.syvavia.ekosdk.internal.usecase.community

import com.elvivik.socialcloud.sdk.social.community.AmityCommunity
import com.elvivik.socialcloud.sdk.social.data.community.CommunityRepository
import com.elvivik.socialcloud.sdk.social.domain.community.CommunityComposerUseCase
import com.syvavia.ekosdk.internal.util.EkoPreconditions
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single

internal class CreateCommunityUseCase {

    fun execute(displayName: String,
                description: String?,
                categoryIds: List<String>?,
                isPublic: Boolean?,
                metadata: JsonObject?,
                userIds: List<String>?,
                avatarFileId: String?,
                needApprovalOnPostCreation: Boolean?): Single<AmityCommunity> {
        // Only displayName is validated; every nullable option, such as description, metadata,
        // userIds or needApprovalOnPostCreation, goes to the repository exactly as given, null
        // included.
        EkoPreconditions.checkValidParameter(displayName, "displayName")
        return CommunityRepository()
                .createCommunity(displayName, description, categoryIds, isPublic, metadata, userIds, avatarFileId, needApprovalOnPostCreation)
                .map { CommunityComposerUseCase().execute(it) }
    }
}
