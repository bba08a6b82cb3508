/*
 * Hands out relationship operations for the current user or a given id.
 */
package com.elvivik.socialcloud.sdk.core.user

class AmityUserRelationships {

    fun me() =
        AmityMyUserRelationship()

    fun user(userId: String) =
        AmityUserRelationship(userId)
}
