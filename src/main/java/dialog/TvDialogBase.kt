/*
 * Empty abstract subtype of BaseAnalyticsDialogFragment that adds no members or behaviour.
 */
package dialog

import com.selletix.presentation.tv.core.api.base.dialog.BaseAnalyticsDialogFragment

abstract class TvDialogBase : BaseAnalyticsDialogFragment()
