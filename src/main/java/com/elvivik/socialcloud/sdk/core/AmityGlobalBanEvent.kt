/*
 * Holds the ID of the user that a global ban event concerns.
 */
package com.elvivik.socialcloud.sdk.core

data class AmityGlobalBanEvent(val userId: String)
