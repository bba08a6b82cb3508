/*
 * Exercises communities against the test back end: creation with an uploaded avatar, listing by
 * keyword, category, membership, recommendation and trend, update, delete, join and leave,
 * categories, members, roles, bans, notification settings and error codes. Most tests create other
 * users and communities directly on the back end, so the signed-in user meets them as an outsider,
 * then read results through live objects or paging lists that wait until enough items arrive.
 * Other tests leave data behind, so list checks filter to the items a test made or compare sets.
 */
package com.elvivik.socialcloud.sdk.social.community

import android.net.Uri
import androidx.recyclerview.widget.DiffUtil
import com.elvivik.socialcloud.sdk.AmityCoreClient
import com.elvivik.socialcloud.sdk.StandInTest
import com.elvivik.socialcloud.sdk.core.error.AmityError
import com.elvivik.socialcloud.sdk.core.file.AmityImage
import com.elvivik.socialcloud.sdk.core.file.AmityUploadResult
import com.elvivik.socialcloud.sdk.core.file.FileJobsTest
import com.elvivik.socialcloud.sdk.core.events.community.AmityCommunityEvents
import com.elvivik.socialcloud.sdk.core.permission.AmityPermission
import com.elvivik.socialcloud.sdk.core.permission.AmityRoles
import com.elvivik.socialcloud.sdk.core.permission.AmityRolesFilter
import com.elvivik.socialcloud.sdk.extension.adapter.AmityCommunityAdapter
import com.elvivik.socialcloud.sdk.extension.adapter.AmityCommunityCategoryAdapter
import com.elvivik.socialcloud.sdk.extension.adapter.AmityCommunityMembershipAdapter
import com.elvivik.socialcloud.sdk.extension.adapter.AmityCommunityPagingDataAdapter
import com.elvivik.socialcloud.sdk.social.AmitySocialClient
import com.syvavia.ekosdk.community.membership.query.AmityCommunityMembership
import com.syvavia.ekosdk.community.update.AmityCommunityPostSettings
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO

