package com.elvivik.socialcloud.sdk.core.user

enum class AmityMembershipType(val apiKey: String) {
    MEMBER("member"),
    /**
     * A person who can receive but can't participate in the [AmityChannel]
     */
    BANNED("banned"),
    NONE("none");

    companion object {
        /**
         * Matching is exact and case-sensitive; any unknown key yields NONE rather than failing.
         */
        fun enumOf(apiKey: String): AmityMembershipType {
            return values().find {
                it.apiKey == apiKey
            } ?: NONE
        }
    }
}
