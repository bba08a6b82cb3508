/*
 * Parcelable audio file record holding an id, an optional local path and the upload's
 * FileProperties, which FilePropertiesParceler writes into the parcel.
 */
package com.elvivik.socialcloud.sdk.core.file

import android.os.Parcelable
import co.amity.rxupload.FileProperties
import com.syvavia.ekosdk.FilePropertiesParceler
import kotlinx.android.parcel.Parcelize
import kotlinx.parcelize.TypeParceler

@Parcelize
class AmityAudio(
    private val id: String,
    private val path: String?,
    @TypeParceler<FileProperties, FilePropertiesParceler>()
    private val fileProperties: FileProperties

) : AmityFileInfo(id, path, fileProperties), Parcelable
