/*
 * Holds per-child settings for a CoordinatorLayout: anchor, gravity, keyline, inset edges, offsets
 * and an optional CoordinatorBehavior. The attribute constructor reads these values from XML and
 * creates the behavior by reflection from a class name. That behavior is told it is attached only
 * after the attributes are read. The other constructors copy only the MarginLayoutParams fields,
 * and the fields declared here start from their initial values.
 */
package app.coordinator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import attrs.CoordinatorAttrs;
import text.StringUtils;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public final class LayoutParams extends ViewGroup.MarginLayoutParams {
    public View anchorView;
    public int anchorGravity;
    public int anchorId;
    public CoordinatorBehavior behavior;
    public boolean dependencyChanged;
    public int dodgeInsetEdges;
    public View dependencyView = null;
    public boolean dodged = false;
    public int gravity = 0;
    public final Rect bounds = new Rect();
    public boolean hasBehavior = false;
    public int keyline = 0;
    public int insetEdge = 0;
    public int offsetX = 0;
    public int offsetY = 0;

    public LayoutParams() {
        // -2 is WRAP_CONTENT for both width and height.
        super(-2, -2);
        this.anchorGravity = -1;
        this.anchorId = -1;
        this.dodgeInsetEdges = 0;
    }

    /**
     * Type 0 returns dodged and type 1 returns dependencyChanged; any other type returns false.
     */
    public final boolean isBlockingType(int i11) {
        if (i11 == 0) {
            return this.dodged;
        }
        if (i11 != 1) {
            return false;
        }
        return this.dependencyChanged;
    }

    public LayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.anchorGravity = -1;
        this.anchorId = -1;
        this.dodgeInsetEdges = 0;
        // Attributes are read by index: 0 is keyline, 1 is anchor id, 2 is gravity, 6 is anchor
        // gravity, 5 is inset edge, 4 is dodge edges, and 3 is the behavior class name.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, CoordinatorAttrs.LAYOUT);
        this.keyline = obtainStyledAttributes.getInteger(0, 0);
        this.anchorId = obtainStyledAttributes.getResourceId(1, -1);
        this.gravity = obtainStyledAttributes.getInteger(2, 0);
        this.anchorGravity = obtainStyledAttributes.getInteger(6, -1);
        this.insetEdge = obtainStyledAttributes.getInt(5, 0);
        this.dodgeInsetEdges = obtainStyledAttributes.getInt(4, 0);
        boolean hasValue = obtainStyledAttributes.hasValue(3);
        this.hasBehavior = hasValue;
        // If the attribute is present but empty, behavior is set to null and no class is loaded.
        if (hasValue) {
            String string = obtainStyledAttributes.getString(3);
            String str = CoordinatorLayout.U;
            CoordinatorBehavior coordinatorBehavior = null;
            if (!TextUtils.isEmpty(string)) {
                // Relative names are expanded. For example, ".MyBehavior" in package com.example
                // becomes "com.example.MyBehavior".
                if (string.startsWith(".")) {
                    string = context.getPackageName() + string;
                } else if (string.indexOf(46) < 0) {
                    String str2 = CoordinatorLayout.U;
                    if (!TextUtils.isEmpty(str2)) {
                        string = str2 + '.' + string;
                    }
                }
                try {
                    // Behavior constructors are cached per thread by class name.
                    ThreadLocal threadLocal = CoordinatorLayout.W;
                    Map map = (Map) threadLocal.get();
                    if (map == null) {
                        map = new HashMap();
                        threadLocal.set(map);
                    }
                    // The cache key is the final, expanded name, so the short and full spellings
                    // of one class each get their own entry.
                    Constructor<?> constructor = (Constructor) map.get(string);
                    if (constructor == null) {
                        constructor = Class.forName(string, false, context.getClassLoader()).getConstructor(CoordinatorLayout.V);
                        constructor.setAccessible(true);
                        map.put(string, constructor);
                    }
                    coordinatorBehavior = (CoordinatorBehavior) constructor.newInstance(context, attributeSet);
                } catch (Exception e11) {
                    throw new RuntimeException(StringUtils.concat("Could not inflate Behavior subclass ", string), e11);
                }
            }
            this.behavior = coordinatorBehavior;
        }
        // The typed array is recycled before the behavior callback runs, so that callback cannot
        // read from it.
        obtainStyledAttributes.recycle();
        CoordinatorBehavior coordinatorBehavior2 = this.behavior;
        // Runs only when a behavior was actually created; it receives these fully read params.
        if (coordinatorBehavior2 != null) {
            coordinatorBehavior2.onAttachedToLayoutParams(this);
        }
    }

    /**
     * Only the margin and size fields come across from the source; behavior, anchor and offsets
     * are not copied.
     */
    public LayoutParams(LayoutParams layoutParams) {
        super(layoutParams);
        this.anchorGravity = -1;
        this.anchorId = -1;
        this.dodgeInsetEdges = 0;
    }

    public LayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
        this.anchorGravity = -1;
        this.anchorId = -1;
        this.dodgeInsetEdges = 0;
    }

    public LayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
        this.anchorGravity = -1;
        this.anchorId = -1;
        this.dodgeInsetEdges = 0;
    }
}
