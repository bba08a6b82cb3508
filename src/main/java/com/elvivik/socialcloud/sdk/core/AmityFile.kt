/*
 * Parcelable file wrapper that passes its id, optional path and file properties to AmityFileInfo;
 * FileProperties goes into and out of parcels through FilePropertiesParceler.
 */
package com.elvivik.socialcloud.sdk.core

import co.amity.rxupload.FileProperties
import com.elvivik.socialcloud.sdk.core.file.AmityFileInfo
import com.syvavia.ekosdk.FilePropertiesParceler
import kotlinx.android.parcel.Parcelize
import kotlinx.parcelize.TypeParceler

@Parcelize
@TypeParceler<FileProperties, FilePropertiesParceler>()
class AmityFile internal constructor(
    private val id: String,
    private val path: String?,
    private val fileProperties: FileProperties
) : AmityFileInfo(id, path, fileProperties)
