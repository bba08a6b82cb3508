/*
 * Defines the Room database stored under the name "user": it lists every table class and the
 * converters Room needs for their field types, and it declares one abstract accessor per DAO,
 * which Room implements in a generated subclass. A single instance is kept in a static field. init
 * opens it through the inherited helper and at once starts a background pass that resets message
 * and comment states left over from an earlier run. get returns that same instance to callers.
 * init must run before get or any DAO accessor is used, because until then the field holds null.
 */
package com.syvavia.ekosdk.internal.data;

import android.content.Context;

import androidx.room.Database;
import androidx.room.TypeConverters;

import co.amity.rxremotemediator.AmityPagingId;
import co.amity.rxremotemediator.AmityQueryToken;
import co.amity.rxremotemediator.AmityQueryTokenDao;

import com.elvivik.socialcloud.sdk.chat.data.channel.membership.paging.ChannelMemberSearchPagingDao;
import com.elvivik.socialcloud.sdk.chat.data.channel.membership.paging.ChannelMembershipPagingDao;
import com.elvivik.socialcloud.sdk.chat.data.channel.paging.ChannelPagingDao;
import com.elvivik.socialcloud.sdk.chat.data.message.paging.MessagePagingDao;
import com.elvivik.socialcloud.sdk.core.data.user.paging.UserPagingDao;
import com.elvivik.socialcloud.sdk.socket.util.DateTimeTypeConverter;
import com.syvavia.ekosdk.EkoChannelExtra;
import com.syvavia.ekosdk.UserEntity;
import com.syvavia.ekosdk.community.category.CommunityCategoryEntity;
import com.syvavia.ekosdk.internal.ChatSettingsEntity;
import com.syvavia.ekosdk.internal.EkoChannelEntity;
import com.syvavia.ekosdk.internal.EkoFileEntity;
import com.syvavia.ekosdk.internal.EkoMessageEntity;
import com.syvavia.ekosdk.internal.PostEntity;
import com.syvavia.ekosdk.internal.data.converter.AmityChannelTypesConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoCategoriesTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoChannelMembershipQueryFilterTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoChannelQueryFilterTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoChannelReadStatusTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoFlagTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoLocalFlagTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoPermissionsTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoReactionMapConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoRolesTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoTagsTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.FollowStatusFilterConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonArrayTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonObjectTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.MentioneesConverter;
import com.syvavia.ekosdk.internal.data.converter.PollAnswersConverter;
import com.syvavia.ekosdk.internal.data.converter.StringListConverter;
import com.syvavia.ekosdk.internal.data.dao.AmityCommentPagingDao;
import com.syvavia.ekosdk.internal.data.dao.AmityCommunityCategoryQueryTokenDao;
import com.syvavia.ekosdk.internal.data.dao.AmityCommunityPagingDao;
import com.syvavia.ekosdk.internal.data.dao.AmityCommunityPostPagingDao;
import com.syvavia.ekosdk.internal.data.dao.AmityFollowPagingDao;
import com.syvavia.ekosdk.internal.data.dao.AmityGlobalFeedPagingDao;
import com.syvavia.ekosdk.internal.data.dao.AmityGlobalFeedV5PagingDao;
import com.syvavia.ekosdk.internal.data.dao.AmityReactionPagingDao;
import com.syvavia.ekosdk.internal.data.dao.AmityStreamPagingDao;
import com.syvavia.ekosdk.internal.data.dao.AmityUserPostPagingDao;
import com.syvavia.ekosdk.internal.data.dao.ChatSettingsDao;
import com.syvavia.ekosdk.internal.data.dao.CommunityFeedQueryTokenDao;
import com.syvavia.ekosdk.internal.data.dao.CommunityMemberQueryTokenDao;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelDao;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelExtraDao;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelMembershipDao;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelMembershipQueryTokenDao;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelPermissionDao;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelRoleDao;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelTagDao;
import com.syvavia.ekosdk.internal.data.dao.EkoCommentDao;
import com.syvavia.ekosdk.internal.data.dao.EkoCommentFlagDao;
import com.syvavia.ekosdk.internal.data.dao.EkoCommunityCategoryDao;
import com.syvavia.ekosdk.internal.data.dao.EkoCommunityDao;
import com.syvavia.ekosdk.internal.data.dao.EkoCommunityMembershipDao;
import com.syvavia.ekosdk.internal.data.dao.EkoCommunityMembershipPagingDao;
import com.syvavia.ekosdk.internal.data.dao.EkoCommunityPermissionDao;
import com.syvavia.ekosdk.internal.data.dao.EkoCommunityRoleDao;
import com.syvavia.ekosdk.internal.data.dao.EkoCommunityWithCategoryDao;
import com.syvavia.ekosdk.internal.data.dao.EkoFeedDao;
import com.syvavia.ekosdk.internal.data.dao.EkoFileDao;
import com.syvavia.ekosdk.internal.data.dao.EkoFollowCountDao;
import com.syvavia.ekosdk.internal.data.dao.EkoFollowDao;
import com.syvavia.ekosdk.internal.data.dao.EkoMessageDao;
import com.syvavia.ekosdk.internal.data.dao.EkoMessageFlagDao;
import com.syvavia.ekosdk.internal.data.dao.EkoMessageTagDao;
import com.syvavia.ekosdk.internal.data.dao.EkoPostFlagDao;
import com.syvavia.ekosdk.internal.data.dao.EkoReactionDao;
import com.syvavia.ekosdk.internal.data.dao.EkoStreamDao;
import com.syvavia.ekosdk.internal.data.dao.EkoStreamSessionDao;
import com.syvavia.ekosdk.internal.data.dao.EkoUserFlagDao;
import com.syvavia.ekosdk.internal.data.dao.FollowerQueryTokenDao;
import com.syvavia.ekosdk.internal.data.dao.FollowingQueryTokenDao;
import com.syvavia.ekosdk.internal.data.dao.GlobalFeedQueryTokenDao;
import com.syvavia.ekosdk.internal.data.dao.GlobalPostDao;
import com.syvavia.ekosdk.internal.data.dao.PollDao;
import com.syvavia.ekosdk.internal.data.dao.PostDao;
import com.syvavia.ekosdk.internal.data.dao.TombstoneDao;
import com.syvavia.ekosdk.internal.data.dao.UserDao;
import com.syvavia.ekosdk.internal.data.dao.UserFeedQueryTokenDao;
import com.syvavia.ekosdk.internal.data.dao.UserQueryTokenDao;
import com.syvavia.ekosdk.internal.data.model.ChannelMembershipPermissionEntity;
import com.syvavia.ekosdk.internal.data.model.ChannelMembershipRoleEntity;
import com.syvavia.ekosdk.internal.data.model.CommunityFeedQueryTokenEntity;
import com.syvavia.ekosdk.internal.data.model.CommunityMemberQueryTokenEntity;
import com.syvavia.ekosdk.internal.data.model.CommunityMembershipPermissionEntity;
import com.syvavia.ekosdk.internal.data.model.CommunityMembershipRoleEntity;
import com.syvavia.ekosdk.internal.data.model.EkoCategoryEntity;
import com.syvavia.ekosdk.internal.data.model.EkoChannelMembershipQueryToken;
import com.syvavia.ekosdk.internal.data.model.EkoChannelQueryToken;
import com.syvavia.ekosdk.internal.data.model.EkoChannelTag;
import com.syvavia.ekosdk.internal.data.model.EkoCommentFlagEntity;
import com.syvavia.ekosdk.internal.data.model.EkoCommunityCategoryQueryToken;
import com.syvavia.ekosdk.internal.data.model.EkoFollowCountEntity;
import com.syvavia.ekosdk.internal.data.model.EkoMessageFlag;
import com.syvavia.ekosdk.internal.data.model.EkoMessageQueryToken;
import com.syvavia.ekosdk.internal.data.model.EkoMessageTag;
import com.syvavia.ekosdk.internal.data.model.EkoPostFlag;
import com.syvavia.ekosdk.internal.data.model.EkoReactionEntity;
import com.syvavia.ekosdk.internal.data.model.EkoUserFlag;
import com.syvavia.ekosdk.internal.data.model.EkoUserFollowStatusEntity;
import com.syvavia.ekosdk.internal.data.model.FollowerQueryToken;
import com.syvavia.ekosdk.internal.data.model.FollowingQueryToken;
import com.syvavia.ekosdk.internal.data.model.GlobalFeedQueryTokenEntity;
import com.syvavia.ekosdk.internal.data.model.RecommendedCommunityEntity;
import com.syvavia.ekosdk.internal.data.model.TrendingCommunityEntity;
import com.syvavia.ekosdk.internal.data.model.UserFeedQueryTokenEntity;
import com.syvavia.ekosdk.internal.data.model.UserQueryTokenEntity;
import com.syvavia.ekosdk.internal.entity.ChannelMembershipEntity;
import com.syvavia.ekosdk.internal.entity.CommentEntity;
import com.syvavia.ekosdk.internal.entity.CommunityEntity;
import com.syvavia.ekosdk.internal.entity.CommunityMembershipEntity;
import com.syvavia.ekosdk.internal.entity.EkoStreamEntity;
import com.syvavia.ekosdk.internal.entity.FeedEntity;
import com.syvavia.ekosdk.internal.entity.GlobalPostEntity;
import com.syvavia.ekosdk.internal.entity.PollEntity;
import com.syvavia.ekosdk.internal.entity.TombstoneEntity;
import com.syvavia.ekosdk.stream.entity.EkoStreamSessionEntity;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

