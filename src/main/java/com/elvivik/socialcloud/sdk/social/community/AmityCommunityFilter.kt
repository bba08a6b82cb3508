/*
 * Offers three membership choices, each carrying the camel-case string the query sends, such as
 * notMember.
 */
package com.elvivik.socialcloud.sdk.social.community

/**
 * Membership filter of a community query; value is sent to the server and is part of the query
 * key.
 */
enum class AmityCommunityFilter(val value: String) {
    ALL("all"),
    MEMBER("member"),
    NOT_MEMBER("notMember")
}
