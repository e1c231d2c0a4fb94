/*
 * Builds a table from each AssetType ordinal to a case number (TvShow 1, TvEpisode 2, Movie 3,
 * SportEvent 4) that a switch can branch on.
 */
package assetinfo;

import com.lordeLio.dto.assets.AssetType;

public abstract class AssetTypeWhenMappings {
    public static final int[] $SwitchMap$com$lordeLio$dto$assets$AssetType;

    static {
        // Ordinals not set below stay 0.
        int[] mapping = new int[AssetType.values().length];
        // Each entry has its own try, so a constant missing at run time throws NoSuchFieldError
        // and leaves only that slot at 0 without failing class setup.
        try {
            mapping[AssetType.TvShow.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AssetType.TvEpisode.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AssetType.Movie.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AssetType.SportEvent.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$lordeLio$dto$assets$AssetType = mapping;
    }
}
