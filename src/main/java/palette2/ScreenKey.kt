/*
 * Describes screens as parcelable keys. Each variant carries one value, an action derived from
 * that value by default, and a provider that wraps the value in Koin parameters. A key can be
 * saved to and restored from a Parcel. Only the single value is written, and everything else is
 * rebuilt from it on restore.
 */
package palette2

import analytics.Action
import android.os.Parcel
import android.os.Parcelable
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

sealed class ScreenKey : Parcelable {
    abstract val screen: Action
    abstract val provider: () -> ParametersHolder

    class IndexedKey(
        val position: Int,
        override val screen: Action = Action.Action42(position),
    ) : ScreenKey() {
        /**
         * Each read creates a new provider object that captures the current position.
         */
        override val provider: () -> ParametersHolder
            get() = IndexedScreenProvider(position)

        private class IndexedScreenProvider(private val position: Int) : () -> ParametersHolder {
            override fun invoke(): ParametersHolder = parametersOf(position)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Only position is written, so a restored key gets the default screen for that
            // position, not any screen passed to the constructor.
            dest.writeInt(position)
        }

        companion object CREATOR : Parcelable.Creator<IndexedKey> {
            override fun createFromParcel(source: Parcel): IndexedKey = IndexedKey(source.readInt())
            override fun newArray(size: Int): Array<IndexedKey?> = arrayOfNulls(size)
        }
    }

    class FlaggedKey(
        val enabled: Boolean,
        override val screen: Action = if (enabled) Action.Action27() else Action.Action26(),
    ) : ScreenKey() {
        /**
         * Each read creates a new provider that passes enabled as the single parameter.
         */
        override val provider: () -> ParametersHolder
            get() = FlaggedScreenProvider(enabled)

        private class FlaggedScreenProvider(private val enabled: Boolean) : () -> ParametersHolder {
            override fun invoke(): ParametersHolder = parametersOf(enabled)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // enabled is stored as 1 or 0. On reading, only 1 restores true, and any other int
            // gives false.
            dest.writeInt(if (enabled) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<FlaggedKey> {
            override fun createFromParcel(source: Parcel): FlaggedKey = FlaggedKey(source.readInt() == 1)
            override fun newArray(size: Int): Array<FlaggedKey?> = arrayOfNulls(size)
        }
    }
}
