/*
 * Room entity for the account table, keyed by user id. create gives a new account a random UUID
 * device id, and the tokens are filled later through their setters. setActive(true) is the only
 * step that produces a fresh activationId. setActivationId lets Room put back a stored value
 * without minting a new one. toString reports identity and activation state but not the tokens.
 */
package com.syvavia.ekosdk.internal.data.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.common.base.MoreObjects;

import org.bson.types.ObjectId;

import java.util.UUID;

/**
 * A user that has signed in on this device. At most one account is active at a time; its tokens
 * authenticate the socket, HTTP and MQTT connections.
 */
@Entity(tableName = "account")
public class EkoAccount {

    /**
     * Kept non-null because Room primary keys cannot be null, hence the empty default before
     * create or setUserId runs.
     */
    @PrimaryKey
    @NonNull
    private String userId = "";

    /**
     * Made once per account and kept, so every sign-in of this user on the device reuses it.
     */
    private String deviceId;

    private String accessToken;

    private String refreshToken;

    private boolean isActive;

    /**
     * Changes each time the account is activated, so observers can tell a new session from a
     * token refresh within the same one.
     */
    private String activationId;

    /**
     * Only the user id and device id are set. The tokens stay null and the account starts inactive
     * until setActive(true) is called.
     */
    public static EkoAccount create(@NonNull String userId) {
        EkoAccount account = new EkoAccount();
        account.setUserId(userId);
        account.setDeviceId(UUID.randomUUID().toString());
        return account;
    }

    @NonNull
    public String getUserId() {
        return userId;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public boolean isActive() {
        return isActive;
    }

    /**
     * Activating gives the account a new activation id; deactivating keeps the last one.
     */
    public void setActive(boolean active) {
        if (active) {
            // ObjectId.get() yields a new id on each call, so two activations of the same account
            // get different activation ids.
            activationId = ObjectId.get().toHexString();
        }
        isActive = active;
    }

    public String getActivationId() {
        return activationId;
    }

    public void setActivationId(String activationId) {
        this.activationId = activationId;
    }

    @Override
    public String toString() {
        // The access and refresh tokens are not included in this output.
        return MoreObjects.toStringHelper(this)
                .add("userId", userId)
                .add("deviceId", deviceId)
                .add("isActive", isActive)
                .add("activationId", activationId)
                .toString();
    }
}
