/*
 * Lets Room store poll answers in one text column as JSON, using the shared Gson instance both
 * ways.
 */
package com.syvavia.ekosdk.internal.data.converter

import androidx.room.TypeConverter
import com.elvivik.socialcloud.sdk.social.feed.AmityPollAnswer
import com.elvivik.socialcloud.sdk.socket.util.EkoGson
import com.google.gson.reflect.TypeToken

internal class PollAnswersConverter {
    @TypeConverter
    fun jsonToAnswers(json: String): List<AmityPollAnswer> {
        // The anonymous TypeToken carries the generic list type through erasure.
        return EkoGson.get().fromJson(json, object : TypeToken<List<AmityPollAnswer>>() {}.type)
    }

    @TypeConverter
    fun answersToJson(list: List<AmityPollAnswer>): String {
        return EkoGson.get().toJson(list)
    }
}
