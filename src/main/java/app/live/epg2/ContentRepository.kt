/*
 * Keeps the content API and assets database; the live API argument is not kept.
 */
package app.live.epg2

import app.remote.ContentApi
import api.LiveApi
import com.ixdezo.android.data.storage.db.asset.AssetsDb

class ContentRepository(
    val contentApi: ContentApi,
    liveApi: LiveApi,
    val assetsDb: AssetsDb
) {
}
