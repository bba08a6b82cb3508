/*
 * Content kinds keyed by API string; enumOf returns null when nothing matches.
 */
package com.syvavia.ekosdk

enum class AmityContentType(val apiKey: String) {
    VIDEO("video"),
    TEXT("text");

    companion object {
        fun enumOf(value: String) = AmityContentType.values().find { value == it.apiKey }
    }
}
