/*
 * Adds a paging token to the follow lists inherited from EkoFollowListDto.
 */
package com.syvavia.ekosdk.internal.api.dto

import com.syvavia.ekosdk.internal.data.model.FollowQueryToken

data class EkoFollowQueryDto(val paging: FollowQueryToken? = null) : EkoFollowListDto()
