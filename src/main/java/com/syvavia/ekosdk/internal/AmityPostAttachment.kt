package com.syvavia.ekosdk.internal

/**
 * One file attached to a post in a create or edit request: the uploaded file id and the post data
 * type it is attached as, e.g. "image".
 */
data class AmityPostAttachment(
    val fileId: String,
    val type: String
)
