/*
 * Maps flag reasons to their API strings and back, returning the enum constant whose apiKey
 * matches.
 */
package com.syvavia.ekosdk.internal.report

internal enum class AmityFlagType(val value: String) {
    SPAM("spam"),
    HATE_SPEECH("hate_speech");

    var apiKey = value

    companion object {
        fun mapTypeByValue(value: String): AmityFlagType {
            for (type in values()) {
                if (type.apiKey == value) {
                    return type
                }
            }

            // Any unmatched string falls back to SPAM instead of throwing.
            return SPAM
        }
    }
}
