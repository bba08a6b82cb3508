/*
 * Names three upload states for a recorded watch session, each carrying the key it is stored
 * under.
 */
package com.syvavia.ekosdk.stream

/**
 * Upload state of a recorded watch session; key is the value stored in the syncState column.
 */
enum class StreamSessionSyncState(val key: String) {
    PENDING("pending"),
    SYNCING("syncing"),
    SYNCED("synced")
}
