/*
 * Groups the lists of a follow response, each empty rather than null when not supplied.
 */
package com.syvavia.ekosdk.internal.api.dto

open class EkoFollowListDto(
        var follows: List<EkoFollowDto> = emptyList(),
        var followCounts: List<EkoFollowCountDto> = emptyList(),
        var files: List<EkoFileDto> = emptyList(),
        var users: List<EkoUserDto> = emptyList()
)
