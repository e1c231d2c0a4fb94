package app.connection2;

import java.util.Collections;
import java.util.WeakHashMap;

/**
 * Abstract and without members; only its static initializer runs, on first use.
 */
public abstract class WeakSets {

  static {
    // The created weak-keyed set is not kept
    Collections.newSetFromMap(new WeakHashMap<>());
  }

}
