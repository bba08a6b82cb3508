package com.elvivik.socialcloud.sdk.core.mention

/**
 * apiKey is the string stored in a mention entry's "type" field.
 */
enum class AmityMentionType(val apiKey: String){

    CHANNEL("channel"),

    USER("user");

    companion object {
        // Unknown or missing keys fall back to CHANNEL
        fun enumOf(value: String?) = AmityMentionType.values().firstOrNull { it.apiKey == value } ?: CHANNEL
    }

}
