package net.garvalor.norlalia.ui.me.anniversary

import androidx.compose.runtime.Composable

// Composable content that draws nothing.
internal val anniversaryEmptyContent: @Composable () -> Unit = {}
