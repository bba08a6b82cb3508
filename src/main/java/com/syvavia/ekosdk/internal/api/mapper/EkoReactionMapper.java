/*
 * Flattens a reaction response into reaction entities. Display names are first indexed by user id
 * from the response's users, then each reaction group's reactors become entities carrying that
 * group's reference type and id. A null response yields an empty list, never null.
 */
package com.syvavia.ekosdk.internal.api.mapper;

import com.elvivik.socialcloud.sdk.core.reaction.ReactionReferenceType;
import com.syvavia.ekosdk.internal.api.dto.EkoReactionAndUserListDto;
import com.syvavia.ekosdk.internal.api.dto.EkoReactionDto;
import com.syvavia.ekosdk.internal.api.dto.EkoReactorDto;
import com.syvavia.ekosdk.internal.api.dto.EkoUserDto;
import com.syvavia.ekosdk.internal.data.model.EkoReactionEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One response holds reactions grouped by the object they are on, so it maps to a list: one entity
 * per reactor, in response order.
 */
public interface EkoReactionMapper extends EkoObjectMapper<EkoReactionAndUserListDto, List<EkoReactionEntity>> {

    EkoReactionMapper MAPPER = reactionAndUserListDto -> {
        final List<EkoReactionEntity> reactions = new ArrayList<>();
        if (reactionAndUserListDto == null) {
            return reactions;
        }

        // Display names come from the users in the same response; a reactor missing from them
        // gets a null display name.
        final Map<String, String> displayNameByUserId = new HashMap<>();
        // A user id listed twice keeps its last display name, because put overwrites. The map is
        // complete before any entity is built, so every reactor can look its name up.
        for (EkoUserDto user : reactionAndUserListDto.getUsers()) {
            displayNameByUserId.put(user.getUserId(), user.getDisplayName());
        }

        for (EkoReactionDto reaction : reactionAndUserListDto.getReactions()) {
            // Resolved once per reaction group and shared by all of that group's reactors. How an
            // unrecognised string resolves is up to enumOf.
            ReactionReferenceType referenceType = ReactionReferenceType.Companion.enumOf(reaction.getReferenceType());
            for (EkoReactorDto reactor : reaction.getReactors()) {
                // For example, two reactions with two and one reactors give three entities in that
                // order; the first two share one reference id, and a reaction with no reactors
                // adds none.
                reactions.add(EkoReactionEntity.create(
                        reactor.getReactionId(),
                        referenceType,
                        reaction.getReferenceId(),
                        reactor.getReactionName(),
                        reactor.getUserId(),
                        displayNameByUserId.get(reactor.getUserId()),
                        reactor.getCreatedAt(),
                        reactor.getUpdatedAt()
                ));
            }
        }

        return reactions;
    };
}
