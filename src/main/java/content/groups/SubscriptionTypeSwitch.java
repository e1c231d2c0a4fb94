/*
 * Builds a static table that turns Asset.AssetType ordinals into case numbers: NONE 1,
 * LIVE_CHANNEL 2, every other ordinal 0.
 */
package content.groups;

import com.ixdezo.android.domain.model.asset.Asset;

// Ordinal lookup table used by switch statements over Asset.AssetType.
public abstract class SubscriptionTypeSwitch {
  public static final int[] $SwitchMap$com$ixdezo$android$domain$model$asset$Asset$AssetType;

  static {
    int[] switchMap = new int[Asset.AssetType.values().length];
    // If a constant is absent at runtime, NoSuchFieldError is swallowed and its slot stays 0.
    try {
      switchMap[Asset.AssetType.NONE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      switchMap[Asset.AssetType.LIVE_CHANNEL.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$ixdezo$android$domain$model$asset$Asset$AssetType = switchMap;
  }
}
