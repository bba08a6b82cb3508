package com.syvavia.ekosdk.comment

enum class CommentType(val value: String) {
    POST("post"),
    CONTENT("content");

    companion object {
        fun enumOf(value: String): CommentType {
            // Any unknown value falls back to POST, so "video" yields POST.
            return values().firstOrNull { it.value == value } ?: POST
        }
    }
}
