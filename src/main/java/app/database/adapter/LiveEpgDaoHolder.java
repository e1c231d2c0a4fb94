/*
 * Bundles a Room database with one ProgramInsertAdapter and two converters, all public so the
 * adapter built with this holder can reach them; it has no methods of its own.
 */
package app.database.adapter;

import androidx.room.RoomDatabase;

import com.ixdezo.android.domain.model.live.epg.PlayTypeConverter;
import com.ixdezo.android.domain.model.live.epg.UniqueIdTypeConverter;

public final class LiveEpgDaoHolder {
    public final RoomDatabase database;
    public final ProgramInsertAdapter epgDao;
    public final UniqueIdTypeConverter uniqueIdTypeConverter = new UniqueIdTypeConverter();
    public final PlayTypeConverter playTypeConverter = new PlayTypeConverter();

    /**
     * The converters are initialized before this body, so they already exist when the adapter
     * receives this.
     */
    public LiveEpgDaoHolder(RoomDatabase roomDatabase) {
        database = roomDatabase;
        epgDao = new ProgramInsertAdapter(this);
    }
}
