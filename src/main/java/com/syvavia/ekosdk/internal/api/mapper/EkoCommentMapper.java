/*
 * Copies a comment DTO field by field into a new CommentEntity, and decides which copy to keep
 * when a stored comment and a fetched comment differ.
 */
package com.syvavia.ekosdk.internal.api.mapper;

import com.syvavia.ekosdk.internal.api.dto.EkoCommentDto;
import com.syvavia.ekosdk.internal.entity.CommentEntity;

public interface EkoCommentMapper extends EkoObjectMapper<EkoCommentDto, CommentEntity> {

    /**
     * Builds a fresh entity on every call and checks no field, so a null comment id passes through
     * as null.
     */
    EkoCommentMapper MAPPER = commentDto -> {
        final CommentEntity comment = new CommentEntity();
        comment.setCommentId(commentDto.getCommentId());
        comment.setPath(commentDto.getPath());
        comment.setReferenceType(commentDto.getReferenceType());
        comment.setReferenceId(commentDto.getReferenceId());
        comment.setUserId(commentDto.getUserId());
        comment.setParentId(commentDto.getParentId());
        comment.setRootId(commentDto.getRootId());
        comment.setDataType(commentDto.getDataType());
        comment.setData(commentDto.getData());
        comment.setMetadata(commentDto.getMetaData());
        comment.setChildrenNumber(commentDto.getChildrenNumber());
        comment.setFlagCount(commentDto.getFlagCount());
        comment.setReactionCount(commentDto.getReactionCount());
        comment.setReactions(commentDto.getReactions());
        comment.setDeleted(commentDto.getDeleted());
        comment.setEditedAt(commentDto.getEditedAt());
        comment.setCreatedAt(commentDto.getCreatedAt());
        comment.setUpdatedAt(commentDto.getUpdatedAt());
        comment.setSegmentNumber(commentDto.getSegmentNumber());
        // Mentionees are set only when present, so a DTO without them leaves the new entity's own
        // default in place instead of writing null.
        if (commentDto.getMentionees() != null) {
            comment.setMentionees(commentDto.getMentionees());
        }

        return comment;
    };

    /**
     * Keeps the copy with the later updatedAt, and the fetched copy wins a tie. For example, a
     * stored copy at T2 and a fetched copy at an earlier T1 returns the stored copy, while a
     * fetched copy at T2 or later is returned instead. Both updatedAt values must be non-null.
     */
    @Override
    default CommentEntity update(CommentEntity objectOnDisk, CommentEntity objectToSave) {
        if (objectToSave.getUpdatedAt().isAfter(objectOnDisk.getUpdatedAt())
                || objectToSave.getUpdatedAt().isEqual(objectOnDisk.getUpdatedAt())) {
            return objectToSave;
        }

        return objectOnDisk;
    }
}
