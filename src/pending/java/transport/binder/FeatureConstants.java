package transport.binder;

import com.google.android.gms.common.Feature;

/**
 * Statically holds the default feature and an array containing it.
 */
public abstract class FeatureConstants {

  public static final Feature DEFAULT_FEATURE = new Feature();
  /**
   * The array holds the same single instance as DEFAULT_FEATURE.
   */
  public static final Feature[] FEATURE_ARRAY = {DEFAULT_FEATURE};
}
