package com.ixdezo.tv.cache;

import io.reactivex.BackpressureStrategy;

import streams.EventFlow;

import subjects.EventSubject;

import wrappers.StreamWrapper;

/**
 * Buffers playback events through a subject exposed as a stream.
 */
public final class PlaybackEventBuffer {
    public final EventSubject subject;
    public final StreamWrapper stream;

    public PlaybackEventBuffer() {
        EventSubject eventSubject = new EventSubject();
        this.subject = eventSubject;
        // BUFFER keeps every event queued when the consumer is slower, so none are dropped; memory
        // grows until the consumer catches up.
        EventFlow flow = eventSubject.toStream(BackpressureStrategy.BUFFER);
        this.stream = new StreamWrapper(flow);
    }
}
