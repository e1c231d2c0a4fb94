package app.database.adapter;

/**
 * Asset DAO contract; all write operations come from AssetWriteDao.
 */
public interface AssetDao extends AssetWriteDao {
    /**
     * Sets or clears the favorite flag of the asset [uuid] (AssetRepositoryImpl's watch-list
     * changes); returns how many rows changed.
     */
    int setAssetFavoriteFlag(String uuid, boolean isFavorite);
}
