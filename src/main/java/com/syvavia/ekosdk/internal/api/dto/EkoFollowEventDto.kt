/*
 * Pairs follow records with the user records sent in the same event.
 */
package com.syvavia.ekosdk.internal.api.dto

data class EkoFollowEventDto(val follows: List<EkoFollowDto>? = null, val users: List<EkoUserDto>? = null) : EkoObjectDto()
