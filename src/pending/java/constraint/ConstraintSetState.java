/*
 * Builds and caches constraint references, guidelines and helpers for a constraint set.
 * referenceMap maps keys to references and starts with a root reference under key 0. Guidelines
 * are attached to the reference for their key. Helpers are stored in helperMap under keys
 * generated from a running counter. Adding an item marks the state as needing a rebuild.
 */
package constraint;

import androidx.compose.ui.unit.LayoutDirection;
import androidx.constraintlayout.core.state.State;

import app.ui.focus.DispatchAdapter;

import app.formatting.NordeRoHelpers;

import java.util.ArrayList;
import java.util.HashMap;

public final class ConstraintSetState {
    public final HashMap referenceMap;
    public final HashMap helperMap;
    public final HashMap variableMap;
    public final ArrayList tasks;
    public final androidx.compose.ui.unit.Density layoutState;
    public final c4.b_2 rootState;
    public boolean dirty;
    public long constraints;
    public DispatchAdapter layoutTask;
    public boolean needsRebuild;
    public final ArrayList helpers;
    /**
     * Counter for helper keys; it only grows, so each getOrCreateHelper call uses a new index.
     */
    public int helperCount;

    public ConstraintSetState(androidx.compose.ui.unit.Density layoutContext) {
        this.referenceMap = new HashMap();
        this.helperMap = new HashMap();
        this.variableMap = new HashMap();
        this.rootState = new c4.b_2(this);
        dirty = true;
        helperCount = 0;
        this.helpers = new ArrayList();
        this.tasks = new ArrayList();
        needsRebuild = true;
        rootState.a = 0;
        // Root reference is registered under key 0 and tagged with that same key.
        referenceMap.put(0, this.rootState);
        this.layoutState = layoutContext;
        this.constraints = r3.b_2.b(0, 0, 15);
        LayoutDirection layoutDirection = LayoutDirection.Ltr;

        this.layoutTask = new DispatchAdapter(this, 9);
    }

    public final void addItem(Object item) {
        this.helpers.add(item);
        // Each added item sets the rebuild flag.
        needsRebuild = true;
    }

    /**
     * Looks up the reference for the key. On a miss it creates one, stores it and tags it with the
     * key. The result is null if the stored entry is not a c4.b_2.
     */
    public final c4.b_2 getOrCreateReference(Object key) {
        HashMap references = this.referenceMap;
        c4.h_2 reference = (c4.h_2) references.get(key);
        if (reference == null) {
            c4.b_2 created = new c4.b_2(this);
            reference = created;
            references.put(key, reference);
            created.a = key;
        }

        return reference instanceof c4.b_2 ? (c4.b_2) reference : null;
    }

    public final int roundToInt(Float value) {
        // Unboxes the value and rounds halves upward: 2.5 gives 3, and -2.5 gives -2. A null
        // argument throws when it is unboxed.
        return Math.round(value);
    }

    public final d4.g_2 getOrCreateGuideline(int orientation, String key) {
        c4.b_2 reference = this.getOrCreateReference(key);
        Object facade = reference.c;
        // An existing facade of another type is replaced by a new guideline with the given
        // orientation and key.
        if (facade == null || !(facade instanceof d4.g_2)) {
            d4.g_2 guideline = new d4.g_2(this);
            guideline.b = orientation;
            guideline.g = key;
            reference.c = guideline;
            reference.a(guideline.b());
        }

        return (d4.g_2) reference.c;
    }

    public final c4.g_2 getOrCreateHelper(State.Helper helperType) {
        int index = this.helperCount++;
        StringBuilder builder = new StringBuilder("__HELPER_KEY_");
        // The key combines the "__HELPER_KEY_" prefix, the counter value and a "__" suffix, so
        // keys differ between calls.
        String key = NordeRoHelpers.appendIntString(builder, index, "__");
        HashMap helpers = this.helperMap;
        c4.g_2 helper = (c4.g_2) helpers.get(key);
        if (helper == null) {
            int ordinal = helperType.ordinal();
            State.Helper alignVertically = State.Helper.ALIGN_VERTICALLY;
            d4.a_2 alignReference;
            // The choice depends on the enum's ordinal order. Ordinal 5, and any ordinal above 10,
            // falls to the default plain helper.
            switch (ordinal) {
                case 0:
                    helper = new d4.h_2(this, State.Helper.HORIZONTAL_CHAIN);
                    break;
                case 1:
                    helper = new d4.i_2(this, State.Helper.VERTICAL_CHAIN);
                    break;
                case 2:
                    alignReference = new d4.a_2(this, alignVertically, 0);
                    helper = alignReference;
                    // Align helpers start with a bias of 0.5.
                    alignReference.o0 = 0.5F;
                    break;
                case 3:
                    alignReference = new d4.a_2(this, alignVertically, 1);
                    helper = alignReference;
                    alignReference.o0 = 0.5F;
                    break;
                case 4:
                    helper = new d4.b_2(this);
                    break;
                case 6:
                case 7:
                    helper = new d4.e_2(this, helperType);
                    break;
                case 8:
                case 9:
                case 10:
                    helper = new d4.f_2(this, helperType);
                    break;
                default:
                    helper = new c4.g_2(this, helperType);
                    break;
            }

            // The helper is tagged with its key before it is cached, so the map entry and the
            // helper agree on the key.
            helper.a = key;
            helpers.put(key, helper);
        }

        return helper;
    }
}
