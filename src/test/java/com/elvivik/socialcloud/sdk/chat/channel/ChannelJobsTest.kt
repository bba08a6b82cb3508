package com.elvivik.socialcloud.sdk.chat.channel

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.elvivik.socialcloud.backend.ChannelsArea
import com.elvivik.socialcloud.sdk.AmityCoreClient
import com.elvivik.socialcloud.sdk.StandInTest
import com.elvivik.socialcloud.sdk.chat.AmityChatClient
import com.elvivik.socialcloud.sdk.core.AmityTags
import com.elvivik.socialcloud.sdk.core.permission.AmityPermission
import com.elvivik.socialcloud.sdk.core.error.AmityError
import com.elvivik.socialcloud.sdk.extension.adapter.AmityChannelAdapter
import com.google.gson.JsonObject
import org.joda.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import android.net.Uri
import com.elvivik.socialcloud.sdk.core.file.AmityImage
import com.elvivik.socialcloud.sdk.core.file.AmityUploadResult
import com.elvivik.socialcloud.sdk.core.file.FileJobsTest
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO

/**
 * The channel jobs of an app through [AmityChatClient]: creating, reading, updating, joining and
 * leaving channels, reading them, their members and moderation, and the chat settings.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChannelJobsTest : StandInTest() {

    private val repository get() = AmityChatClient.newChannelRepository()

    @Before
    fun signIn() {
        otherUser("bob", "Bob")
        otherUser("carol", "Carol")
        otherUser("dave", "Dave")
        login("owner", "Owner")
    }

    private fun error(throwable: Throwable) = AmityError.from(throwable)

    private fun tags(vararg tags: String) = AmityTags(tags.toSet())

    @Test
    fun createChannelsOfEachType() {
        val metadata = JsonObject().apply { addProperty("topic", "news") }
        val community = await(repository.createChannel().communityType().withDisplayName("Lobby")
            .metadata(metadata).tags(tags("news")).userIds(listOf("bob")).build().create())
        assertEquals(AmityChannel.Type.COMMUNITY, community.getType())
        assertEquals("Lobby", community.getDisplayName())
        assertEquals(metadata, community.getMetadata())
        assertEquals(listOf("news"), community.getTags().get())
        assertEquals(2, community.getMemberCount())

        val live = await(repository.createChannel().liveType().withChannelId("live-1").displayName("Stream chat")
            .build().create())
        assertEquals("live-1", live.getChannelId())
        assertEquals(AmityChannel.Type.LIVE, live.getType())

        val private = await(repository.createChannel().privateType().withDisplayName("Staff")
            .userIds(listOf("carol")).build().create())
        assertEquals(AmityChannel.Type.PRIVATE, private.getType())
        assertEquals(setOf("owner", "carol"), backend.channels.members(private.getChannelId()).map { it.userId }.toSet())

        // A conversation with the same users is the one made before.
        val trio = await(repository.createChannel().conversationType().withUserIds(listOf("bob", "carol"))
            .displayName("Trio").build().create())
        assertEquals(AmityChannel.Type.CONVERSATION, trio.getType())
        assertEquals(3, trio.getMemberCount())
        val again = await(repository.createChannel().conversationType().withUserId("bob").build().create())
        assertNotEquals(trio.getChannelId(), again.getChannelId())
        assertEquals(again.getChannelId(),
            await(repository.createChannel().conversationType().withUserId("bob").build().create()).getChannelId())
    }

    @Test
    fun createChannelFaults() {
        await(repository.createChannel().communityType().withChannelId("taken").build().create())
        val taken = awaitError(repository.createChannel().communityType().withChannelId("taken").build().create())
        assertEquals(AmityError.INVALID_PARAMETER, error(taken))
        val unknownUser = awaitError(repository.createChannel().conversationType().withUserId("nobody").build().create())
        assertEquals(AmityError.ITEM_NOT_FOUND, error(unknownUser))
    }

    @Test
    fun readChannels() {
        val mine = await(repository.createChannel().communityType().withDisplayName("Mine").tags(tags("read")).build().create())
        val live = await(repository.createChannel().liveType().withDisplayName("Live").tags(tags("read")).build().create())
        val others = backend.channels.createChannel("bob", ChannelsArea.TYPE_COMMUNITY, "Bob's", tags = listOf("read"))
        // More channels than one page holds, all with one tag.
        val many = (1..20).map { backend.channels.createChannel("bob", ChannelsArea.TYPE_COMMUNITY, "Many $it", tags = listOf("many")) }

        assertEquals("Mine", awaitFirst(repository.getChannel(mine.getChannelId())).getDisplayName())
        await(repository.fetchChannel(others.channelId))
        assertEquals("Bob's", awaitFirst(repository.observeChannel(others.channelId)).getDisplayName())

        val members = pagedItems(repository.getChannels().communityType().filter(AmityChannelFilter.MEMBER)
            .includingTags(tags("read")).build().query()) { it.isNotEmpty() }
        assertEquals(listOf(mine.getChannelId()), members.map { it.getChannelId() })
        val notMember = pagedItems(repository.getChannels().communityType().filter(AmityChannelFilter.NOT_MEMBER)
            .includingTags(tags("read")).build().query()) { it.isNotEmpty() }
        assertEquals(listOf(others.channelId), notMember.map { it.getChannelId() })
        val byTypes = pagingItems(repository.getChannels().byTypes().types(listOf(AmityChannel.Type.LIVE, AmityChannel.Type.COMMUNITY))
            .includingTags(tags("read")).excludingTags(tags("many")).build().getPagingData()) { it.size >= 3 }
        // The most recently active first.
        assertEquals(listOf(others.channelId, live.getChannelId(), mine.getChannelId()), byTypes.map { it.getChannelId() })
        // Made within the same instants, the many channels come in some order, each once.
        val paged = pagedItems(repository.getChannels().communityType().includingTags(tags("many")).build().query()) { it.size >= 20 }
        assertEquals(many.map { it.channelId }.toSet(), paged.map { it.getChannelId() }.toSet())
        assertEquals(20, paged.size)
    }

    @Test
    fun readMissingChannel() {
        assertEquals(AmityError.ITEM_NOT_FOUND, error(awaitError(repository.fetchChannel("missing"))))
        assertEquals(AmityError.ITEM_NOT_FOUND, error(awaitError(repository.getChannel("missing").firstOrError())))
    }

    @Test
    fun updateChannel() {
        val channel = await(repository.createChannel().communityType().withDisplayName("Before").build().create())
        val metadata = JsonObject().apply { addProperty("pinned", true) }
        val updated = await(repository.updateChannel(channel.getChannelId()).displayName("After").metadata(metadata)
            .tags(tags("x", "y")).build().update())
        assertEquals("After", updated.getDisplayName())
        assertEquals(metadata, updated.getMetadata())
        assertEquals(listOf("x", "y"), updated.getTags().get())
        assertEquals("After", awaitFirst(repository.getChannel(channel.getChannelId())) { it.getDisplayName() == "After" }.getDisplayName())

        // Only a member updates a channel; a missing channel is not found.
        val others = backend.channels.createChannel("bob", ChannelsArea.TYPE_COMMUNITY, "Bob's")
        assertEquals(AmityError.FORBIDDEN_ERROR, error(awaitError(repository.updateChannel(others.channelId).displayName("Mine").build().update())))
        assertEquals(AmityError.ITEM_NOT_FOUND, error(awaitError(repository.updateChannel("missing").displayName("x").build().update())))
    }

    @Test
    fun joinAndLeave() {
        val channel = backend.channels.createChannel("bob", ChannelsArea.TYPE_COMMUNITY, "Open", tags = listOf("join"))
        val joined = await(repository.joinChannel(channel.channelId))
        assertEquals(2, joined.getMemberCount())
        val query = { filter: AmityChannelFilter ->
            repository.getChannels().communityType().filter(filter).includingTags(tags("join")).build().getPagingData()
        }
        assertEquals(listOf(channel.channelId), pagingItems(query(AmityChannelFilter.MEMBER)) { it.isNotEmpty() }.map { it.getChannelId() })

        await(repository.leaveChannel(channel.channelId))
        assertTrue(pagingItems(query(AmityChannelFilter.NOT_MEMBER)) { it.isNotEmpty() }.any { it.getChannelId() == channel.channelId })
        assertEquals(1, awaitFirst(repository.getChannel(channel.channelId)) { it.getMemberCount() == 1 }.getMemberCount())
        assertEquals("none", backend.channels.member(channel.channelId, "owner")!!.membership)
    }

    @Test
    fun joinAndLeaveFaults() {
        val banned = backend.channels.createChannel("bob", ChannelsArea.TYPE_COMMUNITY, "Strict", userIds = listOf("owner"))
        backend.channels.messageAdded(banned.channelId)
        await(repository.fetchChannel(banned.channelId))
        pagedItems(repository.membership(banned.channelId).getMembers()) { it.size == 2 }
        awaitFirst(repository.getChannel(banned.channelId)) { it.getUnreadCount() == 1 }
        val unread = awaitFirst(repository.getTotalUnreadCount())
        backend.channels.member(banned.channelId, "owner")!!.membership = ChannelsArea.BANNED
        assertEquals(AmityError.USER_IS_BANNED, error(awaitError(repository.joinChannel(banned.channelId))))
        // The refusal marks me banned here too, and the channel leaves my unread count though bob stays.
        assertTrue(awaitFirst(repository.membership(banned.channelId).getMember("owner")).isBanned())
        assertEquals(unread - 1, awaitFirst(repository.getTotalUnreadCount()) { it == unread - 1 })
        assertEquals(AmityError.ITEM_NOT_FOUND, error(awaitError(repository.joinChannel("missing"))))
        val notJoined = backend.channels.createChannel("bob", ChannelsArea.TYPE_COMMUNITY, "Elsewhere")
        assertEquals(AmityError.FORBIDDEN_ERROR, error(awaitError(repository.leaveChannel(notJoined.channelId))))
    }

    @Test
    fun readingMovesTheUnreadCount() {
        val channel = await(repository.createChannel().communityType().withDisplayName("Busy").build().create())
        val channelId = channel.getChannelId()
        val reader = { backend.channels.member(channelId, "owner")!! }
        repeat(3) { backend.channels.messageAdded(channelId) }
        await(repository.fetchChannel(channelId))
        assertEquals(3, awaitFirst(repository.getTotalUnreadCount()) { it == 3 })

        repository.membership(channelId).startReading()
        waitUntil("reading to segment 3") { reader().isReading && reader().readToSegment == 3 }
        assertEquals(0, awaitFirst(repository.getTotalUnreadCount()) { it == 0 })
        repository.membership(channelId).stopReading()
        waitUntil("reading stopped") { !reader().isReading }

        backend.channels.messageAdded(channelId)
        await(repository.fetchChannel(channelId))
        assertEquals(1, awaitFirst(repository.getTotalUnreadCount()) { it == 1 })
        assertEquals(1, awaitFirst(repository.getChannel(channelId)) { it.getMessageCount() == 4 }.getUnreadCount())
    }

    @Test
    fun members() {
        val channel = await(repository.createChannel().communityType().withDisplayName("Club")
            .userIds(listOf("bob", "carol")).build().create())
        val membership = repository.membership(channel.getChannelId())
        assertEquals(setOf("owner", "bob", "carol"),
            pagedItems(membership.getMembers()) { it.size == 3 }.map { it.getUserId() }.toSet())

        // A shown member list takes in a member who is added.
        var added = false
        pagingItems(membership.getMembersPagingData()) { items ->
            if (items.size == 3 && !added) { added = true; await(membership.addMembers(listOf("dave"))) }
            items.any { it.getUserId() == "dave" }
        }
        await(membership.removeMembers(listOf("carol")))
        assertEquals(listOf("dave", "bob", "owner"),
            pagingItems(membership.getMembersPagingData(sortBy = AmityChannelMembershipSortOption.LAST_CREATED)) { it.size == 3 }
                .map { it.getUserId() })
        assertEquals(listOf("owner"),
            pagedItems(membership.getMembers(roles = listOf(ChannelsArea.MODERATOR_ROLE))) { it.isNotEmpty() }.map { it.getUserId() })
        val found = pagingItems(membership.searchMembers("bo").build().getPagingData()) { it.isNotEmpty() }
        assertEquals(listOf("bob"), found.map { it.getUserId() })
        assertEquals("Bob", found.single().getUser()?.getDisplayName())

        // Only a moderator removes members; a missing channel is not found.
        val others = backend.channels.createChannel("bob", ChannelsArea.TYPE_COMMUNITY, "Bob's", userIds = listOf("owner", "carol"))
        assertEquals(AmityError.FORBIDDEN_ERROR, error(awaitError(repository.membership(others.channelId).removeMembers(listOf("carol")))))
        assertEquals(AmityError.ITEM_NOT_FOUND, error(awaitError(repository.membership("missing").addMembers(listOf("bob")))))
    }

    @Test
    fun moderation() {
        val channel = await(repository.createChannel().communityType().withDisplayName("Moderated")
            .userIds(listOf("bob", "carol")).build().create())
        val channelId = channel.getChannelId()
        val moderation = repository.moderation(channelId)
        val membership = repository.membership(channelId)

        val moderator = ChannelsArea.MODERATOR_ROLE
        // A shown list of moderators takes in a member who becomes one.
        var added = false
        pagingItems(membership.getMembersPagingData(roles = listOf(moderator))) { items ->
            if (items.isNotEmpty() && !added) { added = true; await(moderation.addRole(moderator, listOf("bob"))) }
            items.any { it.getUserId() == "bob" }
        }
        assertEquals(listOf(moderator), awaitFirst(membership.getMember("bob")) { it.getRoles().isNotEmpty() }.getRoles().get())
        await(moderation.removeRole(moderator, listOf("bob")))
        assertTrue(awaitFirst(membership.getMember("bob")) { it.getRoles().isEmpty() }.getRoles().isEmpty())

        // The current user's permissions in the channel follow its roles.
        val canBan = { AmityCoreClient.hasPermission(AmityPermission.BAN_CHANNEL_USER).atChannel(channelId).check() }
        assertTrue(awaitFirst(canBan()))
        // The role's CLOSE_CHANNEL is also the value of MUTE_CHANNEL.
        assertTrue(awaitFirst(AmityCoreClient.hasPermission(AmityPermission.MUTE_CHANNEL).atChannel(channelId).check()))
        await(moderation.removeRole(moderator, listOf("owner")))
        assertFalse(awaitFirst(canBan()) { !it })
        // Another moderator gives the role back; the channel read again carries it.
        backend.notifications.setChannelRoles(channelId, "owner", listOf(moderator))
        await(repository.fetchChannel(channelId))
        assertTrue(awaitFirst(canBan()) { it })

        await(moderation.banMembers(listOf("bob")))
        assertEquals(listOf("bob"), pagedItems(membership.getMembers(AmityChannelMembershipFilter.BANNED)) { it.isNotEmpty() }.map { it.getUserId() })
        // That list leaves me out, and my own membership still reads.
        assertFalse(awaitFirst(membership.getMember("owner")).isBanned())
        await(moderation.unbanMembers(listOf("bob")))
        assertFalse(awaitFirst(membership.getMember("bob")) { !it.isBanned() }.isBanned())

        await(moderation.muteMembers(Duration.standardMinutes(5), listOf("carol")))
        assertEquals(listOf("carol"), pagingItems(membership.getMembersPagingData(AmityChannelMembershipFilter.MUTED)) { it.isNotEmpty() }.map { it.getUserId() })
        // A search with no mute filter finds muted members too.
        assertEquals(listOf("carol"), pagingItems(membership.searchMembers("car").build().getPagingData()) { it.isNotEmpty() }.map { it.getUserId() })
        await(moderation.unmuteMembers(listOf("carol")))
        assertFalse(backend.channels.member(channelId, "carol")!!.isMuted)

        await(moderation.muteChannel(Duration.standardMinutes(5)))
        await(repository.fetchChannel(channelId))
        assertTrue(awaitFirst(repository.getChannel(channelId)) { it.isMuted() }.isMuted())
        await(moderation.unmuteChannel())
        await(repository.fetchChannel(channelId))
        assertFalse(awaitFirst(repository.getChannel(channelId)) { !it.isMuted() }.isMuted())

        val privileges = await(moderation.getPrivileges())
        assertEquals(listOf(ChannelsArea.MODERATOR_ROLE), privileges.getRoles().get())
        assertTrue("BAN_CHANNEL_USER" in privileges.getPermissions())

        // A plain member moderates nothing; a role must be named.
        val others = backend.channels.createChannel("bob", ChannelsArea.TYPE_COMMUNITY, "Bob's", userIds = listOf("owner", "carol"))
        assertEquals(AmityError.FORBIDDEN_ERROR, error(awaitError(repository.moderation(others.channelId).banMembers(listOf("carol")))))
        assertEquals(AmityError.INVALID_PARAMETER, error(awaitError(moderation.addRole("", listOf("bob")))))
        assertEquals(AmityError.INVALID_PARAMETER, error(awaitError(moderation.addRole("no-such-role", listOf("bob")))))
    }

    @Test
    fun channelAvatar() {
        Robolectric.setupContentProvider(FileJobsTest.TestFiles::class.java, FileJobsTest.TestFiles.AUTHORITY)
        val first = uploadImage("first.png")
        val channel = await(repository.createChannel().communityType().withDisplayName("Pictured").avatar(first).build().create())
        assertEquals(first.fileId, channel.getAvatar()?.fileId)
        val second = uploadImage("second.png")
        await(repository.updateChannel(channel.getChannelId()).avatar(second).build().update())
        assertEquals(second.fileId, awaitFirst(repository.getChannel(channel.getChannelId())) { it.getAvatar()?.fileId == second.fileId }.getAvatar()?.fileId)
    }

    private fun uploadImage(name: String): AmityImage {
        val image = BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB)
        File(FileJobsTest.TestFiles.dir, name).writeBytes(ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray())
        val result = await(AmityCoreClient.newFileRepository().uploadImage(Uri.parse("content://${FileJobsTest.TestFiles.AUTHORITY}/$name"))
            .build().transfer().lastOrError())
        return (result as AmityUploadResult.COMPLETE<AmityImage>).file
    }

    @Test
    fun channelNotificationSettings() {
        val channel = await(repository.createChannel().communityType().withDisplayName("Noisy").build().create())
        val notification = repository.notification(channel.getChannelId())
        assertTrue(await(notification.getSettings()).isEnabled())
        await(notification.disable())
        assertFalse(await(notification.getSettings()).isEnabled())
        await(notification.enable())
        assertTrue(await(notification.getSettings()).isEnabled())
        // A channel must be named.
        assertEquals(AmityError.INVALID_PARAMETER, error(awaitError(repository.notification("").getSettings())))
    }

    @Test
    fun chatSettings() {
        val settings = awaitFirst(AmityChatClient.getSettings())
        assertTrue(settings.isEnabled)
        assertFalse(settings.isMentionChannelEnabled)
    }

    @Test
    fun channelAdapterItemCallbacks() {
        val channel = await(repository.createChannel().communityType().withDisplayName("Listed").build().create())
        val renamed = await(repository.updateChannel(channel.getChannelId()).displayName("Renamed").build().update())
        val other = await(repository.createChannel().communityType().withDisplayName("Listed").build().create())
        val adapter = object : AmityChannelAdapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): RecyclerView.ViewHolder = throw UnsupportedOperationException()
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
        val callback = diffCallback(adapter)
        assertTrue(callback.areItemsTheSame(channel, renamed))
        assertFalse(callback.areContentsTheSame(channel, renamed))
        assertTrue(callback.areContentsTheSame(renamed, renamed.copy()))
        assertFalse(callback.areItemsTheSame(channel, other))
    }

    /** The item callback the adapter hands its list differ. */
    @Suppress("UNCHECKED_CAST")
    private fun diffCallback(adapter: AmityChannelAdapter<*>): DiffUtil.ItemCallback<AmityChannel> {
        val differ = androidx.paging.PagedListAdapter::class.java.getMethod("getDiffer\$paging_runtime_release").invoke(adapter)
        val config = differ.javaClass.getMethod("getConfig\$paging_runtime_release").invoke(differ) as AsyncDifferConfig<AmityChannel>
        return config.diffCallback
    }
}
