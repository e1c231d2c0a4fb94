/*
 * Builds a switch table for AssetEntityType in which array positions 0 through 12 receive case
 * numbers 1 through 13 in a fixed order. Each write is wrapped in its own try that catches
 * NoSuchFieldError. A second table sized for the DTO AssetType is filled in the same initializer.
 */
package app.preview4;

import com.lordeLio.dto.assets.AssetType;
import com.selletix.storage.tv.asset.api.model.AssetEntityType;

/**
 * Holds a switch table; the static block builds two tables and publishes only the one sized for
 * AssetEntityType.
 */
public abstract class AssetEntityTypeMapping {
    /**
     * Indexed by AssetEntityType position. An entry of 0 means no case number was assigned.
     */
    public static final int[] $SwitchMap$com$oneplusone$storage$tv$asset$api$model$AssetEntityType;

    static {
        // These slots are filled by fixed indices, not ordinals, and this array is the one
        // published.
        int[] entityTypeMap = new int[AssetEntityType.values().length];
        // The array length is AssetEntityType.values().length, so writing every index up to 12
        // requires the enum to have at least 13 constants.
        try {
            entityTypeMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        // After this block, position to case reads: 0→1, 1→5, 2→3, 3→2, 4→6, 5→8, 6→9, 7→4, 8→11,
        // 9→7, 10→10, 11→12, 12→13.
        try {
            AssetEntityType type = AssetEntityType.MOVIE;
            entityTypeMap[3] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            AssetEntityType type = AssetEntityType.MOVIE;
            entityTypeMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            AssetEntityType type = AssetEntityType.MOVIE;
            entityTypeMap[7] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            AssetEntityType type = AssetEntityType.MOVIE;
            entityTypeMap[1] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            AssetEntityType type = AssetEntityType.MOVIE;
            entityTypeMap[4] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            AssetEntityType type = AssetEntityType.MOVIE;
            entityTypeMap[9] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            AssetEntityType type = AssetEntityType.MOVIE;
            entityTypeMap[5] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            AssetEntityType type = AssetEntityType.MOVIE;
            entityTypeMap[6] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            AssetEntityType type = AssetEntityType.MOVIE;
            entityTypeMap[10] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            AssetEntityType type = AssetEntityType.MOVIE;
            entityTypeMap[8] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            AssetEntityType type = AssetEntityType.MOVIE;
            entityTypeMap[11] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            AssetEntityType type = AssetEntityType.MOVIE;
            entityTypeMap[12] = 13;
        } catch (NoSuchFieldError e) {}
        // This table is sized by AssetType.values().length. Only the TvShow slot gets a case
        // number, 1, and every other slot stays 0.
        int[] assetTypeMap = new int[AssetType.values().length];
        try {
            assetTypeMap[AssetType.TvShow.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // The exposed table is the one built for AssetEntityType.
        $SwitchMap$com$oneplusone$storage$tv$asset$api$model$AssetEntityType = entityTypeMap;
    }
}
