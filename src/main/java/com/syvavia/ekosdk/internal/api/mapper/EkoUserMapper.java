/*
 * Maps one user by wrapping it in a one-element list for the list mapper and taking the first
 * result. If that mapper returns nothing, get(0) throws.
 */
package com.syvavia.ekosdk.internal.api.mapper;

import com.elvivik.socialcloud.sdk.core.data.user.UserEntityMapper;
import com.syvavia.ekosdk.UserEntity;
import com.syvavia.ekosdk.internal.api.dto.EkoUserDto;

import java.util.Collections;

/**
 * Maps one user from the network to its stored row, as UserEntityMapper maps a list of them.
 */
public interface EkoUserMapper extends EkoObjectMapper<EkoUserDto, UserEntity> {

    EkoUserMapper MAPPER = userDto -> new UserEntityMapper().map(Collections.singletonList(userDto)).get(0);

}
