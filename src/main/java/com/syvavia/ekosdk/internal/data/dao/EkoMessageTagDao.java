/*
 * Binds the tag DAO to message tags and deletes every message_tag row whose messageId equals the
 * given object id.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.syvavia.ekosdk.internal.data.model.EkoMessageTag;

/**
 * Tag rows of messages, keyed by messageId and tagName.
 */
@Dao
public abstract class EkoMessageTagDao extends EkoTagDao<EkoMessageTag> {

    @Override
    @Query("DELETE from message_tag where messageId = :objectId")
    abstract void deleteByObjectId(String objectId);
}
