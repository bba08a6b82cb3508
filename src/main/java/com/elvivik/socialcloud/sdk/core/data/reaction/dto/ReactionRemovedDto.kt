/*
 * Holds the possibly null id reported after a reaction is removed.
 */
package com.elvivik.socialcloud.sdk.core.data.reaction.dto

class ReactionRemovedDto(
    val removedId: String?
)
