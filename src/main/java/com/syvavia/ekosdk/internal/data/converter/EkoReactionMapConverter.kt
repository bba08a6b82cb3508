/*
 * Both directions use the shared EkoGson instance, with AmityReactionMap treated as a
 * String-to-Int map.
 */
package com.syvavia.ekosdk.internal.data.converter

import androidx.room.TypeConverter
import com.elvivik.socialcloud.sdk.socket.util.EkoGson
import com.syvavia.ekosdk.internal.data.model.AmityReactionMap
import com.google.gson.reflect.TypeToken

/**
 * Reaction counts are stored as one JSON object from reaction name to count, e.g. {"like":2}.
 */
class EkoReactionMapConverter {

    /**
     * A null column reads back as an empty map.
     */
    @TypeConverter
    fun stringToStringIntMap(json: String?): AmityReactionMap {
        val reactions = AmityReactionMap()
        json?.let {
            EkoGson.get().fromJson<Map<String, Int>?>(it, object : TypeToken<Map<String, Int>>() {}.type)
        }?.let { reactions.putAll(it) }
        return reactions
    }

    @TypeConverter
    fun stringIntMapToString(reactions: AmityReactionMap?): String {
        // Entries are copied into a plain HashMap before Gson writes them, and a null map is
        // stored as {}, so it reads back empty rather than null.
        return EkoGson.get().toJson(HashMap(reactions ?: emptyMap<String, Int>()))
    }
}
