/*
 * Keeps the account table, where each row is one user's account and an isActive flag marks the
 * current one. Room supplies the query, insert, update and delete methods, and the concrete
 * methods combine them. Each account transition first makes sure a row for the user exists, then
 * sets or clears flags; logout also wipes user tables and the in-memory account cache. The current
 * account is always looked up as the first row with isActive true.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.annotation.Nullable;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.syvavia.ekosdk.internal.data.UserDatabase;
import com.syvavia.ekosdk.internal.data.model.EkoAccount;
import com.syvavia.ekosdk.internal.data.model.EkoAccountCache;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

@Dao
public abstract class EkoAccountDao {

    @Query("SELECT * from account")
    public abstract Flowable<List<EkoAccount>> getAll();

    @Query("SELECT * from account where userId = :userId LIMIT 1")
    public abstract Flowable<EkoAccount> getByIdFlowable(String userId);

    @Query("SELECT * from account where userId = :userId LIMIT 1")
    public abstract Maybe<EkoAccount> getByIdMaybe(String userId);

    public Flowable<EkoAccount> getCurrentAccountFlowable() {
        return getByIsActiveFlowable(true);
    }

    public Single<EkoAccount> getCurrentAccountSingle() {
        // firstOrError takes the first emitted account and ends, or errors if the stream completes
        // without one.
        return getByIsActiveFlowable(true).firstOrError();
    }

    /**
     * LIMIT 1 with no ORDER BY means that when several rows are active, which one is returned is
     * not defined.
     */
    @Query("SELECT * from account where isActive = :isActive LIMIT 1")
    abstract Flowable<EkoAccount> getByIsActiveFlowable(boolean isActive);

    public EkoAccount getCurrentAccountNow() {
       return getByIsActiveNow(true);
    }

    @Query("SELECT * from account where isActive = :isActive LIMIT 1")
    abstract EkoAccount getByIsActiveNow(boolean isActive);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract void insert(EkoAccount account);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    public abstract void update(EkoAccount account);

    @Delete
    public abstract void delete(EkoAccount account);

    /**
     * Sets the flag on this user's row only and mirrors the user id and device id into
     * EkoAccountCache. That cache write is not undone if the transaction rolls back.
     */
    @Transaction
    public EkoAccount activateAccount(String userId) {
        EkoAccount account = createAccountIfNeed(userId);
        account.setActive(true);
        update(account);
        EkoAccountCache.setMyAccount(userId, account.getDeviceId());
        return account;
    }

    @Transaction
    public EkoAccount deactivateAccount(String userId) {
        // The returned account was read before the flags were cleared, so its own active field
        // still holds the earlier value.
        EkoAccount account = createAccountIfNeed(userId);
        // The UPDATE clears every row, not just this user's.
        setAllIsActive(false);
        return account;
    }

    @Transaction
    public EkoAccount logoutAccount(String userId) {
        EkoAccount account = createAccountIfNeed(userId);
        // User data is wiped before the flags are cleared, all within one transaction.
        clearAllUserData(userId);
        setAllIsActive(false);
        return account;
    }

    /**
     * Returns the stored row for userId, inserting one built by EkoAccount.create when none
     * exists, so callers always get a non-null account.
     */
    private EkoAccount createAccountIfNeed(String userId) {
        EkoAccount account = getByIdNow(userId);
        if (account == null) {
            account = EkoAccount.create(userId);
            insert(account);
        }
        return account;
    }

    @Transaction
    public void pauseAllAccount() {
        setAllIsActive(false);
    }

    @Transaction
    public void clearAllUserData(String userId) {
        UserDatabase.get().clearAllTables();
        EkoAccountCache.get().clear();
        // Overwrite the stored account with a fresh one for this user
        update(EkoAccount.create(userId));
    }

    /**
     * Returns null when no row matches userId.
     */
    @Nullable
    @Query("SELECT * from account where userId = :userId LIMIT 1")
    abstract EkoAccount getByIdNow(String userId);

    /**
     * No WHERE clause, so every account row gets the same value.
     */
    @Query("UPDATE account SET isActive = :isActive")
    abstract void setAllIsActive(boolean isActive);
}
