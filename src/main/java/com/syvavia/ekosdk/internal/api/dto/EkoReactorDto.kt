/*
 * Gson target for one reactor, nested in EkoReactionDto, EkoMessageDto and EkoPostQueryDto.
 */
package com.syvavia.ekosdk.internal.api.dto

import com.google.gson.annotations.SerializedName

/**
 * One user's reaction. In reaction events eventName says whether it was added ("add") or removed
 * ("remove"); listeners may set it themselves before persisting.
 */
class EkoReactorDto : EkoObjectDto() {
    @SerializedName("reactionId")
    var reactionId: String = ""
    @SerializedName("reactionName")
    var reactionName: String = ""
    @SerializedName("userId")
    var userId: String = ""
    /**
     * Mutable and null by default, since only reaction events carry it.
     */
    @SerializedName("eventName")
    var eventName: String? = null
}
