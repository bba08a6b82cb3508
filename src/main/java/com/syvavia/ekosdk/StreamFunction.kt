package com.syvavia.ekosdk

/**
 * Handed to the video modules through the client configuration, as their way back into the SDK.
 * It carries no state of its own.
 */
class StreamFunction
