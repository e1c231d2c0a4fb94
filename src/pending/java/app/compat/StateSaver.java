/*
 * Builds a Bundle whose content depends on kind, which is fixed at construction together with a
 * matching value type. Kind 0 snapshots the activity's result registry under fixed keys. Kind 1
 * first passes current values from the holder's F and C maps to H, then bundles its B map. Kind 2
 * steps host states through markStates, passes ON_STOP to lifecycleRegistry.t2 and returns an
 * empty Bundle. Kind 3 returns FragmentManager.g0(), and any other kind stores each saved list as
 * a parcelable ArrayList.
 */
package app.compat;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.leanback.widget.c0;
import androidx.lifecycle.Lifecycle;

import base.BaseActivity;
import app.ui.compose4.ValueSource;
import app.host.HostManager;
import app.saved.SavedListRegistry;
import app.state4.BundleProvider;
import androidx.core.os.BundleKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

public final class StateSaver implements BundleProvider
{
  public final int kind;
  public final Object value;

  public StateSaver( final Object value, final int kind ) {
    super();
    this.kind = kind;
    this.value = value;
  }

  private Bundle callback ( ) {
      switch (this.kind) {
            case 0: {
                final ComponentActivity componentActivity = (ComponentActivity)this.value;
                final int ignored = ComponentActivity.V;
                final Bundle bundle = new Bundle();
                final ResultRegistry registry = componentActivity.J;
                // Codes and keys are read from the same map's values and keySet views, which
                // iterate in matching order for standard maps, so the two lists pair up by
                // position.
                final ArrayList<Integer> list = new ArrayList<Integer>(registry.keyToCode.values());
                bundle.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS", (ArrayList<Integer>)list);
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS", new ArrayList<String>(registry.keyToCode.keySet()));
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", new ArrayList<String>(registry.launchedKeys));
                // The pending results are copied into a new Bundle, so later changes to the
                // registry's bundle do not alter the saved one.
                bundle.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", new Bundle(registry.pendingResultBundle));
                return bundle;
            }
            case 1: {
                final c0 holder = (c0)this.value;
                // Each of the two loops walks a copy made by toMap rather than the live map.
                for (final Map.Entry entry : (Set<Map.Entry>) kotlin.collections.MapsKt.toMap((LinkedHashMap)holder.F).entrySet()) {
                    final String key = (String)entry.getKey();
                    // Each flow's current value is passed to H under its key.
                    holder.H(((kotlinx.coroutines.flow.MutableStateFlow)(ValueSource)entry.getValue()).getValue(), key);
                }
                for (final Map.Entry entry2 : (Set<Map.Entry>) kotlin.collections.MapsKt.toMap((LinkedHashMap)holder.C).entrySet()) {
                    final String key2 = (String)entry2.getKey();
                    holder.H(((BundleProvider)entry2.getValue()).getBundle(), key2);
                }
                final LinkedHashMap primary = (LinkedHashMap)holder.B;
                Pair[] array;
                // An empty map gives an empty Pair array, which bundleOf turns into an empty
                // Bundle.
                if (primary.isEmpty()) {
                    array = new Pair[0];
                }
                else {
                    final ArrayList list2 = new ArrayList(primary.size());
                    for (final Map.Entry entry3 : (Set<Map.Entry>) primary.entrySet()) {
                        list2.add(new Pair((String)entry3.getKey(), entry3.getValue()));
                    }
                    array = (Pair[])list2.toArray(new Pair[0]);
                }
                // Keys become Bundle keys, and each value must be a type that bundleOf accepts.
                return BundleKt.bundleOf(Arrays.copyOf(array, array.length));
            }
            case 2: {
                final BaseActivity baseActivity = (BaseActivity)this.value;
                HostManager manager;
                // Each pass fetches the manager again and repeats until markStates returns false.
                do {
                    manager = baseActivity.getHostManager();
                    final Lifecycle.State unusedState = Lifecycle.State.DESTROYED;
                }
                while (BaseActivity.markStates(manager));
                baseActivity.lifecycleRegistry.t2(Lifecycle.Event.ON_STOP);
                return new Bundle();
            }
            case 3: {
                return ((androidx.fragment.app.FragmentManager)this.value).g0();
            }
            default: {
                final Map lists = ((SavedListRegistry)this.value).getLists();
                final Bundle bundle2 = new Bundle();
                for (final Map.Entry entry4 : (Set<Map.Entry>) lists.entrySet()) {
                    final String key = (String)entry4.getKey();
                    final List list3 = (List)entry4.getValue();
                    ArrayList list4;
                    // An ArrayList is stored as it is, and any other List is copied into a new
                    // ArrayList, because putParcelableArrayList takes only ArrayList.
                    if (list3 instanceof ArrayList) {
                        list4 = (ArrayList)list3;
                    }
                    else {
                        list4 = new ArrayList(list3);
                    }
                    bundle2.putParcelableArrayList(key, list4);
                }
                return bundle2;
            }
        }
    }
  
  @Override
  public final Bundle getBundle() {
   return callback();
  }
}
