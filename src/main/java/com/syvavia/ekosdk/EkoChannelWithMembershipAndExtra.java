/*
 * Room maps each query row onto a channel entity, using its inherited columns, plus two embedded
 * objects: the channel's membership and its extra data.
 */
package com.syvavia.ekosdk;

import androidx.room.Embedded;

import com.syvavia.ekosdk.internal.EkoChannelEntity;
import com.syvavia.ekosdk.internal.entity.ChannelMembershipEntity;

public class EkoChannelWithMembershipAndExtra extends EkoChannelEntity {
  /**
   * Room expects this object's columns to be aliased with the membership_ prefix, and the extra
   * fields below with extra_, so the names don't clash.
   */
  @Embedded(prefix = "membership_")
  private ChannelMembershipEntity channelMembership;

  @Embedded(prefix = "extra_")
  private EkoChannelExtra channelExtra;

  public ChannelMembershipEntity getChannelMembership() {
    return channelMembership;
  }

  public void setChannelMembership(ChannelMembershipEntity channelMembership) {
    this.channelMembership = channelMembership;
  }

  public EkoChannelExtra getChannelExtra() {
    return channelExtra;
  }

  public void setChannelExtra(EkoChannelExtra channelExtra) {
    this.channelExtra = channelExtra;
  }

}
