/*
 * Turns a list of post data types into one string that does not depend on the order of the list.
 */
package com.elvivik.socialcloud.sdk.social.data.post

import com.elvivik.socialcloud.sdk.social.feed.AmityPost

object PostRepositoryHelper {

    /**
     * Joins the types' api keys, sorted, with commas, so the same set of types gives the same
     * string whatever its order: [image, text] gives "image,text".
     */
    fun convertPostTypesToString(postTypes: List<AmityPost.DataType>): String {
        // Duplicates are kept, so [text, text] gives "text,text", and an empty list gives an empty
        // string.
        return postTypes.map { it.apiKey }.sorted().joinToString(",")
    }
}
