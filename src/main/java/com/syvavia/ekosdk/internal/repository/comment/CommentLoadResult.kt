/*
 * Pairs a paging token with the comment ids loaded for it.
 */
package com.syvavia.ekosdk.internal.repository.comment

class CommentLoadResult(val token: String, val ids: List<String>)
