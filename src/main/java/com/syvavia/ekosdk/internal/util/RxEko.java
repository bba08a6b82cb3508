/*
 * Provides shared RxJava consumers for error and value streams. One starts a background logout
 * when an error means the request was unauthorized. The others log throwables or arbitrary values
 * at error level, tagged with this class's name.
 */
package com.syvavia.ekosdk.internal.util;

import com.elvivik.socialcloud.sdk.AmityCoreClient;
import com.elvivik.socialcloud.sdk.core.error.AmityError;
import com.elvivik.socialcloud.sdk.core.error.AmityException;
import com.elvivik.socialcloud.sdk.log.AmityLog;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

public final class RxEko {

    private static final String TAG = RxEko.class.getName();

    private RxEko() {

    }

    public static final Consumer<? super Throwable> CATCH_UNAUTHORIZED_ERROR_CONSUMER = (Consumer<Throwable>) throwable -> {
        // Two separate cases match here: an SDK exception whose mapped error is
        // UNAUTHORIZED_ERROR, or a Retrofit HTTP error with status 401.
        if ((throwable instanceof AmityException) && AmityError.from(throwable).is(AmityError.UNAUTHORIZED_ERROR)
                || throwable instanceof HttpException && ((HttpException) throwable).code() == 401) {
            // Logout is subscribed on the IO scheduler and not awaited, so the consumer returns at
            // once.
            AmityCoreClient.INSTANCE.logout()
                    .subscribeOn(Schedulers.io())
                    .subscribe();
        }
    };

    public static final Consumer<? super Throwable> LOG_ERROR_CONSUMER = (Consumer<Throwable>) throwable -> AmityLog.INSTANCE.tag(TAG).e(throwable, "LOG_ERROR_CONSUMER: message: %s", throwable.getMessage());

    public static final Consumer<? super Object> LOG_CONSUMER = (Consumer<Object>) t -> AmityLog.INSTANCE.tag(TAG).e("LOG_CONSUMER: message: %s", t);

}
