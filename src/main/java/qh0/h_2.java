// Stands in for Hilt's ViewComponentManager.FragmentContextWrapper, whose constructors are package-private.
package qh0;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

/**
 * Context wrapper bound to a fragment: it hands out a layout inflater cloned into itself and
 * forgets the fragment and inflaters once the fragment is destroyed.
 */
public final class h_2 extends ContextWrapper {
    private Fragment fragment;
    private LayoutInflater baseInflater;
    private LayoutInflater inflater;

    public h_2(Context base, Fragment fragment) {
        super(base);
        this.fragment = fragment;
        // Clearing on ON_DESTROY stops the wrapper keeping a destroyed fragment reachable;
        // getFragment returns null afterwards.
        fragment.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                h_2.this.fragment = null;
                baseInflater = null;
                inflater = null;
            }
        });
    }

    public h_2(LayoutInflater baseInflater, Fragment fragment) {
        this(baseInflater.getContext(), fragment);
        // Set after the delegated constructor, so getSystemService clones this inflater rather
        // than the base context's.
        this.baseInflater = baseInflater;
    }

    public Fragment getFragment() {
        return fragment;
    }

    @Override
    public Object getSystemService(String name) {
        if (!LAYOUT_INFLATER_SERVICE.equals(name)) {
            return getBaseContext().getSystemService(name);
        }
        // Cloned once and reused; after ON_DESTROY both are null, so the next request rebuilds
        // from the base context.
        if (inflater == null) {
            if (baseInflater == null) {
                baseInflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
            }
            inflater = baseInflater.cloneInContext(this);
        }
        return inflater;
    }
}
