/*
 * Extends BaseNavigator, passing it the crash helper as crashHelper, and exposes the given
 * ContentGroupFactory as the public crashReporter property.
 */
package app.crash.report

import android.content.Context
import app.navigation2.BaseNavigator
import com.selletix.presentation.tv.core.xml.transferred.base.crashhelper.CrashHelper
import viewholder3.ContentGroupFactory

class CrashReportDialog(
    context: Context,
    val crashReporter: ContentGroupFactory,
    crashInfoHelper: CrashHelper,
) : BaseNavigator(crashHelper = crashInfoHelper)
