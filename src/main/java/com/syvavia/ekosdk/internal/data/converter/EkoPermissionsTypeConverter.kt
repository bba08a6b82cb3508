/*
 * Both directions delegate to a new StringListConverter, using AmityPermissions as a string list;
 * writing a null AmityPermissions stores [] rather than SQL NULL, so it also reads back empty.
 */
package com.syvavia.ekosdk.internal.data.converter

import androidx.room.TypeConverter
import com.elvivik.socialcloud.sdk.core.permission.AmityPermissions

/**
 * Permissions are stored as a JSON array of strings; a null column reads back as no permissions.
 */
class EkoPermissionsTypeConverter {

    @TypeConverter
    fun stringToEkoPermissions(json: String?): AmityPermissions {
        return AmityPermissions(StringListConverter().stringToStringList(json) ?: emptyList())
    }

    @TypeConverter
    fun ekoPermissionsToString(permissions: AmityPermissions?): String {
        return StringListConverter().stringListToString(permissions)
    }
}
