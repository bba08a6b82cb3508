/*
 * Reads and writes cached chat channels through Room, joining each channel row with its
 * channel_membership and channel_extra rows so results carry read and mention segment positions.
 * Callers get live Flowable streams, paging factories or blocking lookups. The public wrappers
 * turn collections into arrays plus on/off flags that the SQL CASE clauses check. Writes run in
 * transactions that first stop the stored messageCount from going down, then refresh channel tags
 * and the channel_extra entry. Deleting a channel also removes its messages, memberships and extra
 * row through sibling DAOs taken from UserDatabase when the DAO is built.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import com.elvivik.socialcloud.sdk.AmityCoreClient;
import com.elvivik.socialcloud.sdk.core.AmityTags;
import com.elvivik.socialcloud.sdk.core.user.AmityMembershipType;
import com.syvavia.ekosdk.EkoChannelReadStatus;
import com.syvavia.ekosdk.EkoChannelWithMembershipAndExtra;
import com.syvavia.ekosdk.internal.EkoChannelEntity;
import com.syvavia.ekosdk.internal.data.UserDatabase;
import com.syvavia.ekosdk.internal.data.model.EkoChannelTag;
import com.google.common.base.Function;
import com.google.common.collect.FluentIterable;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;
import org.joda.time.DateTime;

/**
 * Implements the generic object DAO for EkoChannelEntity while paging results as
 * EkoChannelWithMembershipAndExtra, which the widening maps below require to be a subtype of
 * EkoChannelEntity.
 */
@Dao
public abstract class EkoChannelDao extends EkoObjectDao<EkoChannelEntity> implements AmityPagingDao<EkoChannelWithMembershipAndExtra> {

    private final EkoChannelMembershipDao channelMembershipDao;
    private final EkoMessageDao messageDao;
    private final EkoChannelTagDao channelTagDao;
    private final EkoChannelExtraDao channelExtraDao;

    {
        // Runs for every instance Room creates, so UserDatabase.get() must already return the
        // database at that point; deleteById and the write methods use these sibling DAOs.
        UserDatabase db = UserDatabase.get();
        channelMembershipDao = db.channelMembershipDao();
        messageDao = db.messageDao();
        channelTagDao = db.channelTagDao();
        channelExtraDao = db.channelExtraDao();
    }

    /**
     * The inner joins need both a membership row and a channel_extra row. The subquery keeps
     * channels where the user holds the given membership, and the last condition makes the joined
     * membership row that same user's row.
     */
    @Query("SELECT channel.*, channel_membership.readToSegment as membership_readToSegment, "
            + "channel_extra.localReadToSegment as extra_localReadToSegment, "
            + "channel_membership.lastMentionedSegment as membership_lastMentionedSegment, "
            + "channel_extra.localLastMentionedSegment as extra_localLastMentionedSegment"
            + " from channel, channel_membership, channel_extra where channel.channelId = channel_membership.channelId"
            + " and channel.channelId = channel_extra.channelId"
            + " and channel.channelId in (SELECT channelId from channel_membership where membership = :membership and userId = :userId)"
            + " and channel_membership.userId = :userId")
    abstract Flowable<List<EkoChannelWithMembershipAndExtra>> getAllJoinedChannelsImpl(String userId, String membership);

    public Flowable<List<EkoChannelWithMembershipAndExtra>> getAllJoinedChannels(String userId) {
        // Fixes the membership filter to MEMBER's API key, so only channels where the user's
        // membership equals that key are returned.
        return getAllJoinedChannelsImpl(userId, AmityMembershipType.MEMBER.getApiKey());
    }

