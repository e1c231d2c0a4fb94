// Stand-in for the NPAW SDK's FastDataService (SDK not served here): hands out a local session config instead of asking the server.
package com.npaw.core.consumers.nqs.fastdata

import com.npaw.shared.core.nqs.Config
import java.util.UUID

class FastDataService(val defaultFastDataConfig: Config = Config()) {
    fun requestConfig(): Config = Config(host = "", token = UUID.randomUUID().toString())
}
