/*
 * Holds the local record of a file, kept by Room in the "file" table and keyed by fileId, which
 * defaults to a new ObjectId hex string. Equality first defers to EkoObject.equals and only then
 * compares the file fields, and the hash mixes the parent hash with those fields.
 */
package com.syvavia.ekosdk.internal

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.syvavia.ekosdk.EkoObject
import com.google.common.base.MoreObjects
import com.google.common.base.Objects
import com.google.gson.JsonObject
import org.bson.types.ObjectId

@Entity(
        tableName = "file",
        indices = [Index(value = ["fileId"])]
)
class EkoFileEntity : EkoObject() {

    @PrimaryKey
    var fileId: String = ObjectId.get().toHexString()
    var fileUrl: String? = null
    var filePath: String? = null
    var type: String? = null
    var attributes: JsonObject? = null

    override fun getId(): String = fileId

    override fun equals(other: Any?): Boolean {
        if (super.equals(other)) {
            // The cast runs only after super.equals has returned true. filePath is compared here
            // but left out of hashCode, which still gives equal files equal hashes.
            return Objects.equal(fileId, (other as EkoFileEntity).fileId) &&
                    Objects.equal(type, other.type) &&
                    Objects.equal(filePath, other.filePath) &&
                    Objects.equal(fileUrl, other.fileUrl) &&
                    Objects.equal(attributes, other.attributes)
        }
        return false
    }

    override fun hashCode(): Int {
        return Objects.hashCode(super.hashCode(), fileId, type, fileUrl, attributes)
    }

    override fun internalToString(toStringHelper: MoreObjects.ToStringHelper): String {
        toStringHelper
                .add("fileId", fileId)
                .add("type", type)
                .add("filePath", filePath)
                .add("fileUrl", fileUrl)
                .add("attributes", attributes)
        return super.internalToString(toStringHelper)
    }
}
