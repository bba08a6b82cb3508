package com.elvivik.socialcloud.sdk.streamapi

import com.syvavia.ekosdk.StreamFunction

/**
 * Client settings handed to the video stream modules: the functions they call back into the SDK
 * with.
 */
class AmityClientConfiguration(val streamFunction: StreamFunction)
