/*
 * Carries a community category to app code and across Android parcels. Metadata is written by
 * JsonObjectParceler and fileService is written raw. avatarFileId identifies the image, while
 * avatar holds the resolved AmityImage once it is attached, so getAvatar returns null until then.
 * Being a data class, its equality covers every field, including the file service and the mutable
 * avatar.
 */
package com.elvivik.socialcloud.sdk.social.community

import android.os.Parcelable
import com.elvivik.socialcloud.sdk.core.JsonObjectParceler
import com.elvivik.socialcloud.sdk.core.file.AmityFileRepository
import com.elvivik.socialcloud.sdk.core.file.AmityImage
import com.google.gson.JsonObject
import kotlinx.android.parcel.Parcelize
import kotlinx.parcelize.RawValue
import kotlinx.parcelize.WriteWith
import org.joda.time.DateTime

/**
 * Parcelable snapshot of a community category; fields are private and exposed through getters,
 * while avatar stays an internal var so the composer can attach the image after construction.
 */
@Parcelize
data class AmityCommunityCategory internal constructor(
        private val categoryId: String,
        private val name: String,
        internal val avatarFileId: String?,
        /**
         * Not parcelable; only null survives parceling.
         */
        private val fileService: @RawValue AmityFileRepository?,
        private val metadata: @WriteWith<JsonObjectParceler> JsonObject?,
        private val isDeleted: Boolean,
        private val createdAt: DateTime?,
        private val updatedAt: DateTime?,
        internal var avatar: AmityImage? = null
) : Parcelable {

    fun getCategoryId(): String = categoryId

    fun getName(): String = name

    fun getAvatar(): AmityImage? = avatar

    fun getMetadata(): JsonObject? = metadata

    fun isDeleted(): Boolean = isDeleted

    fun getCreatedAt(): DateTime? = createdAt

    fun getUpdatedAt(): DateTime? = updatedAt
}
