/*
 * Stores an AmityChannelMembershipFilter in the database as its API key string, and turns that
 * string back into the matching filter through the companion's enumOf when rows are read.
 */
package com.syvavia.ekosdk.internal.data.converter;

import androidx.room.TypeConverter;

import com.elvivik.socialcloud.sdk.chat.channel.AmityChannelMembershipFilter;

public class EkoChannelMembershipQueryFilterTypeConverter {

  @TypeConverter
  public AmityChannelMembershipFilter apiKeyToFilter(String apiKey) {
    return AmityChannelMembershipFilter.Companion.enumOf(apiKey);
  }

  @TypeConverter
  public String filterToApiKey(AmityChannelMembershipFilter filter) {
    return filter.getApiKey();
  }
}
