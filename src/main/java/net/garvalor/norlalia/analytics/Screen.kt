/*
 * Describes a fixed set of screens, each with a ScreenName and a Bundle of string arguments, and
 * lets any of them be written to and rebuilt from an Android Parcel. A subclass that takes
 * constructor values copies them into args in its init block and writes only those values to the
 * parcel, never the Bundle. Its CREATOR reads the values back in the same order and calls the
 * constructor again, so the init block rebuilds args. A subclass with no constructor values writes
 * the int 1, and its CREATOR reads and drops that int. toString and toFormattedString join
 * name.value with the Bundle's own text.
 */
package net.garvalor.norlalia.analytics

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import net.garvalor.norlalia.model.api.NorlaliaWork

// Screens without arguments write a single placeholder int to the parcel.
sealed class Screen : Parcelable {
    /**
     * Each subclass overrides this with a fixed ScreenName constant. That override is set only
     * after Screen's own constructor has finished, so code running during base construction would
     * still see it unset.
     */
    abstract val name: ScreenName
    /**
     * Never parceled, though it is public and mutable. After a round trip through a Parcel, args
     * holds only the keys the subclass init block puts back. Entries added by callers after
     * construction, or a replacement Bundle, are lost. It is set in the base constructor, which
     * runs before every subclass init block, so those blocks can already call putString on it.
     */
    var args: Bundle = Bundle()

    /**
     * Joins the two with no separator, so the Bundle's text follows name.value directly. For a
     * screen whose args are empty, the result is name.value followed by an empty Bundle's text.
     */
    override fun toString(): String {
        return name.value + args
    }

    /**
     * Same parts as toString, with a line break between the name and the arguments.
     */
    fun toFormattedString(): String {
        return name.value + "\n" + args
    }

