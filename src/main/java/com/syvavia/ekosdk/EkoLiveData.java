/*
 * Wraps a local LiveData so that observers also get data and loading statuses, and can refresh the
 * data from the socket when it goes stale. Each emission from the source is forwarded and marked
 * LOCAL or FRESH, based on how long ago its live query last succeeded. While observed, every
 * socket connection event may re-run the query. A static LRU map stores the last query time per
 * request and is shared by all instances.
 */
package com.syvavia.ekosdk;

import android.util.LruCache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.elvivik.socialcloud.sdk.log.AmityLog;
import com.elvivik.socialcloud.sdk.socket.model.SocketRequest;
import com.elvivik.socialcloud.sdk.socket.util.EkoGson;
import com.syvavia.ekosdk.internal.api.EkoSocket;
import com.syvavia.ekosdk.internal.api.RxSocket;
import com.syvavia.ekosdk.internal.api.socket.call.Call;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class EkoLiveData<T> extends MediatorLiveData<T> {

  private static final String TAG = EkoLiveData.class.getName();
  /**
   * That is 300000 ms. A query stamped at time t is still fresh at t+200000 but expired at
   * t+300001.
   */
  private static final long LIVE_QUERY_EXPIRY = TimeUnit.MILLISECONDS.convert(5L, TimeUnit.MINUTES);
  // Unknown requests default to 0, i.e. never queried
  private static LruCache<SocketRequest, Long> lastQueryTimeMap = new LruCache<SocketRequest, Long>(
      100) {
    // LruCache caches and returns this value for any missing or evicted key. So get never returns
    // null, and such requests always count as expired.
    @Override
    protected Long create(SocketRequest key) {
      return 0L;
    }
  };

  private final MutableLiveData<DataStatus> dataStatus = new MutableLiveData<>();
  private final MutableLiveData<LoadingStatus> loadingStatus = new MutableLiveData<>();
  private final CompositeDisposable disposable = new CompositeDisposable();

  @Nullable
  private final Call<?> liveQueryCall;

  /**
   * The initial statuses are posted asynchronously, so observers may see them after the first
   * forwarded item.
   */
  private EkoLiveData(@NonNull LiveData<T> liveData, @NonNull T defValue,
      @Nullable Call liveQueryCall) {
    this.liveQueryCall = liveQueryCall;
    dataStatus.postValue(DataStatus.NOT_EXIST);
    loadingStatus.postValue(LoadingStatus.NOT_LOADING);
    addSource(liveData, item -> {
      if (item != null) {
        postValue(item);
        // LOCAL means the cached item is older than the expiry and a live query is due. With no
        // query call, the item is always FRESH.
        dataStatus.postValue(
            shouldCallLiveQuery(liveQueryCall) ? DataStatus.LOCAL : DataStatus.FRESH);
      } else {
        // Null items are not forwarded, so the last non-null value stays visible.
        dataStatus.postValue(DataStatus.NOT_EXIST);
      }
    });
  }

  public enum DataStatus {
    NOT_EXIST, LOCAL, FRESH, ERROR
  }

  public enum LoadingStatus {
    NOT_LOADING, LOADING, LOADED, ERROR
  }

  public LiveData<DataStatus> getDataStatus() {
    return dataStatus;
  }

  public LiveData<LoadingStatus> getLoadingStatus() {
    return loadingStatus;
  }

  /**
   * The result is now minus the stored time, compared with the expiry. For example, a request
   * never queried gives now minus 0, which is true, and a null call is never due.
   */
  private static boolean shouldCallLiveQuery(@Nullable Call<?> liveQueryCall) {
    if (liveQueryCall == null) {
      return false;
    }
    SocketRequest request = liveQueryCall.getRequest();
    long lastSuccessQueryTime = lastQueryTimeMap.get(request);
    AmityLog.INSTANCE.tag(TAG)
        .d("request: %s lastSuccessQueryTime: %s", EkoGson.get().toJson(request),
            lastSuccessQueryTime);
    AmityLog.INSTANCE.tag(TAG).d("lastQueryTimeMap: %s size: %s", lastQueryTimeMap, lastQueryTimeMap.size());
    long now = System.currentTimeMillis();
    long expiryTime = lastQueryTimeMap.get(request);
    return (now - expiryTime) > LIVE_QUERY_EXPIRY;
  }

  private void callLiveQueryIfNeeded(RxSocket.ConnectionEvent connectionEvent,
      Call<?> call) {
    SocketRequest request = call.getRequest();

    if (shouldCallLiveQuery(call)) {
      if (connectionEvent.isConnected()) {
        // The old timestamp is kept so it can be restored on error.
        long lastSuccessQueryTime = lastQueryTimeMap.get(request);
        AmityLog.INSTANCE.tag(TAG).i("restart live query: %s", request);
        EkoSocket
            .call(call)
            .doOnSubscribe(disposable -> {
              lastQueryTimeMap.put(request,
                  System.currentTimeMillis());  // optimistically reset map so we do not repeat queries
              loadingStatus.postValue(LoadingStatus.LOADING);
            })
            .doOnSuccess(paged -> {
              lastQueryTimeMap.put(request, System.currentTimeMillis());
              loadingStatus.postValue(LoadingStatus.LOADED);
            })
            .doOnError(error -> {
              // Restoring the old time leaves the query expired, so the next connection event
              // retries it.
              lastQueryTimeMap.put(request, lastSuccessQueryTime);
              loadingStatus.postValue(LoadingStatus.ERROR);
            })
            .subscribe();  // fire and forget
      } else {
        AmityLog.INSTANCE.tag(TAG)
            .e("live query expired but was not connected to socket");
      }
    }
  }

  @Override
  protected void onActive() {
    super.onActive();
    Call<?> liveQueryCall = this.liveQueryCall;
    if (liveQueryCall != null) {
      // Subscribes only while active. Each connection event, including reconnects, checks whether
      // the query has expired.
      disposable.add(EkoSocket
          .connectionEvent()
          .subscribeOn(Schedulers.io())
          .subscribe((connectionEvent) -> callLiveQueryIfNeeded(connectionEvent,
              liveQueryCall)));
    }
  }

  @Override
  protected void onInactive() {
    super.onInactive();
    // clear, unlike dispose, keeps the container usable, so a later onActive can subscribe again.
    disposable.clear();
  }

  /**
   * Factory for package use, wrapping the source with its optional live query call.
   */
  static <T> EkoLiveData<T> create(@NonNull LiveData<T> liveData, @NonNull T defValue,
      @Nullable Call liveQueryCall) {
    return new EkoLiveData<>(liveData, defValue, liveQueryCall);
  }
}
