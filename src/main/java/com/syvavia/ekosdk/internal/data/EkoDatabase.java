/*
 * Declares the Room database for account, API key, push token, push config and server URL records,
 * and keeps one process-wide instance of it. init must run before get, which otherwise returns
 * null. Room generates the DAO accessors for this abstract class.
 */
package com.syvavia.ekosdk.internal.data;

import android.content.Context;

import androidx.room.Database;
import androidx.room.TypeConverters;

import com.syvavia.ekosdk.internal.data.converter.EkoPushConfigStateConverter;
import com.syvavia.ekosdk.internal.data.dao.EkoAccountDao;
import com.syvavia.ekosdk.internal.data.dao.EkoApiKeyDao;
import com.syvavia.ekosdk.internal.data.dao.EkoBaiduTokenDao;
import com.syvavia.ekosdk.internal.data.dao.EkoFcmTokenDao;
import com.syvavia.ekosdk.internal.data.dao.EkoHttpUrlDao;
import com.syvavia.ekosdk.internal.data.dao.EkoMqttUrlDao;
import com.syvavia.ekosdk.internal.data.dao.EkoPushConfigDao;
import com.syvavia.ekosdk.internal.data.dao.EkoSocketUrlDao;
import com.syvavia.ekosdk.internal.data.model.EkoAccount;
import com.syvavia.ekosdk.internal.data.model.EkoApiKey;
import com.syvavia.ekosdk.internal.data.model.EkoBaiduToken;
import com.syvavia.ekosdk.internal.data.model.EkoFcmToken;
import com.syvavia.ekosdk.internal.data.model.EkoHttpUrl;
import com.syvavia.ekosdk.internal.data.model.EkoMqttUrl;
import com.syvavia.ekosdk.internal.data.model.EkoPushConfig;
import com.syvavia.ekosdk.internal.data.model.EkoSocketUrl;

/**
 * Room checks this version against the schema stored on the device, so changing any entity below
 * needs a higher version.
 */
@Database(
        version = 7,
        entities = {
                EkoAccount.class,
                EkoApiKey.class,
                EkoFcmToken.class,
                EkoBaiduToken.class,
                EkoPushConfig.class,
                EkoHttpUrl.class,
                EkoSocketUrl.class,
                EkoMqttUrl.class
        }
)
@TypeConverters(value = {EkoPushConfigStateConverter.class})
public abstract class EkoDatabase extends BaseRoomDatabase {

    // Holds the single instance; it is written only by init and read without locking by get.
    private static EkoDatabase ekoDatabase;

    /**
     * Initialize EkoDatabase.
     *
     * @param context A {@link Context} instance used to create SQLite database
     */
    public static synchronized void init(Context context) {
        // Passing the current instance makes a repeated call log an error and keep the existing
        // database; the file is named "eko" and main-thread queries are allowed.
        ekoDatabase = init(context, EkoDatabase.class, "eko", ekoDatabase, true);
    }

    public static EkoDatabase get() {
        return ekoDatabase;
    }

    public abstract EkoHttpUrlDao httpUrlDao();

    public abstract EkoSocketUrlDao socketUrlDao();

    public abstract EkoMqttUrlDao mqttUrlDao();

    public abstract EkoApiKeyDao apiKeyDao();

    public abstract EkoAccountDao accountDao();

    public abstract EkoFcmTokenDao fcmTokenDao();

    public abstract EkoBaiduTokenDao baiduTokenDao();

    public abstract EkoPushConfigDao pushConfigDao();
}
