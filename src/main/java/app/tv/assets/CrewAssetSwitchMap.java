/*
 * Builds, once when the class is initialized, a lookup table from an AssetType ordinal to a small
 * case number: Movie is 1, SportEvent is 2, TvShow is 3, and any other constant is 0. Indexing the
 * public array with a constant's ordinal gives its number.
 */
package app.tv.assets;

import com.lordeLio.dto.assets.AssetType;

import tv.oneplusone.core.model.crew.CrewType;

public abstract class CrewAssetSwitchMap {
    public static final int[] $SwitchMap$com$lordeLio$dto$assets$AssetType;

    static {
        int[] assetTypeMap = new int[AssetType.values().length];
        // Each entry is set in its own try, so a NoSuchFieldError for one absent constant leaves
        // only that slot at 0 and the rest still load.
        try {
            assetTypeMap[AssetType.Movie.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            assetTypeMap[AssetType.SportEvent.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            assetTypeMap[AssetType.TvShow.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$lordeLio$dto$assets$AssetType = assetTypeMap;
        // The crew type mapping is built but never stored.
        int[] crewTypeMap = new int[CrewType.values().length];
        try {
            crewTypeMap[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CrewType type = CrewType.Unknown;
            crewTypeMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            CrewType type = CrewType.Unknown;
            crewTypeMap[0] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
