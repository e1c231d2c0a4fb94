package app.ui.error

import androidx.viewbinding.ViewBinding
import app.bridge.PropertyDelegate
import app.common.ErrorModel
import app.ui.errorinfo.ErrorInfoView

/**
 * Base error info view that keeps the inflated binding in [viewBinding].
 */
abstract class ViewBindingHolder(model: ErrorModel) : ErrorInfoView {

    /**
     * Set by the subclass in inflate; bindViews reads it afterwards.
     */
    var viewBinding: ViewBinding by PropertyDelegate(4)
}
