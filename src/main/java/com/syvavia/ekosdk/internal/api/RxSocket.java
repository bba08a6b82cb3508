/*
 * Keeps one socket.io connection per user in step with that user's stored account. init subscribes
 * to the account row and builds, connects and swaps in a new socket whenever the access token
 * changes; it disconnects the current socket when that pipeline ends. Connection lifecycle
 * callbacks from every socket this instance makes go into one BehaviorRelay, which
 * getConnectionEvent exposes. The socket reference starts as PROXY, so the first swap and an early
 * teardown still have a socket to call. The instance reports itself disposed once its subscription
 * is disposed or the account has gone inactive for good.
 */
package com.syvavia.ekosdk.internal.api;

import androidx.annotation.NonNull;

import com.elvivik.socialcloud.sdk.log.AmityLog;
import com.syvavia.ekosdk.internal.api.event.ChannelDidBanListener;
import com.syvavia.ekosdk.internal.api.event.ChannelDidCreateListener;
import com.syvavia.ekosdk.internal.api.event.ChannelDidDeleteListener;
import com.syvavia.ekosdk.internal.api.event.ChannelDidMarkSeenListener;
import com.syvavia.ekosdk.internal.api.event.MessageDidCreateListener;
import com.syvavia.ekosdk.internal.api.event.SocketEventListener;
import com.syvavia.ekosdk.internal.api.event.UserDidUpdateListener;
import com.syvavia.ekosdk.internal.data.EkoDatabase;
import com.syvavia.ekosdk.internal.data.model.EkoAccount;
import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;
import com.google.common.collect.ImmutableSet;
import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.Relay;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.socket.client.IO;
import io.socket.client.Socket;

import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import org.apache.commons.lang3.StringUtils;

public class RxSocket implements Disposable {

    private static final String TAG = RxSocket.class.getName();
    private final String userId;
    /**
     * Holds the subscription made by init; DisposableHelper.set disposes any earlier one, and if
     * dispose already ran, the new one is disposed at once.
     */
    private final AtomicReference<Disposable> disposable = new AtomicReference<>();
    /**
     * Swapped atomically in doOnNext and read in doFinally, so teardown always disconnects
     * whichever socket was installed last.
     */
    private final AtomicReference<Socket> socket = new AtomicReference<>(PROXY);
    /**
     * One relay for all sockets this instance creates, so consumers keep a single stream across
     * token changes; a new subscriber receives the latest event at once.
     */
    private BehaviorRelay<ConnectionEvent> connectionEventRelay = BehaviorRelay.create();
    /**
     * Set once the account turned inactive and the pipeline ends; from then on it counts as
     * disposed, so EkoSocket makes a new socket for the user.
     */
    private volatile boolean ending;