/**
 * Communities, categories, members, moderation and community notification settings through
 * [AmityCommunityRepository] against the stand-in back end.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CommunityJobsTest : StandInTest() {

    /**
     * A getter, so each access asks the social client for a new repository.
     */
    private val repository get() = AmitySocialClient.newCommunityRepository()

    /**
     * userIds is only called when the list has ids; with an empty list the builder is left without
     * it.
     */
    private fun newCommunity(name: String, isPublic: Boolean = true, userIds: List<String> = emptyList()): AmityCommunity =
        await(repository.createCommunity(name).isPublic(isPublic).apply { if (userIds.isNotEmpty()) userIds(userIds) }.build().create())

    @Test
    fun createCommunity() {
        login("creator")
        otherUser("first-member", "First Member")
        // The category is made on the back end so its id can be passed to the builder.
        val category = backend.communities.createCategory("Hiking")
        val metadata = JsonObject().apply { addProperty("region", "north") }
        val avatar = uploadAvatar()

        val community = await(
            repository.createCommunity("Trail Friends").description("Weekend hikes").categoryIds(listOf(category.categoryId))
                .isPublic(false).metadata(metadata).userIds(listOf("first-member")).avatar(avatar)
                .postSettings(AmityCommunityPostSettings.ADMIN_REVIEW_POST_REQUIRED).build().create()
        )

        assertEquals("Trail Friends", community.getDisplayName())
        assertEquals("Weekend hikes", community.getDescription())
        assertFalse(community.isPublic())
        assertEquals(metadata, community.getMetadata())
        assertEquals(listOf("Hiking"), community.getCategories().map { it.getName() })
        assertEquals(AmityCommunityPostSettings.ADMIN_REVIEW_POST_REQUIRED, community.getPostSettings())
        assertTrue(community.isJoined())
        // Two members, the creator and first-member; the creator counts as joined and as the
        // community's user.
        assertEquals(2, community.getMemberCount())
        assertEquals("creator", community.getUser()?.getUserId())
        assertEquals(avatar.fileId, community.getAvatar()?.fileId)
    }

    /** An image uploaded as an app picks one, to be a community's avatar. */
    private fun uploadAvatar(): AmityImage {
        // Registers FileJobsTest's content provider under its authority, so the content URI below
        // resolves to a file in its directory.
        Robolectric.setupContentProvider(FileJobsTest.TestFiles::class.java, FileJobsTest.TestFiles.AUTHORITY)
        val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
        // A blank 64 by 64 RGB image, encoded as PNG and written where the provider serves it.
        File(FileJobsTest.TestFiles.dir, "avatar.png").writeBytes(ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray())
        val uri = Uri.parse("content://${FileJobsTest.TestFiles.AUTHORITY}/avatar.png")
        // lastOrError waits for the transfer stream to end and takes its final result, which must
        // be COMPLETE or the cast throws.
        val result = await(AmityCoreClient.newFileRepository().uploadImage(uri).build().transfer().lastOrError())
        return (result as AmityUploadResult.COMPLETE<AmityImage>).file
    }

    @Test
    fun readCommunities() {
        login("reader")
        otherUser("host")
        // Communities here are made on the back end as host, so the reader is a member only of the
        // one it creates itself.
        val outdoors = backend.communities.createCategory("Outdoors")
        val host = backend.data.user("host")
        val rowing = backend.communities.create(host, "Rowing Club", null, listOf(outdoors.categoryId), true, null, null, null, false)
        val chess = backend.communities.create(host, "Chess Club", null, null, true, null, null, null, false)
        val bigRowing = backend.communities.create(host, "Rowing Masters", null, listOf(outdoors.categoryId), true, null, null, null, false)
        // Three extra members give Rowing Masters 4 members, more than the other communities made
        // here, which decides the trending check.
        repeat(3) { otherUser("rower-$it"); backend.communities.join(bigRowing.communityId, "rower-$it") }
        val mine = newCommunity("Reader Club")

        assertEquals("Chess Club", awaitFirst(repository.getCommunity(chess.communityId)).getDisplayName())

        // By keyword and category, sorted by name; by membership; and with a deleted one left out.
        fun names(query: AmityCommunityQueryWithKeywordBuilder.Builder, count: Int) =
            pagingItems(query.build().pagingData) { it.size >= count }.map { it.getDisplayName() }
        // Both rowing communities are in Outdoors; display-name order puts Club before Masters.
        assertEquals(listOf("Rowing Club", "Rowing Masters"),
            names(repository.getCommunities().withKeyword("Rowing").categoryId(outdoors.categoryId).sortBy(AmityCommunitySortOption.DISPLAY_NAME), 2))
        // An empty category id still returns communities without a category, as Chess Club shows
        // below; MEMBER narrows the Club matches to the reader's own.
        assertEquals(listOf("Reader Club"),
            names(repository.getCommunities().withKeyword("Club").categoryId("").filter(AmityCommunityFilter.MEMBER), 1))
        // The older PagedList form of the same query.
        val paged = pagedItems(repository.getCommunities().withKeyword("Rowing").categoryId("").build().query()) { it.size >= 2 }
        // Compared as a set, since this query's order is not checked.
        assertEquals(setOf("Rowing Club", "Rowing Masters"), paged.map { it.getDisplayName() }.toSet())
        await(repository.deleteCommunity(mine.getCommunityId()))
        // NOT_MEMBER and includeDeleted(false) drop Reader Club, and Rowing Masters has no Club in
        // its name, which leaves two.
        assertEquals(listOf("Chess Club", "Rowing Club"),
            names(repository.getCommunities().withKeyword("Club").categoryId("").filter(AmityCommunityFilter.NOT_MEMBER)
                .sortBy(AmityCommunitySortOption.DISPLAY_NAME).includeDeleted(false), 2))

        // Recommended: public ones the reader is not in, newest first; trending: most members first.
        val recommended = awaitFirst(repository.getRecommendedCommunities()) { it.isNotEmpty() }.map { it.getCommunityId() }
        assertEquals(listOf(bigRowing.communityId, chess.communityId, rowing.communityId), recommended.filter {
            it in listOf(rowing.communityId, chess.communityId, bigRowing.communityId)
        })
        assertEquals(bigRowing.communityId, awaitFirst(repository.getTrendingCommunities()) { it.isNotEmpty() }.first().getCommunityId())
    }

    @Test
    fun updateAndDeleteCommunity() {
        login("editor")
        val community = newCommunity("Draft Name")

        val updated = await(
            repository.updateCommunity(community.getCommunityId()).displayName("Final Name").description("Now described")
                .isPublic(false).postSettings(AmityCommunityPostSettings.ADMIN_CAN_POST_ONLY).build().update()
        )
        assertEquals("Final Name", updated.getDisplayName())
        assertEquals("Now described", updated.getDescription())
        assertFalse(updated.isPublic())
        assertEquals(AmityCommunityPostSettings.ADMIN_CAN_POST_ONLY, updated.getPostSettings())
        // A fresh live object shows the new name, so the update reached the local copy as well.
        assertEquals("Final Name", awaitFirst(repository.getCommunity(community.getCommunityId())).getDisplayName())

        await(repository.deleteCommunity(community.getCommunityId()))
        // The deleted community stays readable, marked deleted, while joining it is refused as not
        // found.
        assertTrue(awaitFirst(repository.getCommunity(community.getCommunityId())).isDeleted())
        assertEquals(AmityError.ITEM_NOT_FOUND, AmityError.from(awaitError(repository.joinCommunity(community.getCommunityId()))))
    }

    @Test
    fun joinAndLeave() {
        login("joiner")
        otherUser("founder")
        otherUser("latecomer")
        val founder = backend.data.user("founder")
        // A public community the joiner is not in, made on the back end by founder.
        val id = backend.communities.create(founder, "Open Kitchen", null, null, true, null, null, null, false).communityId

        await(repository.joinCommunity(id))
        val joined = awaitFirst(repository.getCommunity(id)) { it.isJoined() }
        // Founder plus joiner gives 2.
        assertEquals(2, joined.getMemberCount())

        // Another user joins: the back end tells the community's topic, and the count follows.
        await(joined.subscription(AmityCommunityEvents.COMMUNITY).subscribeTopic())
        // This join goes through the back end, not the SDK, so the count can only reach 3 through
        // the topic subscribed just above.
        backend.communities.join(id, "latecomer")
        awaitFirst(repository.getCommunity(id)) { it.getMemberCount() == 3 }

        await(repository.leaveCommunity(id))
        val left = awaitFirst(repository.getCommunity(id)) { !it.isJoined() }
        // Leaving takes the count back to 2.
        assertEquals(2, left.getMemberCount())
    }

    @Test
    fun categories() {
        login("browser")
        val names = listOf("Zebra Watching", "Apple Picking", "Mountain Biking")
        names.forEach { backend.communities.createCategory(it) }

        // Other tests leave categories behind, so the wait needs all three names and the check
        // keeps only them: Apple Picking, Mountain Biking, Zebra Watching.
        val byName = pagingItems(repository.getCategories().sortBy(AmityCommunityCategorySortOption.NAME).build().pagingData) {
            it.map { c -> c.getName() }.containsAll(names)
        }.map { it.getName() }.filter { it in names }
        assertEquals(names.sorted(), byName)

        val newest = pagingItems(repository.getCategories().sortBy(AmityCommunityCategorySortOption.LAST_CREATED).build().pagingData) {
            it.isNotEmpty()
        }
        // Mountain Biking was created last of the three.
        assertEquals("Mountain Biking", newest.first().getName())
        // With no sort given, the PagedList query also returns them in name order.
        val pagedByName = pagedItems(repository.getCategories().build().query()) { it.map { c -> c.getName() }.containsAll(names) }
        assertEquals(names.sorted(), pagedByName.map { it.getName() }.filter { it in names })
    }

    @Test
    fun members() {
        login("organizer", "Organizer")
        otherUser("alice", "Alice Smith")
        otherUser("bob", "Bob Jones")
        otherUser("carol", "Carol Smith")
        // The organizer creates it with alice already in, which makes 2 members.
        val community = newCommunity("Book Circle", userIds = listOf("alice"))
        val membership = repository.membership(community.getCommunityId())

        await(membership.addMembers(listOf("bob", "carol")))
        val all = pagingItems(membership.getMembers().sortBy(AmityCommunityMembershipSortOption.FIRST_CREATED).build().getPagingData()) {
            it.size >= 4
        }
        // FIRST_CREATED follows join order: the creator, the member given at creation, then the
        // two added.
        assertEquals(listOf("organizer", "alice", "bob", "carol"), all.map { it.getUserId() })
        val moderators = pagingItems(membership.getMembers().roles(listOf("community-moderator")).build().getPagingData()) { it.isNotEmpty() }
        // The creator holds community-moderator, so only organizer matches the role filter.
        assertEquals(listOf("organizer"), moderators.map { it.getUserId() })

        val pagedMembers = pagedItems(membership.getMembers().sortBy(AmityCommunityMembershipSortOption.LAST_CREATED).build().query()) { it.size >= 4 }
        // LAST_CREATED reverses that order.
        assertEquals(listOf("carol", "bob", "alice", "organizer"), pagedMembers.map { it.getUserId() })

        // The lower-case query smith matches the display names Alice Smith and Carol Smith.
        val smiths = pagingItems(membership.searchMembers("smith").build().getPagingData()) { it.size >= 2 }
        assertEquals(setOf("alice", "carol"), smiths.map { it.getUserId() }.toSet())

        await(membership.removeMembers(listOf("bob")))
        val remaining = pagingItems(membership.getMembers().build().getPagingData()) { it.size == 3 }
        assertEquals(setOf("organizer", "alice", "carol"), remaining.map { it.getUserId() }.toSet())
        // The community's own count agrees with the 3 members left.
        assertEquals(3, awaitFirst(repository.getCommunity(community.getCommunityId())).getMemberCount())
    }

    @Test
    fun moderation() {
        login("moderator-user")
        otherUser("dave")
        otherUser("erin")
        val community = newCommunity("Quiet Room", userIds = listOf("dave", "erin"))
        val id = community.getCommunityId()
        val moderation = repository.moderation(id)
        val membership = repository.membership(id)

        await(moderation.addRoles(listOf("community-moderator"), listOf("dave")))
        val roleHolders = pagingItems(membership.getMembers().roles(listOf("community-moderator")).build().getPagingData()) { it.size >= 2 }
        // After the role is added, the filter finds both the creator and dave.
        assertEquals(setOf("moderator-user", "dave"), roleHolders.map { it.getUserId() }.toSet())
        assertEquals(listOf("community-moderator"), roleHolders.single { it.getUserId() == "dave" }.getRoles().toList())
        await(moderation.removeRoles(listOf("community-moderator"), listOf("dave")))
        // Waits until dave is listed, to read his roles after the removal.
        val dave = pagingItems(membership.getMembers().build().getPagingData()) { items -> items.any { it.getUserId() == "dave" } }
        assertTrue(dave.single { it.getUserId() == "dave" }.getRoles().isEmpty())

        await(moderation.banUsers(listOf("erin")))
        val banned = pagingItems(membership.getMembers().filter(AmityCommunityMembershipFilter.BANNED).build().getPagingData()) { it.isNotEmpty() }
        assertEquals(listOf("erin"), banned.map { it.getUserId() })
        assertTrue(banned.single().isBanned())
        // Searching can be limited to banned members through membershipFilter.
        val bannedSearch = pagingItems(membership.searchMembers("erin").membershipFilter(listOf(AmityCommunityMembership.BANNED)).build().getPagingData()) { it.isNotEmpty() }
        assertEquals(listOf("erin"), bannedSearch.map { it.getUserId() })
        // ALL lists the banned erin with the two other members, 3 in all.
        val everyone = pagingItems(membership.getMembers().filter(AmityCommunityMembershipFilter.ALL).build().getPagingData()) { it.size >= 3 }
        assertEquals(setOf("moderator-user", "dave", "erin"), everyone.map { it.getUserId() }.toSet())

        await(moderation.unbanUsers(listOf("erin")))
        // The predicate waits for the banned list to empty, so the unban has to reach the list.
        val stillBanned = pagingItems(membership.getMembers().filter(AmityCommunityMembershipFilter.BANNED).build().getPagingData()) { it.isEmpty() }
        assertTrue(stillBanned.isEmpty())

        // Given the role again, dave finds the community's permissions on its own membership.
        await(moderation.addRoles(listOf("community-moderator"), listOf("dave")))
        login("dave")
        // Waits until the community loads for dave before the permission check runs.
        awaitFirst(repository.getCommunity(id))
        assertTrue(awaitFirst(AmityCoreClient.hasPermission(AmityPermission.BAN_COMMUNITY_USER).atCommunity(id).check()))
    }

    @Test
    fun notificationSettings() {
        login("listener")
        val notification = repository.notification(newCommunity("Loud Room").getCommunityId())

        val initial = await(notification.getSettings())
        assertTrue(initial.isEnabled())
        // A new community starts enabled with 5 notification events.
        assertEquals(5, initial.getNotificationEvents().size)

        // POST_CREATED is turned off, and COMMENT_CREATED on but only for the community-moderator
        // role.
        await(notification.enable(listOf(
            AmityCommunityNotificationEvent.POST_CREATED.disable(),
            AmityCommunityNotificationEvent.COMMENT_CREATED.enable(AmityRolesFilter.ONLY(AmityRoles(listOf("community-moderator"))))
        )))
        val events = await(notification.getSettings()).getNotificationEvents()
        assertFalse(events.filterIsInstance<AmityCommunityNotificationEvent.POST_CREATED>().single().isEnabled)
        val commentCreated = events.filterIsInstance<AmityCommunityNotificationEvent.COMMENT_CREATED>().single()
        assertTrue(commentCreated.isEnabled)
        assertEquals(listOf("community-moderator"), (commentCreated.rolesFilter as AmityRolesFilter.ONLY).roles.toList())

        // Disabling turns off the settings as a whole.
        await(notification.disable())
        assertFalse(await(notification.getSettings()).isEnabled())
    }

    @Test
    fun faults() {
        login("faulty")
        otherUser("gatekeeper")
        val gatekeeper = backend.data.user("gatekeeper")
        // Created on the back end by gatekeeper with false in this position; the join below is
        // refused as FORBIDDEN.
        val private = backend.communities.create(gatekeeper, "Members Only", null, null, false, null, null, null, false)

        // Arguments the SDK rejects before calling the back end.
        assertTrue(runCatching { repository.createCommunity("").build().create() }.isFailure)
        assertTrue(runCatching { repository.moderation(private.communityId).banUsers(emptyList()) }.isFailure)

        // Refusals of the back end: a private community, another's community, a missing one, a bad category.
        assertEquals(AmityError.FORBIDDEN_ERROR, AmityError.from(awaitError(repository.joinCommunity(private.communityId))))
        // Updating a community created by someone else is refused as FORBIDDEN.
        assertEquals(AmityError.FORBIDDEN_ERROR, AmityError.from(awaitError(
            repository.updateCommunity(private.communityId).displayName("Taken Over").build().update()
        )))
        assertEquals(AmityError.ITEM_NOT_FOUND, AmityError.from(awaitError(repository.joinCommunity("no-such-community"))))
        assertEquals(AmityError.ITEM_NOT_FOUND, AmityError.from(awaitError(repository.getCommunity("no-such-community").firstOrError())))
        // An unknown category id makes creation fail with INVALID_PARAMETER.
        assertEquals(AmityError.INVALID_PARAMETER, AmityError.from(awaitError(
            repository.createCommunity("Bad Category").categoryIds(listOf("no-such-category")).build().create()
        )))

        // A member banned from a community cannot join it again.
        val open = newCommunity("Strict Club")
        otherUser("troll")
        // troll joins through the back end, then is banned by the signed-in creator.
        backend.communities.join(open.getCommunityId(), "troll")
        await(repository.moderation(open.getCommunityId()).banUsers(listOf("troll")))
        login("troll")
        // Signed in as the banned user, joining again gives USER_IS_BANNED.
        assertEquals(AmityError.USER_IS_BANNED, AmityError.from(awaitError(repository.joinCommunity(open.getCommunityId()))))
    }

    @Test
    fun adapterItemCallbacks() {
        login("viewer")
        val first = newCommunity("Adapter One")
        val second = newCommunity("Adapter Two")
        val again = awaitFirst(repository.getCommunity(first.getCommunityId()))

        // Reads each adapter's DIFF_CALLBACK by reflection as a static field, typed by the caller.
        @Suppress("UNCHECKED_CAST")
        fun <T> callback(adapter: Class<*>) =
            adapter.getDeclaredField("DIFF_CALLBACK").apply { isAccessible = true }.get(null) as DiffUtil.ItemCallback<T>
        // For both community adapters a re-read copy of first is the same item but not the same
        // contents, and a different community is a different item.
        listOf(AmityCommunityAdapter::class.java, AmityCommunityPagingDataAdapter::class.java).forEach {
            val communities = callback<AmityCommunity>(it)
            assertTrue(communities.areItemsTheSame(first, again))
            assertFalse(communities.areItemsTheSame(first, second))
            assertFalse(communities.areContentsTheSame(first, again))
        }

        backend.communities.createCategory("Adapter Category A")
        backend.communities.createCategory("Adapter Category B")
        // Other tests may leave categories too; the checks only use the first two listed.
        val categories = pagingItems(repository.getCategories().build().pagingData) { it.size >= 2 }
        val categoryCallback = AmityCommunityCategoryAdapter.DIFF_CALLBACK
        assertTrue(categoryCallback.areItemsTheSame(categories[0], categories[0]))
        assertTrue(categoryCallback.areContentsTheSame(categories[0], categories[0]))
        assertFalse(categoryCallback.areItemsTheSame(categories[0], categories[1]))

        // The members of first include at least its creator, so the list is never empty.
        val members = pagingItems(repository.membership(first.getCommunityId()).getMembers().build().getPagingData()) { it.isNotEmpty() }
        val memberCallback = callback<AmityCommunityMember>(AmityCommunityMembershipAdapter::class.java)
        assertTrue(memberCallback.areItemsTheSame(members[0], members[0]))
        assertTrue(memberCallback.areContentsTheSame(members[0], members[0]))
    }
}
