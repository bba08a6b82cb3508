/*
 * Each direction is a single call: reading passes the stored key to
 * AmityChannelFilter.Companion.enumOf, and writing stores getApiKey(), so the column holds only
 * the key text.
 */
package com.syvavia.ekosdk.internal.data.converter;

import androidx.room.TypeConverter;

import com.elvivik.socialcloud.sdk.chat.channel.AmityChannelFilter;

/**
 * Room type converter that stores a channel filter as its API key string and rebuilds it on read.
 */
public class EkoChannelQueryFilterTypeConverter {

  @TypeConverter
  public AmityChannelFilter apiKeyToFilter(String apiKey) {
    return AmityChannelFilter.Companion.enumOf(apiKey);
  }

  @TypeConverter
  public String filterToApiKey(AmityChannelFilter filter) {
    return filter.getApiKey();
  }
}
