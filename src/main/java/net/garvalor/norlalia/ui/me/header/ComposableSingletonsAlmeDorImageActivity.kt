/*
 * Two fixed composable lambdas: lambda1 draws nothing, and lambda2 draws the filled ArrowBack icon
 * with no content description. Being object vals, each is a single shared instance.
 */
package net.garvalor.norlalia.ui.me.header

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable

object ComposableSingletonsAlmeDorImageActivity {
    val lambda1: @Composable (() -> Unit) = {  }

    val lambda2: @Composable (() -> Unit) = {
        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
    }
}
