/*
 * Records an error code and a model type for an object id, and Room keys the row on that id alone.
 */
package com.syvavia.ekosdk.internal.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.elvivik.socialcloud.sdk.core.error.AmityError
import com.syvavia.ekosdk.EkoObject
import org.bson.types.ObjectId

@Entity(tableName = "tombstone")
class TombstoneEntity : EkoObject() {
    @PrimaryKey
    var objectId: String = ObjectId.get().toHexString()
    var errorCode : Int = AmityError.UNKNOWN.code
    var modelType : String = ""

    override fun getId(): String {
        // The id joins both fields, so objectId abc with modelType post gives abcpost.
        return objectId + modelType
    }
}
