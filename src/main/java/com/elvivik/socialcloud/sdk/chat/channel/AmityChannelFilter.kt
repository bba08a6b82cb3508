/*
 * Maps channel filter names to the membership type keys each filter covers. It offers two lookups
 * by name that fall back to different filters on an unknown name.
 */
package com.elvivik.socialcloud.sdk.chat.channel

import com.elvivik.socialcloud.sdk.core.user.AmityMembershipType
import com.elvivik.socialcloud.sdk.log.AmityLog

/**
 * [AmityChannelFilter] is enum representing filter's name
 *
 * [AmityChannelFilter.ALL] represents "all"
 *
 * [AmityChannelFilter.MEMBER] represents "member"
 *
 * And [AmityChannelFilter.NOT_MEMBER] represents "notMember"
 */
enum class AmityChannelFilter constructor(val apiKey: String, val memberships: List<String>) {
  /**
   * Carries no membership keys at all, unlike the other two filters.
   */
  ALL(
    apiKey = "all",
    memberships = emptyList()
  ),
  MEMBER(
    apiKey = "member",
    memberships = listOf(AmityMembershipType.MEMBER.apiKey)
  ),
  /**
   * Groups users with no membership and banned users under one filter.
   */
  NOT_MEMBER(
    apiKey = "notMember",
    memberships = listOf(
      AmityMembershipType.NONE.apiKey,
      AmityMembershipType.BANNED.apiKey
    )
  );

  companion object {
    @JvmStatic
    /**
     * return [AmityChannelFilter] instance based on the given name
     */
    fun fromApiKey(apiKey: String?): AmityChannelFilter {
      values().iterator().let {
        while (it.hasNext()) {
          it.next().let { filter ->
            if (apiKey == filter.apiKey) {
              return filter
            }
          }
        }
      }
      AmityLog.e(Exception(), "unknown api key : %s of channel filter", apiKey)
      return MEMBER
    }

    /**
     * Takes a non-null key and falls back to ALL without logging, so enumOf("x") returns ALL,
     * while fromApiKey("x") returns MEMBER.
     */
    fun enumOf(apiKey: String): AmityChannelFilter {
      values().forEach { filter ->
        if (filter.apiKey == apiKey) {
          return filter
        }
      }
      return ALL
    }
  }

}
