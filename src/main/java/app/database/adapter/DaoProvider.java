/*
 * Builds the asset database's DAOs on demand. Each instance fixes an index, and invoke constructs
 * a new DAO for it on every call; nothing is cached here.
 */
package app.database.adapter;

import com.ixdezo.android.data.storage.db.asset.AssetsDb_Impl;

import app.room.livechannel.LiveChannelConverters;

import kotlin.jvm.functions.Function0;

public final class DaoProvider implements Function0 {
    public final int daoIndex;
    public final AssetsDb_Impl database;

    public DaoProvider(AssetsDb_Impl assetsDb_Impl, int i) {
        this.daoIndex = i;
        this.database = assetsDb_Impl;
    }

    // Builds the DAO selected by daoIndex
    @Override
    public final Object invoke() {
        // Indices 0 to 4 pick a specific class; any other value, negative ones included, falls to
        // LiveEpgDaoHolder.
        switch (daoIndex) {
            case 0:
                return new AssetDaoImpl(database);
            case 1:
                return new VodAssetDaoImpl(database);
            case 2:
                return new LiveChannelConverters(database);
            case 3:
                return new EventAssetDaoImpl(database);
            case 4:
                return new AssetDaoImpl2(database);
            default:
                return new LiveEpgDaoHolder(database);
        }
    }
}
