// Stands in for Hilt's ViewComponentManager.FragmentContextWrapper (final there, with package-private constructors).
package managers;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import java.util.Objects;

/**
 * A context for a fragment's views that hands out a layout inflater bound to itself, and lets go
 * of the fragment when the fragment's lifecycle reaches ON_DESTROY.
 */
public final class ComponentContextWrapper extends ContextWrapper {

    private Fragment fragment;
    /**
     * The inflater to clone from: given by the second constructor, or fetched from the base
     * context on first need.
     */
    private LayoutInflater baseInflater;
    /**
     * The clone bound to this wrapper, built on the first inflater request and reused after that.
     */
    private LayoutInflater inflater;

    /** Drops the fragment and inflaters when the fragment is destroyed, so the wrapper does not leak it. */
    private final LifecycleEventObserver fragmentLifecycleObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_DESTROY) {
            fragment = null;
            baseInflater = null;
            inflater = null;
        }
    };

    public ComponentContextWrapper(Context base, Fragment fragment) {
        super(Objects.requireNonNull(base));
        this.fragment = Objects.requireNonNull(fragment);
        fragment.getLifecycle().addObserver(fragmentLifecycleObserver);
    }

    public ComponentContextWrapper(LayoutInflater baseInflater, Fragment fragment) {
        // The inflater's own context becomes the base, so every other service comes from it.
        super(Objects.requireNonNull(baseInflater.getContext()));
        this.baseInflater = baseInflater;
        this.fragment = Objects.requireNonNull(fragment);
        fragment.getLifecycle().addObserver(fragmentLifecycleObserver);
    }

    public Fragment getFragment() {
        // Once ON_DESTROY has cleared the field, this throws NullPointerException with this
        // message.
        return Objects.requireNonNull(fragment, "The fragment has already been destroyed.");
    }

    @Override
    public Object getSystemService(String name) {
        if (!LAYOUT_INFLATER_SERVICE.equals(name)) {
            return getBaseContext().getSystemService(name);
        }
        if (inflater == null) {
            if (baseInflater == null) {
                baseInflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
            }
            // The clone gives inflated views this wrapper as their context. After ON_DESTROY
            // clears both inflaters, the next request rebuilds them from the base context.
            inflater = baseInflater.cloneInContext(this);
        }
        return inflater;
    }
}
