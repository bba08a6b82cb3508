/*
 * Maps each tombstoned object kind to the lowercase name stored for it; FOLLOW_COUNT uses an
 * underscore.
 */
package com.syvavia.ekosdk.internal

/**
 * Kind of object a tombstone is kept for; entityName is what the tombstone table stores in
 * modelType.
 */
enum class TombstoneModelType(val entityName: String) {
    POST("post"),
    COMMUNITY("community"),
    CHANNEL("channel"),
    USER("user"),
    MESSAGE("message"),
    FOLLOW_COUNT("follow_count")
}
