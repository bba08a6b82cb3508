/*
 * Keeps a membership's role rows in step with a RoleEkoObject by deleting the rows stored for its
 * reference id and user id, then inserting one row per current role name. A subclass names the
 * table through deleteRoles and the row type through ROLE, and callers pass a RoleCreator that
 * builds each row. The list form applies the same replacement to each object in turn.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import com.syvavia.ekosdk.RoleEkoObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Base DAO for a role table that holds one row per (reference id, user id, role name), the
 * reference being the channel or community of a membership. Subclasses name the table in
 * deleteRoles; update replaces a membership's stored roles with its current ones.
 */
public abstract class EkoRoleDao<ROLE> {

    /**
     * Builds one role row, e.g. ChannelMembershipRoleEntity::create.
     */
    public interface RoleCreator<ROLE> {
        ROLE create(String referenceId, String userId, String roleName);
    }

    /**
     * Must remove every row of this user under this reference id; update relies on that so that a
     * role dropped from the object also leaves the table.
     */
    abstract void deleteRoles(String referenceId, String userId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract void insert(List<ROLE> roles);

    /**
     * Deletes the stored roles of this user under the reference id, then inserts one row per role
     * the object has now. A null role list leaves no role rows.
     */
    public static <ROLE> void update(RoleEkoObject object, EkoRoleDao<ROLE> dao, RoleCreator<ROLE> creator) {
        String referenceId = object.getReferenceRoleId();
        String userId = object.getUserId();
        dao.deleteRoles(referenceId, userId);
        List<ROLE> roles = new ArrayList<>();
        if (object.getRoles() != null) {
            for (String roleName : object.getRoles()) {
                roles.add(creator.create(referenceId, userId, roleName));
            }
        }
        // Skipped for an empty result, so insert is never called with nothing to write.
        if (!roles.isEmpty()) {
            dao.insert(roles);
        }
    }

    public static <ROLE> void update(List<? extends RoleEkoObject> objects, EkoRoleDao<ROLE> dao, RoleCreator<ROLE> creator) {
        for (RoleEkoObject object : objects) {
            update(object, dao, creator);
        }
    }
}
