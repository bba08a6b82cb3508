/*
 * Describes a reaction query on one referenced object, optionally narrowed to a reaction name.
 * toMap and getFilterQuery read the same three properties, so the key and the SQL condition on the
 * reaction table stay aligned.
 */
package com.syvavia.ekosdk.internal.keycreator

import com.elvivik.socialcloud.sdk.core.reaction.ReactionReferenceType

class ReactionKeyCreator(
    val referenceType: ReactionReferenceType,
    val referenceId: String,
    val reactionName: String?,
) : DynamicQueryStreamKeyCreator {

    override fun toMap(): Map<String, Any> {
        return mapOf(
            "referenceId" to referenceId,
            "reactionName" to reactionName.orEmpty(),
            "referenceType" to referenceType.value,
        )
    }

    override fun getFilterQuery(): String {
        return getConditionStatement(referenceType, referenceId, reactionName)
    }

    private fun getConditionStatement(
        referenceType: ReactionReferenceType,
        referenceId: String,
        reactionName: String?
    ): String {
        // single quotes are doubled so the values stay inside the SQL literals
        val referenceFilterStatement = StringBuilder()
            .append("reaction.referenceType = '")
            .append(referenceType.value).append("'")
            .append(" and reaction.referenceId = '")
            .append(referenceId.replace("'", "''")).append("'")
            .toString()
        var reactionNameFilterStatement = ""

        // Only a non-empty name adds a clause, so a null or empty name matches every reaction on
        // the reference.
        if (reactionName?.isNotEmpty() == true) {
            reactionNameFilterStatement = " and reaction.reactionName = '${reactionName.replace("'", "''")}'"
        }

        return referenceFilterStatement + reactionNameFilterStatement
    }
}
