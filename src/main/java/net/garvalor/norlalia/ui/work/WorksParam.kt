/*
 * Describes which list of works to show, as five parcelable variants that each carry an analytics
 * Screen and the values to hand to a works service. Each variant's worksServiceParams builds a
 * Koin ParametersHolder from its own key: nothing, a user id, a title or a tag. Every variant
 * writes its key first and its screen second, and its CREATOR reads them back in that same order,
 * so changing one side without the other would misread the parcel.
 */
package net.garvalor.norlalia.ui.work

import android.os.Parcel
import android.os.Parcelable
import net.garvalor.norlalia.analytics.Screen
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

sealed class WorksParam : Parcelable {
    abstract val screen: Screen

    /**
     * Exposed as a lambda so the holder is built only when invoked, and each invocation creates a
     * new ParametersHolder.
     */
    abstract val worksServiceParams: () -> ParametersHolder

    /**
     * Carries no key, so its holder is empty and only the screen goes into the parcel.
     */
    class SolnoNixParam(override val screen: Screen = Screen.SolnoNix()) : WorksParam() {
        override val worksServiceParams: () -> ParametersHolder
            get() = {
                parametersOf()
            }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(screen, flags)
        }

        companion object CREATOR : Parcelable.Creator<SolnoNixParam> {
            override fun createFromParcel(parcel: Parcel): SolnoNixParam {
                // The !! throws if the parcel held a null screen, but writeToParcel always writes
                // the non-null screen property.
                return SolnoNixParam(parcel.readParcelable<Screen>(SolnoNixParam::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<SolnoNixParam?> = arrayOfNulls(size)
        }
    }

    /**
     * The default screen is built from the same userId, so UserWorksParam(7) gets
     * Screen.UserWorks(7), while passing another screen lets the two differ.
     */
    class UserWorksParam(private val userId: Int, override val screen: Screen = Screen.UserWorks(userId)) : WorksParam() {
        override val worksServiceParams: () -> ParametersHolder
            get() = {
                parametersOf(userId)
            }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(userId)
            parcel.writeParcelable(screen, flags)
        }

        companion object CREATOR : Parcelable.Creator<UserWorksParam> {
            override fun createFromParcel(parcel: Parcel): UserWorksParam {
                return UserWorksParam(parcel.readInt(), parcel.readParcelable<Screen>(UserWorksParam::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<UserWorksParam?> = arrayOfNulls(size)
        }
    }

    /**
     * Unlike UserWorksParam, the default Screen.LikedWorks() takes no user id, so the id travels
     * only through the parcel and the parameters holder.
     */
    class UserLikeWorksParam(private val userId: Int, override val screen: Screen = Screen.LikedWorks()) : WorksParam() {
        override val worksServiceParams: () -> ParametersHolder
            get() = {
                parametersOf(userId)
            }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(userId)
            parcel.writeParcelable(screen, flags)
        }

        companion object CREATOR : Parcelable.Creator<UserLikeWorksParam> {
            override fun createFromParcel(parcel: Parcel): UserLikeWorksParam {
                return UserLikeWorksParam(parcel.readInt(), parcel.readParcelable<Screen>(UserLikeWorksParam::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<UserLikeWorksParam?> = arrayOfNulls(size)
        }
    }

    class SearchTitleWorksParam(private val searchTitle: String, override val screen: Screen = Screen.SearchResultTitle(searchTitle)) : WorksParam() {
        override val worksServiceParams: () -> ParametersHolder
            get() = {
                parametersOf(searchTitle)
            }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(searchTitle)
            parcel.writeParcelable(screen, flags)
        }

        companion object CREATOR : Parcelable.Creator<SearchTitleWorksParam> {
            override fun createFromParcel(parcel: Parcel): SearchTitleWorksParam {
                // readString()!! relies on writeToParcel having written the non-null searchTitle
                // before the screen.
                return SearchTitleWorksParam(parcel.readString()!!, parcel.readParcelable<Screen>(SearchTitleWorksParam::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<SearchTitleWorksParam?> = arrayOfNulls(size)
        }
    }

    /**
     * Same parcel layout as SearchTitleWorksParam, with the tag feeding both the default
     * Screen.SearchResultTag and the parameters holder.
     */
    class SearchTagWorksParam(private val tag: String, override val screen: Screen = Screen.SearchResultTag(tag)) : WorksParam() {
        override val worksServiceParams: () -> ParametersHolder
            get() = {
                parametersOf(tag)
            }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(tag)
            parcel.writeParcelable(screen, flags)
        }

        companion object CREATOR : Parcelable.Creator<SearchTagWorksParam> {
            override fun createFromParcel(parcel: Parcel): SearchTagWorksParam {
                return SearchTagWorksParam(parcel.readString()!!, parcel.readParcelable<Screen>(SearchTagWorksParam::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<SearchTagWorksParam?> = arrayOfNulls(size)
        }
    }
}
