package app.dispatch9;

import androidx.leanback.widget.m1_2;

import app.tasks.DispatchRunnable;
import com.ixdezo.tv.ui.child_profile.ChangeProfileFragment;

public final class ChangeProfileObserver extends m1_2 {
    public final androidx.leanback.widget.ArrayObjectAdapter adapter;
    public final ChangeProfileFragment fragment;

    public ChangeProfileObserver(androidx.leanback.widget.ArrayObjectAdapter adapter, ChangeProfileFragment fragment) {
        this.adapter = adapter;
        this.fragment = fragment;
    }

    @Override
    public final void e(int position, int count) {
        if (count > 0) {
            this.adapter.a.unregisterObserver(this);

            this.fragment.pendingRunnable = new DispatchRunnable(this.fragment, 25);
        }
    }
}
