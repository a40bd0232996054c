/*
 * Exposes the empty content and the white back-arrow icon as shared composable lambdas.
 */
package net.garvalor.norlalia.ui.me.anniversary

import androidx.compose.runtime.Composable

object ComposableSingletonsAnniversaryKt {
    internal val lambda_1: @Composable () -> Unit = anniversaryEmptyContent

    internal val lambda_2: @Composable () -> Unit = anniversaryBackIconContent
}
