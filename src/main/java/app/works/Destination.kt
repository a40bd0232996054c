/*
 * Parcelable sealed hierarchy naming which paged works list to show, with three cases that each
 * hold one value. Every case supplies the class name of a paging source, an analytics Action for
 * the screen, and a lambda that builds Koin parameters from its stored value. WorksFragment reads
 * one from its arguments and passes all three to WorksPage, where the class name also keys the
 * view models.
 */
package app.works

import analytics.Action
import android.os.Parcel
import android.os.Parcelable
import app.data.FavoritePagedSource
import app.data.FollowingPagedSource
import app.data.SearchTitlePagingSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

sealed class Destination : Parcelable {

    abstract fun screenClassName(): String

    abstract fun toScreen(): Action

    abstract fun paramsProvider(): () -> ParametersHolder

    /**
     * Holds an integer tag id, which goes both into the Action and into the Koin parameters.
     */
    class TagDestination(private val tagId: Int) : Destination() {

        override fun screenClassName(): String = FavoritePagedSource::class.java.name

        override fun toScreen(): Action = Action.Action16(tagId)

        override fun paramsProvider(): () -> ParametersHolder = { parametersOf(tagId) }

        override fun describeContents(): Int = 0

        /**
         * Only tagId is written, so createFromParcel must read back exactly one Int.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(tagId)
        }

        companion object CREATOR : Parcelable.Creator<TagDestination> {
            override fun createFromParcel(parcel: Parcel): TagDestination {
                return TagDestination(parcel.readInt())
            }

            override fun newArray(size: Int): Array<TagDestination?> {
                return arrayOfNulls(size)
            }
        }
    }

    class SearchDestination(private val searchTitle: String) : Destination() {
        override fun screenClassName(): String = SearchTitlePagingSource::class.java.name

        override fun toScreen(): Action = Action.Action19(searchTitle)

        override fun paramsProvider(): () -> ParametersHolder = { parametersOf(searchTitle) }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(searchTitle)
        }

        companion object CREATOR : Parcelable.Creator<SearchDestination> {
            override fun createFromParcel(parcel: Parcel): SearchDestination {
                // Reads back the string that writeToParcel wrote. The !! relies on it being
                // non-null, which the non-null constructor parameter guarantees.
                return SearchDestination(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<SearchDestination?> {
                return arrayOfNulls(size)
            }
        }
    }

    class FeedDestination(private val feedType: Int) : Destination() {

        override fun screenClassName(): String = FollowingPagedSource::class.java.name

        override fun toScreen(): Action = Action.Action17()

        /**
         * Only feedType reaches the paging source here, because the Action is built with no
         * arguments.
         */
        override fun paramsProvider(): () -> ParametersHolder = { parametersOf(feedType) }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(feedType)
        }

        companion object CREATOR : Parcelable.Creator<FeedDestination> {
            override fun createFromParcel(parcel: Parcel): FeedDestination {
                return FeedDestination(parcel.readInt())
            }

            override fun newArray(size: Int): Array<FeedDestination?> {
                return arrayOfNulls(size)
            }
        }
    }
}
