/*
 * Manages chat messages in the message table, with flags joined from message_flag and tags kept in
 * message_tag. Most reads pair each message with its message_flag row and share one filter
 * pattern: channel, optional parent, included and excluded tags, and deleted state. In each CASE,
 * the fallback message.messageId is not null switches that filter off. Public wrappers turn
 * AmityTags and type lists into the flags and arrays the queries need, and pick a type-filtered
 * variant only when types are given. Inserts and updates run in a transaction that also refreshes
 * the message's tag rows through messageTagDao.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import com.elvivik.socialcloud.sdk.core.AmityTags;
import com.syvavia.ekosdk.internal.EkoMessageEntity;
import com.syvavia.ekosdk.internal.data.UserDatabase;
import com.syvavia.ekosdk.internal.data.model.EkoMessageTag;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import org.joda.time.DateTime;

@Dao
public abstract class EkoMessageDao extends EkoObjectDao<EkoMessageEntity> implements AmityPagingDao<EkoMessageEntity> {

    /**
     * Obtained from UserDatabase when this DAO is created, and used only by insert and update to
     * write tag rows.
     */
    private final EkoMessageTagDao messageTagDao = UserDatabase.get().messageTagDao();

    EkoMessageDao() {}

    @Deprecated
    @Query("SELECT count(*) from message")
    public abstract Flowable<Integer> getCount();

    @Deprecated
    @Query("SELECT count(*) from message where channelId = :channelId")
    public abstract Flowable<Integer> getCount(String channelId);

    /**
     * This is an inner join with message_flag, so a message with no flag row is left out. With
     * isFilterByParentId true and parentId null, only root messages (parentId null) remain; with
     * isFilterByParentId false, parentId is ignored. A null isDeleted keeps both deleted and live
     * messages, and excluded tags always apply.
     */
    @Deprecated
    @Query("SELECT message.*, " +
                    "message_flag.messageId as flag_messageId, " +
                    "message_flag.flag as flag_flag, " +
                    "message_flag.localFlag as flag_localFlag from message, message_flag where " +
                    "message.channelId = :channelId " +
                    "and message.messageId = message_flag.messageId " +
                    "and case when :isFilterByParentId and :parentId is not null then message.parentId = :parentId " +
                    " when :isFilterByParentId and :parentId is null then message.parentId is null " +
                    " else message.messageId is not null end " +
                    "and case when :isFilterByTags " +
                    "then message.messageId in (SELECT messageId from message_tag where tagName in (:includingTags)) " +
                    " else message.messageId is not null end " +
                    "and message.messageId not in (SELECT messageId from message_tag where tagName in (:excludingTags)) " +
                    "and case when :isDeleted is not null then message.isDeleted = :isDeleted else message.messageId is not null end " +
                    "order by channelSegment, createdAt ASC")
    abstract DataSource.Factory<Integer, EkoMessageEntity> getDataSourceImpl(String channelId, boolean isFilterByParentId, String parentId, boolean isFilterByTags, String[] includingTags, String[] excludingTags, Boolean isDeleted);

    /**
     * Including tags filter only when the set has entries, since isFilterByTags is
     * !includingTags.isEmpty(); excluding tags are passed through as they are.
     */
    public DataSource.Factory<Integer, EkoMessageEntity> getDataSource(String channelId, boolean isFilterByParentId, String parentId, AmityTags includingTags, AmityTags excludingTags, Boolean isDeleted) {
        return getDataSourceImpl(channelId, isFilterByParentId, parentId, !includingTags.isEmpty(), includingTags.toArray(new String[0]), excludingTags.toArray(new String[0]), isDeleted);
    }


    /**
     * With isDeleted null, the clause compares the isDeleted column with itself, which holds for
     * every row where that column is not NULL. The row with the highest channelSegment is the one
     * returned.
     */
    @Query("SELECT message.*, " +
            "message_flag.messageId as flag_messageId, " +
            "message_flag.flag as flag_flag, " +
            "message_flag.localFlag as flag_localFlag from message, message_flag where " +
            "message.channelId = :channelId " +
                "and message.messageId = message_flag.messageId " +
                "and message.isDeleted = case when :isDeleted is not null then :isDeleted else isDeleted end " +
            "order by channelSegment DESC LIMIT 1")
    abstract Flowable<EkoMessageEntity> getLatestMessageImpl(String channelId, Boolean isDeleted);

    /**
     * Passes null, so deleted and live messages both count.
     */
    public Flowable<EkoMessageEntity> getLatestMessage(String channelId) {
        return getLatestMessageImpl(channelId, null);
    }

    public Flowable<EkoMessageEntity> getLatestMessage(String channelId, Boolean isDeleted) {
        return getLatestMessageImpl(channelId, isDeleted);
    }

    /**
     * Only rows in syncState 'synced' count, so messages in any other sync state never raise the
     * result.
     */
    @Query("SELECT channelSegment from message where channelId = :channelId and syncState = 'synced' order by channelSegment DESC LIMIT 1")
    public abstract int getHighestChannelSegment(String channelId);

    /**
     * Marks every message still in 'syncing' as 'failed' in one pass, across all channels.
     */
    @Query("UPDATE message set syncState = 'failed' where syncState = 'syncing'")
    public abstract void cleanUpSyncingStateOnStartup();

    /**
     * Same for messages left in 'uploading', again across all channels.
     */
    @Query("UPDATE message set syncState = 'failed' where syncState = 'uploading'")
    public abstract void cleanUpUploadingStateOnStartup();

    @Query("UPDATE message set syncState = :state where messageId = :messageId")
    public abstract Completable updateSyncState(String state, String messageId);

    @Override
    @Query("DELETE from message")
    public abstract void deleteAll();

    @Query("DELETE from message where channelId = :channelId")
    public abstract void deleteAllFromChannel(String channelId);

    /**
     * In SQLite, LIMIT -1 means no limit, so this returns every message of the channel after
     * skipping the newest offset rows by createdAt.
     */
    @Query("SELECT * from message where channelId = :channelId order by createdAt DESC LIMIT -1 OFFSET :offset")
    abstract List<EkoMessageEntity> getOldMessages(String channelId, int offset);

    /**
     * Keeps the newest pageSize messages of the channel and deletes the rest, with both steps in
     * one transaction. Example: 30 messages with pageSize 20 make getOldMessages return the 10
     * oldest, which are deleted; with 20 or fewer messages the list is empty.
     */
    @Transaction
    public void retainLatestFromChannel(String channelId, int pageSize) {
        List<EkoMessageEntity> oldMessages = getOldMessages(channelId, pageSize);
        delete(oldMessages);
    }

    @Query("DELETE from message where messageId = :messageId")
    public abstract Completable hardDeleteMessage(String messageId);

    /**
     * Removes the rows outright, running the same statement as deleteAllFromChannel.
     */
    @Query("DELETE from message where channelId = :channelId")
    public abstract void hardDeleteAllFromChannel(String channelId);

    /**
     * A soft delete: the rows stay, but every message this user sent in the channel is flagged
     * deleted and its data is cleared.
     */
    @Query("UPDATE message set isDeleted = 1, data = null where channelId = :channelId and userId = :userId")
    abstract void softDeleteFromChannelByUserIdImpl(String channelId, String userId);

    @Transaction
    public void softDeleteFromChannelByUserId(String channelId, String userId) {
        softDeleteFromChannelByUserIdImpl(channelId, userId);
    }

    /**
     * Writes userId back unchanged on that user's rows; no value changes, but each matched row
     * still counts as written to message for Room's table observers.
     */
    @Query("UPDATE message set userId = :userId where userId = :userId")
    abstract void updateUserImpl(String userId);

    @Transaction
    public void updateUser(String userId) {
        updateUserImpl(userId);
    }

    /**
     * The message write and the tag write share one transaction, so a failure while updating tags
     * also undoes the message insert.
     */
    @Transaction
    @Override
    public void insert(EkoMessageEntity message) {
        super.insert(message);
        EkoTagDao.update(message, messageTagDao, EkoMessageTag::create);
    }

    /**
     * All messages are written first, then the whole list is handed to EkoTagDao.update in one
     * call, all inside the same transaction.
     */
    @Transaction
    @Override
    public void insert(List<? extends EkoMessageEntity> messageList) {
        super.insert(messageList);
        EkoTagDao.update(messageList, messageTagDao, EkoMessageTag::create);
    }

    /**
     * Runs the same tag step as insert after the row update, inside one transaction.
     */
    @Transaction
    @Override
    public void update(EkoMessageEntity message) {
        super.update(message);
        EkoTagDao.update(message, messageTagDao, EkoMessageTag::create);
    }

    /**
     * Uses an inner join with message_flag, so a message without a flag row yields no item.
     */
    @Query("SELECT message.*, " +
            "message_flag.messageId as flag_messageId, " +
            "message_flag.flag as flag_flag, " +
            "message_flag.localFlag as flag_localFlag from message, message_flag where " +
            "message.messageId = :messageId " +
            "and message.messageId = message_flag.messageId " +
            "LIMIT 1")
    abstract Flowable<EkoMessageEntity> getByIdImpl(String messageId);

    public Flowable<EkoMessageEntity> getById(String messageId) {
        return getByIdImpl(messageId);
    }

    /**
     * Blocking form of getByIdImpl with the same join; Room returns null when no row matches.
     */
    @Query("SELECT message.*, " +
            "message_flag.messageId as flag_messageId, " +
            "message_flag.flag as flag_flag, " +
            "message_flag.localFlag as flag_localFlag from message, message_flag where " +
            "message.messageId = :messageId " +
            "and message.messageId = message_flag.messageId " +
            "LIMIT 1")
    abstract EkoMessageEntity getByIdNowImpl(String messageId);

    @Override
    public EkoMessageEntity getByIdNow(@NonNull String id) {
        return getByIdNowImpl(id);
    }

    /**
     * Same join for a batch of ids. Ids with no message or no flag row are simply absent, and with
     * no ORDER BY the result order is not tied to the order of messageIds.
     */
    @Query("SELECT message.*, " +
            "message_flag.messageId as flag_messageId, " +
            "message_flag.flag as flag_flag, " +
            "message_flag.localFlag as flag_localFlag from message, message_flag where " +
            "message.messageId IN (:messageIds) " +
            "and message.messageId = message_flag.messageId")
    abstract List<EkoMessageEntity> getByIdsNowImpl(List<String> messageIds);

    @Override
    public @NonNull List<EkoMessageEntity> getByIdsNow(@NonNull List<String> ids) {
        return getByIdsNowImpl(ids);
    }

    /**
     * Same filters as observeMessagesImpl plus message.type IN (:type). An empty type list would
     * give IN (), which matches no row, so observeMessages calls this only when types are given.
     */
    @Query("SELECT message.*, " +
                    "message_flag.messageId as flag_messageId, " +
                    "message_flag.flag as flag_flag, " +
                    "message_flag.localFlag as flag_localFlag from message, message_flag where " +
                    "message.channelId = :channelId " +
                    "and message.messageId = message_flag.messageId " +
                    "and case when :isFilterByParentId and :parentId is not null then message.parentId = :parentId " +
                    " when :isFilterByParentId and :parentId is null then message.parentId is null " +
                    " else message.messageId is not null end " +
                    "and case when :isFilterByTags " +
                    "then message.messageId in (SELECT messageId from message_tag where tagName in (:includingTags)) " +
                    " else message.messageId is not null end " +
                    "and message.messageId not in (SELECT messageId from message_tag where tagName in (:excludingTags)) " +
                    "and case when :isDeleted is not null then message.isDeleted = :isDeleted else message.messageId is not null end " +
                    "and message.type IN (:type) " +
                    "order by channelSegment, createdAt ASC")
    abstract Flowable<List<EkoMessageEntity>> observeMessagesWithTypeImpl(String channelId, boolean isFilterByParentId, String parentId, boolean isFilterByTags, String[] includingTags, String[] excludingTags, Boolean isDeleted, List<String> type);

    @Query("SELECT message.*, " +
            "message_flag.messageId as flag_messageId, " +
            "message_flag.flag as flag_flag, " +
            "message_flag.localFlag as flag_localFlag from message, message_flag where " +
            "message.channelId = :channelId " +
                "and message.messageId = message_flag.messageId " +
                "and case when :isFilterByParentId and :parentId is not null then message.parentId = :parentId " +
                " when :isFilterByParentId and :parentId is null then message.parentId is null " +
                " else message.messageId is not null end " +
                "and case when :isFilterByTags " +
                    "then message.messageId in (SELECT messageId from message_tag where tagName in (:includingTags)) " +
                    " else message.messageId is not null end " +
                "and message.messageId not in (SELECT messageId from message_tag where tagName in (:excludingTags)) " +
                "and case when :isDeleted is not null then message.isDeleted = :isDeleted else message.messageId is not null end " +
            "order by channelSegment, createdAt ASC")
    abstract Flowable<List<EkoMessageEntity>> observeMessagesImpl(String channelId, boolean isFilterByParentId, String parentId, boolean isFilterByTags, String[] includingTags, String[] excludingTags, Boolean isDeleted);

    /**
     * An empty type list means no type filter, so every message matching the other filters is
     * observed; a non-empty list keeps only messages whose type is in it.
     */
    public Flowable<List<EkoMessageEntity>> observeMessages(String channelId, boolean isFilterByParentId, String parentId, AmityTags includingTags, AmityTags excludingTags, Boolean isDeleted, List<String> type) {
        if (type.isEmpty()) {
            return observeMessagesImpl(channelId, isFilterByParentId, parentId, !includingTags.isEmpty(), includingTags.toArray(new String[0]), excludingTags.toArray(new String[0]), isDeleted);
        }
        return observeMessagesWithTypeImpl(channelId, isFilterByParentId, parentId, !includingTags.isEmpty(), includingTags.toArray(new String[0]), excludingTags.toArray(new String[0]), isDeleted, type);
    }

    /**
     * Reports the newest message updated after :now that matches the filters and whose id is not
     * listed in amity_paging_id for this hash and nonce. Unlike the flag-joined reads it has no
     * message_flag join, and excluded tags apply only when isExcludingTags is true.
     */
    @Query("SELECT * from message where " +
                "message.channelId = :channelId " +
                "and case when :isFilterByParentId and :parentId is not null then message.parentId = :parentId " +
                " when :isFilterByParentId and :parentId is null then message.parentId is null " +
                " else message.messageId is not null end " +
                "and case when :isIncludingTags then message.messageId in (SELECT messageId from message_tag where tagName in (:includingTags)) else message.messageId is not null end " +
                "and case when :isExcludingTags then message.messageId not in (SELECT messageId from message_tag where tagName in (:excludingTags)) else message.messageId is not null end " +
                "and case when :isDeleted is not null then message.isDeleted = :isDeleted else message.messageId is not null end " +
                "and message.updatedAt > :now " +
                "and message.messageId not in (SELECT amity_paging_id.id from amity_paging_id where amity_paging_id.hash = (:hash) and amity_paging_id.nonce = (:nonce) ) " +
            "order by message.updatedAt desc limit 1")
    abstract Flowable<EkoMessageEntity> getLatestMessageImpl(String channelId, Boolean isFilterByParentId, String parentId, boolean isIncludingTags, String[] includingTags, boolean isExcludingTags, String[] excludingTags, Boolean isDeleted, int hash, int nonce, DateTime now);

    /**
     * The type-filtered variant, chosen only for a non-empty type list, because an empty IN list
     * matches nothing.
     */
    @Query("SELECT * from message where " +
                "message.channelId = :channelId " +
                "and case when :isFilterByParentId and :parentId is not null then message.parentId = :parentId " +
                " when :isFilterByParentId and :parentId is null then message.parentId is null " +
                " else message.messageId is not null end " +
                "and case when :isIncludingTags then message.messageId in (SELECT messageId from message_tag where tagName in (:includingTags)) else message.messageId is not null end " +
                "and case when :isExcludingTags then message.messageId not in (SELECT messageId from message_tag where tagName in (:excludingTags)) else message.messageId is not null end " +
                "and case when :isDeleted is not null then message.isDeleted = :isDeleted else message.messageId is not null end " +
                "and message.updatedAt > :now " +
                "and message.messageId not in (SELECT amity_paging_id.id from amity_paging_id where amity_paging_id.hash = (:hash) and amity_paging_id.nonce = (:nonce) ) " +
                "and message.type in (:type) " +
            "order by message.updatedAt desc limit 1")
    abstract Flowable<EkoMessageEntity> getLatestMessageWithTypeImpl(String channelId, Boolean isFilterByParentId, String parentId, boolean isIncludingTags, String[] includingTags, boolean isExcludingTags, String[] excludingTags, Boolean isDeleted, List<String> type, int hash, int nonce, DateTime now);

    /**
     * Both tag flags come from array lengths. Example: includingTags {} and excludingTags {"x"}
     * give isIncludingTags false and isExcludingTags true. A null isFilterByParentId makes both
     * parent CASE branches fail, so no parent filter applies.
     */
    public Flowable<EkoMessageEntity> getLatestMessage(String channelId, Boolean isFilterByParentId, String parentId, String[] includingTags, String[] excludingTags, Boolean isDeleted, List<String> type, int hash, int nonce, DateTime now) {
        if (type.isEmpty()) {
            return getLatestMessageImpl(channelId, isFilterByParentId, parentId, includingTags.length > 0, includingTags, excludingTags.length > 0, excludingTags, isDeleted, hash, nonce, now);
        }
        return getLatestMessageWithTypeImpl(channelId, isFilterByParentId, parentId, includingTags.length > 0, includingTags, excludingTags.length > 0, excludingTags, isDeleted, type, hash, nonce, now);
    }

}
