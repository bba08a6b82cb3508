/*
 * Maps the three kinds of reactable object to their lowercase wire names, and maps those names
 * back to constants.
 */
package com.elvivik.socialcloud.sdk.core.reaction

/**
 * Kind of object a reaction is attached to; value is the name the server and the reaction table
 * use.
 */
enum class ReactionReferenceType(val value: String) {
    POST("post"),
    COMMENT("comment"),
    MESSAGE("message");

    companion object {

        /**
         * Matching is exact against value; a string that names no reference type throws
         * NoSuchElementException.
         */
        fun enumOf(value: String): ReactionReferenceType {
            // Scans the values in declaration order. For example, enumOf("comment") returns
            // COMMENT, but "Comment" has no match because case must agree.
            return values().first { it.value == value }
        }
    }
}
