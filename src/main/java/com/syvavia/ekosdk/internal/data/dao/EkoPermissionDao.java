/*
 * Keeps a permission table in step with an object's current permission list by deleting that
 * user's rows under the reference and then inserting fresh ones. Subclasses supply the delete
 * query and the row type, and a PermissionCreator builds each row.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import com.syvavia.ekosdk.PermissionEkoObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Base DAO for a permission table that holds one row per (reference id, user id, permission), the
 * reference being the channel or community of a membership. Subclasses name the table in
 * deletePermissions; update replaces a membership's stored permissions with its current ones.
 */
public abstract class EkoPermissionDao<PERMISSION> {

    /**
     * Builds one permission row, e.g. ChannelMembershipPermissionEntity::create.
     */
    public interface PermissionCreator<PERMISSION> {
        /**
         * Called once per permission string, each time with the same referenceId and userId taken
         * from the object.
         */
        PERMISSION create(String referenceId, String userId, String permission);
    }

    /**
     * Must remove every row for the pair, because update relies on it to keep permissions the
     * object no longer has from surviving.
     */
    abstract void deletePermissions(String referenceId, String userId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract void insert(List<PERMISSION> permissions);

    /**
     * Deletes the stored permissions of this user under the reference id, then inserts one row per
     * permission the object has now. A null permission list leaves no permission rows.
     */
    public static <PERMISSION> void update(PermissionEkoObject object, EkoPermissionDao<PERMISSION> dao,
                                           PermissionCreator<PERMISSION> creator) {
        String referenceId = object.getReferencePermissionId();
        String userId = object.getUserId();
        // Deleting first means permissions dropped from the object disappear. For example, stored
        // read and write with a current list of read leaves only a read row.
        dao.deletePermissions(referenceId, userId);
        List<PERMISSION> permissions = new ArrayList<>();
        if (object.getPermissions() != null) {
            for (String permission : object.getPermissions()) {
                permissions.add(creator.create(referenceId, userId, permission));
            }
        }
        // Skips the insert call entirely when there is nothing to add.
        if (!permissions.isEmpty()) {
            dao.insert(permissions);
        }
    }

    /**
     * Applies update to each object in list order. This method opens no transaction of its own,
     * and an empty list does nothing.
     */
    public static <PERMISSION> void update(List<? extends PermissionEkoObject> objects,
                                           EkoPermissionDao<PERMISSION> dao,
                                           PermissionCreator<PERMISSION> creator) {
        for (PermissionEkoObject object : objects) {
            update(object, dao, creator);
        }
    }
}
