package palette2

import analytics.Action
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Each key pairs a screen action with a factory for that screen. Only the constructor values are
 * parcelled; the provider is rebuilt from them after restore.
 */
sealed class ScreenKey : Parcelable {
    abstract val screen: Action
    abstract val provider: () -> vr.a_2

    @Parcelize
    class IndexedKey(
        val position: Int,
        override val screen: Action = Action.IndexedScreen(position),
    ) : ScreenKey() {
        /**
         * A getter, not a stored value: each read returns a new provider built from the current
         * position.
         */
        override val provider: () -> vr.a_2
            get() = IndexedScreenProvider(position)

        private class IndexedScreenProvider(private val position: Int) : () -> vr.a_2 {
            override fun invoke(): vr.a_2 = r1.c_2.y(position)
        }
    }

    @Parcelize
    class FlaggedKey(
        val enabled: Boolean,
        override val screen: Action = if (enabled) Action.EnabledScreen() else Action.DisabledScreen(),
    ) : ScreenKey() {
        override val provider: () -> vr.a_2
            get() = DefaultScreenProvider

        private object DefaultScreenProvider : () -> vr.a_2 {
            override fun invoke(): vr.a_2 = r1.c_2.y()
        }
    }
}
