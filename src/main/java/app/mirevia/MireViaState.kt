package app.mirevia

/**
 * These are the screen content states, and Loading is the initial value in MireViaViewState.
 */
sealed class MireViaState {
    object Loading : MireViaState()
    data class Holding(val bannerImageUrl: String) : MireViaState()
    data class NotHeld(val isVisibleAds: Boolean) : MireViaState()
    data class LoadError(val errorMessage: String) : MireViaState()
}
