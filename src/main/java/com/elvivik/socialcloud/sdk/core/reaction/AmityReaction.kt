/*
 * Models one reaction for app code and for the live-object layer through ReactorObject. Stored
 * fields are private and exposed through getters. getReference converts the raw referenceType
 * string into a typed Reference by way of ReactionReferenceType.enumOf.
 */
package com.elvivik.socialcloud.sdk.core.reaction

import com.syvavia.ekosdk.ReactorObject
import org.joda.time.DateTime

/**
 * One reaction of one user on a post, comment or message. The display name is refreshed from the
 * cached user by the composer, hence an internal var.
 */
class AmityReaction internal constructor(
    private val reactionId: String,
    private val referenceType: String,
    private val referenceId: String,
    private val reactionName: String,
    createdBy: String,
    createdByDisplayName: String,
    private val createdAt: DateTime?
) : ReactorObject {

    /**
     * The constructor's createdBy is kept under the name userId and never changes after
     * construction.
     */
    internal val userId: String = createdBy

    internal var userDisplayName: String = createdByDisplayName

    fun getReactionId(): String = reactionId

    fun getReactionName(): String = reactionName

    fun getUserId(): String = userId

    fun getUserDisplayName(): String = userDisplayName

    fun getCreatedAt(): DateTime? = createdAt

    /**
     * The reacted object, built from the stored reference type and id; two references are equal
     * when both type and id match.
     */
    fun getReference(): Reference {
        // For example, referenceType "comment" with referenceId "c1" gives COMMENT("c1"). A type
        // string that enumOf cannot match throws here. The when needs no else branch because the
        // enum has exactly three values.
        return when (ReactionReferenceType.enumOf(referenceType)) {
            ReactionReferenceType.POST -> Reference.POST(referenceId)
            ReactionReferenceType.COMMENT -> Reference.COMMENT(referenceId)
            ReactionReferenceType.MESSAGE -> Reference.MESSAGE(referenceId)
        }
    }

    /**
     * The live-object layer identifies a reaction by its reaction id, not by the user who made it.
     */
    override fun uniqueId(): String = reactionId

    /**
     * A reaction is never edited, so its creation time is its last update.
     */
    override fun updatedAt(): DateTime? = createdAt

    /**
     * The class is sealed, so a when over a Reference can cover POST, COMMENT and MESSAGE without
     * an else branch.
     */
    sealed class Reference {

        data class POST(val postId: String) : Reference()

        data class COMMENT(val commentId: String) : Reference()

        data class MESSAGE(val messageId: String) : Reference()
    }
}
