package app.payment.base

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import progress.Loader

/**
 * The UPA payment screen's content: it has nothing to enter, so while its view model submits the
 * payment and picks the next screen it shows the loader in the middle.
 */
object UpaPaymentComposables {
    val content: @Composable () -> Unit = {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Loader()
        }
    }
}