    /**
     * Each CASE turns one filter off by yielding the always-true channelId is not null. For
     * example, a null isDeleted skips the deletion check, while false keeps only rows with
     * isDeleted = 0. Excluded tags have no flag, so an empty array excludes nothing. The newest
     * lastActivity comes first.
     */
    @Query("SELECT channel.*, channel_membership.readToSegment as membership_readToSegment, "
            + "channel_extra.localReadToSegment as extra_localReadToSegment, "
            + "channel_membership.lastMentionedSegment as membership_lastMentionedSegment, "
            + "channel_extra.localLastMentionedSegment as extra_localLastMentionedSegment"
            + " from channel, channel_membership, channel_extra"
            + " where channel.channelId = channel_membership.channelId"
            + " and channel.channelId = channel_extra.channelId"
            + " and channel_membership.userId = :userId"
            + " and channel.channelType in (:channelTypes)"
            + " and case when :isFilterByTags then channel.channelId in (SELECT channelId from channel_tag where tagName in (:includingTags)) else channel.channelId is not null end"
            + " and case when :isFilterByMemberships then channel.channelId in (SELECT channelId from channel_membership where membership in (:memberships) and userId = :userId) else channel.channelId is not null end"
            + " and channel.channelId not in (SELECT channelId from channel_tag where tagName in (:excludingTags))"
            + " and case when :isDeleted is not null then channel.isDeleted = :isDeleted else channel.channelId is not null end"
            + " order by channel.lastActivity DESC")
    abstract DataSource.Factory<Integer, EkoChannelWithMembershipAndExtra> getDataSourceImpl(
            String userId,
            String[] channelTypes,
            boolean isFilterByTags,
            String[] includingTags,
            String[] excludingTags,
            boolean isFilterByMemberships,
            String[] memberships,
            Boolean isDeleted
    );

    public DataSource.Factory<Integer, EkoChannelEntity> getDataSource(
            String userId,
            String[] channelTypes,
            AmityTags includingTags,
            AmityTags excludingTags,
            List<String> memberships,
            Boolean isDeleted
    ) {
        // An empty includingTags or memberships switches that filter off rather than matching
        // nothing; the trailing map only widens each item to EkoChannelEntity.
        return getDataSourceImpl(userId, channelTypes, !includingTags.isEmpty(), includingTags.toArray(new String[]{}), excludingTags.toArray(new String[]{}), !memberships.isEmpty(), memberships.toArray(new String[]{}), isDeleted)
                .map(input -> input);
    }


    /**
     * Finds the single most recently updated channel that passes the filters, is newer than now,
     * and whose id is not stored in amity_paging_id under this hash and nonce pair.
     */
    @Query("SELECT * from channel"
            + " where channel.channelType in (:types)"
            + " and case when :isFilterByMemberships then channel.channelId in (SELECT channelId from channel_membership where membership in (:memberships) and userId = :userId) else channel.channelId is not null end"
            + " and case when :isIncludingTags then channel.channelId in (SELECT channelId from channel_tag where tagName in (:includingTags)) else channel.channelId is not null end"
            + " and case when :isExcludingTags then channel.channelId not in (SELECT channelId from channel_tag where tagName in (:excludingTags)) else channel.channelId is not null end"
            + " and case when :isDeleted is not null then channel.isDeleted = :isDeleted else channel.channelId is not null end"
            + " and channel.updatedAt > :now"
            + " and channel.channelId not in (SELECT amity_paging_id.id from amity_paging_id where amity_paging_id.hash = (:hash) and amity_paging_id.nonce = (:nonce) )"
            + " order by channel.updatedAt " + " " + " desc limit 1")
    abstract Flowable<EkoChannelEntity> getLatestChannelImpl(
            String[] types,
            boolean isFilterByMemberships,
            String userId,
            String[] memberships,
            boolean isIncludingTags,
            String[] includingTags,
            boolean isExcludingTags,
            String[] excludingTags,
            Boolean isDeleted,
            int hash,
            int nonce,
            DateTime now);

    public Flowable<EkoChannelEntity> getLatestChannel(String[] types,
                                                       String userId,
                                                       String[] memberships,
                                                       String[] includingTags,
                                                       String[] excludingTags,
                                                       Boolean isDeleted,
                                                       int hash,
                                                       int nonce,
                                                       DateTime now) {
        // Each array's length drives its flag, so an empty memberships, includingTags or
        // excludingTags array disables that filter; the arrays must be non-null.
        return getLatestChannelImpl(
                types, memberships.length > 0,
                userId, memberships,
                includingTags.length > 0, includingTags,
                excludingTags.length > 0, excludingTags,
                isDeleted,
                hash, nonce, now);
    }


