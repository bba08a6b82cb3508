/*
 * Writes a list of mentions into a JSON metadata object with AmityMentionMetadataCreator, then
 * reads it back with AmityMentionMetadataGetter. User and channel mentions come back separated by
 * kind and in the order they were written, and an empty list writes no "mentioned" key.
 */
package com.elvivik.socialcloud.sdk.core.mention

import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class AmityMentionMetadataTest {

    @Test
    fun mentionsWrittenToMetadataAreReadBackByKind() {
        val metadata = AmityMentionMetadataCreator(
            listOf(
                AmityMentionMetadata.USER("u1", 0, 3),
                AmityMentionMetadata.CHANNEL(5, 4),
                AmityMentionMetadata.USER("u2", 10, 2)
            )
        ).create()

        val getter = AmityMentionMetadataGetter(metadata)
        // The users keep their order around the channel mention that sits between them: u1 at
        // index 0, then u2 at index 10.
        assertEquals(listOf("u1" to 0, "u2" to 10), getter.getMentionedUsers().map { it.userId to it.index })
        assertEquals(listOf(5 to 4), getter.getMentionedChannels().map { it.index to it.length })
    }

    @Test
    fun noMentionsLeaveTheKeyOutAndReadAsEmpty() {
        val metadata = AmityMentionMetadataCreator(emptyList()).create()
        assertFalse(metadata.has("mentioned"))
        // A bare JsonObject with no "mentioned" key at all still reads as an empty user list
        // rather than failing.
        assertEquals(emptyList<Any>(), AmityMentionMetadataGetter(JsonObject()).getMentionedUsers())
    }
}
