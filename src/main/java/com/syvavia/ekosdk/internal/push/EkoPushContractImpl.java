/*
 * Registers or unregisters this device for push notifications as the stored FCM or Baidu token,
 * any account's push config, or the current API key emit. initFcm and initBaidu each combine one
 * token stream with the shared PUSH_CONFIG and API_KEY streams. initPushService pairs their latest
 * values and sends each pair to one handler: prioritizeFcmToken when both tokens exist,
 * handleFcmToken when only FCM does, and handleBaiduToken otherwise. The insert and update methods
 * only write tokens locally, and the pipeline reacts to those writes. Every network call ends in
 * onErrorComplete, so a failed request is dropped without ending the pipeline.
 */
package com.syvavia.ekosdk.internal.push;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvivik.socialcloud.sdk.log.AmityLog;
import com.elvivik.socialcloud.sdk.push.EkoPushContract;
import com.syvavia.ekosdk.internal.api.EkoApi;
import com.syvavia.ekosdk.internal.api.http.request.RegisterDeviceForPushNotificationRequest;
import com.syvavia.ekosdk.internal.api.http.request.RegisterDeviceForPushNotificationResponse;
import com.syvavia.ekosdk.internal.api.http.request.UnregisterDeviceForPushNotificationRequest;
import com.syvavia.ekosdk.internal.api.http.request.UnregisterDeviceForPushNotificationResponse;
import com.syvavia.ekosdk.internal.data.EkoDatabase;
import com.syvavia.ekosdk.internal.data.model.EkoAccount;
import com.syvavia.ekosdk.internal.data.model.EkoApiKey;
import com.syvavia.ekosdk.internal.data.model.EkoBaiduToken;
import com.syvavia.ekosdk.internal.data.model.EkoFcmToken;
import com.syvavia.ekosdk.internal.data.model.EkoPushConfig;
import com.github.davidmoten.guavamini.Objects;
import com.google.gson.Gson;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

public class EkoPushContractImpl implements EkoPushContract {

  /**
   * The string is the provider value placed in a register request: "fcm" or "baidu". It is
   * separate from the EkoApiKey passed as the first argument of each API call.
   */
  enum Provider {
    FCM("fcm"),
    BAIDU("baidu");

    private final String apiKey;

    Provider(String apiKey) {
      this.apiKey = apiKey;
    }

    public String getApiKey() {
      return apiKey;
    }
  }

  /**
   * Holds one combineLatest result: the token, push config and API key that were latest when it
   * emitted. All three are null only in the placeholder that initPushService starts each side
   * with.
   */
  class TokenConfigAndApiKey<TOKEN> {

    TOKEN token;
    EkoPushConfig config;
    EkoApiKey apiKey;

    TokenConfigAndApiKey(TOKEN token, EkoPushConfig config, EkoApiKey apiKey) {
      this.token = token;
      this.config = config;
      this.apiKey = apiKey;
    }
  }

  /**
   * Flattens the account list and keeps the first account seen for each userId. It then merges
   * those accounts' push-config streams, dropping any config equal to the one just before it from
   * the same account. Because of distinct, an account whose userId appeared in an earlier list
   * gets no new stream.
   */
  private static Flowable<EkoPushConfig> PUSH_CONFIG = EkoDatabase.get().accountDao()
      .getAll()
      .flatMapIterable(it -> it)
      .distinct(EkoAccount::getUserId)
      .flatMap(account -> EkoDatabase.get().pushConfigDao().getPushConfig(account.getUserId())
          .distinctUntilChanged(config -> config));
  /**
   * Every request built below passes this key's value as the first argument of its notification
   * call.
   */
  private static Flowable<EkoApiKey> API_KEY = EkoDatabase.get().apiKeyDao()
      .getCurrentApiKeyFlowable();


  /**
   * Starting the pipeline here means each new instance sets up its own subscription.
   */
  public EkoPushContractImpl() {
    initPushService();
  }

