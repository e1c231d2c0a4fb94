/*
 * Renders one text label for a menu button inside a Compose row, taking the string from the given
 * resource id with a fixed white colour and medium text size from resources.
 */
package app.hilt.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.kyivstar.tv.nonmarket.R
import resources.textSizeResource as dimenToSize
import androidx.compose.material.Text

internal class MenuButtonContent(private val textResId: Int) {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(
            text = stringResource(textResId),
            color = colorResource(R.color.white),
            fontSize = dimenToSize(R.dimen.text_size_medium)
        )
    }
}
