package app.database.adapter;

/**
 * Asset DAO contract; all write operations come from AssetWriteDao.
 */
public interface AssetDao extends AssetWriteDao {
}
