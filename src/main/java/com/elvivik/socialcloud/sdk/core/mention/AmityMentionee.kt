/*
 * Says who a mention targets: one user by id, or the whole channel as a single shared object.
 */
package com.elvivik.socialcloud.sdk.core.mention

import android.os.Parcelable
import com.elvivik.socialcloud.sdk.core.user.AmityUser
import kotlinx.android.parcel.Parcelize

sealed class AmityMentionee : Parcelable{

    @Parcelize
    class USER(val userId: String) : AmityMentionee() {
        /**
         * Declared outside the primary constructor, so Parcelize does not write it and a parceled
         * copy comes back null.
         */
        internal var user: AmityUser? = null
        constructor(userId: String, user: AmityUser?) : this(userId) {
            this.user = user
        }

        fun getUser(): AmityUser? {
            return user
        }
    }

    @Parcelize
    object CHANNEL : AmityMentionee()

}
