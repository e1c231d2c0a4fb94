package common

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.kyivstar.tv.nonmarket.R

/** The app's logo, drawn in a corner of the login screens. */
@Composable
fun AppLogo(modifier: Modifier = Modifier) {
    Image(painter = painterResource(R.drawable.right_corner_logo), contentDescription = null, modifier = modifier)
}
