/*
 * Declares the single value a cached object exposes for tag linking.
 */
package com.syvavia.ekosdk

import com.elvivik.socialcloud.sdk.core.AmityTags

/**
 * A cached object whose tags are also kept one per row in a tag table, for tag filters in queries.
 */
interface TaggedEkoObject {
    val tags: AmityTags
}
