/*
 * Open so DTOs inherit both timestamps; with no SerializedName, Gson matches the field names as
 * keys.
 */
package com.syvavia.ekosdk.internal.api.dto

import org.joda.time.DateTime

/**
 * Base of the response DTOs: the timestamps every object carries. Both stay null when the JSON
 * leaves them out.
 */
open class EkoObjectDto {
    var createdAt: DateTime? = null
    var updatedAt: DateTime? = null
}
