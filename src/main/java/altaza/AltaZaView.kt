/*
 * Screen actions the presenter reaches through its nullable view field, so calls are skipped while
 * no view is attached; finish and showError are among those used.
 */
package altaza

import android.graphics.Rect
import net.garvalor.norlalia.common.model.api.note.NorlaliaNote
import net.garvalor.norlalia.common.model.api.user.NorlaliaUser

interface AltaZaView {
  fun scrollTo(position: Int)
  fun showError(message: String?)
  fun openNoteDetail(note: NorlaliaNote, imageRect: Rect)
  fun showUserDetail(user: NorlaliaUser)
  fun finish()
  fun showMessage(message: String)
  fun showImage(imageUrl: String)
  fun showAltaZa(note: NorlaliaNote, initialFocus: Boolean)
}
