/*
 * Opens edit profile for a signed-in user, waits for the binding's info view to hide, and draws
 * the window once so every view has its laid-out size. Each label and field is placed in the
 * coordinates of the scroll view's content and checked from top to bottom. Each label must sit
 * below the previous field and end above its own field with a gap smaller than its height. It must
 * also share the field's left edge, and no field may overlap the header. Finally a changed name is
 * saved and read back from AppSettings.
 */
package net.garvalor.norlalia.sns.me.editprofile

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding2.EditBinding
import app.settings.AppSettings
import net.garvalor.norlalia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import testsupport.AppKoin
import testsupport.AppServer

/** Edit profile as a person sees it: each label stands just above its own field, and an edit is saved. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditProfileActivityTest {
    @get:Rule val appServer = AppServer()

    @Test
    fun eachLabelStandsAboveItsFieldAndAnEditIsSaved() {
        AppKoin.signIn()
        val activity = Robolectric.buildActivity(EditProfileActivity::class.java).setup().get()
        val binding = DataBindingUtil.findBinding<EditBinding>(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        AppKoin.waitUntil { binding.infoView.visibility == View.GONE }
        val window = activity.window.decorView
        window.draw(Canvas(Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)))
        // Places within the scroll view's content, which holds the whole form.
        val content = activity.findViewById<ViewGroup>(R.id.scroll_view)!!.getChildAt(0) as ViewGroup
        // offsetDescendantRectToMyCoords shifts a view's own bounds into content's coordinates, so
        // views nested at different depths compare on one axis.
        fun place(view: View) = Rect(0, 0, view.width, view.height).also { content.offsetDescendantRectToMyCoords(view, it) }
        val header = listOf(R.id.header_setting_image_view, R.id.header_setting_text_view).map { place(activity.findViewById(it)!!) }
        // The first label must sit below the profile image, and each checked field then becomes
        // the bound for the next label.
        var above = place(binding.profileImageView)
        listOf(R.id.nickname_text_view to binding.nameEdit, R.id.account_text_view to binding.accountEdit, R.id.bio_text_view to binding.bodyEdit,
            R.id.website_text_view to binding.searchEdit, R.id.birthday_text_view to binding.captionEdit).forEach { (id, field) ->
            val label = place(activity.findViewById(id)!!)
            val box = place(field)
            // For example, a 40 px label ending at 100 needs its field to start between 100 and
            // 139, since box.top - 100 must stay under 40.
            assertTrue("$label just above $box below $above", label.height() > 0 && box.height() > 0 && label.top >= above.bottom &&
                label.bottom <= box.top && box.top - label.bottom < label.height() && label.left == box.left)
            assertTrue("$box in the form", Rect(0, 0, content.width, content.height).contains(box))
            assertFalse("$header covers $box", header.any { Rect.intersects(it, box) })
            above = box
        }
        binding.nameEdit.setText("New Name")
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)) // the save button takes one click a second
        binding.saveButton.performClick()
        AppKoin.waitUntil { activity.isFinishing }
        assertEquals("New Name", AppKoin.get<AppSettings>().userName)
    }
}
