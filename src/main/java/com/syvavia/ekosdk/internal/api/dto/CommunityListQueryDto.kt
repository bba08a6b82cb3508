/*
 * Adds an optional, mutable paging token to the community list response.
 */
package com.syvavia.ekosdk.internal.api.dto

import com.syvavia.ekosdk.internal.data.model.CommunityQueryToken

data class CommunityListQueryDto(var paging : CommunityQueryToken? = null) : CommunityListDto()
