/*
 * When the class initializes, builds a table from each AssetType ordinal to a small case number:
 * Movie maps to 1, TvShow to 2 and LiveChannel to 3, while any other constant stays 0.
 */
package homegrid.callbacks;

import com.lordeLio.dto.assets.AssetType;
import app.playback.state.PlayStreamState;

public abstract class PlayStateSwitchMaps {

  public static final int[] $SwitchMap$com$lordeLio$dto$assets$AssetType;

  static {
    int[] map = new int[AssetType.values().length];
    // Each entry sits in its own try, so a constant missing at run time (NoSuchFieldError) leaves
    // its slot at 0 instead of failing class initialization.
    try {
      map[AssetType.Movie.ordinal()] = 1;
    } catch (NoSuchFieldError exception) {}
    try {
      map[AssetType.TvShow.ordinal()] = 2;
    } catch (NoSuchFieldError exception) {}
    try {
      map[AssetType.LiveChannel.ordinal()] = 3;
    } catch (NoSuchFieldError exception) {}
    $SwitchMap$com$lordeLio$dto$assets$AssetType = map;
    int[] playStateMap = new int[PlayStreamState.PlayState.values().length];
    try {
      playStateMap[1] = 1;
    } catch (NoSuchFieldError exception) {}
    try {
      PlayStreamState.PlayState state = PlayStreamState.PlayState.INITIAL;
      playStateMap[2] = 2;
    } catch (NoSuchFieldError exception) {}
    try {
      PlayStreamState.PlayState state = PlayStreamState.PlayState.INITIAL;
      playStateMap[4] = 3;
    } catch (NoSuchFieldError exception) {}
  }

}