/**
 * Room compares this version with the one stored in an existing database file, and refuses to open
 * a file whose schema changed without a version change. Any edit to this entity list or to an
 * entity's columns therefore needs a new version and a migration path. Each class listed under
 * entities becomes one table, including the remote-mediator library's AmityQueryToken and
 * AmityPagingId. The converters listed next apply to every entity and DAO in this database and map
 * field types that SQLite cannot store directly to and from column values. A field type with no
 * matching converter makes Room's code generation fail.
 */
@Database(version = 52900000,
        entities = {
                EkoChannelEntity.class,
                EkoChannelTag.class,
                ChannelMembershipEntity.class,
                ChannelMembershipRoleEntity.class,
                ChannelMembershipPermissionEntity.class,
                CommunityMembershipRoleEntity.class,
                CommunityMembershipPermissionEntity.class,
                EkoChannelQueryToken.class,
                EkoMessageQueryToken.class,
                UserQueryTokenEntity.class,
                EkoChannelMembershipQueryToken.class,
                EkoChannelExtra.class,
                EkoMessageEntity.class,
                EkoMessageTag.class,
                EkoReactionEntity.class,
                EkoMessageFlag.class,
                UserEntity.class,
                EkoUserFlag.class,
                PostEntity.class,
                PollEntity.class,
                CommentEntity.class,
                EkoPostFlag.class,
                EkoCommentFlagEntity.class,
                CommunityEntity.class,
                CommunityCategoryEntity.class,
                CommunityMembershipEntity.class,
                EkoFileEntity.class,
                EkoCategoryEntity.class,
                RecommendedCommunityEntity.class,
                TrendingCommunityEntity.class,
                EkoStreamEntity.class,
                EkoStreamSessionEntity.class,
                EkoUserFollowStatusEntity.class,
                FollowerQueryToken.class,
                FollowingQueryToken.class,
                EkoFollowCountEntity.class,
                FeedEntity.class,
                UserFeedQueryTokenEntity.class,
                CommunityFeedQueryTokenEntity.class,
                GlobalFeedQueryTokenEntity.class,
                CommunityMemberQueryTokenEntity.class,
                GlobalPostEntity.class,
                ChatSettingsEntity.class,
                AmityQueryToken.class,
                AmityPagingId.class,
                EkoCommunityCategoryQueryToken.class,
                TombstoneEntity.class
        })
