/*
 * Room DAO for channel tags: the generic tag DAO supplies insertion, and this class maps its
 * delete-by-owner operation onto the channel_tag table.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.syvavia.ekosdk.internal.data.model.EkoChannelTag;

/**
 * Tag rows of channels, keyed by channelId and tagName.
 */
@Dao
public abstract class EkoChannelTagDao extends EkoTagDao<EkoChannelTag> {

    /**
     * Deletes every tag of one channel, matching objectId against channelId; null matches no row.
     */
    @Override
    @Query("DELETE from channel_tag where channelId = :objectId")
    abstract void deleteByObjectId(String objectId);
}
