/*
 * Picks which notification list is shown, user or global, as a Parcelable that can go through a
 * fragment's arguments. Each subclass carries an analytics Screen, with a default per variant, and
 * exposes a params factory that yields an empty Koin ParametersHolder. Only the screen is
 * parceled, and each subclass's CREATOR rebuilds the same subclass from it.
 */
package net.garvalor.norlalia.ui.notification

import android.os.Parcel
import android.os.Parcelable
import net.garvalor.norlalia.analytics.Screen
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

sealed class NotificationsParam : Parcelable {

    /**
     * A factory rather than a value, so every call builds a fresh holder.
     */
    abstract val params: () -> ParametersHolder

    abstract val screen: Screen

    class UserNotificationsParam(
        override val screen: Screen = Screen.UserNotifications()
    ) : NotificationsParam() {

        override val params: () -> ParametersHolder
            get() = {
                parametersOf()
            }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<UserNotificationsParam> {
                override fun createFromParcel(parcel: Parcel): UserNotificationsParam {
                    // Reads the Screen back with this class's loader. The non-null assertion
                    // throws if the parcel held null.
                    return UserNotificationsParam(
                        parcel.readParcelable(UserNotificationsParam::class.java.classLoader)!!
                    )
                }

                override fun newArray(size: Int): Array<UserNotificationsParam?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Zero means the parcel holds no file descriptors.
         */
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes the only field, matching what createFromParcel reads.
            parcel.writeParcelable(screen, flags)
        }
    }

    /**
     * Same parceling scheme as the user variant, differing only in its default Screen.
     */
    class GlobalNotificationsParam(
        override val screen: Screen = Screen.GlobalNotifications()
    ) : NotificationsParam() {

        override val params: () -> ParametersHolder
            get() = {
                parametersOf()
            }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<GlobalNotificationsParam> {
                override fun createFromParcel(parcel: Parcel): GlobalNotificationsParam {
                    return GlobalNotificationsParam(
                        parcel.readParcelable(GlobalNotificationsParam::class.java.classLoader)!!
                    )
                }

                override fun newArray(size: Int): Array<GlobalNotificationsParam?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(screen, flags)
        }
    }
}
