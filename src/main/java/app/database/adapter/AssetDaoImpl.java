/*
 * Writes asset rows through Room. Each public method wraps its arguments in a transaction object
 * and runs it with DBUtil.performBlocking, then casts the result. The converters and both adapters
 * belong to this DAO instance and are public, so objects built with this DAO can reach them.
 */
package app.database.adapter;

import androidx.room.RoomDatabase;

import com.ixdezo.android.domain.model.asset.AssetTypeConverter;
import com.ixdezo.android.domain.model.asset.GenreListConverter;
import com.ixdezo.android.domain.model.asset.ImagePoolConverter;
import com.ixdezo.android.domain.model.asset.MinimalPriceProductConverter;
import com.ixdezo.android.domain.model.asset.PaymentLabelConverter;
import com.ixdezo.android.domain.model.asset.PaymentPackagesConverter;
import com.ixdezo.android.domain.model.asset.StringListConverter;
import com.ixdezo.android.domain.model.asset.SubscriberTypeConverter;
import com.ixdezo.android.domain.model.asset.subtitle.LocalizedSubtitleConverter;
import com.ixdezo.android.domain.model.types.DeviceTypeConverter;

import java.util.ArrayList;
import java.util.List;

public final class AssetDaoImpl implements AssetDao {
    public final RoomDatabase database;
    public final AssetInsertAdapter insertionAdapter;
    public final AssetUpdateAdapter deletionAdapter;
    public final AssetTypeConverter assetTypeConverter = new AssetTypeConverter();
    public final ImagePoolConverter imagePoolConverter = new ImagePoolConverter();
    public final DeviceTypeConverter deviceTypeConverter = new DeviceTypeConverter();
    public final GenreListConverter genreListConverter = new GenreListConverter();
    public final PaymentLabelConverter paymentLabelConverter = new PaymentLabelConverter();
    public final MinimalPriceProductConverter minimalPriceProductConverter = new MinimalPriceProductConverter();
    public final StringListConverter stringListConverter = new StringListConverter();
    public final LocalizedSubtitleConverter localizedSubtitleConverter = new LocalizedSubtitleConverter();
    public final SubscriberTypeConverter subscriberTypeConverter = new SubscriberTypeConverter();
    public final PaymentPackagesConverter paymentPackagesConverter = new PaymentPackagesConverter();

    /**
     * Field initializers run before this body, so every converter exists when each adapter
     * receives this; both adapter fields are still null while the adapters are constructed.
     */
    public AssetDaoImpl(RoomDatabase roomDatabase) {
        database = roomDatabase;
        insertionAdapter = new AssetInsertAdapter(this);
        deletionAdapter = new AssetUpdateAdapter(this);
    }

    @Override
    public final int updateAll(ArrayList arrayList) {
        // Mode 1 is what updateAll passes to MultiAssetTransaction, while insert passes 0.
        MultiAssetTransaction multiAssetTransaction = new MultiAssetTransaction(this, arrayList, 1);
        // The false flag marks the work as not read-only and true runs it inside a transaction;
        // the caller's thread blocks until it ends, and the Number result is narrowed with
        // intValue.
        return ((Number) androidx.room.util.DBUtil.performBlocking(database, false, true, multiAssetTransaction)).intValue();
    }

    @Override
    public final List insert(List list) {
        // The list must be an ArrayList, or this cast throws ClassCastException before any
        // database work starts.
        MultiAssetTransaction multiAssetTransaction = new MultiAssetTransaction(this, (ArrayList) list, 0);
        return (List) androidx.room.util.DBUtil.performBlocking(database, false, true, multiAssetTransaction);
    }

    @Override
    public final int setAssetFavoriteFlag(String uuid, boolean isFavorite) {
        // Table 0 of FavoriteFlagTransaction is the asset table; it runs as a blocking write
        // transaction, as the other writes here do.
        FavoriteFlagTransaction transaction = new FavoriteFlagTransaction(uuid, 0, isFavorite);
        // The result is narrowed to the int changed-row count that AssetDao documents.
        return ((Number) androidx.room.util.DBUtil.performBlocking(database, false, true, transaction)).intValue();
    }
}