  /**
   * it will observe and combine the baidu token and fcm token and try to register/un-register
   */
  private void initPushService() {
    // combineLatest waits for every source to emit once, so each side starts with an all-null
    // placeholder. Without it, no pair would go out until both an FCM token and a complete Baidu
    // token existed.
    Flowable.combineLatest(
        initFcm().startWith(new TokenConfigAndApiKey<>(null, null, null)),
        initBaidu().startWith(new TokenConfigAndApiKey<>(null, null, null)),
        (fcmConfig,
            baiduConfig) -> (Pair<TokenConfigAndApiKey<EkoFcmToken>, TokenConfigAndApiKey<EkoBaiduToken>>) new Pair(
            fcmConfig, baiduConfig)
    )
        /*
         * Skip the emission that has all the first value as null.
         * 1. fcm -> null
         * 2. baidu -> null
         */
        .skip(1)
        .flatMapCompletable(
            pair -> {
              TokenConfigAndApiKey<EkoFcmToken> fcmConfig = pair.first;

              // State and token are logged at error level, with the text "null" standing in for a
              // missing part, as on a placeholder side.
              String fcmState = "null";

              if (fcmConfig.config != null) {
                fcmState = fcmConfig.config.getState().getApiKey();
              }

              String fcmToken = "null";

              if (fcmConfig.token != null) {
                fcmToken = fcmConfig.token.getToken();
              }

              AmityLog.INSTANCE.e("fcm: " + fcmState + " token:" + fcmToken);

              TokenConfigAndApiKey<EkoBaiduToken> baiduConfig = pair.second;
              String baiduState = "null";

              if (baiduConfig.config != null) {
                baiduState = baiduConfig.config.getState().getApiKey();
              }

              String baiduToken = "null";

              if (baiduConfig.token != null) {
                baiduToken = baiduConfig.token.getToken();
              }
              AmityLog.INSTANCE.e("baidu: " + baiduState + " token:" + baiduToken);

              // FCM wins when both tokens are present. Past skip(1), every pair follows a real
              // emission from one side, and real tokens are never null. So when the FCM token is
              // null the Baidu side is real, and the last branch has a config and key to use.
              if (fcmConfig.token != null && baiduConfig.token != null) {
                return prioritizeFcmToken(fcmConfig, baiduConfig);
              } else if (fcmConfig.token != null) {
                return handleFcmToken(fcmConfig);
              } else {
                return handleBaiduToken(baiduConfig);
              }
            })
        .subscribeOn(Schedulers.io())
        .subscribe();
  }

  private Flowable<TokenConfigAndApiKey<EkoFcmToken>> initFcm() {
    // Emits a new triple when the FCM token, any account's push config or the API key emits. A
    // token equal to the previous one is dropped first.
    return Flowable.combineLatest(
        EkoDatabase.get().fcmTokenDao()
            .getFcmToken()
            .distinctUntilChanged(token -> token),
        PUSH_CONFIG,
        API_KEY,
        TokenConfigAndApiKey::new);
  }

  private Flowable<TokenConfigAndApiKey<EkoBaiduToken>> initBaidu() {
    // Unlike initFcm, a Baidu token passes only once it has both a userId and a channelId. Until
    // they are stored, the Baidu side stays at its placeholder.
    return Flowable.combineLatest(
        EkoDatabase.get().baiduTokenDao()
            .getBaiduToken()
            .distinctUntilChanged(token -> token),
        PUSH_CONFIG,
        API_KEY,
        TokenConfigAndApiKey::new)
        .filter(tokenConfig ->
            // do not request with null userId / channelId
            tokenConfig.token.getUserId() != null &&
                tokenConfig.token.getChannelId() != null);
  }