@TypeConverters({DateTimeTypeConverter.class,
        EkoRolesTypeConverter.class,
        EkoPermissionsTypeConverter.class,
        EkoTagsTypeConverter.class,
        EkoFlagTypeConverter.class,
        EkoLocalFlagTypeConverter.class,
        EkoChannelQueryFilterTypeConverter.class,
        EkoChannelMembershipQueryFilterTypeConverter.class,
        EkoChannelReadStatusTypeConverter.class,
        JsonObjectTypeConverter.class,
        JsonArrayTypeConverter.class,
        StringListConverter.class,
        EkoReactionMapConverter.class,
        EkoCategoriesTypeConverter.class,
        AmityChannelTypesConverter.class,
        FollowStatusFilterConverter.class,
        PollAnswersConverter.class,
        MentioneesConverter.class})
public abstract class UserDatabase extends BaseRoomDatabase {

    // Holds the one instance handed out by get. It is written only inside the synchronized init
    // and stays null until init has run.
    private static UserDatabase userDatabase;

    // Synchronized on the class, so concurrent callers cannot interleave opening and assigning. A
    // repeat call passes the current instance back into the helper, and the helper's result
    // replaces the field. Each call, including a repeat, also starts another cleanup pass.
    public static synchronized void init(Context context) {
        // The field must be assigned before cleanUpSyncState is called. That method reads
        // userDatabase while it builds its chain, so on the first call, running it earlier would
        // dereference null.
        userDatabase = init(context, UserDatabase.class, "user", userDatabase, false);
        // subscribeOn moves the three cleanup actions onto an IO thread, so init returns without
        // waiting for them. A query made right after init can still see rows in the states that
        // the cleanup is about to reset.
        cleanUpSyncState()
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    // Builds, but does not run, a chain of three actions, and nothing happens until something
    // subscribes. andThen starts each action only after the previous one completes, so the order
    // is always cleanUpSyncingStateOnStartup, then cleanUpUploadingStateOnStartup, then
    // initSyncStateOnStartup. If one action throws, the chain ends with that error and the later
    // actions are skipped.
    private static Completable cleanUpSyncState() {
        // Each bound method reference evaluates userDatabase.messageDao() or
        // userDatabase.commentDao() when the chain is built, on the caller's thread inside init.
        // Only the referenced cleanup methods themselves run later, on the subscribing IO thread.
        return Completable.fromAction(userDatabase.messageDao()::cleanUpSyncingStateOnStartup)
                .andThen(Completable.fromAction(userDatabase.messageDao()::cleanUpUploadingStateOnStartup))
                .andThen(Completable.fromAction(userDatabase.commentDao()::initSyncStateOnStartup));
    }

    // Returns the instance set by the latest init without taking the lock. Before the first init
    // it returns null, so every DAO lookup made through it depends on init having run first.
    public static UserDatabase get() {
        return userDatabase;
    }


    // Room generates the body of this and every other abstract accessor below, and each one
    // returns a DAO bound to this database. Channel rows reached here, and the tag, role and
    // permission rows reached through the next accessors, all live in the one database file. A
    // transaction opened on this database therefore covers all of them.
    public abstract EkoChannelDao channelDao();

    public abstract EkoChannelTagDao channelTagDao();

    public abstract EkoChannelRoleDao channelRoleDao();

    public abstract EkoChannelPermissionDao channelPermissionDao();

    // ChannelPagingDao and the other paging DAOs imported from the com.elvivik packages are
    // declared outside this package. Room still generates their implementations against this
    // database's tables, because they are reachable through an accessor here.
    public abstract ChannelPagingDao channelPagingDao();

    public abstract EkoCommunityRoleDao communityRoleDao();

    public abstract EkoCommunityPermissionDao communityPermissionDao();

    public abstract EkoChannelMembershipDao channelMembershipDao();

    public abstract UserQueryTokenDao userQueryTokenDao();

    public abstract ChannelMembershipPagingDao channelMembershipPagingDao();

    public abstract ChannelMemberSearchPagingDao channelMemberSearchPagingDao();

    public abstract EkoChannelMembershipQueryTokenDao channelMembershipQueryTokenDao();

    public abstract EkoChannelExtraDao channelExtraDao();

    // cleanUpSyncState also calls messageDao on startup, so renaming or removing
    // cleanUpSyncingStateOnStartup or cleanUpUploadingStateOnStartup breaks init.
    public abstract EkoMessageDao messageDao();

    public abstract EkoMessageTagDao messageTagDao();

    public abstract EkoReactionDao reactionDao();

    public abstract EkoMessageFlagDao messageFlagDao();

    public abstract UserDao userDao();

    public abstract EkoUserFlagDao userFlagDao();

    public abstract PostDao postDao();

    public abstract PollDao pollDao();

    public abstract EkoPostFlagDao postFlagDao();

    // commentDao supplies initSyncStateOnStartup, the last step of the startup chain. That step
    // runs only if both message steps finish without throwing.
    public abstract EkoCommentDao commentDao();

    public abstract EkoCommentFlagDao commentFlagDao();

    public abstract EkoCommunityDao communityDao();

    public abstract EkoCommunityCategoryDao communityCategoryDao();

    public abstract EkoCommunityMembershipDao communityMembershipDao();

    public abstract EkoFileDao fileDao();

    public abstract EkoCommunityWithCategoryDao communityWithCategoryDao();

    public abstract EkoStreamDao streamDao();

    public abstract EkoStreamSessionDao streamSessionDao();

    public abstract EkoFollowDao followDao();

    public abstract FollowerQueryTokenDao followerQueryTokenDao();

    public abstract FollowingQueryTokenDao followingQueryTokenDao();

    public abstract EkoFollowCountDao followCountDao();

    public abstract EkoFeedDao feedDao();

    public abstract UserFeedQueryTokenDao userFeedQueryTokenDao();

    public abstract CommunityFeedQueryTokenDao communityFeedQueryTokenDao();

    public abstract GlobalFeedQueryTokenDao globalFeedQueryTokenDao();

    public abstract CommunityMemberQueryTokenDao communityMemberQueryTokenDao();

    public abstract GlobalPostDao globalPostDao();

    public abstract ChatSettingsDao chatSettingsDao();

    // AmityQueryTokenDao comes from the remote-mediator library. It is generated against this
    // database, whose tables include that library's AmityQueryToken and AmityPagingId classes
    // listed above.
    public abstract AmityQueryTokenDao queryTokenDao();

    public abstract EkoCommunityMembershipPagingDao communityMembersPagingDao();

    public abstract AmityGlobalFeedPagingDao globalFeedPagingDao();

    public abstract AmityGlobalFeedV5PagingDao globalFeedV5PagingDao();

    public abstract AmityCommunityCategoryQueryTokenDao communityCategoryQueryTokenDao();

    public abstract UserPagingDao userPagingDao();

    public abstract AmityUserPostPagingDao userPostPagingDao();

    public abstract AmityCommunityPostPagingDao communityPostPagingDao();

    public abstract AmityCommunityPagingDao communityPagingDao();

    public abstract AmityCommentPagingDao commentPagingDao();

    public abstract AmityReactionPagingDao reactionPagingDao();

    public abstract AmityFollowPagingDao followingPagingDao();

    // MessagePagingDao is a second DAO over this database next to messageDao. Room tracks table
    // changes per database, so observed queries in either DAO are refreshed by writes made through
    // the other.
    public abstract MessagePagingDao messagePagingDao();

    public abstract TombstoneDao tombstoneDao();

    // A new DAO needs only an abstract accessor like this one to be generated. Any new table it
    // queries must also be added to the entities list above, and the version must be raised.
    public abstract AmityStreamPagingDao streamPagingDao();
}
