/*
 * Writes VOD asset rows through Room. Both public methods wrap their list in an
 * EpisodeInsertFunction with a mode number and run it with DBUtil.performBlocking as a blocking,
 * non-read-only transaction. The converters, including rating, VOD metadata and audio localization
 * ones, are built per instance and public, so the adapters constructed with this DAO can reach
 * them.
 */
package app.database.adapter;

import androidx.room.RoomDatabase;

import com.ixdezo.android.domain.model.asset.AssetTypeConverter;
import com.ixdezo.android.domain.model.asset.GenreListConverter;
import com.ixdezo.android.domain.model.asset.ImagePoolConverter;
import com.ixdezo.android.domain.model.asset.MinimalPriceProductConverter;
import com.ixdezo.android.domain.model.asset.PaymentLabelConverter;
import com.ixdezo.android.domain.model.asset.PaymentPackagesConverter;
import com.ixdezo.android.domain.model.asset.RatingListConverter;
import com.ixdezo.android.domain.model.asset.StringListConverter;
import com.ixdezo.android.domain.model.asset.SubscriberTypeConverter;
import com.ixdezo.android.domain.model.asset.VodMetaDataConverter;
import com.ixdezo.android.domain.model.asset.info.AudioLocalizationListConverter;
import com.ixdezo.android.domain.model.asset.subtitle.LocalizedSubtitleConverter;
import com.ixdezo.android.domain.model.types.DeviceTypeConverter;

import java.util.ArrayList;
import java.util.List;

public final class VodAssetDaoImpl implements VodAssetDao {
    public final RoomDatabase database;
    public final EpisodeInsertAdapter insertionAdapter;
    public final EpisodeUpdateAdapter deletionAdapter;
    public final RatingListConverter ratingListConverter = new RatingListConverter();
    public final VodMetaDataConverter vodMetaDataConverter = new VodMetaDataConverter();
    public final AudioLocalizationListConverter audioLocalizationListConverter = new AudioLocalizationListConverter();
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
     * Field initializers run first, so the converters exist when each adapter gets this; both
     * adapter fields are still null while the adapters are constructed.
     */
    public VodAssetDaoImpl(RoomDatabase roomDatabase) {
        database = roomDatabase;
        insertionAdapter = new EpisodeInsertAdapter(this);
        deletionAdapter = new EpisodeUpdateAdapter(this);
    }

    @Override
    public final int updateAll(ArrayList arrayList) {
        // Here updateAll passes 0 and insert passes 1, the reverse of the other two DAOs, so each
        // value's meaning comes from EpisodeInsertFunction alone.
        EpisodeInsertFunction assetInsertFunction = new EpisodeInsertFunction(this, arrayList, 0);
        // The false and true flags mean not read-only and inside a transaction; the thread blocks
        // until done and the Number result is narrowed with intValue.
        return ((Number) androidx.room.util.DBUtil.performBlocking(database, false, true, assetInsertFunction)).intValue();
    }

    @Override
    public final List insert(List list) {
        // The list must be an ArrayList, or this cast throws ClassCastException before any
        // database work.
        EpisodeInsertFunction assetInsertFunction = new EpisodeInsertFunction(this, (ArrayList) list, 1);
        return (List) androidx.room.util.DBUtil.performBlocking(database, false, true, assetInsertFunction);
    }
}