  /**
   * Only FCM's config state decides the action. When it is REGISTERED, the device leaves Baidu and
   * registers with FCM. Otherwise only the FCM registration is removed, and Baidu is left
   * untouched.
   */
  private Completable prioritizeFcmToken(TokenConfigAndApiKey<EkoFcmToken> fcmConfig,
      TokenConfigAndApiKey<EkoBaiduToken> baiduConfig) {
    if (Objects.equal(EkoPushConfig.State.REGISTERED, fcmConfig.config.getState())) {
      RegisterDeviceForPushNotificationRequest registerRequest = RegisterDeviceForPushNotificationRequest
          .create(fcmConfig.config.getUserId(),
              fcmConfig.config.getDeviceId(),
              fcmConfig.token.getToken(),
              Provider.FCM.getApiKey());

      // The unregister uses the Baidu side's own userId, deviceId and API key rather than the FCM
      // side's.
      UnregisterDeviceForPushNotificationRequest unregisterRequest = UnregisterDeviceForPushNotificationRequest
          .create(baiduConfig.config.getUserId(), baiduConfig.config.getDeviceId());

      // Sequenced with andThen, so the FCM register is sent after the Baidu unregister finishes.
      // A failed unregister is swallowed on its own, so the register is still sent.
      return EkoApi.INSTANCE.notification()
          .unregisterNotificationToken(baiduConfig.apiKey.getApiKey(), unregisterRequest)
          .ignoreElement()
          .onErrorComplete()
          .andThen(EkoApi.INSTANCE.notification()
              .registerNotificationToken(fcmConfig.apiKey.getApiKey(), registerRequest)
              .doOnSuccess((RegisterDeviceForPushNotificationResponse response) -> AmityLog.INSTANCE.tag(this.getClass().getName())
                  .i(String.format("fcm response:%s", new Gson().toJson(response))))
              .ignoreElement())
          .onErrorComplete();
    } else {
      UnregisterDeviceForPushNotificationRequest request = UnregisterDeviceForPushNotificationRequest
          .create(fcmConfig.config.getUserId(), fcmConfig.config.getDeviceId());
      AmityLog.INSTANCE.tag(this.getClass().getName())
          .i(String.format("fcm un-registration request:%s", new Gson().toJson(request)));
      return EkoApi.INSTANCE.notification()
          .unregisterNotificationToken(fcmConfig.apiKey.getApiKey(), request)
          .doOnSuccess((UnregisterDeviceForPushNotificationResponse response) -> AmityLog.INSTANCE.tag(this.getClass().getName())
              .i(String.format("fcm response:%s", new Gson().toJson(response))))
          .ignoreElement()
          .onErrorComplete();
    }
  }

  private Completable handleFcmToken(TokenConfigAndApiKey<EkoFcmToken> fcmConfig) {
    String userId;

    // Any state other than REGISTERED is treated as a request to unregister.
    if (Objects.equal(EkoPushConfig.State.REGISTERED, fcmConfig.config.getState())) {
      RegisterDeviceForPushNotificationRequest request = RegisterDeviceForPushNotificationRequest
          .create(fcmConfig.config.getUserId(),
              fcmConfig.config.getDeviceId(),
              fcmConfig.token.getToken(),
              Provider.FCM.getApiKey());
      AmityLog.INSTANCE.tag(this.getClass().getName())
          .i(String.format("fcm registration request:%s", new Gson().toJson(request)));
      return EkoApi.INSTANCE.notification()
          .registerNotificationToken(fcmConfig.apiKey.getApiKey(), request)
          .doOnSuccess((RegisterDeviceForPushNotificationResponse response) -> AmityLog.INSTANCE.tag(this.getClass().getName())
              .i(String.format("fcm response:%s", new Gson().toJson(response))))
          .ignoreElement()
          .onErrorComplete();
    } else {
      // Kept in a local so the later lambda can capture it. The stored push config is cleared only
      // after the unregister call succeeds: an error skips andThen and is then swallowed, leaving
      // the config in place.
      userId = fcmConfig.config.getUserId();
      UnregisterDeviceForPushNotificationRequest request = UnregisterDeviceForPushNotificationRequest
          .create(fcmConfig.config.getUserId(), fcmConfig.config.getDeviceId());
      AmityLog.INSTANCE.tag(this.getClass().getName())
          .i(String.format("fcm un-registration request:%s", new Gson().toJson(request)));
      return EkoApi.INSTANCE.notification()
          .unregisterNotificationToken(fcmConfig.apiKey.getApiKey(), request)
          .doOnSuccess((UnregisterDeviceForPushNotificationResponse response) -> AmityLog.INSTANCE.tag(this.getClass().getName())
              .i(String.format("fcm response:%s", new Gson().toJson(response))))
          .ignoreElement()
          .andThen(Completable.fromAction(() ->
              EkoDatabase.get().pushConfigDao().clearUnregisteredPushConfigForUser(userId)))
          .onErrorComplete();
    }
  }