    /**
     * There is no userId condition here, so when a channel has several membership rows, LIMIT 1
     * keeps whichever joined row SQLite yields first. A channel missing its membership or extra
     * row is not found.
     */
    @Query("SELECT channel.*, channel_membership.readToSegment as membership_readToSegment, "
            + "channel_extra.localReadToSegment as extra_localReadToSegment, "
            + "channel_membership.lastMentionedSegment as membership_lastMentionedSegment, "
            + "channel_extra.localLastMentionedSegment as extra_localLastMentionedSegment"
            + " from channel, channel_membership, channel_extra"
            + " where channel.channelId = channel_membership.channelId"
            + " and channel.channelId = channel_extra.channelId"
            + " and channel.channelId = :channelId LIMIT 1")
    abstract Flowable<EkoChannelWithMembershipAndExtra> getChannelImpl(String channelId);

    /**
     * Blocking twin of getChannelImpl with the same joins; it returns null when no joined row
     * exists.
     */
    @Query("SELECT channel.*, channel_membership.readToSegment as membership_readToSegment, "
            + "channel_extra.localReadToSegment as extra_localReadToSegment, "
            + "channel_membership.lastMentionedSegment as membership_lastMentionedSegment, "
            + "channel_extra.localLastMentionedSegment as extra_localLastMentionedSegment"
            + " from channel, channel_membership, channel_extra"
            + " where channel.channelId = channel_membership.channelId"
            + " and channel.channelId = channel_extra.channelId"
            + " and channel.channelId = :channelId LIMIT 1")
    abstract EkoChannelWithMembershipAndExtra getByIdNowImpl(String channelId);

    public Flowable<EkoChannelEntity> getChannel(String channelId) {
        return getChannelImpl(channelId).map(input -> input);
    }

    @Override
    public EkoChannelEntity getByIdNow(@NonNull String id) {
        // Returns the joined view as an EkoChannelEntity, so a channel stored without a membership
        // or extra row reads as null, both here and in beforeInsertOrUpdate.
        return getByIdNowImpl(id);
    }

    @Query("SELECT channel.*, channel_membership.readToSegment as membership_readToSegment, "
            + "channel_extra.localReadToSegment as extra_localReadToSegment, "
            + "channel_membership.lastMentionedSegment as membership_lastMentionedSegment, "
            + "channel_extra.localLastMentionedSegment as extra_localLastMentionedSegment"
            + " from channel, channel_membership, channel_extra"
            + " where channel.channelId = channel_membership.channelId"
            + " and channel.channelId = channel_extra.channelId"
            + " and channel.channelId  IN (:ids)")
    abstract List<EkoChannelWithMembershipAndExtra> getByIdsNowImpl(List<String> ids);

    @Override
    @NonNull
    public List<EkoChannelEntity> getByIdsNow(@NonNull List<String> ids) {
        // Uses the same joins over several ids. Ids with no joined row are absent, and a channel
        // with several membership rows can appear more than once; toList yields an immutable Guava
        // list.
        return FluentIterable.from(getByIdsNowImpl(ids))
                .transform(new Function<EkoChannelWithMembershipAndExtra, EkoChannelEntity>() {
                    @NullableDecl
                    @Override
                    public EkoChannelEntity apply(@NullableDecl EkoChannelWithMembershipAndExtra input) {
                        return input;
                    }
                })
                .toList();
    }

    @Query("UPDATE channel set lastActivity = :lastActivity where channelId = :channelId")
    public abstract void updateLastActivity(String channelId, DateTime lastActivity);

    /**
     * Assigns channelId to itself, so no stored value changes; the statement is only a write to
     * matching rows of the channel table.
     */
    @Query("UPDATE channel set channelId = :channelId where channelId = :channelId")
    public abstract void updateUnreadCount(String channelId);

