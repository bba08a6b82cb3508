/*
 * Enum that pairs each community posting mode with two flags: whether only admins may post, and
 * whether posts need review.
 */
package com.syvavia.ekosdk.community.update

enum class AmityCommunityPostSettings(internal val onlyAdminCanPost: Boolean,
                                      internal val isPostReviewEnabled: Boolean) {
    ADMIN_CAN_POST_ONLY(true, false),
    ADMIN_REVIEW_POST_REQUIRED(false, true),
    ANYONE_CAN_POST(false, false);

    companion object {
        /**
         * Matches on enum constant names, not API keys, so "ADMIN_CAN_POST_ONLY" matches but
         * "admin_can_post_only" falls through; any other name yields ANYONE_CAN_POST.
         */
        fun fromString(name: String): AmityCommunityPostSettings {
            return when (name) {
                ADMIN_REVIEW_POST_REQUIRED.name -> ADMIN_REVIEW_POST_REQUIRED
                ADMIN_CAN_POST_ONLY.name -> ADMIN_CAN_POST_ONLY
                else -> ANYONE_CAN_POST
            }
        }
    }
}
