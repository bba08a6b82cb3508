/*
 * Gson target grouping reactors by the object they react to, keyed by referenceId and
 * referenceType.
 */
package com.syvavia.ekosdk.internal.api.dto

import com.google.gson.annotations.SerializedName

/**
 * The reactions on one referenced object (message, post or comment), one entry per reactor.
 */
class EkoReactionDto : EkoObjectDto() {
    @SerializedName("referenceId")
    var referenceId: String = ""
    @SerializedName("referenceType")
    var referenceType: String = ""
    /**
     * Empty, not null, when absent.
     */
    @SerializedName("reactors")
    var reactors: List<EkoReactorDto> = emptyList()
}
