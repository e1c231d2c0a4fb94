// Stands in for ElasticSearchReporter's lazily built log API: the reporter's Retrofit creates LogApi on first post.
package app.logging5

import com.fasterxml.jackson.databind.node.ObjectNode
import com.ixdezo.android.domain.model.types.DeviceType
import io.reactivex.Single

class ErrorReporterLazyHelper(reporter: ElasticSearchReporter) {
    private val api: LogApi = reporter.repository.create(LogApi::class.java)

    /** Posts under this device type's path, the same type the API headers report. */
    fun post(body: ObjectNode): Single<Unit> = api.postLog(DeviceType.ANDROID_TV.name, body)
}
