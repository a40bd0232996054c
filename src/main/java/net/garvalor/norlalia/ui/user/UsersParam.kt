/*
 * Identifies which user list to show as a sealed Parcelable: one subclass for each list kind, each
 * holding a single key (a user id, a work id or a search keyword) and an analytics Screen. Each
 * screen defaults to a value built from the same key. params gives a lambda that wraps that key in
 * Koin parameters for resolving the list source. Every subclass writes its own Parcelable code:
 * the key first, then the screen, and its CREATOR reads them back in that same order. This lets
 * the param pass through fragment arguments and return intact when the fragment is recreated.
 */
package net.garvalor.norlalia.ui.user

import android.os.Parcel
import android.os.Parcelable
import net.garvalor.norlalia.analytics.Screen
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

sealed class UsersParam : Parcelable {

    /**
     * A caller may pass a screen other than the default, and parceling keeps whichever screen was
     * given.
     */
    class FollowingUsersParam(
        private val userId: Int,
        override val screen: Screen = Screen.FollowingUsers(userId)
    ) : UsersParam() {

        /**
         * The getter returns a new lambda on each access, and each call of that lambda builds a
         * new holder that contains only userId.
         */
        override val params: () -> ParametersHolder
            get() = { parametersOf(userId) }

        override fun describeContents(): Int {
            // Zero means the parcel holds no file descriptors.
            return 0
        }

        /**
         * This write order (the int, then the screen) must match the read order in
         * createFromParcel. Changing one without the other would break restoring.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(userId)
            parcel.writeParcelable(screen, flags)
        }

        companion object CREATOR : Parcelable.Creator<FollowingUsersParam> {
            override fun createFromParcel(parcel: Parcel): FollowingUsersParam {
                // The screen is read with this class's loader so the app's Screen classes can be
                // found. The !! throws if a null screen comes back.
                return FollowingUsersParam(parcel.readInt(), parcel.readParcelable(FollowingUsersParam::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<FollowingUsersParam?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * This has the same layout as FollowingUsersParam but a different default screen.
     */
    class FollowedUsersParam(
        private val userId: Int,
        override val screen: Screen = Screen.FollowedUsers(userId)
    ) : UsersParam() {

        override val params: () -> ParametersHolder
            get() = { parametersOf(userId) }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(userId)
            parcel.writeParcelable(screen, flags)
        }

        companion object CREATOR : Parcelable.Creator<FollowedUsersParam> {
            override fun createFromParcel(parcel: Parcel): FollowedUsersParam {
                return FollowedUsersParam(parcel.readInt(), parcel.readParcelable(FollowedUsersParam::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<FollowedUsersParam?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * This has the same int-then-screen parcel layout, keyed by userId.
     */
    class FollowerUsersParam(
        private val userId: Int,
        override val screen: Screen = Screen.FollowerUsers(userId)
    ) : UsersParam() {

        override val params: () -> ParametersHolder
            get() = { parametersOf(userId) }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(userId)
            parcel.writeParcelable(screen, flags)
        }

        companion object CREATOR : Parcelable.Creator<FollowerUsersParam> {
            override fun createFromParcel(parcel: Parcel): FollowerUsersParam {
                return FollowerUsersParam(parcel.readInt(), parcel.readParcelable(FollowerUsersParam::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<FollowerUsersParam?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The key is a work id rather than a user id, but it is written and read with the same
     * int-then-screen layout.
     */
    class WorkLikeUsersParam(
        private val workId: Int,
        override val screen: Screen = Screen.WorkLikeUsers(workId)
    ) : UsersParam() {

        override val params: () -> ParametersHolder
            get() = { parametersOf(workId) }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(workId)
            parcel.writeParcelable(screen, flags)
        }

        companion object CREATOR : Parcelable.Creator<WorkLikeUsersParam> {
            override fun createFromParcel(parcel: Parcel): WorkLikeUsersParam {
                return WorkLikeUsersParam(parcel.readInt(), parcel.readParcelable(WorkLikeUsersParam::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<WorkLikeUsersParam?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The keyword is a non-null String, so writeString always writes a value, and the !! on
     * readString only fails if the parcel is corrupted or written in a different order.
     */
    class SearchUserNameUsersParam(
        private val keyword: String,
        override val screen: Screen = Screen.SearchResultUser(keyword)
    ) : UsersParam() {

        override val params: () -> ParametersHolder
            get() = { parametersOf(keyword) }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(keyword)
            parcel.writeParcelable(screen, flags)
        }

        companion object CREATOR : Parcelable.Creator<SearchUserNameUsersParam> {
            override fun createFromParcel(parcel: Parcel): SearchUserNameUsersParam {
                return SearchUserNameUsersParam(parcel.readString()!!, parcel.readParcelable(SearchUserNameUsersParam::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<SearchUserNameUsersParam?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Each subclass fixes this screen at construction, and parceling keeps it.
     */
    abstract val screen: Screen

    /**
     * This is exposed as a lambda so the Koin parameters can be built when they are needed.
     */
    abstract val params: () -> ParametersHolder
}
