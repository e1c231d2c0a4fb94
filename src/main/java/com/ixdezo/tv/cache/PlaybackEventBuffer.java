/*
 * Pairs a hot subject, where playback events are pushed, with a Flowable view of it that
 * subscribers read.
 */
package com.ixdezo.tv.cache;

import io.reactivex.BackpressureStrategy;

import io.reactivex.Flowable;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.internal.operators.flowable.FlowableHide;

public final class PlaybackEventBuffer {
    public final PublishSubject subject;
    public final FlowableHide stream;

    public PlaybackEventBuffer() {
        PublishSubject eventSubject = PublishSubject.create();
        this.subject = eventSubject;
        // BUFFER queues undelivered events without bound rather than dropping them.
        Flowable flow = eventSubject.toFlowable(BackpressureStrategy.BUFFER);
        this.stream = new FlowableHide(flow);
    }
}
