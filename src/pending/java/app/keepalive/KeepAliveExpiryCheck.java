/*
 * Acts both as a condition that turns true one minute after startTime and as a listener callback
 * that marks keep-alive as expired. invoke sets keepAliveExpired on the PlaybackState behind the
 * controller's AuthRepository, then posts an ExpiryNotifier carrying startTime on the dispatcher's
 * handler.
 */
package app.keepalive;

import android.os.Handler;

import dispatch.EventDispatcher;

import helpers.ExpiryNotifier;
import player.controller.PlaybackController;
import helpers.PlaybackListener;
import helpers.PlaybackState;

import listeners.ListenerEvent;

import repositories.AuthRepository;

import rxfunctions.BooleanCondition;

import streams.KeepAliveSession;

public final class KeepAliveExpiryCheck implements BooleanCondition, ListenerEvent {
    public final long startTime;

    public KeepAliveExpiryCheck(long startTime) {
        this.startTime = startTime;
    }

    // True once a minute has passed since startTime.
    @Override
    public boolean getAsBoolean() {
        // For example, a startTime of 1000 gives true once the system clock reaches 61000 ms.
        return System.currentTimeMillis() >= this.startTime + 60000L;
    }

    @Override
    public void invoke(Object obj) {
        PlaybackListener listener = (PlaybackListener) obj;
        PlaybackController controller = listener.owner;
        // Events from any listener other than the controller's active one change nothing.
        if (listener.equals(controller.activeListener)) {
            AuthRepository repository = controller.authRepository;
            if (repository != null) {
                ((PlaybackState) repository.delegate).keepAliveExpired = true;
                EventDispatcher dispatcher = ((PlaybackState) repository.delegate).dispatcher;
                Handler handler = dispatcher.handler;
                // Without a handler the flag is still set, but no notifier is posted.
                if (handler != null) {
                    handler.post(new ExpiryNotifier(dispatcher, startTime));
                }
            }
        }
    }

    public KeepAliveExpiryCheck(KeepAliveSession session, long startTime) {
        this.startTime = startTime;
    }
}
