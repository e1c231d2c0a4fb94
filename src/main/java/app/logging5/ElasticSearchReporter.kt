/*
 * Turns log calls and events into JSON payloads and posts them asynchronously. log and logEvent
 * wrap their text in an ElasticSearchEventInfo. postError adds user and device details from the
 * held DataProvider and builds an ElasticSearchPayload. postNode hands the JSON to a lazily
 * created ErrorReporterLazyHelper on the IO scheduler, and ObserverWrapper receives the outcome.
 * The logger callback traces each step.
 */
package app.logging5

import app.drm.logging.LogData
import app.reporting.ErrorReporter
import app.state4.LogEvent
import com.fasterxml.jackson.databind.node.ObjectNode
import com.brimetec.data.local.ProfileManager
import io.reactivex.Single
import retrofit2.Retrofit

class ElasticSearchReporter(val repository: Retrofit, private val elasticSearchDataMapper: DataProviderHolder, val logger: (Any?) -> Any?) : ErrorReporter {

     /**
      * Created on the first post rather than at construction.
      */
     private val lazyHelper by lazy { ErrorReporterLazyHelper(this) }
     fun logEvent(message: String, logType: String) {
          logger("logEvent $logType $message")
          postError(ElasticSearchEventInfo(message, logType))
     }

     override fun log(data: LogData) {
          // LogData is reported as its toString text with type ERROR.
          logEvent(data.toString(), "ERROR")
     }

     fun postError(event: LogEvent) {
          logger("postError true")
          // Read on each call, so each payload reflects the provider's values at posting time.
          val provider = elasticSearchDataMapper.dataProvider

          val elasticSearchPayload =
               when (event) {
                    is ElasticSearchErrorInfo -> {
                         // Error events keep their own code and cause, and logMessage stays null
                         // so toJsonNode leaves that key out.
                         ElasticSearchPayload(
                              errorCode = event.errorCode,
                              errorCause = event.errorCause,
                              apiRequestType = event.apiRequestType,
                              providerName = event.providerName,
                              logMessage = null,
                              userId = provider.userId(),
                              queryBody = event.queryBody,
                              subscriberType = provider.subscriberType(),
                              profileType = provider.profileType(),
                              isAuthorized = provider.isAuthorized(),
                              deviceConnectionType = provider.deviceConnectionType(),
                              logType = event.logType
                         )
                    }
                    is ElasticSearchEventInfo -> {
                        // Plain events carry just the message. The error fields stay null and are
                        // omitted, and queryBody is sent as an empty string.
                        ElasticSearchPayload(
                            logMessage = event.logMessage,
                            userId = provider.userId(),
                            subscriberType = provider.subscriberType(),
                            profileType = provider.profileType(),
                            isAuthorized = provider.isAuthorized(),
                            deviceConnectionType = provider.deviceConnectionType(),
                            logType = event.logType
                        )
                    }
                    is ElasticSearchLogoutInfo -> {
                         // Logout failures get a fixed code and cause plus the active profile's id
                         // and session id, each sent as an empty string when null, along with the
                         // user agent and device id from the header source.
                         val profileTag: ProfileManager = provider.profileManager
                         val profileId = profileTag.active.id;
                         val sessionId = profileTag.active.sessionId;
                         val wildfireHeader =  provider.wildfireHeader;
                         ElasticSearchPayload(
                            errorCode = "Logout_Error",
                            errorCause = "403 Forbidden",
                            apiRequestType = event.apiRequestType,
                            providerName = event.providerName,
                            logMessage = null,
                            userId = provider.userId(),
                            queryBody = event.queryBody,
                            subscriberType = provider.subscriberType(),
                            profileType = provider.profileType(),
                            isAuthorized = provider.isAuthorized(),
                            deviceConnectionType = provider.deviceConnectionType(),
                            logType = event.logType,
                            profileId = profileId ?: "",
                            sessionId = sessionId ?: "",
                            userAgent = wildfireHeader.userAgent,
                            deviceId = wildfireHeader.provideDeviceId(),
                            appVersion = "1.30.0",
                        )
                   }
               }

          // The JSON is built on the calling thread, and the post itself runs on the scheduler.
          postNode(elasticSearchPayload.toJsonNode())
     }

     fun postNode(node: ObjectNode) {
          // Both subscription and result delivery use the IO scheduler, so ObserverWrapper's
          // callbacks run on an IO thread.
          val scheduler = io.reactivex.schedulers.Schedulers.io()
          // flatMap swaps the ready node for the Single returned by lazyHelper.post, and nothing
          // is sent until subscribe.
          Single.fromCallable { node }
               .flatMap { body -> lazyHelper.post(body) }
               .subscribeOn(scheduler)
               .observeOn(scheduler)
               .subscribe(ObserverWrapper(this))
     }

}
