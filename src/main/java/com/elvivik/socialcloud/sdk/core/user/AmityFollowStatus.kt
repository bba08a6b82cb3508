package com.elvivik.socialcloud.sdk.core.user

enum class AmityFollowStatus(val apiKey: String) {
    /**
     * Follow request has been sent to target user, but hasn't been accepted
     */
    PENDING("pending"),
    /**
     * Follow request has been accepted by target user
     */
    ACCEPTED("accepted"),
    /**
     * Source user does not follow target user
     */
    NONE("none");

    companion object {
        /**
         * Null or any unknown string maps to NONE instead of throwing, so an unrecognised server
         * value reads as not following.
         */
        fun enumOf(value: String?): AmityFollowStatus = values().find { it.apiKey == value } ?: NONE
    }
}
