/*
 * Holds one follow link between a source user and a target user, and can be passed as an Android
 * Parcelable. Its id and update time are exposed only through ReactorObject's uniqueId and
 * updatedAt.
 */
package com.elvivik.socialcloud.sdk.core.user

import android.os.Parcelable
import com.syvavia.ekosdk.ReactorObject
import kotlinx.android.parcel.Parcelize
import org.joda.time.DateTime

/**
 * Follow relationship between a source user and a target user.
 */
@Parcelize
data class AmityFollowRelationship constructor(
        private val id: String,
        private val updatedAt: DateTime,
        val sourceUser: AmityUser? = null,
        val targetUser: AmityUser? = null,
        val status: AmityFollowStatus = AmityFollowStatus.NONE
) : Parcelable, ReactorObject {

    /**
     * Both constructor fields are private, so these overrides are the only way outside code reads
     * them.
     */
    override fun uniqueId(): String = id
    override fun updatedAt(): DateTime = updatedAt

}
