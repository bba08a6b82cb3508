/*
 * Poll creation payload: answers stays raw JSON, and closedIn may be null.
 */
package com.syvavia.ekosdk.internal.api.socket.request

import com.google.gson.JsonArray

internal data class PollCreateRequest(
  val question: String,
  val answers: JsonArray,
  val answerType: String,
  val closedIn: Long?
)
