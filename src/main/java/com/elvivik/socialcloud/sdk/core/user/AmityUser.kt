/*
 * Holds a user as handed to app code. It is parcelable so it can pass between Android components,
 * and its JSON metadata is written through JsonObjectParceler. Constructor fields are internal and
 * read through public getters. Being a data class, its equality and copy cover every constructor
 * field, including the mutable avatar and isFlaggedByMe.
 */
package com.elvivik.socialcloud.sdk.core.user

import android.os.Parcelable
import com.elvivik.socialcloud.sdk.core.JsonObjectParceler
import com.elvivik.socialcloud.sdk.core.file.AmityImage
import com.elvivik.socialcloud.sdk.core.permission.AmityRoles
import com.google.gson.JsonObject
import com.syvavia.ekosdk.ReactorObject
import kotlinx.android.parcel.Parcelize
import kotlinx.parcelize.WriteWith
import org.joda.time.DateTime

/**
 * Parcelable snapshot of a user. The avatar image and the flag of the current user are not part
 * of the stored user: they stay internal vars so the composer can attach them after construction.
 */
@Parcelize
data class AmityUser internal constructor(
    internal val mid: String,
    internal val userId: String,
    internal val displayName: String?,
    internal val roles: AmityRoles?,
    internal val flagCount: Int,
    internal val metadata: @WriteWith<JsonObjectParceler> JsonObject?,
    internal val avatarFileId: String?,
    internal var avatar: AmityImage? = null,
    internal val avatarCustomUrl: String?,
    internal val description: String,
    internal var isFlaggedByMe: Boolean = false,
    internal val createdAt: DateTime?,
    internal val updatedAt: DateTime?,
    internal val isGlobalBan: Boolean,
    internal val isDeleted: Boolean,
    internal val path: String
) : Parcelable, ReactorObject {

    fun getUserId(): String = userId

    fun getDisplayName(): String? = displayName

    fun getRoles(): AmityRoles? = roles

    fun getFlagCount(): Int = flagCount

    fun getMetadata(): JsonObject? = metadata

    fun getAvatar(): AmityImage? = avatar

    fun isFlaggedByMe(): Boolean = isFlaggedByMe

    fun getUpdatedAt(): DateTime? = updatedAt

    /**
     * The live-object layer keys users by userId, not by mid.
     */
    override fun uniqueId(): String = userId

    /**
     * Returns the same value as getUpdatedAt. This form exists to satisfy ReactorObject, and the
     * value may be null.
     */
    override fun updatedAt(): DateTime? = updatedAt
}
