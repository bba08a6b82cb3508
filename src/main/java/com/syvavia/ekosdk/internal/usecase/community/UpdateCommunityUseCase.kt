/*
 * Sends a community update to a new repository and converts the community it returns through a
 * composer. Every field except the id is nullable and forwarded as is; what a null value means is
 * left to the repository.
 */
package com.syvavia.ekosdk.internal.usecase.community

import com.elvivik.socialcloud.sdk.social.community.AmityCommunity
import com.elvivik.socialcloud.sdk.social.data.community.CommunityRepository
import com.elvivik.socialcloud.sdk.social.domain.community.CommunityComposerUseCase
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single

class UpdateCommunityUseCase {
    fun execute(
            communityId: String,
            displayName: String?,
            description: String?,
            categoryIds: List<String>?,
            isPublic: Boolean?,
            metadata: JsonObject?,
            avatarFileId: String?,
            needApprovalOnPostCreation: Boolean?,
            onlyAdminCanPost: Boolean?
    ): Single<AmityCommunity> {
        return CommunityRepository().updateCommunity(
                communityId,
                displayName,
                description,
                categoryIds,
                isPublic,
                metadata,
                avatarFileId,
                needApprovalOnPostCreation,
                onlyAdminCanPost
        ).map {
            // Runs only when the update succeeds; if the repository's Single fails, this map is
            // skipped and the error reaches the subscriber.
            val ccuc = CommunityComposerUseCase()
            ccuc.execute(it)
        }
    }

}
