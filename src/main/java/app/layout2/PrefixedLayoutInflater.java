/*
 * Inflates bare view tag names by trying android.widget, android.webkit and android.app in that
 * order before the default lookup, and clones keep this behaviour on the new context.
 */
package app.layout2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

public final class PrefixedLayoutInflater extends LayoutInflater {
  public static final String[] classPrefixes = { "android.widget.", "android.webkit.", "android.app." };

  public PrefixedLayoutInflater(Context context) {
    super(context);
  }

  @Override
  public final LayoutInflater cloneInContext(Context newContext) {
    return new PrefixedLayoutInflater(newContext, 0);
  }

  @Override
  public final View onCreateView(String name, AttributeSet attributeSet) throws ClassNotFoundException {
    View view;
    // A prefix whose class is missing, or whose createView gives null, moves on to the next; the
    // base inflater resolves the name only when all three fail.
    for (String prefix : classPrefixes) {
      try {
        view = createView(name, prefix, attributeSet);
        if (view == null) continue;
        return view;
      } catch (ClassNotFoundException ignored) {
      }
    }

    return super.onCreateView(name, attributeSet);
  }

  // Overload used when cloning; the int is not read.
  public PrefixedLayoutInflater(Context context, int unused) {
    super(context);
  }
}
