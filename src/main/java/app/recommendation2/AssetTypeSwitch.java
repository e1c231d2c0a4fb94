/*
 * Builds a static table that turns each AssetType ordinal into a fixed case number: TvShow 1,
 * Movie 2, TvEpisode 3, LiveChannel 4.
 */
package app.recommendation2;

import com.lordeLio.dto.assets.AssetType;

// Ordinal lookup table used by switch statements over AssetType.
public abstract class AssetTypeSwitch {
  public static final int[] $SwitchMap$com$lordeLio$dto$assets$AssetType;

  static {
    int[] switchMap = new int[AssetType.values().length];
    // A constant absent at runtime raises NoSuchFieldError, which is swallowed, so its slot stays
    // 0 like any other unlisted ordinal.
    try {
      switchMap[AssetType.TvShow.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      switchMap[AssetType.Movie.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      switchMap[AssetType.TvEpisode.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      switchMap[AssetType.LiveChannel.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$lordeLio$dto$assets$AssetType = switchMap;
  }
}
