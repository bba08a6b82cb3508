/*
 * Holds the write path the list persisters share. It maps DTOs to entities, loads the stored rows
 * with the same ids, then inserts the new objects and updates the changed ones. Subclasses call
 * persistChanges from their static persist methods.
 */
package com.syvavia.ekosdk.internal.api.mapper;

import com.elvivik.socialcloud.sdk.log.AmityLog;
import com.syvavia.ekosdk.EkoObject;
import com.syvavia.ekosdk.internal.api.dto.EkoObjectDto;
import com.syvavia.ekosdk.internal.data.dao.EkoObjectDao;
import com.github.davidmoten.guavamini.Objects;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;

public abstract class EkoObjectPersister {

    private static final String TAG = EkoObjectPersister.class.getName();

    static <DTO extends EkoObjectDto, EKO_OBJECT extends EkoObject> void persistChanges(
            List<DTO> dtoList,
            EkoObjectMapper<DTO, EKO_OBJECT> mapper,
            EkoObjectDao<EKO_OBJECT> dao
    ) {
        List<EKO_OBJECT> objectFromNetworkList = mapper.map(dtoList);
        // Lists.transform returns a lazy view, so getId runs again each time the id list is read.
        List<String> ids = Lists.transform(objectFromNetworkList, EkoObject::getId);
        List<EKO_OBJECT> objectOnDiskList = dao.getByIdsNow(ids);
        // Maps.uniqueIndex keys the stored rows by id and throws if two stored rows share an id.
        ImmutableMap<String, EKO_OBJECT> indexedObjectOnDiskList = Maps.uniqueIndex(
                objectOnDiskList,
                EkoObject::getId
        );

        List<EKO_OBJECT> freshObjects = Lists.newArrayList();
        List<EKO_OBJECT> changedObjects = Lists.newArrayList();

        for (EKO_OBJECT objectFromNetwork : objectFromNetworkList) {
            String id = objectFromNetwork.getId();

            EKO_OBJECT objectOnDisk = indexedObjectOnDiskList.get(id);

            // There are three outcomes. An object absent from disk is inserted; a stored but
            // unequal one goes through mapper.update; an equal one is skipped. For example,
            // fetched ids a and b with only an unchanged a stored gives one insert for b and no
            // update.
            if (!indexedObjectOnDiskList.containsKey(id)) {
                AmityLog.INSTANCE.tag(TAG).i("new object: id: %s objectFromNetwork: %s", id, objectFromNetwork);
                freshObjects.add(objectFromNetwork);
            } else if (!Objects.equal(objectFromNetwork, objectOnDisk)) {
                // mapper.update may return the stored copy, and that copy is then written back
                // unchanged.
                EKO_OBJECT changedObject = mapper.update(objectOnDisk, objectFromNetwork);
                AmityLog.INSTANCE.tag(TAG).i("object changed: id: %s changedObject: %s", id, changedObject);
                changedObjects.add(changedObject);
            }
        }

        // Inserts run before updates, and each DAO call is skipped when its list is empty.
        if (!freshObjects.isEmpty()) {
            dao.insert(freshObjects);
        }

        if (!changedObjects.isEmpty()) {
            dao.update(changedObjects);
        }
    }
}
