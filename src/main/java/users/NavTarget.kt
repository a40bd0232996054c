/*
 * Describes navigation destinations as Parcelable values. Each subclass holds the ids or keyword a
 * destination needs plus an Action, returns that Action from getScreen, and wraps its ids in a
 * Koin ParametersHolder through lazyContent. Each subclass writes its fields in a fixed order, and
 * its nested Creator reads them back in that same order, rebuilding the Action through
 * readParcelable. Because the class is sealed, a when over NavTarget can cover every kind of
 * destination.
 */
package users

import analytics.Action
import analytics.Action.Action90 as NoteAction
import analytics.Action.Action43 as UserAction43
import analytics.Action.Action44 as UserAction44
import analytics.Action.Action11 as WorkAction11
import analytics.Action.Action12 as WorkAction12
import android.os.Parcel
import android.os.Parcelable
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

sealed class NavTarget : Parcelable {
    /**
     * Returns the Action this target was built with; that Action travels through the parcel
     * alongside the ids.
     */
    abstract fun getScreen(): Action
    /**
     * Returns a function rather than a value, so parametersOf runs only when the caller invokes it.
     */
    abstract fun lazyContent(): () -> ParametersHolder

    /**
     * A destination keyed by one Int id; the secondary constructor derives its Action from that
     * same id.
     */
    class GalleryScreen(val targetId: Int, private val screen: Action) : NavTarget() {
        constructor(targetId: Int) : this(targetId, UserAction44(targetId))

        /**
         * Each call of the returned function builds a new holder whose only parameter is targetId.
         */
        override fun lazyContent() = { parametersOf(targetId) }
        override fun getScreen() = screen

        /**
         * Returning 0 says the parcel holds no file descriptors for this object.
         */
        override fun describeContents() = 0
        /**
         * Writes the id first and the Action second; createFromParcel reads in this same order,
         * and swapping either side would read the Action's bytes as the id.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(targetId)
            out.writeParcelable(screen, flags)
        }

        companion object {
            @JvmField
            val CREATOR = GalleryScreenCreator()
        }

        class GalleryScreenCreator : Parcelable.Creator<GalleryScreen> {
            /**
             * The !! throws if the parcel held a null Action; GalleryScreen's class loader is used
             * to find the Action's concrete class.
             */
            override fun createFromParcel(`in`: Parcel) =
                GalleryScreen(`in`.readInt(), `in`.readParcelable(GalleryScreen::class.java.classLoader)!!)

