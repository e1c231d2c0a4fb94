/*
 * Carries an error event's code, cause, request type, provider name and log type, which
 * ElasticSearchReporter.postError copies into an ElasticSearchPayload. Equality, hashing and
 * toString are written by hand and cover every property, including queryBody, which is not a
 * constructor parameter.
 */
package app.logging5

import app.state4.LogEvent

class ElasticSearchErrorInfo(
    val errorCode: String,
    val errorCause: String,
    val apiRequestType: String,
    val providerName: String = "",
    val logType: String = "ERROR",
) : LogEvent() {
     val queryBody: String = ""

     override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (other !is ElasticSearchErrorInfo) return false
          if (errorCode != other.errorCode) return false
          if (errorCause != other.errorCause) return false
          if (apiRequestType != other.apiRequestType) return false
          if (providerName != other.providerName) return false
          if (logType != other.logType) return false
          if (queryBody != other.queryBody) return false
          return true
     }

     /**
      * Folds the six properties with the usual 31 multiplier in the same order equals compares
      * them, so equal instances hash alike.
      */
     override fun hashCode(): Int {
          var result = errorCode.hashCode()
          result = 31 * result + errorCause.hashCode()
          result = 31 * result + apiRequestType.hashCode()
          result = 31 * result + providerName.hashCode()
          result = 31 * result + logType.hashCode()
          result = 31 * result + queryBody.hashCode()
          return result
     }

     override fun toString(): String {
          return "ElasticSearchErrorInfo(errorCode=$errorCode, errorCause=$errorCause, apiRequestType=$apiRequestType, " +
               "providerName=$providerName, logType=$logType, queryBody=$queryBody)"
     }
}
