/*
 * Describes which palette list a PalettesFragment shows, so that it can travel in fragment
 * arguments as a Parcelable. Each subclass carries an analytics screen and a params lambda that
 * builds Koin parameters: an empty set for newest or official lists, and the user id for a user's
 * list. Each subclass writes its fields in a fixed order, and its CREATOR reads them back in that
 * same order.
 */
package net.garvalor.norlalia.ui.palette

import android.os.Parcel
import android.os.Parcelable
import net.garvalor.norlalia.analytics.Screen
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

sealed class PalettesParam : Parcelable {
    abstract val params: () -> ParametersHolder

    abstract val screen: Screen

    class NewestPalettesParam(
        private val official: Boolean,
        override val screen: Screen = if (official) {
            Screen.OfficialPalettes()
        } else {
            Screen.NewestPalettes()
        }
    ) : PalettesParam() {
        // The getter returns a new lambda on each access.
        override val params: () -> ParametersHolder
            get() = {
                parametersOf()
            }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            // The flag is stored as 1 or 0 and read back as true for any nonzero value.
            writeInt(if (official) 1 else 0)
            writeParcelable(screen, flags)
        }

        companion object CREATOR : Parcelable.Creator<NewestPalettesParam> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                NewestPalettesParam(
                    readInt() != 0,
                    readParcelable(NewestPalettesParam::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<NewestPalettesParam>(size)
        }
    }

    class UserPalettesParam(
        private val userId: Int,
        override val screen: Screen = Screen.UserPalettes(userId)
    ) : PalettesParam() {
        /**
         * The user id is the only parameter passed on.
         */
        override val params: () -> ParametersHolder
            get() = {
                parametersOf(userId)
            }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeInt(userId)
            writeParcelable(screen, flags)
        }

        companion object CREATOR : Parcelable.Creator<UserPalettesParam> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                UserPalettesParam(
                    readInt(),
                    readParcelable(UserPalettesParam::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<UserPalettesParam>(size)
        }
    }
}
