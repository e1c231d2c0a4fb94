/*
 * Event-asset DAO contract, adding nothing beyond AssetWriteDao's insert and update.
 */
package app.database.adapter;

public interface EventAssetDao extends AssetWriteDao {
}
