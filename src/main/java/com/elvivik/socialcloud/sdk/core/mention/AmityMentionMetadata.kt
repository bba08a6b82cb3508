/*
 * Parcelable mention records that hold a text position and span length, with a user id for user
 * mentions; each also stores a type key so serialized JSON can be told apart when read back.
 */
package com.elvivik.socialcloud.sdk.core.mention

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

sealed class AmityMentionMetadata: Parcelable {

    @Parcelize
    class USER internal constructor(val userId: String, val index: Int, val length: Int) : AmityMentionMetadata() {
        internal var type: String = AmityMentionType.USER.apiKey
    }

    @Parcelize
    class CHANNEL internal constructor(val index: Int, val length: Int) : AmityMentionMetadata() {
        internal var type: String = AmityMentionType.CHANNEL.apiKey
    }
}
