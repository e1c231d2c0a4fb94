package drmlog

import app.device2.DeviceCompat as DeviceInfoCollector
import app.drm.DrmInfoCollector as LicenceLogCollector
import app.logging5.ElasticSearchReporter as ElasticSearchHelper
import app.drm.logging.LogData
import app.reporting.ErrorReporter
import usecase.RepositoryUseCase

class DrmErrorLogger(
    val licenceLogCollector: LicenceLogCollector,
    val deviceInfoCollector: DeviceInfoCollector,
    val dataUseCase: RepositoryUseCase,
    val elasticSearchHelper: ElasticSearchHelper
) : ErrorReporter {

    override fun log(data: LogData) {
        elasticSearchHelper.log(data)
    }
}
