/*
 * Links each video resolution constant to its apiKey string and back.
 */
package com.syvavia.ekosdk

/**
 * This enum-class represents different video resolution
 */
enum class AmityVideoResolution(val apiKey: String) {
    ORIGINAL("original"),
    RES_1080("1080p"),
    RES_720("720p"),
    RES_480("480p"),
    RES_360("360p");

    companion object {
        /**
         * Returns null for a null or unmatched value; matching is exact.
         */
        fun enumOf(value: String?) = AmityVideoResolution.values().firstOrNull { it.apiKey == value }
    }
}
