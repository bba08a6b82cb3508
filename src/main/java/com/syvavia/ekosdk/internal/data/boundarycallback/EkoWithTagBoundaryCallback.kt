/*
 * Abstract paging callback base that adds included and excluded tag sets to EkoBoundaryCallback's
 * page size.
 */
package com.syvavia.ekosdk.internal.data.boundarycallback

import com.elvivik.socialcloud.sdk.core.AmityTags

internal abstract class EkoWithTagBoundaryCallback<EKO_OBJECT : Any>(
    val includingTags: AmityTags,
    val excludingTags: AmityTags,
    pageSize: Int
) : EkoBoundaryCallback<EKO_OBJECT>(pageSize)
