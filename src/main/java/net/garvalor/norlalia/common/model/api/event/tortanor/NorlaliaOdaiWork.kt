/*
 * Pairs an optional odai with an optional work and the date it was held, and lets the whole value
 * pass through an Android Parcel. Reading and writing follow one fixed order, so the Parcel
 * constructor and writeToParcel must change together.
 */
package net.garvalor.norlalia.common.model.api.event.tortanor

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import java.time.LocalDate
import net.garvalor.norlalia.common.model.api.LocalDateTypeAdapter
import net.garvalor.norlalia.common.model.api.work.NorlaliaWork

data class NorlaliaOdaiWork(
        val odai: NorlaliaOdai?,
        val work: NorlaliaWork?,
        @JsonAdapter(LocalDateTypeAdapter::class)
        val heldDate: LocalDate
) : Parcelable {
    // Nullable members are preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else NorlaliaOdai.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() != 0) NorlaliaWork.CREATOR.createFromParcel(parcel) else null,
            parcel.readSerializable() as LocalDate) {
    }

    /**
     * Writes odai, then work, then heldDate, putting a flag before each nullable value; for
     * example, a null odai with a work present writes 0, then 1 and the work's own fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (odai == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            odai.writeToParcel(parcel, flags)
        }
        if (work == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            work.writeToParcel(parcel, flags)
        }
        // heldDate is non-null, so it gets no flag, and the constructor casts whatever it reads
        // straight to LocalDate.
        parcel.writeSerializable(heldDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NorlaliaOdaiWork> {
            override fun createFromParcel(parcel: Parcel): NorlaliaOdaiWork {
                return NorlaliaOdaiWork(parcel)
            }

            override fun newArray(size: Int): Array<NorlaliaOdaiWork?> {
                return arrayOfNulls(size)
            }
        }
    }
}
