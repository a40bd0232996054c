/*
 * Holds one note with its author, text, optional image, scope, type and like details, and carries
 * it between Android components through a Parcel. Gson reads scope and type through the adapters
 * named on those fields. The Parcel constructor and writeToParcel must keep the same field order,
 * because the parcel stores only values and no field names.
 */
package net.garvalor.norlalia.common.model.api.note

import android.os.Parcel
import android.os.Parcelable
import net.garvalor.norlalia.common.model.api.user.NorlaliaUser
import com.google.gson.annotations.JsonAdapter

data class NorlaliaNote(
    val id: Int,
    val parentId: Int,
    val user: NorlaliaUser,
    val text: String,
    val image: NorlaliaNoteImage?,
    val childCount: Int,
    @JsonAdapter(NoteScopeTypeAdapter::class)
    val scope: NorlaliaNoteScope,
    @JsonAdapter(NoteTypeTypeAdapter::class)
    val type: NorlaliaNoteType,
    val isLiked: Boolean,
    var likedProfileImageUrl: String,
    val likeCount: Int,
    val isEnabledDelete: Boolean,
    val createdAt: Int
) :
    Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. A null user or text makes the
     * !! throw, while a null image is kept. Scope and type arrive as enum names such as
     * MUTUAL_FOLLOWERS, not their lowercase value, so valueOf throws on any other string.
     */
    constructor(parcel: Parcel) : this(parcel.readInt() ,parcel.readInt(), parcel.readParcelable(NorlaliaNote::class.java.classLoader)!!,
            parcel.readString()!!,
            parcel.readParcelable(NorlaliaNote::class.java.classLoader),
            parcel.readInt(),
            NorlaliaNoteScope.valueOf(parcel.readString()!!),
            NorlaliaNoteType.valueOf(parcel.readString()!!),
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(parentId)
        parcel.writeParcelable(user, flags)
        parcel.writeString(text)
        parcel.writeParcelable(image, flags)
        parcel.writeInt(childCount)
        parcel.writeString(scope.name)
        parcel.writeString(type.name)
        // Booleans are stored as 1 or 0 and read back as != 0.
        parcel.writeInt(if (isLiked) 1 else 0)
        parcel.writeString(likedProfileImageUrl)
        parcel.writeInt(likeCount)
        parcel.writeInt(if (isEnabledDelete) 1 else 0)
        parcel.writeInt(createdAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NorlaliaNote> {
        override fun createFromParcel(parcel: Parcel): NorlaliaNote {
            return NorlaliaNote(parcel)
        }

        override fun newArray(size: Int): Array<NorlaliaNote?> {
            return arrayOfNulls(size)
        }
    }
}
