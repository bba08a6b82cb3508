/*
 * Keeps per-object category links in step with the objects. For each object, update wipes its rows
 * through the subclass's deleteByObjectId and inserts fresh rows built by a CategoryCreator, with
 * REPLACE resolving key clashes. The list overload repeats this for each object in list order.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import com.syvavia.ekosdk.CategoryEkoObject;
import com.syvavia.ekosdk.EkoObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Base DAO for a link table that holds one row per (object id, category id). Subclasses name the
 * table in deleteByObjectId; update replaces an object's stored category links with its current
 * ones.
 */
public abstract class EkoCategoryDao<CATEGORY> {

    /**
     * Builds one link row from an object id and a category id, e.g. EkoCategoryEntity::create.
     */
    public interface CategoryCreator<CATEGORY> {
        CATEGORY create(String objectId, String categoryId);
    }

    /**
     * Must delete every link row whose object column equals objectId; update relies on this to
     * drop categories the object no longer has.
     */
    abstract void deleteByObjectId(String objectId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract void insert(List<CATEGORY> categories);

    /**
     * Deletes every stored link of the object, then inserts one row per category id it has now.
     */
    public static <T extends EkoObject & CategoryEkoObject, CATEGORY> void update(
            T object, EkoCategoryDao<CATEGORY> dao, CategoryCreator<CATEGORY> creator) {
        // Example: an object with id "a" and category ids ["x", "y"] ends with exactly the rows
        // (a, x) and (a, y), whatever it had before.
        String objectId = object.getId();
        dao.deleteByObjectId(objectId);
        List<CATEGORY> categories = new ArrayList<>();
        // A null category list is treated like an empty one: the old links are still deleted and
        // nothing is inserted.
        if (object.getCategoryIds() != null) {
            for (String categoryId : object.getCategoryIds()) {
                categories.add(creator.create(objectId, categoryId));
            }
        }
        // Skips the insert call when there is nothing to add.
        if (!categories.isEmpty()) {
            dao.insert(categories);
        }
    }

    public static <T extends EkoObject & CategoryEkoObject, CATEGORY> void update(
            List<? extends T> objects, EkoCategoryDao<CATEGORY> dao, CategoryCreator<CATEGORY> creator) {
        // Objects are processed one at a time in list order, each with its own delete-then-insert;
        // an empty list does nothing.
        for (T object : objects) {
            update(object, dao, creator);
        }
    }
}
