/*
 * Every mapper in this package is this interface with only map(DTO) supplied. The list overload
 * loops over that single method, so an element whose mapping returns null just shortens the result
 * list, and update is a separate hook with no caller in this interface.
 */
package com.syvavia.ekosdk.internal.api.mapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps one response DTO to what is stored for it. Mappers are written as lambdas of map(DTO); the
 * list form and the conflict rule come with defaults.
 */
public interface EkoObjectMapper<DTO, EKO_OBJECT> {

    /**
     * Returning null is allowed. Persist-only mappers return null every time, so their list form
     * always yields an empty list.
     */
    EKO_OBJECT map(DTO dto);

    /**
     * Maps each element in order. A null list gives an empty list, and elements that map to null
     * are dropped, so persisters only see objects they can key.
     */
    default List<EKO_OBJECT> map(List<DTO> dtoList) {
        List<EKO_OBJECT> objects = new ArrayList<>();
        if (dtoList == null) {
            return objects;
        }

        for (DTO dto : dtoList) {
            EKO_OBJECT object = map(dto);
            if (object != null) {
                objects.add(object);
            }
        }

        return objects;
    }

    /**
     * Decides what is written when an object from the network differs from the one on disk. By
     * default the network copy wins.
     */
    default EKO_OBJECT update(EKO_OBJECT objectOnDisk, EKO_OBJECT objectToSave) {
        return objectToSave;
    }
}
