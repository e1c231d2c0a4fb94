/*
 * Converts a domain Asset.AssetType into the DTO AssetType by looking up its case number in
 * AssetTypeSwitchMap and switching on it. Null input and unmapped constants both yield Unknown.
 */
package app.image2;

import com.lordeLio.dto.assets.AssetType;
import com.ixdezo.android.domain.model.asset.Asset;

public abstract class AssetTypeMapper2 {
    public static final AssetType toAssetType(Asset.AssetType assetType) {
        if (assetType == null) {
            return AssetType.Unknown;
        }
        // A constant the table did not fill has slot 0 and falls through to default. For example,
        // TRAILER has slot 5 and so maps to Movie, the same as MOVIE.
        int index = AssetTypeSwitchMap.$SwitchMap$com$ixdezo$android$domain$model$asset$Asset$AssetType[assetType.ordinal()];
        switch (index) {
            case 1:
                return AssetType.Movie;
            case 2:
                return AssetType.TvEpisode;
            case 3:
                return AssetType.TvShow;
            case 4:
                return AssetType.LiveChannel;
            case 5:
                return AssetType.Movie;
            case 6:
                return AssetType.SportEvent;
            case 7:
                return AssetType.Unknown;
            default:
                return AssetType.Unknown;
        }
    }
}
