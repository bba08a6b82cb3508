/*
 * Plain holder of a mention target type and user ids, both optional.
 */
package com.elvivik.socialcloud.sdk.core.mention

class AmityMentioneeTarget(val type: String? = null, val userIds: List<String>? = null)
