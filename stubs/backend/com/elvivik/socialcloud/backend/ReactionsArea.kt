// Stand-in for the back end's reactions on messages, posts and comments: who reacted to what with
// which reaction. The area that owns a reference type keeps its objects' counts from here.
package com.elvivik.socialcloud.backend

import org.bson.types.ObjectId
import org.joda.time.DateTime
import java.util.concurrent.CopyOnWriteArrayList

class ReactionsArea(private val backend: StandInBackend) {

    class Reaction(
        val reactionId: String,
        val referenceType: String,
        val referenceId: String,
        val reactionName: String,
        val userId: String,
        val createdAt: DateTime
    )

    private val reactions = CopyOnWriteArrayList<Reaction>()
    private val listeners = HashMap<String, (referenceId: String) -> Unit>()

    /**
     * Calls [listener] after a reaction on an object of [referenceType] is added or removed.
     */
    fun onChange(referenceType: String, listener: (referenceId: String) -> Unit) {
        listeners[referenceType] = listener
    }

    /**
     * Adds the reaction; a user reacts with one name once. It is false when it was there already.
     */
    @Synchronized
    fun add(referenceType: String, referenceId: String, reactionName: String, userId: String): Boolean {
        if (find(referenceType, referenceId).any { it.reactionName == reactionName && it.userId == userId }) return false
        reactions += Reaction(ObjectId.get().toHexString(), referenceType, referenceId, reactionName, userId, DateTime.now())
        listeners[referenceType]?.invoke(referenceId)
        return true
    }

    /**
     * Removes the reaction; it is false when there was none.
     */
    @Synchronized
    fun remove(referenceType: String, referenceId: String, reactionName: String, userId: String): Boolean {
        val removed = reactions.removeIf {
            it.referenceType == referenceType && it.referenceId == referenceId &&
                it.reactionName == reactionName && it.userId == userId
        }
        if (removed) listeners[referenceType]?.invoke(referenceId)
        return removed
    }

    /** The reactions on one object, oldest first. */
    fun find(referenceType: String, referenceId: String): List<Reaction> =
        reactions.filter { it.referenceType == referenceType && it.referenceId == referenceId }

    /** Reaction name to how many users reacted with it. */
    fun counts(referenceType: String, referenceId: String): Map<String, Int> =
        find(referenceType, referenceId).groupingBy { it.reactionName }.eachCount()

    /** The names that [userId] reacted with. */
    fun myReactions(referenceType: String, referenceId: String, userId: String): List<String> =
        find(referenceType, referenceId).filter { it.userId == userId }.map { it.reactionName }
}
