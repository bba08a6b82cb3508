/*
 * Holds every field of a community to be created and, when create is called, passes them to
 * CreateCommunityUseCase, converting its Single with toV2. Only displayName and isPublic are
 * required; every other field is nullable.
 */
package com.elvivik.socialcloud.sdk.social.community

import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.internal.usecase.community.CreateCommunityUseCase
import com.google.gson.JsonObject

import io.reactivex.Single

/**
 * Built by AmityCommunityWithDisplayNameCreateByAdmin.Builder; a null field is left out of the
 * create request.
 */
class AmityCommunityCreator(
        private val displayName: String,
        private val description: String?,
        private val isPublic: Boolean,
        private val categoryIds: List<String>?,
        private val metadata: JsonObject?,
        private val userIds: List<String>?,
        private val avatarFileId: String?,
        private val needApprovalOnPostCreation: Boolean?
) {

    /**
     * Delegates to createCommunity, so each call builds a new use case and returns a new Single.
     */
    fun create(): Single<AmityCommunity> {
        return createCommunity()
    }

    /**
     * categoryIds is passed before isPublic here, the reverse of the constructor order, so the
     * order must match the use case signature.
     */
    private fun createCommunity(): Single<AmityCommunity> {
        return CreateCommunityUseCase()
                .execute(displayName, description, categoryIds, isPublic,
                        metadata, userIds, avatarFileId, needApprovalOnPostCreation).toV2()
    }
}