            /**
             * Returns an array of nulls for the caller to fill.
             */
            override fun newArray(size: Int) = arrayOfNulls<GalleryScreen>(size)
        }
    }

    /**
     * Has the same layout as GalleryScreen, but the one-argument constructor picks a different
     * Action for the id.
     */
    class ArtworkScreen(val targetId: Int, private val screen: Action) : NavTarget() {
        constructor(targetId: Int) : this(targetId, UserAction43(targetId))

        override fun lazyContent() = { parametersOf(targetId) }
        override fun getScreen() = screen

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(targetId)
            out.writeParcelable(screen, flags)
        }

        companion object {
            @JvmField
            val CREATOR = ArtworkScreenCreator()
        }

        class ArtworkScreenCreator : Parcelable.Creator<ArtworkScreen> {
            override fun createFromParcel(`in`: Parcel) =
                ArtworkScreen(`in`.readInt(), `in`.readParcelable(ArtworkScreen::class.java.classLoader)!!)

            override fun newArray(size: Int) = arrayOfNulls<ArtworkScreen>(size)
        }
    }

    /**
     * Has no one-argument constructor, so callers must always supply the Action.
     */
    class RankingScreen(val targetId: Int, private val screen: Action) : NavTarget() {
        override fun lazyContent() = { parametersOf(targetId) }
        override fun getScreen() = screen

        override fun describeContents() = 0
        /**
         * Writes the id and then the Action, matching the read order in RankingScreenCreator.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(targetId)
            out.writeParcelable(screen, flags)
        }

        companion object {
            @JvmField
            val CREATOR = RankingScreenCreator()
        }

        class RankingScreenCreator : Parcelable.Creator<RankingScreen> {
            override fun createFromParcel(`in`: Parcel) =
                RankingScreen(`in`.readInt(), `in`.readParcelable(RankingScreen::class.java.classLoader)!!)

            override fun newArray(size: Int) = arrayOfNulls<RankingScreen>(size)
        }
    }

    /**
     * Holds an id plus an Action; the one-argument constructor derives the Action from the id.
     */
    class ProfileScreen(val targetId: Int, private val screen: Action) : NavTarget() {
        constructor(targetId: Int) : this(targetId, NoteAction(targetId))

        override fun lazyContent() = { parametersOf(targetId) }
        override fun getScreen() = screen

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(targetId)
            out.writeParcelable(screen, flags)
        }

        companion object {
            @JvmField
            val CREATOR = ProfileScreenCreator()
        }

        class ProfileScreenCreator : Parcelable.Creator<ProfileScreen> {
            override fun createFromParcel(`in`: Parcel) =
                ProfileScreen(`in`.readInt(), `in`.readParcelable(ProfileScreen::class.java.classLoader)!!)

            override fun newArray(size: Int) = arrayOfNulls<ProfileScreen>(size)
        }
    }

    /**
     * Keyed by a String instead of an Int id, and always built with an explicit Action.
     */
    class SearchScreen(val keyword: String, private val screen: Action) : NavTarget() {
        /**
         * The keyword is the holder's only parameter.
         */
        override fun lazyContent() = { parametersOf(keyword) }
        override fun getScreen() = screen

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // Writes the string first, and the creator reads the string first.
            out.writeString(keyword)
            out.writeParcelable(screen, flags)
        }

        companion object {
            @JvmField
            val CREATOR = SearchScreenCreator()
        }

        class SearchScreenCreator : Parcelable.Creator<SearchScreen> {
            override fun createFromParcel(`in`: Parcel) =
                SearchScreen(`in`.readString()!!, `in`.readParcelable(SearchScreen::class.java.classLoader)!!)

            override fun newArray(size: Int) = arrayOfNulls<SearchScreen>(size)
        }
    }

    /**
     * Holds an id plus an Action; the one-argument constructor derives its own Action type from
     * the id.
     */
    class TimelineScreen(val targetId: Int, private val screen: Action) : NavTarget() {
        constructor(targetId: Int) : this(targetId, WorkAction11(targetId))

        override fun lazyContent() = { parametersOf(targetId) }
        override fun getScreen() = screen

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(targetId)
            out.writeParcelable(screen, flags)
        }

        companion object {
            @JvmField
            val CREATOR = TimelineScreenCreator()
        }

        class TimelineScreenCreator : Parcelable.Creator<TimelineScreen> {
            override fun createFromParcel(`in`: Parcel) =
                TimelineScreen(`in`.readInt(), `in`.readParcelable(TimelineScreen::class.java.classLoader)!!)

            override fun newArray(size: Int) = arrayOfNulls<TimelineScreen>(size)
        }
    }

    /**
     * Holds an id plus an Action; the one-argument constructor derives the Action from the id.
     */
    class NotificationScreen(val targetId: Int, private val screen: Action) : NavTarget() {
        constructor(targetId: Int) : this(targetId, WorkAction12(targetId))

        override fun lazyContent() = { parametersOf(targetId) }
        override fun getScreen() = screen

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(targetId)
            out.writeParcelable(screen, flags)
        }

        companion object {
            @JvmField
            val CREATOR = NotificationScreenCreator()
        }

        class NotificationScreenCreator : Parcelable.Creator<NotificationScreen> {
            override fun createFromParcel(`in`: Parcel) =
                NotificationScreen(`in`.readInt(), `in`.readParcelable(NotificationScreen::class.java.classLoader)!!)

            override fun newArray(size: Int) = arrayOfNulls<NotificationScreen>(size)
        }
    }

    /**
     * Carries two ids, kept in the order firstId then secondId everywhere: in the holder, the
     * parcel and the constructor.
     */
    class PagedScreen(val firstId: Int, val secondId: Int, private val screen: Action) : NavTarget() {
        /**
         * Parameters are positional, so firstId is the holder's first value and secondId its
         * second.
         */
        override fun lazyContent() = { parametersOf(firstId, secondId) }
        override fun getScreen() = screen

        override fun describeContents() = 0
        /**
         * Example: PagedScreen(3, 7, a) writes 3, then 7, then a, and the creator rebuilds firstId
         * 3 and secondId 7; reading the two ints in the other order would swap them.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(firstId)
            out.writeInt(secondId)
            out.writeParcelable(screen, flags)
        }

        companion object {
            @JvmField
            val CREATOR = PagedScreenCreator()
        }

        class PagedScreenCreator : Parcelable.Creator<PagedScreen> {
            override fun createFromParcel(`in`: Parcel) =
                PagedScreen(`in`.readInt(), `in`.readInt(), `in`.readParcelable(PagedScreen::class.java.classLoader)!!)

            override fun newArray(size: Int) = arrayOfNulls<PagedScreen>(size)
        }
    }
}
