/*
 * Sends a log message to one of three sinks, chosen by the level fixed at construction. Level 0
 * adds the caller's file, line and method and prints through LogPrinter. Level 1 sends a tagged
 * line to Crashlytics and also prints it when a helper is present. Any other level, which is 2
 * from the reporter constructor, maps the priority to a level name and sends it to
 * ElasticSearchReporter.
 */
package remotelog

import com.google.firebase.crashlytics.FirebaseCrashlytics as AppLogger
import app.logging5.ElasticSearchReporter
import logprint.LogPrinter

class ElasticLogger {
    private val level: Int
    private val helper: Any?

    constructor(helper: LogPrinter?, level: Int) {
        this.level = level
        this.helper = helper
    }

    constructor(elasticSearchHelper: ElasticSearchReporter) {
        level = 2
        helper = elasticSearchHelper
    }

    fun logMessage(priority: Int, tag: String, message: String) {
        when (level) {
            0 -> {
                (helper as LogPrinter?)?.let {
                    // Takes the frame three steps up the synthetic stack trace and throws if the
                    // trace is shorter than that.
                    val element = Throwable().stackTrace.getOrNull(3)
                        ?: throw IllegalStateException(
                            "Synthetic stacktrace didn't have enough elements: are you using proguard?"
                        )
                    var methodName = element.methodName
                    // Shortens lambda method names. For example, "lambda$onCreate$0" splits into
                    // three parts and becomes "lambda$onCreate".
                    if (methodName.startsWith("lambda$", false)) {
                        val lambda = methodName.split("\$").toTypedArray()
                        if (lambda.size > 2) {
                            methodName = "${lambda[0]}\$${lambda[1]}"
                        }
                    }
                    val fileLine = element.fileName
                    val fileNum = element.lineNumber
                    // The two special tags are printed without a source location; every other tag
                    // gets "(file:line)#method::" in front.
                    val text = when (tag) {
                        "*LIFECYCLE*" -> String.format("*%s* : %s", tag, message)
                        "*WF_API*" -> String.format("*%s* : %s", tag, message)
                        else -> String.format("(%s:%s)#%s::  %s", fileLine, fileNum, methodName, message)
                    }
                    // The helper only decides whether to print; the print call itself does not go
                    // through the helper instance.
                    LogPrinter.print(priority, tag, text)
                }
            }
            1 -> {
                val text = String.format("*%s* : %s", tag, message)
                AppLogger.getInstance().log(text)
                (helper as LogPrinter?)?.let { LogPrinter.print(priority, tag, text) }
            }
            else -> {
                // Priorities 2 and 3 become DEBUG, 5 becomes WARN, 6 and 7 become ERROR, and any
                // other value, such as 4, becomes INFO.
                val level = when (priority) {
                    2, 3 -> "DEBUG"
                    5 -> "WARN"
                    6, 7 -> "ERROR"
                    else -> "INFO"
                }
                (helper as ElasticSearchReporter).logEvent(message, level)
            }
        }
    }
}
