/*
 * Writes one community-list response into local storage as a single Completable. Files,
 * categories, users, user flags and memberships are saved first, then communities go to both the
 * membership and community stores, and feeds are saved last. Each part of the DTO is converted by
 * its own entity mapper before it reaches the matching local store.
 */
package com.elvivik.socialcloud.sdk.social.data.community

import com.elvivik.socialcloud.sdk.common.QueryPersister
import com.elvivik.socialcloud.sdk.core.data.file.FileEntityMapper
import com.elvivik.socialcloud.sdk.core.data.file.FileLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.user.UserEntityMapper
import com.elvivik.socialcloud.sdk.core.data.user.UserLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.user.flag.UserFlagEntityMapper
import com.elvivik.socialcloud.sdk.core.data.user.flag.UserFlagLocalDataStore
import com.elvivik.socialcloud.sdk.social.data.category.CategoryEntityMapper
import com.elvivik.socialcloud.sdk.social.data.category.CategoryLocalDataStore
import com.elvivik.socialcloud.sdk.social.data.community.membership.CommunityMembershipEntityMapper
import com.elvivik.socialcloud.sdk.social.data.community.membership.CommunityMembershipLocalDataStore
import com.elvivik.socialcloud.sdk.social.data.feed.FeedEntityMapper
import com.elvivik.socialcloud.sdk.social.data.feed.FeedLocalDataStore
import com.syvavia.ekosdk.internal.api.dto.CommunityListDto
import io.reactivex.rxjava3.core.Completable

internal class CommunityQueryPersister : QueryPersister<CommunityListDto>() {
    /**
     * The andThen chain subscribes each save only after the previous one completes, so an error in
     * one save ends the chain and skips every later save. All mapper calls and store constructions
     * run eagerly when persist is invoked, before subscription. dto.users is mapped twice, once
     * for users and once for flags, and dto.communities is mapped twice, once for each store that
     * receives it.
     */
    public override fun persist(dto: CommunityListDto): Completable {
        return FileLocalDataStore().saveFiles(FileEntityMapper().map(dto.files))
                .andThen(CategoryLocalDataStore().saveCategories(CategoryEntityMapper().map(dto.categories)))
                .andThen(UserLocalDataStore().saveUsers(UserEntityMapper().map(dto.users)))
                .andThen(UserFlagLocalDataStore().saveFlags(UserFlagEntityMapper().map(dto.users)))
                .andThen(CommunityMembershipLocalDataStore().saveMemberships(CommunityMembershipEntityMapper().map(dto.communityUsers)))
                .andThen(CommunityMembershipLocalDataStore().saveCommunities(CommunityEntityMapper().map(dto.communities)))
                .andThen(CommunityLocalDataStore().saveCommunities(CommunityEntityMapper().map(dto.communities)))
                .andThen(FeedLocalDataStore().saveFeeds(FeedEntityMapper().map(dto.feeds)))
    }
}