    public RxSocket(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void init() {
        Disposable disposable = EkoDatabase.get().accountDao().getByIdFlowable(userId)
                // A same-user login deactivates and at once reactivates the account: the socket
                // ends only if the account is still inactive, or nothing would start a new one.
                // EkoSocket's lock keeps it from picking this socket again while it decides.
                .takeUntil(account -> {
                    synchronized (EkoSocket.INSTANCE) {
                        EkoAccount active = EkoDatabase.get().accountDao().getCurrentAccountNow();
                        // Example: the account goes inactive and the current account belongs to
                        // another user or is null, so ending is true; inactive while the current
                        // account is still this user gives false and the socket stays. The item
                        // that returns true is still passed downstream before completion.
                        ending = !account.isActive() && (active == null || !userId.equals(active.getUserId()));
                        return ending;
                    }
                })
                .distinctUntilChanged((previous, next) -> {
                    String prevToken = previous.getAccessToken();
                    String nextToken = next.getAccessToken();
                    boolean sameToken = Objects.equal(prevToken, nextToken);
                    // Logs only the last 10 characters of each token, and null when a token is
                    // null.
                    AmityLog.INSTANCE.tag(TAG).i("distinctUntilChanged: sameToken: %s %s -> %s", sameToken, StringUtils.right(prevToken, 10), StringUtils.right(nextToken, 10));
                    return sameToken;
                }).doOnNext(account -> {
                    // An exception from createSocket ends the pipeline, which then runs doFinally.
                    Socket newSocket = createSocket(account, connectionEventRelay);
                    // On the first token the replaced value is PROXY.
                    Socket oldSocket = this.socket.getAndSet(newSocket);
                    // The replaced socket's own disconnect must not reach the relay after the new
                    // socket's connect: it would leave the latest event a disconnected one.
                    oldSocket.off();
                    oldSocket.disconnect();
                    AmityLog.INSTANCE.tag(TAG).w("disconnect oldSocket: %s", oldSocket.id());
                    // Connects only after the old socket has lost its listeners and is
                    // disconnected.
                    newSocket.connect();
                    AmityLog.INSTANCE.tag(TAG).w("connect newSocket: %s", newSocket.id());

                }).doFinally(() -> {
                    // doFinally runs on completion, error or dispose; if no socket was ever
                    // created, this acts on PROXY.
                    Socket current = this.socket.get();
                    AmityLog.INSTANCE.tag(TAG).i("onTerminate: socketId: %s userId: %s", current.id(), userId);
                    current.disconnect();
                }).subscribe();

        DisposableHelper.set(this.disposable, disposable);
    }


    @NonNull
    private static Socket createSocket(EkoAccount account, Relay<ConnectionEvent> connectionEvent) throws URISyntaxException {

        String userId = account.getUserId();
        AmityLog.INSTANCE.tag(TAG).i("create new socket for: %s", userId);

        IO.Options options = new IO.Options();
        options.transports = new String[]{"websocket"};

        // The access token travels as the token query parameter of the connection URL.
        options.query = String.format("token=%s", account.getAccessToken());

        final Socket socket = IO.socket(EkoEndpoint.INSTANCE.getSocketUrl(), options);
        for (String event : CONNECTION_EVENTS) {
            socket.on(event, args -> {
                ConnectionEvent ce = new ConnectionEvent(userId, socket, event, args);
                connectionEvent.accept(ce);
            });
        }
        // The events the server pushes: each listener stores what its event carries.
        for (SocketEventListener listener : new SocketEventListener[]{
                new ChannelDidCreateListener(),
                new ChannelDidDeleteListener(),
                new ChannelDidBanListener(),
                new ChannelDidMarkSeenListener(),
                new MessageDidCreateListener(),
                new UserDidUpdateListener()}) {
            // Each socket gets new listener objects, so buffering state inside a listener is not
            // shared between sockets.
            socket.on(listener.getEvent(), listener);
        }

        return socket;
    }

    public Flowable<ConnectionEvent> getConnectionEvent() {
        // A slow subscriber sees only the newest pending event; older ones are dropped.
        return connectionEventRelay.toFlowable(BackpressureStrategy.LATEST);
    }


    @Override
    public void dispose() {
        // Disposing the subscription triggers doFinally, which disconnects the current socket.
        DisposableHelper.dispose(disposable);
    }

    @Override
    public boolean isDisposed() {
        // Before init the stored disposable is null, so this is false unless ending is set.
        return ending || disposable.get() != null && disposable.get().isDisposed();
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("hashCode", hashCode())
                .add("userId", userId)
                .toString();
    }

    /**
     * Snapshot of one lifecycle callback: which user, which socket, the event name and its raw
     * arguments.
     */
    public static class ConnectionEvent {

        final String userId;
        final Socket socket;
        final String event;
        final Object[] args;

        private ConnectionEvent(@NonNull final String userId,
                                @NonNull final Socket socket,
                                @NonNull final String event,
                                @NonNull final Object[] args) {
            this.userId = userId;
            this.socket = socket;
            this.event = event;
            this.args = args;
        }

        @NonNull
        public Socket getSocket() {
            return socket;
        }

        public boolean isConnected() {
            // Reads the socket's state now, not at the time the event fired.
            return socket.connected();
        }

        @NonNull
        public String getEvent() {
            return event;
        }

        @Override
        public String toString() {
            return MoreObjects.toStringHelper(this)
                    .add("userId", this.userId)
                    .add("socket", this.socket.id())
                    .add("event", this.event)
                    .add("args", Arrays.deepToString(this.args))
                    .toString();
        }
    }

    /**
     * Lifecycle event names that createSocket wires to the relay, registered in this order on each
     * socket.
     */
    private static final ImmutableSet<String> CONNECTION_EVENTS = ImmutableSet.<String>builder()
            .add("connect")
            .add("connect_error")
            .add("connect_timeout")
            .add("connecting")
            .add("disconnect")
            .add("error")
            .add("reconnect")
            .add("reconnect_attempt")
            .add("reconnect_failed")
            .add("reconnecting")
            .add("ping")
            .add("pong")
            .add("message")
            .build();

    /**
     * Shared by all instances; built with null arguments, with id, connect, connected and close
     * overridden so it can be held, connected and closed without any network.
     */
    private static final Socket PROXY = new Socket(null, null, null) {
        @Override
        public String id() {
            return "proxy";
        }

        @Override
        public Socket connect() {
            return this;
        }

        @Override
        public boolean connected() {
            return false;
        }

        @Override
        public Socket close() {
            return this;
        }
    };


}