    /**
     * Parcels only its Source. Its args record the Source's screen name under "source", but unlike
     * Settings and the other Source-carrying screens it never adds "source_tag", even when the
     * Source has a tag.
     */
    class Routing(private val source: Source) : Screen() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Routing> {
                // Reads the Source inline through Source.CREATOR, with no class name before it.
                // This matches writeToParcel, which calls source.writeToParcel directly rather
                // than Parcel.writeParcelable, so the two sides must stay in that form together.
                override fun createFromParcel(parcel: Parcel) = Routing(Source.CREATOR.createFromParcel(parcel))
                // Only allocates. Every slot starts null and is filled by the caller, and size 0
                // gives an empty array.
                override fun newArray(size: Int) = arrayOfNulls<Routing>(size)
            }
        }

        override val name = ScreenName.ROUTING

        init {
            // Only the screen name's text is copied here. The Source object itself is kept in the
            // private field so writeToParcel can write it out again.
            args.putString("source", source.screenName.value)
        }

        /**
         * Zero means the written data holds no file descriptors. Every screen in this hierarchy
         * returns 0.
         */
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Adds no marker of its own, so the parcel for a Routing is exactly whatever Source
            // writes. Which subclass it was is recorded by whoever parcels the Screen, for example
            // through the class name that Parcel.writeParcelable stores, not by this method.
            source.writeToParcel(parcel, flags)
        }
    }

    /**
     * Takes no constructor values, so its args stay empty and it holds no state beyond its name.
     * Screen does not override equals, so two separate SolnoNix instances compare unequal with ==;
     * compare by type or by name instead.
     */
    class SolnoNix : Screen() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SolnoNix> {
                override fun createFromParcel(parcel: Parcel): SolnoNix {
                    // The int is read and thrown away, and its value is never checked, so any int
                    // at this position rebuilds the same screen. Skipping it is still required: it
                    // keeps the read position in step with the one int writeToParcel wrote, so
                    // anything parceled after this screen is read from the right place.
                    parcel.readInt()
                    // A new instance on every call, so unparceling never hands back the object
                    // that was written.
                    return SolnoNix()
                }

                override fun newArray(size: Int) = arrayOfNulls<SolnoNix>(size)
            }
        }

        /**
         * The name is fixed per class, so any SolnoNix reports ScreenName.NEWEST_WORKS.
         */
        override val name = ScreenName.NEWEST_WORKS
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes the constant 1 so the parcel holds the single int the CREATOR skips. Removing
            // this write while keeping the readInt there would make the read consume the next
            // value in the parcel and shift everything after it.
            parcel.writeInt(1)
        }
    }

    /**
     * Same layout as SolnoNix: one int written, one int skipped on read, and args left empty. Its
     * name is ScreenName.PICKUP_WORKS.
     */
    class TrendWorks : Screen() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<TrendWorks> {
                override fun createFromParcel(parcel: Parcel): TrendWorks {
                    parcel.readInt()
                    return TrendWorks()
                }

                override fun newArray(size: Int) = arrayOfNulls<TrendWorks>(size)
            }
        }

        override val name = ScreenName.PICKUP_WORKS
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * Another no-value screen. Nothing about the followed users is carried, so unparceling
     * restores only the screen's type and name.
     */
    class FollowingUserWorks : Screen() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<FollowingUserWorks> {
                override fun createFromParcel(parcel: Parcel): FollowingUserWorks {
                    parcel.readInt()
                    return FollowingUserWorks()
                }

                override fun newArray(size: Int) = arrayOfNulls<FollowingUserWorks>(size)
            }
        }

        override val name = ScreenName.FOLLOWING_USER_WORKS
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * No constructor values, so nothing but the int 1 reaches the parcel and args stay empty.
     */
    class RecommendedUsers : Screen() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<RecommendedUsers> {
                override fun createFromParcel(parcel: Parcel): RecommendedUsers {
                    parcel.readInt()
                    return RecommendedUsers()
                }

                override fun newArray(size: Int) = arrayOfNulls<RecommendedUsers>(size)
            }
        }

        override val name = ScreenName.RECOMMENDED_USERS
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * The two palette-list screens here carry no filter or id. Their args are empty, so their
     * toString output differs only in name.value.
     */
    class NewestPalettes : Screen() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<NewestPalettes> {
                override fun createFromParcel(parcel: Parcel): NewestPalettes {
                    parcel.readInt()
                    return NewestPalettes()
                }

                override fun newArray(size: Int) = arrayOfNulls<NewestPalettes>(size)
            }
        }

        override val name = ScreenName.NEWEST_PALETTES
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    class OfficialPalettes : Screen() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<OfficialPalettes> {
                override fun createFromParcel(parcel: Parcel): OfficialPalettes {
                    parcel.readInt()
                    return OfficialPalettes()
                }

                override fun newArray(size: Int) = arrayOfNulls<OfficialPalettes>(size)
            }
        }

        override val name = ScreenName.OFFICIAL_PALETTES
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * Carries one int id, stored in args as decimal text under "official_event_id"; for example,
     * 42 becomes "42". No range check is made, so 0 and negative ids pass through unchanged.
     */
    class TortaNorDetail(private val tortaNorId: Int) : Screen() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<TortaNorDetail> {
                // The one readInt pairs with the one writeInt below. The value goes straight back
                // into the constructor, whose init block rebuilds args.
                override fun createFromParcel(parcel: Parcel) = TortaNorDetail(parcel.readInt())
                override fun newArray(size: Int) = arrayOfNulls<TortaNorDetail>(size)
            }
        }

        override val name = ScreenName.OFFICIAL_EVENT_DETAIL

        init {
            args.putString("official_event_id", tortaNorId.toString())
        }

        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Only the id is written. The args entry is derived from it, so it needs no separate
            // parceling.
            parcel.writeInt(tortaNorId)
        }
    }

    /**
     * This follows the same single-int layout as TortaNorDetail, with the id stored in args
     * under "odai_id".
     */
    class OdaiDetail(private val odaiId: Int) : Screen() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<OdaiDetail> {
                override fun createFromParcel(parcel: Parcel) = OdaiDetail(parcel.readInt())
                override fun newArray(size: Int) = arrayOfNulls<OdaiDetail>(size)
            }
        }

        override val name = ScreenName.ODAI_DETAIL

        init {
            // The key differs from TortaNorDetail's "official_event_id", so code reading args must
            // use the key that matches the screen type.
            args.putString("odai_id", odaiId.toString())
        }

        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(odaiId)
        }
    }

    /**
     * The next four screens use the same no-value layout. Nothing identifies which user's items
     * they show, so args stay empty.
     */
    class MyGallery : Screen() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<MyGallery> {
                override fun createFromParcel(parcel: Parcel): MyGallery {
                    parcel.readInt()
                    return MyGallery()
                }

                override fun newArray(size: Int) = arrayOfNulls<MyGallery>(size)
            }
        }

        override val name = ScreenName.MY_GALLERY
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * Its name is ScreenName.MY_CANVASES. The layout is the shared single-int one, with nothing in
     * args.
     */
    class MireVia : Screen() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<MireVia> {
                override fun createFromParcel(parcel: Parcel): MireVia {
                    parcel.readInt()
                    return MireVia()
                }

                override fun newArray(size: Int) = arrayOfNulls<MireVia>(size)
            }
        }

        override val name = ScreenName.MY_CANVASES
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    class MyPalettes : Screen() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<MyPalettes> {
                override fun createFromParcel(parcel: Parcel): MyPalettes {
                    parcel.readInt()
                    return MyPalettes()
                }

                override fun newArray(size: Int) = arrayOfNulls<MyPalettes>(size)
            }
        }

        override val name = ScreenName.MY_PALETTES
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * Like MyGallery, it carries no user id, so its args are empty, unlike UserWorks, which
     * records "user_id".
     */
    class UploadedWorks : Screen() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<UploadedWorks> {
                override fun createFromParcel(parcel: Parcel): UploadedWorks {
                    parcel.readInt()
                    return UploadedWorks()
                }

                override fun newArray(size: Int) = arrayOfNulls<UploadedWorks>(size)
            }
        }

        override val name = ScreenName.UPLOADED_WORKS
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    class UploadedPalettes : Screen() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<UploadedPalettes> {
                override fun createFromParcel(parcel: Parcel): UploadedPalettes {
                    parcel.readInt()
                    return UploadedPalettes()
                }

                override fun newArray(size: Int) = arrayOfNulls<UploadedPalettes>(size)
            }
        }

        override val name = ScreenName.UPLOADED_PALETTES
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * The no-value layout again. Reading anything other than one int here would misalign later
     * reads in the same parcel.
     */
    class LikedWorks : Screen() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<LikedWorks> {
                override fun createFromParcel(parcel: Parcel): LikedWorks {
                    parcel.readInt()
                    return LikedWorks()
                }

                override fun newArray(size: Int) = arrayOfNulls<LikedWorks>(size)
            }
        }

        override val name = ScreenName.LIKED_WORKS
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * The account screens from here to ChangePassword carry no values. Each writes the constant
     * int and rebuilds empty args on read.
     */
    class EditProfile : Screen() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<EditProfile> {
                override fun createFromParcel(parcel: Parcel): EditProfile {
                    parcel.readInt()
                    return EditProfile()
                }

                override fun newArray(size: Int) = arrayOfNulls<EditProfile>(size)
            }
        }

        override val name = ScreenName.EDIT_PROFILE
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * Parcels only its Source. Args hold the Source's screen name under "source" and, when the tag
     * is non-null, that tag under "source_tag".
     */
    class Settings(private val source: Source) : Screen() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Settings> {
                override fun createFromParcel(parcel: Parcel) = Settings(Source.CREATOR.createFromParcel(parcel))
                override fun newArray(size: Int) = arrayOfNulls<Settings>(size)
            }
        }

        override val name = ScreenName.SETTINGS

        init {
            args.putString("source", source.screenName.value)
            // A null tag adds no key at all, so code reading args gets a missing "source_tag"
            // rather than an empty string. A Source that has a tag yields two entries instead of
            // one.
            source.tag?.let { args.putString("source_tag", it) }
        }

        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Source writes itself inline, so Settings.CREATOR must read it back through
            // Source.CREATOR and not through a call that expects a class name first.
            source.writeToParcel(parcel, flags)
        }
    }

    /**
     * No values are carried. Creating and unparceling both give a screen with empty args.
     */
    class CreateAccount : Screen() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<CreateAccount> {
                override fun createFromParcel(parcel: Parcel): CreateAccount {
                    parcel.readInt()
                    return CreateAccount()
                }

                override fun newArray(size: Int) = arrayOfNulls<CreateAccount>(size)
            }
        }

        override val name = ScreenName.CREATE_ACCOUNT
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    class Login : Screen() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Login> {
                override fun createFromParcel(parcel: Parcel): Login {
                    parcel.readInt()
                    return Login()
                }

                override fun newArray(size: Int) = arrayOfNulls<Login>(size)
            }
        }

        override val name = ScreenName.LOGIN
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    class ChangeEmail : Screen() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ChangeEmail> {
                override fun createFromParcel(parcel: Parcel): ChangeEmail {
                    parcel.readInt()
                    return ChangeEmail()
                }

                override fun newArray(size: Int) = arrayOfNulls<ChangeEmail>(size)
            }
        }

        override val name = ScreenName.CHANGE_EMAIL
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    class ChangePassword : Screen() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ChangePassword> {
                override fun createFromParcel(parcel: Parcel): ChangePassword {
                    parcel.readInt()
                    return ChangePassword()
                }

                override fun newArray(size: Int) = arrayOfNulls<ChangePassword>(size)
            }
        }

        override val name = ScreenName.CHANGE_PASSWORD
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * Its name is ScreenName.SEND_PASSWORD_RESET_MAIL. Like the other no-value screens, it parcels
     * only the constant int.
     */
    class NorlaDex : Screen() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<NorlaDex> {
                override fun createFromParcel(parcel: Parcel): NorlaDex {
                    parcel.readInt()
                    return NorlaDex()
                }

                override fun newArray(size: Int) = arrayOfNulls<NorlaDex>(size)
            }
        }

        override val name = ScreenName.SEND_PASSWORD_RESET_MAIL
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * No arguments are kept, so nothing entered on this screen goes into args or the parcel.
     */
    class Feedback : Screen() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Feedback> {
                override fun createFromParcel(parcel: Parcel): Feedback {
                    parcel.readInt()
                    return Feedback()
                }

                override fun newArray(size: Int) = arrayOfNulls<Feedback>(size)
            }
        }

        override val name = ScreenName.FEEDBACK
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * WorkDetail is the only screen that parcels two objects inline one after the other. Its args
     * come from the NorlaliaWork and the Source, and they are rebuilt from both after unparceling.
     */
    class WorkDetail(private val work: NorlaliaWork, private val source: Source) : Screen() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<WorkDetail> {
                // The fields are read in the order writeToParcel wrote them: the NorlaliaWork
                // first, then the Source. Each is read inline through its own CREATOR, with no
                // class name or length before it. Reordering or adding a field on only one side
                // shifts every read that follows.
                override fun createFromParcel(parcel: Parcel) =
                    WorkDetail(NorlaliaWork.CREATOR.createFromParcel(parcel), Source.CREATOR.createFromParcel(parcel))

                override fun newArray(size: Int) = arrayOfNulls<WorkDetail>(size)
            }
        }

        /**
         * The name is the same for every WorkDetail; what one work or source differs from another
         * shows only in args.
         */
        override val name = ScreenName.WORK_DETAIL

        init {
            // After unparceling, the work id and the owning user's id are read again from the
            // restored NorlaliaWork, so they match whatever that object's parceling preserves.
            args.putString("work_id", work.id.toString())
            args.putString("user_id", work.user.id.toString())
            args.putString("source", source.screenName.value)
            source.tag?.let { args.putString("source_tag", it) }
        }

        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            work.writeToParcel(parcel, flags)
            source.writeToParcel(parcel, flags)
        }
    }

    /**
     * Stores the work id under "work_id", the same key WorkDetail, WorkLikeUsers and EditWork use,
     * so the name is what tells these screens apart in args.
     */
    class PostWorkThread(private val workId: Int) : Screen() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PostWorkThread> {
                override fun createFromParcel(parcel: Parcel) = PostWorkThread(parcel.readInt())
                override fun newArray(size: Int) = arrayOfNulls<PostWorkThread>(size)
            }
        }

        override val name = ScreenName.POST_WORK_THREAD

        init {
            args.putString("work_id", workId.toString())
        }

        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(workId)
        }
    }

    class ReplyWorkThread(private val workId: Int, private val parentThreadId: Int) : Screen() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ReplyWorkThread> {
                // Kotlin evaluates arguments left to right, so the first readInt becomes workId
                // and the second parentThreadId, the order writeToParcel uses. For example, a
                // parcel holding 7 then 3 gives work_id "7" and parent_thread_id "3".
                override fun createFromParcel(parcel: Parcel) =
                    ReplyWorkThread(parcel.readInt(), parcel.readInt())

                override fun newArray(size: Int) = arrayOfNulls<ReplyWorkThread>(size)
            }
        }

        override val name = ScreenName.REPLY_WORK_THREAD

        init {
            args.putString("work_id", workId.toString())
            args.putString("parent_thread_id", parentThreadId.toString())
        }

        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(workId)
            // Both values are plain ints, so swapping the order on only one side would not fail.
            // It would silently exchange the work id and the parent thread id after a round trip.
            parcel.writeInt(parentThreadId)
        }
    }

    /**
     * Combines an int id with a Source. Args get "user_id", "source", and "source_tag" only when
     * the tag is non-null.
     */
    class UserDetail(private val userId: Int, private val source: Source) : Screen() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<UserDetail> {
                // The id is read first and the Source second, the same order as writeToParcel.
                // Source.CREATOR begins reading right after the int, so putting anything between
                // them on only one side breaks the Source read.
                override fun createFromParcel(parcel: Parcel) = UserDetail(parcel.readInt(), Source.CREATOR.createFromParcel(parcel))
                override fun newArray(size: Int) = arrayOfNulls<UserDetail>(size)
            }
        }

        override val name = ScreenName.USER_DETAIL

        init {
            args.putString("user_id", userId.toString())
            args.putString("source", source.screenName.value)
            source.tag?.let { args.putString("source_tag", it) }
        }

        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(userId)
            source.writeToParcel(parcel, flags)
        }
    }

    /**
     * Carries just the user id, stored under "user_id". Unlike UserDetail, it parcels no Source.
     */
    class UserWorks(private val userId: Int) : Screen() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<UserWorks> {
                override fun createFromParcel(parcel: Parcel) = UserWorks(parcel.readInt())
                override fun newArray(size: Int) = arrayOfNulls<UserWorks>(size)
            }
        }

        override val name = ScreenName.USER_WORKS

        init {
            args.putString("user_id", userId.toString())
        }

        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(userId)
        }
    }

    /**
     * Same single-int layout as UserWorks. The user id is the only value parceled and the only
     * args entry.
     */
    class UserPalettes(private val userId: Int) : Screen() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<UserPalettes> {
                override fun createFromParcel(parcel: Parcel) = UserPalettes(parcel.readInt())
                override fun newArray(size: Int) = arrayOfNulls<UserPalettes>(size)
            }
        }

        override val name = ScreenName.USER_PALETTES

        init {
            args.putString("user_id", userId.toString())
        }

        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(userId)
        }
    }

    /**
     * The three user-list screens from here each parcel one user id and store it under "user_id".
     * Their args are identical for the same id; only name separates them.
     */
    class FollowedUsers(private val userId: Int) : Screen() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<FollowedUsers> {
                override fun createFromParcel(parcel: Parcel) = FollowedUsers(parcel.readInt())
                override fun newArray(size: Int) = arrayOfNulls<FollowedUsers>(size)
            }
        }

        override val name = ScreenName.FOLLOWED_USERS

        init {
            args.putString("user_id", userId.toString())
        }

        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(userId)
        }
    }

    class FollowerUsers(private val userId: Int) : Screen() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<FollowerUsers> {
                override fun createFromParcel(parcel: Parcel) = FollowerUsers(parcel.readInt())
                override fun newArray(size: Int) = arrayOfNulls<FollowerUsers>(size)
            }
        }

        override val name = ScreenName.FOLLOWER_USERS

        init {
            args.putString("user_id", userId.toString())
        }

        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(userId)
        }
    }

    class FollowingUsers(private val userId: Int) : Screen() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<FollowingUsers> {
                override fun createFromParcel(parcel: Parcel) = FollowingUsers(parcel.readInt())
                override fun newArray(size: Int) = arrayOfNulls<FollowingUsers>(size)
            }
        }

        override val name = ScreenName.FOLLOWING_USERS

        init {
            args.putString("user_id", userId.toString())
        }

        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(userId)
        }
    }

    /**
     * Keeps the work id under "work_id" and parcels it as a single int.
     */
    class WorkLikeUsers(private val workId: Int) : Screen() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<WorkLikeUsers> {
                override fun createFromParcel(parcel: Parcel) = WorkLikeUsers(parcel.readInt())
                override fun newArray(size: Int) = arrayOfNulls<WorkLikeUsers>(size)
            }
        }

        override val name = ScreenName.WORK_LIKE_USERS

        init {
            args.putString("work_id", workId.toString())
        }

        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(workId)
        }
    }

    /**
     * The nested class has the same simple name, Draw, as the drawing type. Inside this class the
     * plain name Draw means Screen.Draw, so the drawing type must be written with its full
     * package.
     */
    class Draw(private val draw: net.garvalor.norlalia.ui.draw.drawcommon.Draw) : Screen() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Draw> {
                // readSerializable returns a nullable Serializable. The cast throws
                // ClassCastException if the stored object is of another type, and it also fails on
                // null because the target type is non-null.
                override fun createFromParcel(parcel: Parcel) =
                    Draw(parcel.readSerializable() as net.garvalor.norlalia.ui.draw.drawcommon.Draw)

                override fun newArray(size: Int) = arrayOfNulls<Draw>(size)
            }
        }

        override val name = ScreenName.DRAW

        init {
            // Only the drawing's id and the key of its drawType go into args. The full drawing
            // travels in the parcel, not in args.
            args.putString("id", draw.id.toString())
            args.putString("draw_type", draw.drawType.key)
        }

        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Java serialization writes the whole reachable object graph, so the parcel grows with
            // the drawing.
            parcel.writeSerializable(draw)
        }
    }

    /**
     * Holds no values. Whatever is being uploaded is not recorded in args or in the parcel.
     */
    class UploadWork : Screen() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<UploadWork> {
                override fun createFromParcel(parcel: Parcel): UploadWork {
                    parcel.readInt()
                    return UploadWork()
                }

                override fun newArray(size: Int) = arrayOfNulls<UploadWork>(size)
            }
        }

        override val name = ScreenName.UPLOAD_WORK
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * The single int written is the work id, which init also stores as "work_id" text.
     */
    class EditWork(private val workId: Int) : Screen() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<EditWork> {
                override fun createFromParcel(parcel: Parcel) = EditWork(parcel.readInt())
                override fun newArray(size: Int) = arrayOfNulls<EditWork>(size)
            }
        }

        override val name = ScreenName.EDIT_WORK

        init {
            args.putString("work_id", workId.toString())
        }

        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(workId)
        }
    }

    /**
     * The no-value layout, with nothing identifying the palette in args.
     */
    class UploadPalette : Screen() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<UploadPalette> {
                override fun createFromParcel(parcel: Parcel): UploadPalette {
                    parcel.readInt()
                    return UploadPalette()
                }

                override fun newArray(size: Int) = arrayOfNulls<UploadPalette>(size)
            }
        }

        override val name = ScreenName.UPLOAD_PALETTE
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    class SearchResult(private val searchWord: String) : Screen() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SearchResult> {
                // readString returns String?, and the !! throws NullPointerException if the parcel
                // holds null here. writeToParcel always writes the non-null searchWord, so a
                // parcel written by this class reads back non-null.
                override fun createFromParcel(parcel: Parcel) = SearchResult(parcel.readString()!!)
                override fun newArray(size: Int) = arrayOfNulls<SearchResult>(size)
            }
        }

        override val name = ScreenName.SEARCH_RESULT

        init {
            // "word" is shared by SearchResult, SearchResultTitle, SearchResultTag and
            // SearchResultUser, so args alone cannot tell these four apart; name does.
            args.putString("word", searchWord)
        }

        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The string is written as is, with no trimming or length check, so an empty search
            // word round-trips as an empty string.
            parcel.writeString(searchWord)
        }
    }

    class SearchResultTitle(private val searchWord: String) : Screen() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SearchResultTitle> {
                // Same read as SearchResult. A null at this position makes the !! throw instead of
                // producing a screen.
                override fun createFromParcel(parcel: Parcel) = SearchResultTitle(parcel.readString()!!)
                override fun newArray(size: Int) = arrayOfNulls<SearchResultTitle>(size)
            }
        }

        override val name = ScreenName.SEARCH_RESULT_TITLE

        init {
            args.putString("word", searchWord)
        }

        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(searchWord)
        }
    }

    class SearchResultTag(private val searchWord: String) : Screen() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SearchResultTag> {
                // Reads the one string written below, and any other layout would misalign the
                // parcel.
                override fun createFromParcel(parcel: Parcel) = SearchResultTag(parcel.readString()!!)
                override fun newArray(size: Int) = arrayOfNulls<SearchResultTag>(size)
            }
        }

        override val name = ScreenName.SEARCH_RESULT_TAG

        init {
            args.putString("word", searchWord)
        }

        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(searchWord)
        }
    }

    /**
     * The constructor calls its value keyword, but the args key is still "word", the same as the
     * other search-result screens.
     */
    class SearchResultUser(private val keyword: String) : Screen() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SearchResultUser> {
                override fun createFromParcel(parcel: Parcel) = SearchResultUser(parcel.readString()!!)
                override fun newArray(size: Int) = arrayOfNulls<SearchResultUser>(size)
            }
        }

        override val name = ScreenName.SEARCH_RESULT_USER

        init {
            args.putString("word", keyword)
        }

        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(keyword)
        }
    }

    class TagWorks(private val tag: String) : Screen() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<TagWorks> {
                // Unlike the search-result screens, the text is stored under "tag", not "word".
                override fun createFromParcel(parcel: Parcel) = TagWorks(parcel.readString()!!)
                override fun newArray(size: Int) = arrayOfNulls<TagWorks>(size)
            }
        }

        override val name = ScreenName.TAG_WORKS

        init {
            args.putString("tag", tag)
        }

        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(tag)
        }
    }

    /**
     * No palette id is carried, so every EditPalette has empty args whichever palette is being
     * edited.
     */
    class EditPalette : Screen() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<EditPalette> {
                override fun createFromParcel(parcel: Parcel): EditPalette {
                    parcel.readInt()
                    return EditPalette()
                }

                override fun newArray(size: Int) = arrayOfNulls<EditPalette>(size)
            }
        }

        override val name = ScreenName.EDIT_PALETTE
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * Holds no user id. Its args stay empty, unlike UserDetail.
     */
    class MyPage : Screen() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<MyPage> {
                override fun createFromParcel(parcel: Parcel): MyPage {
                    parcel.readInt()
                    return MyPage()
                }

                override fun newArray(size: Int) = arrayOfNulls<MyPage>(size)
            }
        }

        override val name = ScreenName.MY_PAGE
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    class UserStatus : Screen() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<UserStatus> {
                override fun createFromParcel(parcel: Parcel): UserStatus {
                    parcel.readInt()
                    return UserStatus()
                }

                override fun newArray(size: Int) = arrayOfNulls<UserStatus>(size)
            }
        }

        override val name = ScreenName.USER_STATUS
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * The tutorial screens from here to Tutorial4 each have their own name but no values. Each
     * parcels the constant int and rebuilds with empty args.
     */
    class Tutorial : Screen() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Tutorial> {
                override fun createFromParcel(parcel: Parcel): Tutorial {
                    parcel.readInt()
                    return Tutorial()
                }

                override fun newArray(size: Int) = arrayOfNulls<Tutorial>(size)
            }
        }

        override val name = ScreenName.TUTORIAL
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    class Tutorial1 : Screen() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Tutorial1> {
                override fun createFromParcel(parcel: Parcel): Tutorial1 {
                    parcel.readInt()
                    return Tutorial1()
                }

                override fun newArray(size: Int) = arrayOfNulls<Tutorial1>(size)
            }
        }

        override val name = ScreenName.TUTORIAL1
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    class Tutorial2 : Screen() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Tutorial2> {
                override fun createFromParcel(parcel: Parcel): Tutorial2 {
                    parcel.readInt()
                    return Tutorial2()
                }

                override fun newArray(size: Int) = arrayOfNulls<Tutorial2>(size)
            }
        }

        override val name = ScreenName.TUTORIAL2
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * Only its name separates it from the other tutorial screens. The parcel layout is the same
     * single int.
     */
    class Tutorial3 : Screen() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Tutorial3> {
                override fun createFromParcel(parcel: Parcel): Tutorial3 {
                    parcel.readInt()
                    return Tutorial3()
                }

                override fun newArray(size: Int) = arrayOfNulls<Tutorial3>(size)
            }
        }

        override val name = ScreenName.TUTORIAL3
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    class Tutorial4 : Screen() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Tutorial4> {
                override fun createFromParcel(parcel: Parcel): Tutorial4 {
                    parcel.readInt()
                    return Tutorial4()
                }

                override fun newArray(size: Int) = arrayOfNulls<Tutorial4>(size)
            }
        }

        override val name = ScreenName.TUTORIAL4
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * PostTutorial through PostTutorial5 follow the same no-value layout, so their parcels are
     * byte-for-byte alike. Only the CREATOR chosen for the stored type picks which one comes back.
     */
    class PostTutorial : Screen() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PostTutorial> {
                override fun createFromParcel(parcel: Parcel): PostTutorial {
                    parcel.readInt()
                    return PostTutorial()
                }

                override fun newArray(size: Int) = arrayOfNulls<PostTutorial>(size)
            }
        }

        override val name = ScreenName.POST_TUTORIAL
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    class PostTutorial1 : Screen() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PostTutorial1> {
                override fun createFromParcel(parcel: Parcel): PostTutorial1 {
                    parcel.readInt()
                    return PostTutorial1()
                }

                override fun newArray(size: Int) = arrayOfNulls<PostTutorial1>(size)
            }
        }

        override val name = ScreenName.POST_TUTORIAL1
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    class PostTutorial2 : Screen() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PostTutorial2> {
                override fun createFromParcel(parcel: Parcel): PostTutorial2 {
                    parcel.readInt()
                    return PostTutorial2()
                }

                override fun newArray(size: Int) = arrayOfNulls<PostTutorial2>(size)
            }
        }

        override val name = ScreenName.POST_TUTORIAL2
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    class PostTutorial3 : Screen() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PostTutorial3> {
                override fun createFromParcel(parcel: Parcel): PostTutorial3 {
                    parcel.readInt()
                    return PostTutorial3()
                }

                override fun newArray(size: Int) = arrayOfNulls<PostTutorial3>(size)
            }
        }

        override val name = ScreenName.POST_TUTORIAL3
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * Its name is ScreenName.POST_TUTORIAL4, and args stay empty.
     */
    class PostTutorial4 : Screen() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PostTutorial4> {
                override fun createFromParcel(parcel: Parcel): PostTutorial4 {
                    parcel.readInt()
                    return PostTutorial4()
                }

                override fun newArray(size: Int) = arrayOfNulls<PostTutorial4>(size)
            }
        }

        override val name = ScreenName.POST_TUTORIAL4
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    class PostTutorial5 : Screen() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PostTutorial5> {
                override fun createFromParcel(parcel: Parcel): PostTutorial5 {
                    parcel.readInt()
                    return PostTutorial5()
                }

                override fun newArray(size: Int) = arrayOfNulls<PostTutorial5>(size)
            }
        }

        override val name = ScreenName.POST_TUTORIAL5
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * Same layout and args as Settings: only the Source is parceled, and "source_tag" appears only
     * for a non-null tag.
     */
    class TermsOfService(private val source: Source) : Screen() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<TermsOfService> {
                override fun createFromParcel(parcel: Parcel) = TermsOfService(Source.CREATOR.createFromParcel(parcel))
                override fun newArray(size: Int) = arrayOfNulls<TermsOfService>(size)
            }
        }

        override val name = ScreenName.TERMS_OF_SERVICE

        init {
            args.putString("source", source.screenName.value)
            source.tag?.let { args.putString("source_tag", it) }
        }

        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            source.writeToParcel(parcel, flags)
        }
    }

    /**
     * Parcels its Source inline, like Settings. No canvas size is carried in args.
     */
    class SelectCanvasSize(private val source: Source) : Screen() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SelectCanvasSize> {
                override fun createFromParcel(parcel: Parcel) = SelectCanvasSize(Source.CREATOR.createFromParcel(parcel))
                override fun newArray(size: Int) = arrayOfNulls<SelectCanvasSize>(size)
            }
        }

        override val name = ScreenName.SELECT_CANVAS_SIZE

        init {
            args.putString("source", source.screenName.value)
            source.tag?.let { args.putString("source_tag", it) }
        }

        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            source.writeToParcel(parcel, flags)
        }
    }

    /**
     * Same Source-only layout. What gets chosen on this screen is not part of args or the parcel.
     */
    class SelectPalette(private val source: Source) : Screen() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SelectPalette> {
                override fun createFromParcel(parcel: Parcel) = SelectPalette(Source.CREATOR.createFromParcel(parcel))
                override fun newArray(size: Int) = arrayOfNulls<SelectPalette>(size)
            }
        }

        override val name = ScreenName.SELECT_PALETTE

        init {
            args.putString("source", source.screenName.value)
            source.tag?.let { args.putString("source_tag", it) }
        }

        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            source.writeToParcel(parcel, flags)
        }
    }

    /**
     * GlobalNotifications and UserNotifications both carry no values. Only their names differ.
     */
    class GlobalNotifications : Screen() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<GlobalNotifications> {
                override fun createFromParcel(parcel: Parcel): GlobalNotifications {
                    parcel.readInt()
                    return GlobalNotifications()
                }

                override fun newArray(size: Int) = arrayOfNulls<GlobalNotifications>(size)
            }
        }

        override val name = ScreenName.GLOBAL_NOTIFICATIONS
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    class UserNotifications : Screen() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<UserNotifications> {
                override fun createFromParcel(parcel: Parcel): UserNotifications {
                    parcel.readInt()
                    return UserNotifications()
                }

                override fun newArray(size: Int) = arrayOfNulls<UserNotifications>(size)
            }
        }

        override val name = ScreenName.USER_NOTIFICATIONS
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * Its name is ScreenName.BLOCKED_USER. No user list or count is stored.
     */
    class BlockedUsers : Screen() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<BlockedUsers> {
                override fun createFromParcel(parcel: Parcel): BlockedUsers {
                    parcel.readInt()
                    return BlockedUsers()
                }

                override fun newArray(size: Int) = arrayOfNulls<BlockedUsers>(size)
            }
        }

        override val name = ScreenName.BLOCKED_USER
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * Its name is ScreenName.MUTED_USER. It uses the shared single-int layout, with nothing in
     * args.
     */
    class TalteDex : Screen() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<TalteDex> {
                override fun createFromParcel(parcel: Parcel): TalteDex {
                    parcel.readInt()
                    return TalteDex()
                }

                override fun newArray(size: Int) = arrayOfNulls<TalteDex>(size)
            }
        }

        override val name = ScreenName.MUTED_USER
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * Its name is ScreenName.CREATE_USER_EVENT. No event data is parceled.
     */
    class CreateEvent : Screen() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<CreateEvent> {
                override fun createFromParcel(parcel: Parcel): CreateEvent {
                    parcel.readInt()
                    return CreateEvent()
                }

                override fun newArray(size: Int) = arrayOfNulls<CreateEvent>(size)
            }
        }

        override val name = ScreenName.CREATE_USER_EVENT
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * Unlike TortaNorDetail, this screen carries no event id. It writes only the placeholder
     * and its args stay empty.
     */
    class EventDetail : Screen() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<EventDetail> {
                override fun createFromParcel(parcel: Parcel): EventDetail {
                    parcel.readInt()
                    return EventDetail()
                }

                override fun newArray(size: Int) = arrayOfNulls<EventDetail>(size)
            }
        }

        override val name = ScreenName.USER_EVENT_DETAIL
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * Carries no user id, so the screen does not record whose events are listed.
     */
    class UserEvents : Screen() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<UserEvents> {
                override fun createFromParcel(parcel: Parcel): UserEvents {
                    parcel.readInt()
                    return UserEvents()
                }

                override fun newArray(size: Int) = arrayOfNulls<UserEvents>(size)
            }
        }

        override val name = ScreenName.USER_EVENTS
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * Like EventDetail, it carries no event id. It writes only the constant int, and its args stay
     * empty.
     */
    class EditEvent : Screen() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<EditEvent> {
                override fun createFromParcel(parcel: Parcel): EditEvent {
                    parcel.readInt()
                    return EditEvent()
                }

                override fun newArray(size: Int) = arrayOfNulls<EditEvent>(size)
            }
        }

        override val name = ScreenName.EDIT_USER_EVENT
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * The no-value layout, with no tag list in args.
     */
    class FollowingTags : Screen() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<FollowingTags> {
                override fun createFromParcel(parcel: Parcel): FollowingTags {
                    parcel.readInt()
                    return FollowingTags()
                }

                override fun newArray(size: Int) = arrayOfNulls<FollowingTags>(size)
            }
        }

        override val name = ScreenName.FOLLOWING_TAGS
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    class Anniversary : Screen() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Anniversary> {
                override fun createFromParcel(parcel: Parcel): Anniversary {
                    parcel.readInt()
                    return Anniversary()
                }

                override fun newArray(size: Int) = arrayOfNulls<Anniversary>(size)
            }
        }

        override val name = ScreenName.ANNIVERSARY
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * No values are carried. Only the name separates it from SelectPalette, which parcels a
     * Source.
     */
    class SelectPostablePalette : Screen() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SelectPostablePalette> {
                override fun createFromParcel(parcel: Parcel): SelectPostablePalette {
                    parcel.readInt()
                    return SelectPostablePalette()
                }

                override fun newArray(size: Int) = arrayOfNulls<SelectPostablePalette>(size)
            }
        }

        override val name = ScreenName.SELECT_POSTABLE_PALETTE
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * Holds no query. Once a word is searched, the SearchResult screens record it under "word".
     */
    class Search : Screen() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Search> {
                override fun createFromParcel(parcel: Parcel): Search {
                    parcel.readInt()
                    return Search()
                }

                override fun newArray(size: Int) = arrayOfNulls<Search>(size)
            }
        }

        override val name = ScreenName.SEARCH
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * The int is stored in args as text under "ranking_size"; for example, 100 becomes "100". No
     * range check is made, so 0 or a negative value passes through unchanged.
     */
    class RankingWorks(private val rankingSize: Int) : Screen() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<RankingWorks> {
                override fun createFromParcel(parcel: Parcel) = RankingWorks(parcel.readInt())
                override fun newArray(size: Int) = arrayOfNulls<RankingWorks>(size)
            }
        }

        override val name = ScreenName.RANKING_WORKS

        init {
            args.putString("ranking_size", rankingSize.toString())
        }

        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The single int written is the ranking size itself, which the CREATOR reads straight
            // back into the constructor.
            parcel.writeInt(rankingSize)
        }
    }

    /**
     * The last no-value screen: one int written, one int skipped on read, and its args stay empty.
     */
    class AnniversaryCountDown : Screen() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<AnniversaryCountDown> {
                override fun createFromParcel(parcel: Parcel): AnniversaryCountDown {
                    parcel.readInt()
                    return AnniversaryCountDown()
                }

                override fun newArray(size: Int) = arrayOfNulls<AnniversaryCountDown>(size)
            }
        }

        override val name = ScreenName.ANNIVERSARY_COUNT_DOWN
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }
}
