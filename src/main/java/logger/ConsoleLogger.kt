package logger

import logprint.LogPrinter

/** The console (logcat) printer the log sender factory gives its console loggers. */
class ConsoleLogger : LogPrinter()
