/*
 * Turns poll answers into the JSON array that PollRemoteDataStore can send when creating a poll.
 */
package com.elvivik.socialcloud.sdk.social.data.poll

import com.elvivik.socialcloud.sdk.social.feed.AmityPollAnswer
import com.google.gson.JsonArray
import com.google.gson.JsonObject

class PollRepositoryHelper {

    fun convertAnswersToJsonArray(answers: List<AmityPollAnswer.Data>): JsonArray {
        return JsonArray().apply {
            answers.forEach { answer ->
                // only text answers are serialized
                if (answer is AmityPollAnswer.Data.TEXT) {
                    // Each kept answer becomes one object, such as {"dataType": apiKey, "data":
                    // text}, in list order; an empty list, or one with no text answers, gives an
                    // empty array.
                    add(JsonObject().apply {
                        addProperty("dataType", answer.apiKey)
                        addProperty("data", answer.data)
                    })
                }
            }
        }
    }
}
