package net.garvalor.norlalia.ui.me.anniversary

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import net.garvalor.norlalia.R

// White back-arrow icon.
internal val anniversaryBackIconContent: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_back),
        contentDescription = null,
        tint = colorResource(android.R.color.white),
    )
}
