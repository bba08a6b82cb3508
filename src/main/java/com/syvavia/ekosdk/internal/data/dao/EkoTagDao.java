/*
 * Keeps a tag table in step with tagged objects. update reads an object's id and tag names and has
 * the subclass delete that id's rows. It then inserts one new row per tag, built through the
 * caller's TagCreator. The list overload repeats this for each object.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import com.syvavia.ekosdk.EkoObject;
import com.syvavia.ekosdk.TaggedEkoObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Base DAO for a tag table that holds one row per (object id, tag name). Subclasses name the table
 * in deleteByObjectId; update replaces an object's stored tags with its current ones.
 */
public abstract class EkoTagDao<TAG> {

    /**
     * Builds one tag row from an object id and a tag name, e.g. EkoChannelTag::create.
     */
    public interface TagCreator<TAG> {
        TAG create(String objectId, String tagName);
    }

    /**
     * Must remove every row for the id, because update relies on this to drop tags the object no
     * longer has.
     */
    abstract void deleteByObjectId(String objectId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract void insert(List<TAG> tags);

    /**
     * Deletes every stored tag of the object, then inserts one row per tag it has now. An object
     * with no tags ends with no tag rows.
     */
    public static <T extends EkoObject & TaggedEkoObject, TAG> void update(
            T object, EkoTagDao<TAG> dao, TagCreator<TAG> creator) {
        String objectId = object.getId();
        dao.deleteByObjectId(objectId);
        List<TAG> tags = new ArrayList<>();
        if (object.getTags() != null) {
            for (String tagName : object.getTags()) {
                tags.add(creator.create(objectId, tagName));
            }
        }
        // Skipping the empty list means an object with null or no tags costs only the delete.
        if (!tags.isEmpty()) {
            dao.insert(tags);
        }
    }

    /**
     * Objects are rewritten one after another, each with its own delete and insert calls. If one
     * throws, the objects before it are already rewritten and the rest are untouched.
     */
    public static <T extends EkoObject & TaggedEkoObject, TAG> void update(
            List<? extends T> objects, EkoTagDao<TAG> dao, TagCreator<TAG> creator) {
        for (T object : objects) {
            update(object, dao, creator);
        }
    }
}
