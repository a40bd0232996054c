/*
 * Thin wrappers that expose Compose state creation, string resources, padding and sp units as
 * plain functions.
 */
package app.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

fun <T> createDefaultState(value: T): MutableState<T> = mutableStateOf(value)

/**
 * Without this name the extension would compile to the same static signature as
 * createDefaultState(value) above and clash.
 */
@JvmName("createDefaultStateOf")
fun <T> T.createDefaultState(): MutableState<T> = mutableStateOf(this)

@Composable
fun getStringResource(id: Int): String = stringResource(id)

@Composable
fun getFormattedString(id: Int, vararg formatArgs: Any): String = stringResource(id, *formatArgs)

fun Modifier.withPadding(horizontal: Int, vertical: Int): Modifier =
    padding(horizontal = horizontal.dp, vertical = vertical.dp)

fun Modifier.withPadding(all: Float): Modifier = padding(all.dp)

fun fromIntValue(value: Int): TextUnit = value.sp

/**
 * Renamed for the same JVM signature clash with fromIntValue(value).
 */
@JvmName("fromIntValueOf")
fun Int.fromIntValue(): TextUnit = sp
