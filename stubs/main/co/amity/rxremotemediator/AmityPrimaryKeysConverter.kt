// Stand-in for the co.amity.rxremotemediator library, which is not served: stores the id list of
// an AmityQueryToken as one JSON text column.
package co.amity.rxremotemediator

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Converts a list of ids to a JSON array text and back; a null text reads as an empty list.
 */
class AmityPrimaryKeysConverter {

    private val gson = Gson()

    private val listType = object : TypeToken<List<String>>() {}.type

    @TypeConverter
    fun fromPrimaryKeys(primaryKeys: List<String>): String = gson.toJson(primaryKeys, listType)

    @TypeConverter
    fun toPrimaryKeys(value: String?): List<String> =
        if (value == null) emptyList() else gson.fromJson<List<String>>(value, listType) ?: emptyList()
}
