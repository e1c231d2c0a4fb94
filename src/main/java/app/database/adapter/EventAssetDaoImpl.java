/*
 * Writes sport-event asset rows through Room. Each public method wraps its list in a
 * SportEventInsertFunction with a mode number and runs it with DBUtil.performBlocking as a
 * blocking, non-read-only transaction. Besides the asset converters shared with the other DAOs, it
 * holds converters for participants, channel info, broadcast state, play options, audio
 * localizations and access info, all public so the adapters built with this DAO can reach them.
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
import com.ixdezo.android.domain.model.asset.event.AccessInfoConverter;
import com.ixdezo.android.domain.model.asset.event.EventBroadcastStateConverter;
import com.ixdezo.android.domain.model.asset.event.EventChannelInfoConverter;
import com.ixdezo.android.domain.model.asset.event.ParticipantConverter;
import com.ixdezo.android.domain.model.asset.event.PlayOptionConverter;
import com.ixdezo.android.domain.model.asset.info.AudioLocalizationListConverter;
import com.ixdezo.android.domain.model.asset.subtitle.LocalizedSubtitleConverter;
import com.ixdezo.android.domain.model.types.DeviceTypeConverter;

import java.util.ArrayList;
import java.util.List;

public final class EventAssetDaoImpl implements EventAssetDao {
    public final RoomDatabase database;
    public final SportEventInsertAdapter insertionAdapter;
    public final SportEventUpdateAdapter deletionAdapter;
    public final StringListConverter stringListConverter = new StringListConverter();
    public final ParticipantConverter participantConverter = new ParticipantConverter();
    public final EventChannelInfoConverter eventChannelInfoConverter = new EventChannelInfoConverter();
    public final EventBroadcastStateConverter eventBroadcastStateConverter = new EventBroadcastStateConverter();
    public final PlayOptionConverter playOptionConverter = new PlayOptionConverter();
    public final AudioLocalizationListConverter audioLocalizationListConverter = new AudioLocalizationListConverter();
    public final AccessInfoConverter accessInfoConverter = new AccessInfoConverter();
    public final AssetTypeConverter assetTypeConverter = new AssetTypeConverter();
    public final ImagePoolConverter imagePoolConverter = new ImagePoolConverter();
    public final DeviceTypeConverter deviceTypeConverter = new DeviceTypeConverter();
    public final GenreListConverter genreListConverter = new GenreListConverter();
    public final PaymentLabelConverter paymentLabelConverter = new PaymentLabelConverter();
    public final MinimalPriceProductConverter minimalPriceProductConverter = new MinimalPriceProductConverter();
    public final LocalizedSubtitleConverter localizedSubtitleConverter = new LocalizedSubtitleConverter();
    public final SubscriberTypeConverter subscriberTypeConverter = new SubscriberTypeConverter();
    public final PaymentPackagesConverter paymentPackagesConverter = new PaymentPackagesConverter();

    /**
     * Field initializers run before this body, so every converter exists when each adapter gets
     * this; both adapter fields are still null while those adapters are being constructed.
     */
    public EventAssetDaoImpl(RoomDatabase roomDatabase) {
        database = roomDatabase;
        insertionAdapter = new SportEventInsertAdapter(this);
        deletionAdapter = new SportEventUpdateAdapter(this);
    }

    @Override
    public final int updateAll(ArrayList arrayList) {
        // Mode 1 is what updateAll passes and insert passes 0; SportEventInsertFunction decides
        // what each value does.
        SportEventInsertFunction episodeInsertFunction = new SportEventInsertFunction(this, arrayList, 1);
        // The false flag means not read-only and true wraps the work in a transaction; the thread
        // blocks until it ends, then the Number result is narrowed with intValue.
        return ((Number) androidx.room.util.DBUtil.performBlocking(database, false, true, episodeInsertFunction)).intValue();
    }

    @Override
    public final List insert(List list) {
        // The list must be an ArrayList, or this cast throws ClassCastException before any
        // database work.
        SportEventInsertFunction episodeInsertFunction = new SportEventInsertFunction(this, (ArrayList) list, 0);
        // The blocking call's result is cast straight to List, so whatever the function returns in
        // mode 0 must be a List.
        return (List) androidx.room.util.DBUtil.performBlocking(database, false, true, episodeInsertFunction);
    }
}
