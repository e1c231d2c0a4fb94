/*
 * One background inflation job: inflater, resource and parent go in, the thread fills view, and
 * handler receives the request.
 */
package app.layout2;

import app.streaming.core.TrackCandidates;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

public final class AsyncInflateRequest {

    public TrackCandidates callback;
    public Handler handler;
    public PrefixedLayoutInflater inflater;
    public ViewGroup parent;
    public int resId;
    public View view;
}
