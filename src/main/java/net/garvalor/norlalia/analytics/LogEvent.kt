/*
 * Defines a closed set of analytics events, each a nested subclass of LogEvent that pairs a fixed
 * event name with a Bundle of string parameters. Each subclass fills args in its init block from
 * its constructor values, so the parameters exist as soon as the object is built, and toString or
 * toFormattedString render the name followed by args. Every event is also Parcelable.
 * writeToParcel stores only the constructor values and never args, and the CREATOR companion reads
 * them back in the same order and rebuilds args by running init again. Enum values travel through
 * the parcel by constant name but are logged by their value or key property, and events with no
 * data write a single int 1 that the reader consumes.
 */
package net.garvalor.norlalia.analytics

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import net.garvalor.norlalia.ui.draw.canvas.GuideMode
import net.garvalor.norlalia.ui.draw.drawcommon.Draw
import net.garvalor.norlalia.ui.draw.drawcommon.DrawType
import net.garvalor.norlalia.ui.draw.old.OldGridMode

/**
 * The private constructor lets only the classes nested here extend LogEvent, because Kotlin nested
 * classes can reach private members of their outer class. That makes the subclasses below the
 * complete set of events. Each one implements Parcelable through its own writeToParcel and a
 * companion CREATOR.
 */
abstract class LogEvent private constructor() : Parcelable {
    /**
     * This is the event name reported alongside args. Names are not unique per class. ToggleLike
     * reuses "liked" and "like_deleted", DrawGridClicked and DrawOldGridClicked both use
     * "draw_grid_clicked", and both rectangle-selection classes use
     * "draw_rectangle_selection_clicked", so the name alone does not identify the subclass.
     */
    abstract val name: String
    /**
     * The base class creates args before any subclass init block runs, so every init can put into
     * it directly. Every key in this file is written with putString, so numbers and booleans
     * arrive as text: workId 42 becomes "42". args is not parceled. Anything put after
     * construction, or a replacement Bundle assigned to this var, is lost after a parcel round
     * trip.
     */
    var args: Bundle = Bundle()

    /**
     * This joins name and the Bundle's own toString with no separator. The text layout of the
     * Bundle part comes from the platform.
     */
    override fun toString() = "$name$args"

    /**
     * This produces the same content as toString, but puts a newline between the name and the
     * Bundle so the two can be read on separate lines.
     */
    fun toFormattedString() = "$name\n$args"

    /**
     * Liked logs work_id and screen_name. It adds tag only when source.tag is non-null, so an
     * event without a tag has no tag key at all rather than a key with a null value.
     */
    class Liked(private val workId: Int, private val source: Source) : LogEvent(), Parcelable {
        override val name = "liked"

        init {
            args.putString("work_id", workId.toString())
            args.putString("screen_name", source.screenName.value)
            if (source.tag != null) {
                args.putString("tag", source.tag)
            }
        }

        /**
         * Zero means the parcel holds no file descriptors. Every subclass returns the same value.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The int goes first and Source then appends its own fields. A Parcel has no field names,
         * so createFromParcel must read in exactly this order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(workId)
            source.writeToParcel(parcel, flags)
        }

        /**
         * The companion is named CREATOR so it becomes a static field of that name on Liked. That
         * is the field the Parcelable machinery looks up to rebuild the object.
         */
        companion object CREATOR : Parcelable.Creator<Liked> {
            /**
             * Kotlin evaluates arguments left to right, so readInt takes workId before
             * Source.CREATOR reads the remaining bytes. Constructing the object runs init again,
             * which rebuilds args.
             */
            override fun createFromParcel(parcel: Parcel) = Liked(parcel.readInt(), Source.CREATOR.createFromParcel(parcel))

            /**
             * This returns an array of the requested size filled with nulls, which is what
             * Parcelable.Creator needs for typed arrays.
             */
            override fun newArray(size: Int) = arrayOfNulls<Liked>(size)
        }
    }

    /**
     * LikeDeleted has the same args keys and the same parcel layout as Liked: one int followed by
     * Source. Only the logged name differs.
     */
    class LikeDeleted(private val workId: Int, private val source: Source) : LogEvent(), Parcelable {
        override val name = "like_deleted"

        init {
            args.putString("work_id", workId.toString())
            args.putString("screen_name", source.screenName.value)
            if (source.tag != null) {
                args.putString("tag", source.tag)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(workId)
            source.writeToParcel(parcel, flags)
        }

        companion object CREATOR : Parcelable.Creator<LikeDeleted> {
            override fun createFromParcel(parcel: Parcel) = LikeDeleted(parcel.readInt(), Source.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int) = arrayOfNulls<LikeDeleted>(size)
        }
    }

    class ToggleLike(private val workId: Int, private val isLiked: Boolean, private val source: Source) : LogEvent(), Parcelable {
        /**
         * The name is chosen once, at construction. isLiked true gives "liked" and false gives
         * "like_deleted", which are the same names and args keys that Liked and LikeDeleted
         * produce, so logs cannot tell which class sent the event.
         */
        override val name: String = if (isLiked) "liked" else "like_deleted"

