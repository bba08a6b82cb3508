package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.joda.time.DateTime

/**
 * One community of the recommended list; createdAt keeps the order the server returned them in.
 */
@Entity(tableName = "recommended_community")
class RecommendedCommunityEntity(
    @PrimaryKey
    var communityId: String = "",
    var createdAt: DateTime = DateTime.now()
)
