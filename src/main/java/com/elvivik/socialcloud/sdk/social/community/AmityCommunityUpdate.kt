/*
 * Holds one community's requested changes, where a null field stands for a value the builder never
 * set, and sends them all through UpdateCommunityUseCase when update() is called, giving a Single
 * of the updated community.
 */
package com.elvivik.socialcloud.sdk.social.community

import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.internal.usecase.community.UpdateCommunityUseCase
import com.google.gson.JsonObject

import io.reactivex.Single

class AmityCommunityUpdate(
        private val communityId: String,
        private val displayName: String?,
        private val description: String?,
        private val isPublic: Boolean?,
        private val categoryIds: List<String>?,
        private val metadata: JsonObject?,
        private val avatarFileId: String?,
        private val needApprovalOnPostCreation: Boolean?,
        private val onlyAdminCanPost: Boolean?
) {

    fun update() : Single<AmityCommunity> {
        return updateCommunity()
    }

    private fun updateCommunity(): Single<AmityCommunity> {
        // The arguments pass categoryIds before isPublic, the reverse of the constructor's order,
        // so any reordering must be checked against the use case's parameters.
        return UpdateCommunityUseCase()
                .execute(communityId, displayName, description, categoryIds, isPublic,
                        metadata, avatarFileId, needApprovalOnPostCreation, onlyAdminCanPost).toV2()
    }


}
