/*
 * Runs one of several small actions chosen by type, with owner and argument as captured inputs and
 * value as the call's input. Types 2 and 3 post to LiveData: an error message goes to the password
 * dialog's view model, or a PasswordConfirmed event carrying an asset id goes to the purchase view
 * model. Types 5 and 6 draw the content and then fill a path over it with a brush. Any other type
 * does nothing.
 */
package app.tv.details

import com.selletix.presentation.tv.core.xml.transferred.ui.profile.event.SubscriptionEvent
import com.selletix.presentation.tv.packages.core.subscription.purchase.PurchasePasswordViewModel
import androidx.compose.ui.graphics.Brush as FillStyle
import androidx.compose.ui.graphics.Outline.Generic as OutlineShape
import androidx.compose.ui.graphics.Path as ShapePath
import androidx.compose.ui.graphics.drawscope.ContentDrawScope as DrawingScope
import purchase.screen.BaseComposeDialogFragment as PasswordDialog

class DispatchingLambda(
    val type: Int,
    val owner: Any?,
    val argument: Any?
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (type) {

            2 -> {
                val dialog = owner as PasswordDialog<*>
                val message = argument as String
                // If createViewModel returns null, the message is dropped.
                dialog.createViewModel()?.errorMessage?.postValue(message)
            }

            3 -> {
                val data = owner as PurchasePasswordViewModel
                val assetId = argument as String
                data.subscriptionEvents.postValue(SubscriptionEvent.PasswordConfirmed(assetId))
            }


            5 -> {
                val path = owner as ShapePath
                val fill = argument as FillStyle
                val drawScope = value as DrawingScope
                // Content is drawn first so the filled path lies on top of it.
                drawScope.drawContent()
                drawScope.drawPath(path, fill)
            }

            6 -> {
                val outline = owner as OutlineShape
                val fill = argument as FillStyle
                val drawScope = value as DrawingScope
                drawScope.drawContent()
                drawScope.drawPath(outline.path, fill)
            }


        }
        // Every branch ends here, so the result is always Unit.
        return Unit
    }
}