        init {
            args.putString("work_id", workId.toString())
            args.putString("screen_name", source.screenName.value)
            if (source.tag != null) {
                args.putString("tag", source.tag)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(workId)
            // The Boolean is stored as int 1 or 0 between workId and Source. This makes the layout
            // one int longer than Liked's, so the two creators cannot read each other's parcels.
            parcel.writeInt(if (isLiked) 1 else 0)
            source.writeToParcel(parcel, flags)
        }

        companion object CREATOR : Parcelable.Creator<ToggleLike> {
            override fun createFromParcel(parcel: Parcel): ToggleLike {
                // This reads workId, then the flag, then Source, mirroring the write order. Any
                // nonzero flag counts as true.
                return ToggleLike(parcel.readInt(), parcel.readInt() != 0, Source.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int) = arrayOfNulls<ToggleLike>(size)
        }
    }

    /**
     * Followed takes a bare ScreenName rather than a Source, so it has no tag to log.
     */
    class Followed(private val userId: Int, private val sourceScreenName: ScreenName) : LogEvent(), Parcelable {
        override val name = "followed"

        init {
            args.putString("user_id", userId.toString())
            // args stores ScreenName.value, while writeToParcel stores ScreenName.name. These are
            // two different properties of the same enum constant.
            args.putString("screen_name", sourceScreenName.value)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(userId)
            // The constant's name is written so that valueOf can find the same constant on read.
            parcel.writeString(sourceScreenName.name)
        }

        companion object CREATOR : Parcelable.Creator<Followed> {
            /**
             * readString()!! throws if the string is null. ScreenName.valueOf throws
             * IllegalArgumentException if no constant has that name, for example when a constant
             * is renamed between write and read.
             */
            override fun createFromParcel(parcel: Parcel) = Followed(parcel.readInt(), ScreenName.valueOf(parcel.readString()!!))

            override fun newArray(size: Int) = arrayOfNulls<Followed>(size)
        }
    }

    /**
     * FollowDeleted mirrors Followed: the same user_id and screen_name keys and the same
     * int-then-name parcel layout, under a different event name.
     */
    class FollowDeleted(private val userId: Int, private val sourceScreenName: ScreenName) : LogEvent(), Parcelable {
        override val name = "follow_deleted"

        init {
            args.putString("user_id", userId.toString())
            args.putString("screen_name", sourceScreenName.value)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(userId)
            parcel.writeString(sourceScreenName.name)
        }

        companion object CREATOR : Parcelable.Creator<FollowDeleted> {
            override fun createFromParcel(parcel: Parcel) = FollowDeleted(parcel.readInt(), ScreenName.valueOf(parcel.readString()!!))

            override fun newArray(size: Int) = arrayOfNulls<FollowDeleted>(size)
        }
    }

    /**
     * tagName is logged unchanged as tag_name. The parcel holds two strings: the tag first, then
     * the screen constant's name.
     */
    class WorkTagFollowed(private val tagName: String, private val sourceScreenName: ScreenName) : LogEvent(), Parcelable {
        override val name = "work_tag_followed"

        init {
            args.putString("tag_name", tagName)
            args.putString("screen_name", sourceScreenName.value)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(tagName)
            parcel.writeString(sourceScreenName.name)
        }

        companion object CREATOR : Parcelable.Creator<WorkTagFollowed> {
            /**
             * The two readString calls run in write order, so the first string is tagName and the
             * second is the ScreenName constant name.
             */
            override fun createFromParcel(parcel: Parcel) = WorkTagFollowed(parcel.readString()!!, ScreenName.valueOf(parcel.readString()!!))

            override fun newArray(size: Int) = arrayOfNulls<WorkTagFollowed>(size)
        }
    }

    /**
     * WorkTagFollowDeleted uses the same keys and parcel order as WorkTagFollowed. Only the event
     * name differs.
     */
    class WorkTagFollowDeleted(private val tagName: String, private val sourceScreenName: ScreenName) : LogEvent(), Parcelable {
        override val name = "work_tag_follow_deleted"

        init {
            args.putString("tag_name", tagName)
            args.putString("screen_name", sourceScreenName.value)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(tagName)
            parcel.writeString(sourceScreenName.name)
        }

        companion object CREATOR : Parcelable.Creator<WorkTagFollowDeleted> {
            override fun createFromParcel(parcel: Parcel) = WorkTagFollowDeleted(parcel.readString()!!, ScreenName.valueOf(parcel.readString()!!))

            override fun newArray(size: Int) = arrayOfNulls<WorkTagFollowDeleted>(size)
        }
    }

    /**
     * The only parameter is screen_name. The parcel carries just the constant's name, which is
     * resolved with valueOf on read.
     */
    class CreateCanvasClicked(private val sourceScreenName: ScreenName) : LogEvent(), Parcelable {
        override val name = "create_canvas_clicked"

        init {
            args.putString("screen_name", sourceScreenName.value)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(sourceScreenName.name)
        }

        companion object CREATOR : Parcelable.Creator<CreateCanvasClicked> {
            override fun createFromParcel(parcel: Parcel) = CreateCanvasClicked(ScreenName.valueOf(parcel.readString()!!))

            override fun newArray(size: Int) = arrayOfNulls<CreateCanvasClicked>(size)
        }
    }

    /**
     * canvas_id is logged as a string, while the parcel holds the raw int, so the id survives
     * parceling unchanged.
     */
    class CanvasCreated(private val canvasId: Int) : LogEvent(), Parcelable {
        override val name = "canvas_created"

        init {
            args.putString("canvas_id", canvasId.toString())
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(canvasId)
        }

        companion object CREATOR : Parcelable.Creator<CanvasCreated> {
            override fun createFromParcel(parcel: Parcel) = CanvasCreated(parcel.readInt())

            override fun newArray(size: Int) = arrayOfNulls<CanvasCreated>(size)
        }
    }

    /**
     * CanvasCopied has the same shape as CanvasCreated: one canvas_id string in args and one int
     * in the parcel.
     */
    class CanvasCopied(private val canvasId: Int) : LogEvent(), Parcelable {
        override val name = "canvas_copied"

        init {
            args.putString("canvas_id", canvasId.toString())
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(canvasId)
        }

        companion object CREATOR : Parcelable.Creator<CanvasCopied> {
            override fun createFromParcel(parcel: Parcel) = CanvasCopied(parcel.readInt())

            override fun newArray(size: Int) = arrayOfNulls<CanvasCopied>(size)
        }
    }

    /**
     * CanvasDeleted also carries a single canvas_id with the same int parcel layout.
     */
    class CanvasDeleted(private val canvasId: Int) : LogEvent(), Parcelable {
        override val name = "canvas_deleted"

        init {
            args.putString("canvas_id", canvasId.toString())
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(canvasId)
        }

        companion object CREATOR : Parcelable.Creator<CanvasDeleted> {
            override fun createFromParcel(parcel: Parcel) = CanvasDeleted(parcel.readInt())

            override fun newArray(size: Int) = arrayOfNulls<CanvasDeleted>(size)
        }
    }

    class DrawSaved(private val drawType: DrawType, private val sourceScreenName: ScreenName) : LogEvent(), Parcelable {
        override val name = "draw_saved"

        init {
            // DrawType.key goes into args and DrawType.name goes into the parcel. Changing key
            // therefore changes only what is logged, while renaming a constant changes only how
            // stored parcels are read back.
            args.putString("draw_type", drawType.key)
            args.putString("screen_name", sourceScreenName.value)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(drawType.name)
            parcel.writeString(sourceScreenName.name)
        }

        companion object CREATOR : Parcelable.Creator<DrawSaved> {
            /**
             * This reads the DrawType name first and the ScreenName name second, matching the
             * write order. Either valueOf throws if the string matches no constant.
             */
            override fun createFromParcel(parcel: Parcel) = DrawSaved(DrawType.valueOf(parcel.readString()!!), ScreenName.valueOf(parcel.readString()!!))

            override fun newArray(size: Int) = arrayOfNulls<DrawSaved>(size)
        }
    }

    /**
     * DrawShared has the same fields, keys and parcel order as DrawSaved, under the name
     * draw_shared.
     */
    class DrawShared(private val drawType: DrawType, private val sourceScreenName: ScreenName) : LogEvent(), Parcelable {
        override val name = "draw_shared"

        init {
            args.putString("draw_type", drawType.key)
            args.putString("screen_name", sourceScreenName.value)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(drawType.name)
            parcel.writeString(sourceScreenName.name)
        }

        companion object CREATOR : Parcelable.Creator<DrawShared> {
            override fun createFromParcel(parcel: Parcel) = DrawShared(DrawType.valueOf(parcel.readString()!!), ScreenName.valueOf(parcel.readString()!!))

            override fun newArray(size: Int) = arrayOfNulls<DrawShared>(size)
        }
    }

    /**
     * CanvasTitleChanged has no constructor values, so args stays empty and the event is only its
     * name.
     */
    class CanvasTitleChanged : LogEvent(), Parcelable {
        override val name = "canvas_title_changed"

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // A single int 1 is written that carries no data. createFromParcel reads and drops it,
            // so any change here must be matched there to keep the parcel position aligned.
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<CanvasTitleChanged> {
            override fun createFromParcel(parcel: Parcel): CanvasTitleChanged {
                // The int is read and not checked, so any value yields the same event.
                parcel.readInt()
                return CanvasTitleChanged()
            }

            override fun newArray(size: Int) = arrayOfNulls<CanvasTitleChanged>(size)
        }
    }

    /**
     * PaletteRegistered logs only screen_name, and its parcel holds only the constant's name.
     */
    class PaletteRegistered(private val sourceScreenName: ScreenName) : LogEvent(), Parcelable {
        override val name = "palette_registered"

        init {
            args.putString("screen_name", sourceScreenName.value)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(sourceScreenName.name)
        }

        companion object CREATOR : Parcelable.Creator<PaletteRegistered> {
            override fun createFromParcel(parcel: Parcel) = PaletteRegistered(ScreenName.valueOf(parcel.readString()!!))

            override fun newArray(size: Int) = arrayOfNulls<PaletteRegistered>(size)
        }
    }

    /**
     * PaletteColorChanged follows the same empty-args pattern as CanvasTitleChanged: it writes int
     * 1 and reads it back unused.
     */
    class PaletteColorChanged : LogEvent(), Parcelable {
        override val name = "palette_color_changed"

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<PaletteColorChanged> {
            override fun createFromParcel(parcel: Parcel): PaletteColorChanged {
                parcel.readInt()
                return PaletteColorChanged()
            }

            override fun newArray(size: Int) = arrayOfNulls<PaletteColorChanged>(size)
        }
    }

    /**
     * work_id is logged as text. The parcel is a single int that is restored directly into the
     * constructor.
     */
    class WorkImported(private val workId: Int) : LogEvent(), Parcelable {
        override val name = "work_imported"

        init {
            args.putString("work_id", workId.toString())
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(workId)
        }

        companion object CREATOR : Parcelable.Creator<WorkImported> {
            override fun createFromParcel(parcel: Parcel) = WorkImported(parcel.readInt())

            override fun newArray(size: Int) = arrayOfNulls<WorkImported>(size)
        }
    }

    /**
     * WorkDeleted has the same layout as WorkImported: one int, one work_id key.
     */
    class WorkDeleted(private val workId: Int) : LogEvent(), Parcelable {
        override val name = "work_deleted"

        init {
            args.putString("work_id", workId.toString())
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(workId)
        }

        companion object CREATOR : Parcelable.Creator<WorkDeleted> {
            override fun createFromParcel(parcel: Parcel) = WorkDeleted(parcel.readInt())

            override fun newArray(size: Int) = arrayOfNulls<WorkDeleted>(size)
        }
    }

    class DorsaVanDeleted : LogEvent(), Parcelable {
        /**
         * This event is logged as "my_palette_deleted", a string that shares no words with the
         * class name, so search for that string when tracing the event. Its args are empty.
         */
        override val name = "my_palette_deleted"

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<DorsaVanDeleted> {
            override fun createFromParcel(parcel: Parcel): DorsaVanDeleted {
                parcel.readInt()
                return DorsaVanDeleted()
            }

            override fun newArray(size: Int) = arrayOfNulls<DorsaVanDeleted>(size)
        }
    }

    /**
     * Only work_id is logged. There is no screen or tag information.
     */
    class ShareWorkClicked(private val workId: Int) : LogEvent(), Parcelable {
        override val name = "share_work_clicked"

        init {
            args.putString("work_id", workId.toString())
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(workId)
        }

        companion object CREATOR : Parcelable.Creator<ShareWorkClicked> {
            override fun createFromParcel(parcel: Parcel) = ShareWorkClicked(parcel.readInt())

            override fun newArray(size: Int) = arrayOfNulls<ShareWorkClicked>(size)
        }
    }

    /**
     * user_id and screen_name are logged. The parcel holds the int followed by the ScreenName
     * constant's name.
     */
    class ShareUserClicked(private val userId: Int, private val sourceScreenName: ScreenName) : LogEvent(), Parcelable {
        override val name = "share_user_clicked"

        init {
            args.putString("user_id", userId.toString())
            args.putString("screen_name", sourceScreenName.value)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(userId)
            parcel.writeString(sourceScreenName.name)
        }

        companion object CREATOR : Parcelable.Creator<ShareUserClicked> {
            override fun createFromParcel(parcel: Parcel) = ShareUserClicked(parcel.readInt(), ScreenName.valueOf(parcel.readString()!!))

            override fun newArray(size: Int) = arrayOfNulls<ShareUserClicked>(size)
        }
    }

    /**
     * WorkThreadPosted carries one work_id, parceled as one int.
     */
    class WorkThreadPosted(private val workId: Int) : LogEvent(), Parcelable {
        override val name = "work_thread_posted"

        init {
            args.putString("work_id", workId.toString())
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(workId)
        }

        companion object CREATOR : Parcelable.Creator<WorkThreadPosted> {
            override fun createFromParcel(parcel: Parcel) = WorkThreadPosted(parcel.readInt())

            override fun newArray(size: Int) = arrayOfNulls<WorkThreadPosted>(size)
        }
    }

    /**
     * For width 32 and height 64, args gets width "32" and height "64" plus screen_name, and tag
     * if one is present. The parcel holds int 32, int 64, then Source's fields.
     */
    class CanvasSizeSelected(private val width: Int, private val height: Int, private val source: Source) : LogEvent(), Parcelable {
        override val name = "canvas_size_selected"

        init {
            args.putString("width", width.toString())
            args.putString("height", height.toString())
            args.putString("screen_name", source.screenName.value)
            if (source.tag != null) {
                args.putString("tag", source.tag)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(width)
            parcel.writeInt(height)
            source.writeToParcel(parcel, flags)
        }

        companion object CREATOR : Parcelable.Creator<CanvasSizeSelected> {
            /**
             * Arguments are evaluated left to right, so the first readInt becomes width and the
             * second becomes height. Swapping the write order would silently swap the two
             * dimensions.
             */
            override fun createFromParcel(parcel: Parcel) = CanvasSizeSelected(parcel.readInt(), parcel.readInt(), Source.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int) = arrayOfNulls<CanvasSizeSelected>(size)
        }
    }

    /**
     * PaletteSelected's entire parcel is Source's own fields. args holds screen_name, plus tag
     * only when it is non-null.
     */
    class PaletteSelected(private val source: Source) : LogEvent(), Parcelable {
        override val name = "palette_selected"

        init {
            args.putString("screen_name", source.screenName.value)
            if (source.tag != null) {
                args.putString("tag", source.tag)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            source.writeToParcel(parcel, flags)
        }

        companion object CREATOR : Parcelable.Creator<PaletteSelected> {
            override fun createFromParcel(parcel: Parcel) = PaletteSelected(Source.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int) = arrayOfNulls<PaletteSelected>(size)
        }
    }

    /**
     * DrawUndoClicked has empty args and the same one-int parcel as the other data-free events.
     */
    class DrawUndoClicked : LogEvent(), Parcelable {
        override val name = "draw_undo_clicked"

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<DrawUndoClicked> {
            override fun createFromParcel(parcel: Parcel): DrawUndoClicked {
                parcel.readInt()
                return DrawUndoClicked()
            }

            override fun newArray(size: Int) = arrayOfNulls<DrawUndoClicked>(size)
        }
    }

    /**
     * DrawRedoClicked has the same empty shape as DrawUndoClicked, under its own name.
     */
    class DrawRedoClicked : LogEvent(), Parcelable {
        override val name = "draw_redo_clicked"

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<DrawRedoClicked> {
            override fun createFromParcel(parcel: Parcel): DrawRedoClicked {
                parcel.readInt()
                return DrawRedoClicked()
            }

            override fun newArray(size: Int) = arrayOfNulls<DrawRedoClicked>(size)
        }
    }

    class DrawBackPressed(private val draw: Draw) : LogEvent(), Parcelable {
        override val name = "draw_back_pressed"

        init {
            // The id key holds the toString of draw.id, and draw_type holds the key of the Draw's
            // DrawType. Nothing else from the Draw is logged.
            args.putString("id", draw.id.toString())
            args.putString("draw_type", draw.drawType.key)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The whole Draw is written with Java serialization, so Draw must implement
            // Serializable for this call to compile.
            parcel.writeSerializable(draw)
        }

        companion object CREATOR : Parcelable.Creator<DrawBackPressed> {
            /**
             * readSerializable builds a new Draw by deserialization, not the instance that was
             * written. A null result or an object of another type fails at the cast.
             */
            override fun createFromParcel(parcel: Parcel) = DrawBackPressed(parcel.readSerializable() as Draw)

            override fun newArray(size: Int) = arrayOfNulls<DrawBackPressed>(size)
        }
    }

    /**
     * DrawDetached logs the same id and draw_type keys as DrawBackPressed and serializes the Draw
     * the same way.
     */
    class DrawDetached(private val draw: Draw) : LogEvent(), Parcelable {
        override val name = "draw_detached"

        init {
            args.putString("id", draw.id.toString())
            args.putString("draw_type", draw.drawType.key)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeSerializable(draw)
        }

        companion object CREATOR : Parcelable.Creator<DrawDetached> {
            override fun createFromParcel(parcel: Parcel) = DrawDetached(parcel.readSerializable() as Draw)

            override fun newArray(size: Int) = arrayOfNulls<DrawDetached>(size)
        }
    }

    /**
     * DrawSettingsClicked has empty args and writes and reads a single unused int.
     */
    class DrawSettingsClicked : LogEvent(), Parcelable {
        override val name = "draw_settings_clicked"

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<DrawSettingsClicked> {
            override fun createFromParcel(parcel: Parcel): DrawSettingsClicked {
                parcel.readInt()
                return DrawSettingsClicked()
            }

            override fun newArray(size: Int) = arrayOfNulls<DrawSettingsClicked>(size)
        }
    }

    /**
     * DrawSettingsShareClicked is data-free: its name is the only content.
     */
    class DrawSettingsShareClicked : LogEvent(), Parcelable {
        override val name = "draw_settings_share_clicked"

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<DrawSettingsShareClicked> {
            override fun createFromParcel(parcel: Parcel): DrawSettingsShareClicked {
                parcel.readInt()
                return DrawSettingsShareClicked()
            }

            override fun newArray(size: Int) = arrayOfNulls<DrawSettingsShareClicked>(size)
        }
    }

    /**
     * DrawSettingsExportClicked is data-free and uses the same one-int parcel pattern.
     */
    class DrawSettingsExportClicked : LogEvent(), Parcelable {
        override val name = "draw_settings_export_clicked"

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<DrawSettingsExportClicked> {
            override fun createFromParcel(parcel: Parcel): DrawSettingsExportClicked {
                parcel.readInt()
                return DrawSettingsExportClicked()
            }

            override fun newArray(size: Int) = arrayOfNulls<DrawSettingsExportClicked>(size)
        }
    }

    /**
     * DrawSettingsPostClicked is data-free and keeps the same parcel shape.
     */
    class DrawSettingsPostClicked : LogEvent(), Parcelable {
        override val name = "draw_settings_post_clicked"

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<DrawSettingsPostClicked> {
            override fun createFromParcel(parcel: Parcel): DrawSettingsPostClicked {
                parcel.readInt()
                return DrawSettingsPostClicked()
            }

            override fun newArray(size: Int) = arrayOfNulls<DrawSettingsPostClicked>(size)
        }
    }

    /**
     * DrawSettingsFinishClicked is data-free. Its read and write of one int must stay paired.
     */
    class DrawSettingsFinishClicked : LogEvent(), Parcelable {
        override val name = "draw_settings_finish_clicked"

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<DrawSettingsFinishClicked> {
            override fun createFromParcel(parcel: Parcel): DrawSettingsFinishClicked {
                parcel.readInt()
                return DrawSettingsFinishClicked()
            }

            override fun newArray(size: Int) = arrayOfNulls<DrawSettingsFinishClicked>(size)
        }
    }

    /**
     * DrawSettingsHelpClicked is data-free: empty args and a single discarded int.
     */
    class DrawSettingsHelpClicked : LogEvent(), Parcelable {
        override val name = "draw_settings_help_clicked"

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<DrawSettingsHelpClicked> {
            override fun createFromParcel(parcel: Parcel): DrawSettingsHelpClicked {
                parcel.readInt()
                return DrawSettingsHelpClicked()
            }

            override fun newArray(size: Int) = arrayOfNulls<DrawSettingsHelpClicked>(size)
        }
    }

    /**
     * DrawBucketClicked is data-free, with the same one-int parcel.
     */
    class DrawBucketClicked : LogEvent(), Parcelable {
        override val name = "draw_bucket_clicked"

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<DrawBucketClicked> {
            override fun createFromParcel(parcel: Parcel): DrawBucketClicked {
                parcel.readInt()
                return DrawBucketClicked()
            }

            override fun newArray(size: Int) = arrayOfNulls<DrawBucketClicked>(size)
        }
    }

    /**
     * DrawLineClicked is data-free, with the same one-int parcel.
     */
    class DrawLineClicked : LogEvent(), Parcelable {
        override val name = "draw_line_clicked"

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<DrawLineClicked> {
            override fun createFromParcel(parcel: Parcel): DrawLineClicked {
                parcel.readInt()
                return DrawLineClicked()
            }

            override fun newArray(size: Int) = arrayOfNulls<DrawLineClicked>(size)
        }
    }

    class DrawGridClicked(private val mode: GuideMode) : LogEvent(), Parcelable {
        override val name = "draw_grid_clicked"

        init {
            // grid_mode stores GuideMode.value, while the parcel stores GuideMode.name.
            // DrawOldGridClicked uses the same key and event name but fills it from OldGridMode.
            args.putString("grid_mode", mode.value)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(mode.name)
        }

        companion object CREATOR : Parcelable.Creator<DrawGridClicked> {
            override fun createFromParcel(parcel: Parcel): DrawGridClicked {
                return DrawGridClicked(GuideMode.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int) = arrayOfNulls<DrawGridClicked>(size)
        }
    }

    class DrawOldRectangleSelectionClicked(private val isOn: Boolean) : LogEvent(), Parcelable {
        override val name = "draw_rectangle_selection_clicked"

        init {
            // is_on is logged as "true" or "false" from Boolean.toString. The parcel stores it as
            // 1 or 0.
            args.putString("is_on", isOn.toString())
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isOn) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<DrawOldRectangleSelectionClicked> {
            override fun createFromParcel(parcel: Parcel): DrawOldRectangleSelectionClicked {
                // Any nonzero int read back counts as on.
                return DrawOldRectangleSelectionClicked(parcel.readInt() != 0)
            }

            override fun newArray(size: Int) = arrayOfNulls<DrawOldRectangleSelectionClicked>(size)
        }
    }

    /**
     * DrawNavigationChangeTitleClicked is data-free, with empty args.
     */
    class DrawNavigationChangeTitleClicked : LogEvent(), Parcelable {
        override val name = "draw_navigation_change_title_clicked"

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<DrawNavigationChangeTitleClicked> {
            override fun createFromParcel(parcel: Parcel): DrawNavigationChangeTitleClicked {
                parcel.readInt()
                return DrawNavigationChangeTitleClicked()
            }

            override fun newArray(size: Int) = arrayOfNulls<DrawNavigationChangeTitleClicked>(size)
        }
    }

    /**
     * DrawNavigationClearClicked is data-free, with empty args.
     */
    class DrawNavigationClearClicked : LogEvent(), Parcelable {
        override val name = "draw_navigation_clear_clicked"

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<DrawNavigationClearClicked> {
            override fun createFromParcel(parcel: Parcel): DrawNavigationClearClicked {
                parcel.readInt()
                return DrawNavigationClearClicked()
            }

            override fun newArray(size: Int) = arrayOfNulls<DrawNavigationClearClicked>(size)
        }
    }

    /**
     * DrawNavigationSettingsClicked is data-free, with empty args.
     */
    class DrawNavigationSettingsClicked : LogEvent(), Parcelable {
        override val name = "draw_navigation_settings_clicked"

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<DrawNavigationSettingsClicked> {
            override fun createFromParcel(parcel: Parcel): DrawNavigationSettingsClicked {
                parcel.readInt()
                return DrawNavigationSettingsClicked()
            }

            override fun newArray(size: Int) = arrayOfNulls<DrawNavigationSettingsClicked>(size)
        }
    }

    /**
     * The old editor's grid button: grid_mode holds OldGridMode.value, the parcel its constant name.
     */
    class DrawOldGridClicked(private val mode: OldGridMode) : LogEvent(), Parcelable {
        /**
         * This name is identical to DrawGridClicked's, so both editors' grid events are counted
         * together and told apart only by the grid_mode values.
         */
        override val name = "draw_grid_clicked"

        init {
            args.putString("grid_mode", mode.value)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(mode.name)
        }

        companion object CREATOR : Parcelable.Creator<DrawOldGridClicked> {
            /**
             * OldGridMode.valueOf throws if the stored name matches no constant.
             */
            override fun createFromParcel(parcel: Parcel) = DrawOldGridClicked(OldGridMode.valueOf(parcel.readString()!!))

            override fun newArray(size: Int) = arrayOfNulls<DrawOldGridClicked>(size)
        }
    }

    /**
     * The old editor's dot button: count is how many saves this editor session has made.
     */
    class DrawPushButtonClicked(private val count: Int) : LogEvent(), Parcelable {
        override val name = "draw_push_button_clicked"

        init {
            // The count is logged as text: 3 becomes "3". The parcel keeps the raw int.
            args.putString("count", count.toString())
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(count)
        }

        companion object CREATOR : Parcelable.Creator<DrawPushButtonClicked> {
            override fun createFromParcel(parcel: Parcel) = DrawPushButtonClicked(parcel.readInt())

            override fun newArray(size: Int) = arrayOfNulls<DrawPushButtonClicked>(size)
        }
    }

    class DrawRectangleSelectionClicked : LogEvent(), Parcelable {
        /**
         * DrawRectangleSelectionClicked shares its name with DrawOldRectangleSelectionClicked but
         * adds no is_on key. Events under this name may therefore have is_on or may not.
         */
        override val name = "draw_rectangle_selection_clicked"

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<DrawRectangleSelectionClicked> {
            override fun createFromParcel(parcel: Parcel): DrawRectangleSelectionClicked {
                parcel.readInt()
                return DrawRectangleSelectionClicked()
            }

            override fun newArray(size: Int) = arrayOfNulls<DrawRectangleSelectionClicked>(size)
        }
    }

    /**
     * DrawCircleClicked is data-free, with the standard one-int parcel.
     */
    class DrawCircleClicked : LogEvent(), Parcelable {
        override val name = "draw_circle_clicked"

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<DrawCircleClicked> {
            override fun createFromParcel(parcel: Parcel): DrawCircleClicked {
                parcel.readInt()
                return DrawCircleClicked()
            }

            override fun newArray(size: Int) = arrayOfNulls<DrawCircleClicked>(size)
        }
    }

    /**
     * DrawRectangleClicked is data-free, with the standard one-int parcel.
     */
    class DrawRectangleClicked : LogEvent(), Parcelable {
        override val name = "draw_rectangle_clicked"

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<DrawRectangleClicked> {
            override fun createFromParcel(parcel: Parcel): DrawRectangleClicked {
                parcel.readInt()
                return DrawRectangleClicked()
            }

            override fun newArray(size: Int) = arrayOfNulls<DrawRectangleClicked>(size)
        }
    }

    /**
     * DrawEditPaletteClicked is data-free, with the standard one-int parcel.
     */
    class DrawEditPaletteClicked : LogEvent(), Parcelable {
        override val name = "draw_edit_palette_clicked"

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<DrawEditPaletteClicked> {
            override fun createFromParcel(parcel: Parcel): DrawEditPaletteClicked {
                parcel.readInt()
                return DrawEditPaletteClicked()
            }

            override fun newArray(size: Int) = arrayOfNulls<DrawEditPaletteClicked>(size)
        }
    }

    /**
     * PostTutorialStarted is data-free. It pairs by name with PostTutorialDone.
     */
    class PostTutorialStarted : LogEvent(), Parcelable {
        override val name = "post_tutorial_started"

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<PostTutorialStarted> {
            override fun createFromParcel(parcel: Parcel): PostTutorialStarted {
                parcel.readInt()
                return PostTutorialStarted()
            }

            override fun newArray(size: Int) = arrayOfNulls<PostTutorialStarted>(size)
        }
    }

    /**
     * PostTutorialDone is data-free, with the same parcel shape as PostTutorialStarted.
     */
    class PostTutorialDone : LogEvent(), Parcelable {
        override val name = "post_tutorial_done"

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<PostTutorialDone> {
            override fun createFromParcel(parcel: Parcel): PostTutorialDone {
                parcel.readInt()
                return PostTutorialDone()
            }

            override fun newArray(size: Int) = arrayOfNulls<PostTutorialDone>(size)
        }
    }

    class WorkUploaded(private val size: Int) : LogEvent(), Parcelable {
        override val name = "work_uploaded"

        init {
            // size is logged as text and parceled as a raw int.
            args.putString("size", size.toString())
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(size)
        }

        companion object CREATOR : Parcelable.Creator<WorkUploaded> {
            override fun createFromParcel(parcel: Parcel) = WorkUploaded(parcel.readInt())

            override fun newArray(size: Int) = arrayOfNulls<WorkUploaded>(size)
        }
    }

    /**
     * WorkUploadedToTwitter has the same size key and parcel layout as WorkUploaded, under a
     * separate name.
     */
    class WorkUploadedToTwitter(private val size: Int) : LogEvent(), Parcelable {
        override val name = "work_uploaded_to_twitter"

        init {
            args.putString("size", size.toString())
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(size)
        }

        companion object CREATOR : Parcelable.Creator<WorkUploadedToTwitter> {
            override fun createFromParcel(parcel: Parcel) = WorkUploadedToTwitter(parcel.readInt())

            override fun newArray(size: Int) = arrayOfNulls<WorkUploadedToTwitter>(size)
        }
    }

    class DrawModeChanged(private val version: Int) : LogEvent(), Parcelable {
        override val name = "draw_mode_changed"

        init {
            // The version int is logged as text in the version key.
            args.putString("version", version.toString())
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(version)
        }

        companion object CREATOR : Parcelable.Creator<DrawModeChanged> {
            override fun createFromParcel(parcel: Parcel) = DrawModeChanged(parcel.readInt())

            override fun newArray(size: Int) = arrayOfNulls<DrawModeChanged>(size)
        }
    }

    class DarkModeEnabled(private val darkModeEnabled: Boolean) : LogEvent(), Parcelable {
        override val name = "dark_mode_enabled"

        init {
            // The enabled key holds "true" or "false". The event name stays dark_mode_enabled in
            // both cases, so the state is read from this key.
            args.putString("enabled", darkModeEnabled.toString())
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (darkModeEnabled) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<DarkModeEnabled> {
            override fun createFromParcel(parcel: Parcel): DarkModeEnabled {
                return DarkModeEnabled(parcel.readInt() != 0)
            }

            override fun newArray(size: Int) = arrayOfNulls<DarkModeEnabled>(size)
        }
    }

    /**
     * EnabledPixelPerfect is data-free. Its opposite is a separate class, DisabledPixelPerfect,
     * rather than a flag.
     */
    class EnabledPixelPerfect : LogEvent(), Parcelable {
        override val name = "enabled_pixel_perfect"

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<EnabledPixelPerfect> {
            override fun createFromParcel(parcel: Parcel): EnabledPixelPerfect {
                parcel.readInt()
                return EnabledPixelPerfect()
            }

            override fun newArray(size: Int) = arrayOfNulls<EnabledPixelPerfect>(size)
        }
    }

    /**
     * DisabledPixelPerfect is data-free and mirrors EnabledPixelPerfect.
     */
    class DisabledPixelPerfect : LogEvent(), Parcelable {
        override val name = "disabled_pixel_perfect"

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<DisabledPixelPerfect> {
            override fun createFromParcel(parcel: Parcel): DisabledPixelPerfect {
                parcel.readInt()
                return DisabledPixelPerfect()
            }

            override fun newArray(size: Int) = arrayOfNulls<DisabledPixelPerfect>(size)
        }
    }

    /**
     * EnabledPenMode is data-free. Its opposite is DisabledPenMode.
     */
    class EnabledPenMode : LogEvent(), Parcelable {
        override val name = "enabled_pen_mode"

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<EnabledPenMode> {
            override fun createFromParcel(parcel: Parcel): EnabledPenMode {
                parcel.readInt()
                return EnabledPenMode()
            }

            override fun newArray(size: Int) = arrayOfNulls<EnabledPenMode>(size)
        }
    }

    /**
     * DisabledPenMode is data-free and mirrors EnabledPenMode.
     */
    class DisabledPenMode : LogEvent(), Parcelable {
        override val name = "disabled_pen_mode"

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<DisabledPenMode> {
            override fun createFromParcel(parcel: Parcel): DisabledPenMode {
                parcel.readInt()
                return DisabledPenMode()
            }

            override fun newArray(size: Int) = arrayOfNulls<DisabledPenMode>(size)
        }
    }

    /**
     * EnabledTimeLapse logs canvas_id as text and parcels it as one int.
     */
    class EnabledTimeLapse(private val canvasId: Int) : LogEvent(), Parcelable {
        override val name = "enabled_time_lapse"

        init {
            args.putString("canvas_id", canvasId.toString())
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(canvasId)
        }

        companion object CREATOR : Parcelable.Creator<EnabledTimeLapse> {
            override fun createFromParcel(parcel: Parcel) = EnabledTimeLapse(parcel.readInt())

            override fun newArray(size: Int) = arrayOfNulls<EnabledTimeLapse>(size)
        }
    }

    /**
     * DisabledTimeLapse has the same canvas_id layout as EnabledTimeLapse.
     */
    class DisabledTimeLapse(private val canvasId: Int) : LogEvent(), Parcelable {
        override val name = "disabled_time_lapse"

        init {
            args.putString("canvas_id", canvasId.toString())
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(canvasId)
        }

        companion object CREATOR : Parcelable.Creator<DisabledTimeLapse> {
            override fun createFromParcel(parcel: Parcel) = DisabledTimeLapse(parcel.readInt())

            override fun newArray(size: Int) = arrayOfNulls<DisabledTimeLapse>(size)
        }
    }

    /**
     * OverrideTimeLapse has the same canvas_id layout as the other time-lapse events.
     */
    class OverrideTimeLapse(private val canvasId: Int) : LogEvent(), Parcelable {
        override val name = "override_time_lapse"

        init {
            args.putString("canvas_id", canvasId.toString())
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(canvasId)
        }

        companion object CREATOR : Parcelable.Creator<OverrideTimeLapse> {
            override fun createFromParcel(parcel: Parcel) = OverrideTimeLapse(parcel.readInt())

            override fun newArray(size: Int) = arrayOfNulls<OverrideTimeLapse>(size)
        }
    }

    class CarouselItemClicked(private val carouselId: Int, private val title: String) : LogEvent(), Parcelable {
        override val name = "carousel_item_clicked"

        init {
            args.putString("carousel_id", carouselId.toString())
            // The title is logged unchanged. The parcel writes the int and then the title, and
            // reading a null title throws at the !!.
            args.putString("title", title)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(carouselId)
            parcel.writeString(title)
        }

        companion object CREATOR : Parcelable.Creator<CarouselItemClicked> {
            override fun createFromParcel(parcel: Parcel) = CarouselItemClicked(parcel.readInt(), parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<CarouselItemClicked>(size)
        }
    }

    class CarouselItemByNameClicked(private val carouselId: Int, private val authorId: Int) : LogEvent(), Parcelable {
        override val name = "carousel_item_by_name_clicked"

        init {
            // Both ids are logged as text. The parcel stores carouselId and then authorId, and
            // createFromParcel reads them back in that order.
            args.putString("carousel_id", carouselId.toString())
            args.putString("author_id", authorId.toString())
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(carouselId)
            parcel.writeInt(authorId)
        }

        companion object CREATOR : Parcelable.Creator<CarouselItemByNameClicked> {
            override fun createFromParcel(parcel: Parcel) = CarouselItemByNameClicked(parcel.readInt(), parcel.readInt())

            override fun newArray(size: Int) = arrayOfNulls<CarouselItemByNameClicked>(size)
        }
    }

    /**
     * CarouselAnniversaryItemClicked is data-free: only its name is logged.
     */
    class CarouselAnniversaryItemClicked : LogEvent(), Parcelable {
        override val name = "carousel_anniversary_item_clicked"

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<CarouselAnniversaryItemClicked> {
            override fun createFromParcel(parcel: Parcel): CarouselAnniversaryItemClicked {
                parcel.readInt()
                return CarouselAnniversaryItemClicked()
            }

            override fun newArray(size: Int) = arrayOfNulls<CarouselAnniversaryItemClicked>(size)
        }
    }

    class Translated(private val threadId: Int, private val source: Source) : LogEvent(), Parcelable {
        override val name = "thread_translated"

        init {
            args.putString("thread_id", threadId.toString())
            // Only screen_name from the source is logged, with no tag key, even though the whole
            // Source, tag included, is written to the parcel.
            args.putString("screen_name", source.screenName.value)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(threadId)
            source.writeToParcel(parcel, flags)
        }

        companion object CREATOR : Parcelable.Creator<Translated> {
            override fun createFromParcel(parcel: Parcel) = Translated(parcel.readInt(), Source.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int) = arrayOfNulls<Translated>(size)
        }
    }

    /**
     * user_id and screen_name are logged, and the tag is not. The parcel holds the int followed by
     * Source's fields.
     */
    class Blocked(private val userId: Int, private val source: Source) : LogEvent(), Parcelable {
        override val name = "blocked"

        init {
            args.putString("user_id", userId.toString())
            args.putString("screen_name", source.screenName.value)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(userId)
            source.writeToParcel(parcel, flags)
        }

        companion object CREATOR : Parcelable.Creator<Blocked> {
            override fun createFromParcel(parcel: Parcel) = Blocked(parcel.readInt(), Source.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int) = arrayOfNulls<Blocked>(size)
        }
    }

    /**
     * BlockDeleted has the same keys and parcel order as Blocked, and its tag is not logged
     * either.
     */
    class BlockDeleted(private val userId: Int, private val source: Source) : LogEvent(), Parcelable {
        override val name = "block_deleted"

        init {
            args.putString("user_id", userId.toString())
            args.putString("screen_name", source.screenName.value)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(userId)
            source.writeToParcel(parcel, flags)
        }

        companion object CREATOR : Parcelable.Creator<BlockDeleted> {
            override fun createFromParcel(parcel: Parcel) = BlockDeleted(parcel.readInt(), Source.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int) = arrayOfNulls<BlockDeleted>(size)
        }
    }

    /**
     * Muted follows the Blocked layout: user_id, screen_name, and a parceled Source whose tag is
     * not logged.
     */
    class Muted(private val userId: Int, private val source: Source) : LogEvent(), Parcelable {
        override val name = "muted"

        init {
            args.putString("user_id", userId.toString())
            args.putString("screen_name", source.screenName.value)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(userId)
            source.writeToParcel(parcel, flags)
        }

        companion object CREATOR : Parcelable.Creator<Muted> {
            override fun createFromParcel(parcel: Parcel) = Muted(parcel.readInt(), Source.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int) = arrayOfNulls<Muted>(size)
        }
    }

    /**
     * MuteDeleted mirrors Muted under the name mute_deleted, with the same int-then-Source parcel
     * order.
     */
    class MuteDeleted(private val userId: Int, private val source: Source) : LogEvent(), Parcelable {
        override val name = "mute_deleted"

        init {
            args.putString("user_id", userId.toString())
            args.putString("screen_name", source.screenName.value)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(userId)
            source.writeToParcel(parcel, flags)
        }

        companion object CREATOR : Parcelable.Creator<MuteDeleted> {
            override fun createFromParcel(parcel: Parcel) = MuteDeleted(parcel.readInt(), Source.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int) = arrayOfNulls<MuteDeleted>(size)
        }
    }
}
