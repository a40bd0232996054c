/*
 * Shows a clickable Lottie toggle that draws either an off or an on animation from assets. A click
 * reports the new status through the callback: false from the off animation, true from the on one.
 * It then sets the in-progress flag, which plays the animation and disables clicks. One effect
 * clears that flag after the shown animation's duration. Only then does the other effect let
 * showOffButton change which animation is shown. Clicks also require canRepict.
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
fun RepictButton(
    modifier: Modifier,
    showOffButton: Boolean,
    canRepict: Boolean,
    onRepictStatusChanged:(Boolean) -> Unit
) {
    val lAnimationOff = rememberLottieComposition(LottieCompositionSpec.Asset("lottie/BtnRepictOff_64x64.json"))
    val lAnimationOn = rememberLottieComposition(LottieCompositionSpec.Asset("lottie/BtnRepictOn_64x64.json"))

    // Stays true from a click until the delay below ends, and gates both clicking and playback.
    val isRepicting = remember {
        mutableStateOf(false)
    }

    // Holds a local copy of showOffButton, so a parent change during an animation cannot swap the
    // composition mid-play.
    val showOff = remember {
        mutableStateOf(false)
    }

    // The shown button only follows showOffButton while no animation is running.
    LaunchedEffect(isRepicting.isRepicting(), showOffButton) {
        if(!isRepicting.isRepicting())
            // Because this effect is keyed on the flag, clearing the flag reruns it and applies
            // the latest showOffButton.
            showOff.value = showOffButton
    }

    // Once clicked, wait for the current animation to finish before accepting the next state.
    LaunchedEffect(isRepicting.isRepicting()) {
        if(isRepicting.isRepicting()) {
            // Lottie duration is in milliseconds, so 800.0f gives an 800 ms wait. A composition
            // that has not loaded yields 0, and the flag clears at once.
            delay((if(showOff.value) lAnimationOff.value else lAnimationOn.value)?.duration?.toLong() ?: 0)
            isRepicting.value = false
        }
    }

    if(showOff.value) {
        LottieAnimation(
            composition = lAnimationOff.value,
            modifier = modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = !isRepicting.isRepicting() && canRepict,
                onClick = {
                    onRepictStatusChanged(false)
                    isRepicting.value = true
                }
            ),
            isPlaying = isRepicting.isRepicting(),
            restartOnPlay = false
        )
    } else {
        LottieAnimation(
            composition = lAnimationOn.value,
            modifier = modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = !isRepicting.isRepicting() && canRepict,
                onClick = {
                    onRepictStatusChanged(true)
                    isRepicting.value = true
                }
            ),
            isPlaying = isRepicting.isRepicting(),
            restartOnPlay = false
        )
    }
}

/**
 * Returns the state's value, so calling it during composition subscribes to changes like reading
 * value directly.
 */
fun MutableState<Boolean>.isRepicting(): Boolean = value
