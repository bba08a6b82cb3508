/*
 * Both directions delegate to a new StringListConverter with AmityRoles as a string list; for
 * example, roles x and y are stored as ["x","y"], and a null value as [].
 */
package com.syvavia.ekosdk.internal.data.converter

import androidx.room.TypeConverter
import com.elvivik.socialcloud.sdk.core.permission.AmityRoles

/**
 * Roles are stored as a JSON array of strings; a null column reads back as no roles.
 */
class EkoRolesTypeConverter {

    @TypeConverter
    fun stringToEkoRoles(json: String?): AmityRoles {
        return AmityRoles(StringListConverter().stringToStringList(json) ?: emptyList())
    }

    @TypeConverter
    fun ekoRolesToString(roles: AmityRoles?): String {
        return StringListConverter().stringListToString(roles)
    }
}
