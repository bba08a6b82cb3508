/*
 * Two-state flag stored on each local channel row as its read status.
 */
package com.syvavia.ekosdk

/**
 * Whether the user is currently reading a channel. While READING, new messages move the local
 * read position forward.
 */
enum class EkoChannelReadStatus {
    READING,
    NOT_READING
}
