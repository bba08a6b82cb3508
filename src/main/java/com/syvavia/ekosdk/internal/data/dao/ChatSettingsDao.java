/*
 * getChatSettings reads through Room's Flowable, so nothing is emitted while no row has the
 * settingId; deleteAll empties the table, after which an open stream emits nothing further.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.syvavia.ekosdk.internal.ChatSettingsEntity;

import io.reactivex.Flowable;

/**
 * Room DAO for the chat settings of the network, one row per settingId.
 */
@Dao
public abstract class ChatSettingsDao extends EkoObjectDao<ChatSettingsEntity> {

    @Override
    @Query("DELETE from chat_settings")
    public abstract void deleteAll();

    /**
     * Emits the stored row and again whenever chat_settings changes.
     */
    @Query("select * from chat_settings where settingId = :settingId")
    public abstract Flowable<ChatSettingsEntity> getChatSettings(String settingId);
}
