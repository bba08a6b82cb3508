package com.syvavia.ekosdk.internal.api.dto;

/**
 * Payload of a channel event pushed on the socket: the same channels, channel users, users and
 * files as a channel query response, without paging.
 */
public class ChannelEventDto extends ChannelQueryDto {
}
