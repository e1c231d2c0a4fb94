/*
 * Marker interface that ties the live-channel DAO to the AssetWriteDao contract without adding
 * methods.
 */
package app.room.livechannel;

import app.database.adapter.AssetWriteDao;

public interface AssetDaoContract extends AssetWriteDao {
}
