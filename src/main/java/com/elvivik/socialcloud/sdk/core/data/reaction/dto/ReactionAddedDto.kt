/*
 * Carries the server-reported id of an added reaction, which may be null.
 */
package com.elvivik.socialcloud.sdk.core.data.reaction.dto

data class ReactionAddedDto(
    val addedId: String?
)
