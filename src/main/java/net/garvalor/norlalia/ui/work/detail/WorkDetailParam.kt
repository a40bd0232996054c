/*
 * Bundles a work and its analytics source so they can be passed through a Parcel.
 */
package net.garvalor.norlalia.ui.work.detail

import android.os.Parcel
import android.os.Parcelable
import net.garvalor.norlalia.analytics.Source
import net.garvalor.norlalia.model.api.NorlaliaWork

data class WorkDetailParam(val work: NorlaliaWork, val source: Source) : Parcelable {

  companion object {

    @JvmField val CREATOR: Parcelable.Creator<WorkDetailParam> = object : Parcelable.Creator<WorkDetailParam> {
      override fun createFromParcel(source: Parcel) = WorkDetailParam(
          NorlaliaWork.CREATOR.createFromParcel(source),
          Source.CREATOR.createFromParcel(source))

      override fun newArray(size: Int): Array<WorkDetailParam?> {
        return arrayOfNulls(size)
      }
    }
  }

  /**
   * Fields are written work first, then source, the same order createFromParcel reads them;
   * changing one order without the other breaks restoring.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    work.writeToParcel(out, flags)
    source.writeToParcel(out, flags)
  }

  override fun describeContents() = 0
}
