package asset

import com.ixdezo.android.domain.model.live.epg.Epg
import com.ixdezo.android.domain.model.live.epg.Program

interface AssetRepository {
    fun setEpg(epg: Epg)

    fun getEpg(): Epg?

    fun setProgram(program: Program)

    fun getProgram(): Program?

    fun setCachedFlag(id: String, flag: Boolean)

    fun setCachedValue(name: String)

    fun getCachedId(): String?

    fun getCachedName(): String?

    fun subscribeAssets()

    suspend fun checkManifestAvailability(assetId: String, slMimeType: String)
}