    /**
     * Only raises the count: with 10 stored, passing 8 changes nothing and passing 12 stores 12.
     */
    @Query("UPDATE channel set messageCount = :messageCount where channelId = :channelId and messageCount < :messageCount")
    public abstract void updateMessageCount(String channelId, int messageCount);

    @Override
    @Query("DELETE from channel")
    public abstract void deleteAll();


    @Query("DELETE from channel where channelId = :channelId")
    abstract void deleteByIdImpl(String channelId);


    /**
     * Runs all four deletions in one transaction, so a failure in any step rolls back every one of
     * them.
     */
    @Transaction
    public void deleteById(String channelId) {
        deleteByIdImpl(channelId);
        messageDao.deleteAllFromChannel(channelId);
        channelMembershipDao.deleteAllFromChannel(channelId);
        channelExtraDao.deleteAllFromChannel(channelId);
    }


    /**
     * Gives a live list of ids where the user's membership is the literal 'member'.
     */
    @Query("SELECT channelId from channel where channelId in (SELECT channelId from channel_membership where membership = 'member' and userId = :userId)")
    public abstract Flowable<List<String>> getActiveIds(String userId);

    @Query("SELECT channelId from channel where channelId in (SELECT channelId from channel_membership where (membership = 'none' or membership = 'banned') and userId = :userId)")
    abstract List<String> getInactiveIds(String userId);

    @Transaction
    public void deleteAllLocallyInactiveChannelsAndUpdateAllActiveChannelsToNotReading() {
        // Uses the current client user's id. Each inactive channel goes through deleteById, whose
        // transaction nests inside this one. Afterwards every channel_extra read status is reset
        // to NOT_READING, including the channels that remain.
        List<String> inactiveChannelIds = getInactiveIds(AmityCoreClient.INSTANCE.getUserId());
        for (String inactiveChannelId : inactiveChannelIds) {
            deleteById(inactiveChannelId);
        }
        channelExtraDao.updateAllReadStatuses(EkoChannelReadStatus.NOT_READING);
    }

    /**
     * Keeps messageCount from dropping by changing the passed entity: with 10 stored and 7
     * incoming, the incoming entity is set to 10 before it is written. If no joined row is found,
     * the incoming value is kept.
     */
    private void beforeInsertOrUpdate(EkoChannelEntity channel) {
        EkoChannelEntity c = getByIdNow(channel.getChannelId());
        if (c != null) {
            channel.setMessageCount(Math.max(c.getMessageCount(), channel.getMessageCount()));
        }
    }

    /**
     * Does one blocking lookup per channel, in list order.
     */
    private void beforeInsertOrUpdate(List<? extends EkoChannelEntity> cs) {
        for (EkoChannelEntity c : cs) {
            beforeInsertOrUpdate(c);
        }
    }

    @Override
    @Transaction
    public void insert(EkoChannelEntity channel) {
        beforeInsertOrUpdate(channel);
        super.insert(channel);
        // The select queries inner-join channel_extra, so a channel appears in them only when a
        // channel_extra row with its id exists; the next line passes that id to channelExtraDao.
        EkoTagDao.update(channel, channelTagDao, EkoChannelTag::create);
        channelExtraDao.insertOrUpdate(channel.getChannelId());
    }

    @Override
    @Transaction
    public void insert(List<? extends EkoChannelEntity> channels) {
        beforeInsertOrUpdate(channels);
        super.insert(channels);
        EkoTagDao.update(channels, channelTagDao, EkoChannelTag::create);
        // Collects the ids in list order for a single channelExtraDao call.
        channelExtraDao.insertOrUpdate(FluentIterable.from(channels).transform(channel -> channel.getChannelId()).toList());
    }

    @Override
    @Transaction
    public void update(EkoChannelEntity channel) {
        // Follows the same sequence as the single insert, with an update of the channel row in
        // place of the insert.
        beforeInsertOrUpdate(channel);
        super.update(channel);
        EkoTagDao.update(channel, channelTagDao, EkoChannelTag::create);
        channelExtraDao.insertOrUpdate(channel.getChannelId());
    }
}
