package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.joda.time.DateTime

/**
 * One community of the trending list; createdAt keeps the order the server returned them in.
 */
@Entity(tableName = "trending_community")
class TrendingCommunityEntity(
    @PrimaryKey
    var communityId: String = "",
    var createdAt: DateTime = DateTime.now()
)
