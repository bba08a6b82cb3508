package com.elvivik.socialcloud.sdk.chat.channel

import androidx.paging.PagingData
import com.elvivik.socialcloud.sdk.core.permission.AmityRoles
import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.internal.usecase.channel.SearchChannelMembershipPagingSourceUseCase
import io.reactivex.Flowable

/**
 * [AmityChannelMemberSearch] is the class for search channel's member.
 *
 */
class AmityChannelMemberSearch(
  private val channelId: String,
  private val roles: AmityRoles,
  private val memberships: List<AmityChannelMembership>,
  private val keyword: String
) {

  /**
   * Each call starts a new paged search with the values captured at build time.
   */
  fun getPagingData(): Flowable<PagingData<AmityChannelMember>> {
    return SearchChannelMembershipPagingSourceUseCase().execute(
      channelId,
      memberships,
      roles,
      keyword
    ).toV2()
  }

  /**
   * A builder class for creating a search channel's member.
   *
   * ```
   * val memberSearch = AmityChannelMemberSearch.Builder(channelId, "keyword...")
   *    .membershipFilter(listOf(AmityChannelMembership.MEMBER))
   *    .roles(listOf("roleId..."))
   *    .build()
   * ```
   * @param channelId the channel id.
   * @param keyword search members keyword.
   */
  class Builder(private val channelId: String, private val keyword: String) {

    /**
     * Without a filter, the search returns only current members.
     */
    private var memberships: List<AmityChannelMembership> = listOf(AmityChannelMembership.MEMBER)
    private var roles: AmityRoles = AmityRoles()

    /**
     * Add an optional membership filter.
     *
     * @param channelMembership the channel membership.
     *
     * @return the [Builder] builder for chaining.
     */
    fun membershipFilter(channelMembership: List<AmityChannelMembership>): Builder {
      // An empty list is ignored and keeps the previous filter, so the search never runs with no
      // membership filter.
      if (channelMembership.isNotEmpty()) memberships = channelMembership
      return this
    }

    /**
     * Add an optional role filter.
     *
     * @param roles the channel roles.
     *
     * @return the [Builder] builder for chaining.
     */
    fun roles(roles: List<String>) = this.also { this.roles = AmityRoles(roles) }

    /**
     * Build the channel's member search with the given builder information.
     *
     * @return the [AmityChannelMemberSearch] class for search channel members.
     */
    fun build() = AmityChannelMemberSearch(
      channelId,
      roles,
      memberships,
      keyword
    )
  }

}
