/*
 * Copies a post DTO into a new PostEntity, defaulting missing reactions, and keeps whichever of
 * two copies has the newer updatedAt.
 */
package com.syvavia.ekosdk.internal.api.mapper;

import com.syvavia.ekosdk.internal.PostEntity;
import com.syvavia.ekosdk.internal.api.dto.EkoPostDto;
import com.syvavia.ekosdk.internal.data.model.AmityReactionMap;

public interface EkoPostMapper extends EkoObjectMapper<EkoPostDto, PostEntity> {

    /**
     * Some names differ between the two sides: dataType becomes postDataType, commentsCount
     * becomes commentCount and children becomes childPostIds.
     */
    EkoPostMapper MAPPER = postDto -> {
        PostEntity post = new PostEntity();
        post.setPostId(postDto.getPostId());
        post.setPath(postDto.getPath());
        post.setTargetType(postDto.getTargetType());
        post.setTargetId(postDto.getTargetId());
        post.setParentPostId(postDto.getParentPostId());
        post.setPostedUserId(postDto.getPostedUserId());
        post.setSharedUserId(postDto.getSharedUserId());
        post.setPostDataType(postDto.getDataType());
        post.setData(postDto.getData());
        post.setMetadata(postDto.getMetadata());
        post.setSharedCount(postDto.getSharedCount());
        // Null reactions become an empty AmityReactionMap, so the entity never stores null there.
        post.setReactions(postDto.getReactions() == null ? new AmityReactionMap() : postDto.getReactions());
        post.setReactionCount(postDto.getReactionCount());
        post.setFlagCount(postDto.getFlagCount());
        post.setCommentCount(postDto.getCommentsCount());
        post.setChildPostIds(postDto.getChildren());
        post.setDeleted(postDto.getDeleted());
        post.setFeedType(postDto.getFeedType());
        post.setEditedAt(postDto.getEditedAt());
        post.setCreatedAt(postDto.getCreatedAt());
        post.setUpdatedAt(postDto.getUpdatedAt());
        // Mentionees are set only when present, so the entity's default is kept otherwise.
        if (postDto.getMentionees() != null) {
            post.setMentionees(postDto.getMentionees());
        }
        return post;
    };

    /**
     * The fetched copy is returned when its updatedAt is equal to or later than the stored one.
     * For example, stored at T2 and fetched at an earlier T1 keeps the stored copy. Both
     * timestamps must be non-null.
     */
    @Override
    default PostEntity update(PostEntity objectOnDisk, PostEntity objectToSave) {
        if (objectToSave.getUpdatedAt().isAfter(objectOnDisk.getUpdatedAt())
                || objectToSave.getUpdatedAt().isEqual(objectOnDisk.getUpdatedAt())) {
            return objectToSave;
        }

        return objectOnDisk;
    }
}
