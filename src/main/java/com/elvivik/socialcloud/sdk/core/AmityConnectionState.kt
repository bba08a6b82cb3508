/*
 * Lists the states a connection can be reported in, from connecting through failure.
 */
package com.elvivik.socialcloud.sdk.core

enum class AmityConnectionState {
    UNKNOWN,
    CONNECTING,
    CONNECTED,
    RECONNECTING,
    DISCONNECTED,
    FAILED
}
