/*
 * Follow event kinds, scoped to the current user's followers or followings.
 */
package com.elvivik.socialcloud.sdk.core.events.relationship

enum class AmityFollowEvents {
    MY_FOLLOWERS,
    MY_FOLLOWINGS
}
