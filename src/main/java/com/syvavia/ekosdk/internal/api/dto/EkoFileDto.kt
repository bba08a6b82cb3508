/*
 * Holds one file record from a server payload.
 */
package com.syvavia.ekosdk.internal.api.dto

import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * Every parameter has a default, so a no-argument constructor exists. videoUrl stays a raw
 * JsonElement of any shape.
 */
data class EkoFileDto(val fileId: String? = null,
                      val fileUrl: String? = null,
                      val type: String? = null,
                      val attributes: JsonObject? = null,
                      val status: String? = null,
                      val videoUrl: JsonElement? = null) : EkoObjectDto()
