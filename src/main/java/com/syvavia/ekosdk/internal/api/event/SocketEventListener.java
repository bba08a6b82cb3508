/*
 * Adapts a socket.io Emitter listener into a named handler: call is final and forwards every
 * payload to onEvent together with getEvent(), so subclasses override onEvent only.
 */
package com.syvavia.ekosdk.internal.api.event;

import androidx.annotation.NonNull;

import com.elvivik.socialcloud.sdk.log.AmityLog;

import io.socket.emitter.Emitter;

import java.util.Arrays;

/**
 * Base for listeners of events the server pushes on the socket. Register an instance with
 * socket.on(listener.getEvent(), listener); subclasses handle the payload in onEvent and call
 * super first.
 */
public abstract class SocketEventListener implements Emitter.Listener {

    /**
     * The full class name tags every log line from this base.
     */
    private static final String TAG = SocketEventListener.class.getName();

    /**
     * The socket event this listener handles, e.g. "v3.channel.didBan".
     */
    @NonNull
    public abstract String getEvent();

    @Override
    public final void call(Object... args) {
        onEvent(getEvent(), args);
    }

    /**
     * Logs the event; the payload is in args[0].
     */
    protected void onEvent(@NonNull String event, Object... args) {
        // deepToString prints nested arrays in args by content, not by reference.
        AmityLog.INSTANCE.tag(TAG).d("onEvent: %s args: %s", event, Arrays.deepToString(args));
    }
}
