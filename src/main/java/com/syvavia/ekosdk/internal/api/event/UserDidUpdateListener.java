/*
 * On a user update event, parses the payload as a UserEntity and, only when it is the logged-in
 * user, fetches that user again through UserRepository and saves the result. Updates about other
 * users are ignored, and fetch errors are dropped.
 */
package com.syvavia.ekosdk.internal.api.event;

import androidx.annotation.NonNull;

import com.elvivik.socialcloud.sdk.AmityCoreClient;
import com.elvivik.socialcloud.sdk.core.data.user.UserRepository;
import com.elvivik.socialcloud.sdk.socket.util.EkoGson;
import com.syvavia.ekosdk.UserEntity;

public class UserDidUpdateListener extends SocketEventListener {

    public UserDidUpdateListener() {

    }

    @SuppressWarnings("WeakerAccess")
    @Override
    @NonNull
    public String getEvent() {
        return "user.didUpdate";
    }

    @Override
    protected void onEvent(@NonNull String event, Object... args) {
        super.onEvent(event, args);
        String json = args[0].toString();

        UserEntity user = EkoGson.get().fromJson(json, UserEntity.class);

        if(user.getUserId().equals(AmityCoreClient.INSTANCE.getUserId())) {
            // Fetches again rather than storing the pushed payload.
            new UserRepository().fetchAndSave(user.getUserId())
                    .doOnError(throwable -> {

                    }).subscribe();
        }


    }
}
