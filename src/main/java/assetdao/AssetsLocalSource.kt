/*
 * Holds only an AssetsDb as a property, with no behaviour.
 */
package assetdao

import com.ixdezo.android.data.storage.db.asset.AssetsDb

class AssetsLocalSource(
    val assetsDb: AssetsDb
)
