/*
 * Draws a like toggle as one of two Lottie animations and reports taps without flipping its own
 * state. A tap calls onLikeStatusChanged with the opposite value and sets the animating flag,
 * which disables clicks and starts playback. A timed effect clears the flag after the
 * composition's duration, and the sync effect then reloads isLiked from initialLiked, so the shown
 * icon follows the caller's value only between animations.
 */
package app.postdetail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.delay

@Composable
fun LikeButton(
    modifier: Modifier,
    initialLiked: Boolean,
    enabled: Boolean,
    onLikeStatusChanged: (liked: Boolean) -> Unit
) {
    val lottieOn = rememberLottieComposition(LottieCompositionSpec.Asset("lottie/BtnLikeOff_64x64.json"))
    val lottieOff = rememberLottieComposition(LottieCompositionSpec.Asset("lottie/BtnLikeOn_64x64.json"))

    // Starts false, so the unliked branch shows until the sync effect applies initialLiked.
    val isLiked = remember { mutableStateOf(false) }
    val isLikeAnimating = remember { mutableStateOf(false) }

    // Follow initialLiked only while no animation is playing
    LaunchedEffect(isLikeAnimating.isLiked, initialLiked) {
        if (isLikeAnimating.isLiked) return@LaunchedEffect

        isLiked.value = initialLiked
    }

    // Clear the animating flag once the current animation has played through
    LaunchedEffect(isLikeAnimating.isLiked) {
        if (isLikeAnimating.isLiked.not()) return@LaunchedEffect

        // Waits for the duration of the composition for the current branch; Lottie reports it in
        // milliseconds, so a duration of 1000.0 delays 1000 ms. A composition that has not loaded
        // yet gives 0, which clears the flag at once.
        delay(if (isLiked.isLiked) lottieOn.value?.duration?.toLong() ?: 0L else lottieOff.value?.duration?.toLong() ?: 0)
        isLikeAnimating.value = false
    }

    if (isLiked.isLiked) {
        LottieAnimation(
            composition = lottieOn.value,
            modifier = modifier.clickable(
                remember { MutableInteractionSource() },
                // disable ripple
                null,
                enabled = enabled
                        && isLikeAnimating.isLiked.not(),
            ) {
                onLikeStatusChanged.invoke(false)
                isLikeAnimating.value = true
            },
            isPlaying = isLikeAnimating.isLiked,
        )
    } else {
        LottieAnimation(
            composition = lottieOff.value,
            modifier = modifier.clickable(
                remember { MutableInteractionSource() },
                // disable ripple
                null,
                enabled = enabled
                        && isLikeAnimating.isLiked.not(),
            ) {
                onLikeStatusChanged.invoke(true)
                isLikeAnimating.value = true
            },
            isPlaying = isLikeAnimating.isLiked,
        )
    }
}

/**
 * Reads the state's value and is used for both flags, including isLikeAnimating.
 */
val MutableState<Boolean>.isLiked get() = value
