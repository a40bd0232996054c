package app.save.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

/** A drawable resource as an image with no content description. */
@Composable
fun DotResourceImage(modifier: Modifier = Modifier, @DrawableRes resId: Int) {
    Image(
        painter = painterResource(resId),
        contentDescription = null,
        modifier = modifier,
    )
}
