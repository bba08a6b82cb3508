/*
 * Maps membership API strings to enum values; null or unmatched strings such as "admin" resolve to
 * MEMBER.
 */
package com.syvavia.ekosdk.community.membership.query

enum class AmityCommunityMembership(val value: String) {

    MEMBER("member"),
    BANNED("banned");

    companion object {
        fun fromApiKey(value: String?): AmityCommunityMembership {
            return values().find { it.value == value } ?: MEMBER
        }
    }
}
