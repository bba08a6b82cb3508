/*
 * Converts file DTOs into EkoFileEntity objects, folding status and video URL into one attributes
 * JSON object. Its update refreshes the stored file with the fetched values.
 */
package com.syvavia.ekosdk.internal.api.mapper;

import com.syvavia.ekosdk.internal.EkoFileEntity;
import com.syvavia.ekosdk.internal.api.dto.EkoFileDto;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public interface EkoFileMapper extends EkoObjectMapper<EkoFileDto, EkoFileEntity> {

    EkoFileMapper MAPPER = fileDto -> {
        final EkoFileEntity file = new EkoFileEntity();
        file.setFileId(fileDto.getFileId());
        file.setFileUrl(fileDto.getFileUrl());
        file.setType(fileDto.getType());
        file.setCreatedAt(fileDto.getCreatedAt());
        file.setUpdatedAt(fileDto.getUpdatedAt());

        // Status and video URL are merged into the attributes JSON rather than set as separate
        // entity fields.
        JsonObject attributes = new AttributesComposer().compose(
                fileDto.getAttributes(),
                fileDto.getStatus(),
                fileDto.getVideoUrl()
        );

        file.setAttributes(attributes);

        return file;
    };

    /**
     * Unlike the timestamp-based mappers, this never compares times. It copies URL, type,
     * attributes and both timestamps onto the stored entity and returns it. The fileId stays as
     * stored.
     */
    @Override
    default EkoFileEntity update(EkoFileEntity objectOnDisk, EkoFileEntity objectToSave) {
        objectOnDisk.setFileUrl(objectToSave.getFileUrl());
        objectOnDisk.setType(objectToSave.getType());
        objectOnDisk.setAttributes(objectToSave.getAttributes());
        objectOnDisk.setCreatedAt(objectToSave.getCreatedAt());
        objectOnDisk.setUpdatedAt(objectToSave.getUpdatedAt());

        return objectOnDisk;
    }

    /**
     * Merges the status and video URL values into one attributes JsonObject.
     */
    class AttributesComposer {

        public JsonObject compose(JsonObject attributesOnDto,
                                  String statusOnDto,
                                  JsonElement videoUrlOnDto) {
            // When the DTO has attributes, that same JsonObject is modified and returned, not a
            // copy; otherwise a new empty object is used.
            final JsonObject attributes = attributesOnDto != null ? attributesOnDto : new JsonObject();

            if (statusOnDto != null) {
                // addProperty replaces any status key already in the attributes.
                attributes.addProperty("status", statusOnDto);
            }

            //ignore non-json videoUrl (ex: string)
            if (videoUrlOnDto != null && videoUrlOnDto.getClass() == JsonObject.class) {
                // Reached only when the value's class is exactly JsonObject, so a string primitive
                // or JsonNull is never added.
                attributes.add("videoUrl", videoUrlOnDto);
            }

            return attributes;
        }
    }
}
