/*
 * Maps a category DTO to a new CommunityCategoryEntity field by field, and overrides update to
 * settle which copy is kept when a category already on disk is saved again.
 */
package com.syvavia.ekosdk.internal.api.mapper;

import com.syvavia.ekosdk.community.category.CommunityCategoryEntity;
import com.syvavia.ekosdk.internal.api.dto.EkoCommunityCategoryDto;

public interface EkoCommunityCategoryMapper extends EkoObjectMapper<EkoCommunityCategoryDto, CommunityCategoryEntity> {

    EkoCommunityCategoryMapper MAPPER = categoryDto -> {
        final CommunityCategoryEntity category = new CommunityCategoryEntity();
        category.setCategoryId(categoryDto.getCategoryId());
        category.setName(categoryDto.getName());
        category.setAvatarFileId(categoryDto.getAvatarFileId());
        category.setMetadata(categoryDto.getMetadata());
        // The DTO's isDeleted maps to the entity's deleted flag.
        category.setDeleted(categoryDto.isDeleted());
        category.setCreatedAt(categoryDto.getCreatedAt());
        category.setUpdatedAt(categoryDto.getUpdatedAt());

        return category;
    };

    /**
     * The newer updatedAt wins, and a tie keeps the network copy. A null updatedAt throws.
     */
    @Override
    default CommunityCategoryEntity update(CommunityCategoryEntity objectOnDisk, CommunityCategoryEntity objectToSave) {
        // Example: disk at 10:00 and network at 10:05 keeps the network copy; network at 09:55
        // keeps the disk copy.
        if (objectToSave.getUpdatedAt().isAfter(objectOnDisk.getUpdatedAt())
                || objectToSave.getUpdatedAt().isEqual(objectOnDisk.getUpdatedAt())) {
            return objectToSave;
        }

        // An older network copy is dropped whole, with no field merge.
        return objectOnDisk;
    }
}
