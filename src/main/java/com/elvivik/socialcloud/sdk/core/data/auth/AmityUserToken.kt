/*
 * Holds the access token string returned by device registration.
 */
package com.elvivik.socialcloud.sdk.core.data.auth

class AmityUserToken(val accessToken: String)