  private Completable handleBaiduToken(TokenConfigAndApiKey<EkoBaiduToken> tokenConfigAndApiKey) {
    if (Objects.equal(EkoPushConfig.State.REGISTERED, tokenConfigAndApiKey.config.getState())) {
      // Baidu registration sends, in the token field, a JSON object built from the token, userId
      // and channelId, with the provider set to "baidu".
      RegisterDeviceForPushNotificationRequest request = RegisterDeviceForPushNotificationRequest
          .create(tokenConfigAndApiKey.config.getUserId(),
              tokenConfigAndApiKey.config.getDeviceId(),
              new Gson().toJson(new RegisterDeviceForPushNotificationRequest.BaiduToken(
                  tokenConfigAndApiKey.token.getToken(),
                  tokenConfigAndApiKey.token.getUserId(),
                  tokenConfigAndApiKey.token.getChannelId())),
              Provider.BAIDU.apiKey);
      AmityLog.INSTANCE.tag(this.getClass().getName())
          .i(String.format("baidu registration request:%s", new Gson().toJson(request)));
      return EkoApi.INSTANCE.notification()
          .registerNotificationToken(tokenConfigAndApiKey.apiKey.getApiKey(), request)
          .doOnSuccess((RegisterDeviceForPushNotificationResponse response) -> AmityLog.INSTANCE.tag(this.getClass().getName())
              .i(String.format("baidu response:%s", new Gson().toJson(response))))
          .ignoreElement()
          .onErrorComplete();
    } else {
      UnregisterDeviceForPushNotificationRequest request = UnregisterDeviceForPushNotificationRequest
          .create(tokenConfigAndApiKey.config.getUserId(), tokenConfigAndApiKey.config.getDeviceId());
      AmityLog.INSTANCE.tag(this.getClass().getName())
          .i(String.format("baidu un-registration request:%s", new Gson().toJson(request)));
      return EkoApi.INSTANCE.notification()
          .unregisterNotificationToken(tokenConfigAndApiKey.apiKey.getApiKey(), request)
          .doOnSuccess((UnregisterDeviceForPushNotificationResponse response) -> AmityLog.INSTANCE.tag(this.getClass().getName())
              .i(String.format("baidu response:%s", new Gson().toJson(response))))
          .ignoreElement()
          .onErrorComplete();
    }
  }

  /**
   * Like the other writers below, nothing is written until the returned Completable is subscribed.
   * The Baidu stream passes a stored row on only once its userId and channelId are non-null.
   */
  @Override
  public Completable insertBaiduApiKey(@NonNull String apiKey) {
    return Completable
        .fromAction(() -> EkoDatabase.get().baiduTokenDao().insertOrUpdate(new EkoBaiduToken(apiKey)));
  }

  /**
   * Filling userId and channelId is what lets the Baidu side pass initBaidu's filter. A null in
   * either keeps it out.
   */
  @Override
  public Completable updateBaiduToken(@Nullable String token, @Nullable String userId,
      @Nullable String channelId) {
    return Completable
        .fromAction(() -> EkoDatabase.get().baiduTokenDao().updateToken(token, userId, channelId));
  }

  /**
   * A newly stored token reaches initFcm, and if it differs from the last one it triggers a fresh
   * FCM register or unregister.
   */
  @Override
  public Completable insertFcmToken(@NonNull String fcmToken) {
    return Completable.fromAction(
        () -> EkoDatabase.get().fcmTokenDao().insert(new EkoFcmToken(fcmToken)));
  }

  /**
   * Reads straight from the push-config table and does not go through the pipeline above.
   */
  @Override
  public Flowable<Boolean> hasRegisteredConfig() {
    return EkoDatabase.get().pushConfigDao().hasRegisteredConfig();
  }
}
