/*
 * Room DAO that writes live-channel asset rows. insert and updateAll each run a blocking, writable
 * transaction on the database and hand the open connection to an insert adapter or an update
 * adapter. The class also owns one instance of each asset type converter, held as fields, and both
 * adapters are constructed with this DAO.
 */
package app.room.livechannel;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;



import com.ixdezo.android.domain.model.asset.AssetRatioConverter;
import com.ixdezo.android.domain.model.asset.AssetTypeConverter;
import com.ixdezo.android.domain.model.asset.GenreListConverter;
import com.ixdezo.android.domain.model.asset.ImagePoolConverter;
import com.ixdezo.android.domain.model.asset.MinimalPriceProductConverter;
import com.ixdezo.android.domain.model.asset.PaymentLabelConverter;
import com.ixdezo.android.domain.model.asset.PaymentPackagesConverter;
import com.ixdezo.android.domain.model.asset.StringListConverter;
import com.ixdezo.android.domain.model.asset.SubscriberTypeConverter;
import com.ixdezo.android.domain.model.asset.event.AccessInfoConverter;
import com.ixdezo.android.domain.model.asset.live.ChannelTypeConverter;
import com.ixdezo.android.domain.model.asset.subtitle.LocalizedSubtitleConverter;
import com.ixdezo.android.domain.model.tiers.upsell.EpgTierConverter;
import com.ixdezo.android.domain.model.types.DeviceTypeConverter;

import java.util.ArrayList;
import java.util.List;

public final class LiveChannelConverters implements AssetDaoContract {
    /**
     * The Room database that every blocking call runs against; it is supplied by the caller and
     * never replaced.
     */
    public final RoomDatabase database;
    /**
     * The converters are created by field initializers, which Java runs before the constructor
     * body, so they already exist when the adapters receive this.
     */
    public final AssetRatioConverter assetRatioConverter = new AssetRatioConverter();
    public final ChannelTypeConverter channelTypeConverter = new ChannelTypeConverter();
    public final AccessInfoConverter accessInfoConverter = new AccessInfoConverter();
    public final EpgTierConverter epgTierConverter = new EpgTierConverter();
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
    public final LiveChannelInsertAdapter assetInserter;
    public final LiveChannelUpdateAdapter deletionAdapter;

    public LiveChannelConverters(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.assetInserter = new LiveChannelInsertAdapter(this);
        this.deletionAdapter = new LiveChannelUpdateAdapter(this);
    }

    @Override
    public final int updateAll(final ArrayList arrayList) {
        // performBlocking is called with read-only set to false and transaction set to true, so
        // the update runs in one write transaction on the calling thread. The adapter's result
        // comes back boxed, so it is read through Number and returned as the int count.
        return ((Number) DBUtil.performBlocking(this.database, false, true, connection -> this.deletionAdapter.handleMultiple(connection, arrayList))).intValue();
    }

    @Override
    public final List insert(final List list) {
        // Uses the same write-transaction wrapper as updateAll; the value produced by
        // insertAndReturnIdsList is returned unchanged, cast to List.
        return (List) DBUtil.performBlocking(this.database, false, true, connection -> this.assetInserter.insertAndReturnIdsList(connection, list));
    }
}
