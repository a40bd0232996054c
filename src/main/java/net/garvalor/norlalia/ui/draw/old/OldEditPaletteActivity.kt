/*
 * Lets the user recolour one entry at a time of a colour palette with hue, saturation and
 * brightness meters, while a preview redraws a colour map in those colours. A caller builds the
 * intent with createIntent, and onCreate unflattens the map, fills the preview and palette views,
 * and loads the first colour into the meters. Every meter change goes through updateHSV, which
 * writes the new colour into mColors at mChangingIndex and refreshes all views. Save returns the
 * edited colours and the preview's map as the activity result, while the menu item stores a named
 * Palette with a PNG of the preview through PaletteDao.
 */
package net.garvalor.norlalia.ui.draw.old

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import java.io.ByteArrayOutputStream
import java.util.Calendar

import net.garvalor.norlalia.activities.BaseActivity
import net.garvalor.norlalia.R
import net.garvalor.norlalia.analytics.NorlaliaAnalytics
import net.garvalor.norlalia.analytics.LogEvent
import net.garvalor.norlalia.analytics.Screen
import net.garvalor.norlalia.analytics.ScreenName
import net.garvalor.norlalia.component.NorlaliaToastView
import net.garvalor.norlalia.database.PaletteDao
import net.garvalor.norlalia.databinding.ActivityOldEditPaletteBinding
import net.garvalor.norlalia.model.Palette
import net.garvalor.norlalia.service.SettingService
import net.garvalor.norlalia.dialogs.TitleDialogListener
import net.garvalor.norlalia.util.Utils
import net.garvalor.norlalia.utils.DialogUtils

import org.koin.android.ext.android.inject

class OldEditPaletteActivity : BaseActivity() {

    /**
     * Set only by the three meter listeners, so picking a palette entry alone never triggers the
     * discard confirmation in finish.
     */
    private var changed = false
    /**
     * Slot of mColors that updateHSV overwrites. It starts at 0 to match the colour loaded from
     * mColors[0] in onCreate.
     */
    private var mChangingIndex = 0
    /**
     * Hue in degrees, the 0–360 range that Color.colorToHSV produces.
     */
    private var mHue = 0f
    /**
     * The starting values of these two fields are replaced by updateHSV in onCreate before
     * anything reads them.
     */
    private var mSaturation = 100.0f
    private var mBrightness = 100.0f
    /**
     * The intent's array itself, mutated in place and handed to both palletView and preview on
     * every update.
     */
    private lateinit var mColors: IntArray
    private val analytics: NorlaliaAnalytics by inject()
    private lateinit var binding: ActivityOldEditPaletteBinding
    private val settingService: SettingService by inject()
    private val paletteDao: PaletteDao by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics.logScreenEvent(Screen.EditPalette())

        binding = DataBindingUtil.setContentView(this, R.layout.activity_old_edit_palette)

        binding.view = this

        binding.adsView.visibility = if (settingService.removeAds) View.GONE else View.VISIBLE
        binding.titleTextView.setText(R.string.actionbar_title_add_pallet)
        binding.backImageView.setOnClickListener { onBackPressed() }

        binding.saveTextView.setOnClickListener {
            createPallet()
        }

        binding.toolbar.inflateMenu(R.menu.menu_arrange_pallet)
        binding.toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.menu_register_pallet) {
                registerPallet()
                return@setOnMenuItemClickListener true
            }
            return@setOnMenuItemClickListener false
        }

        val colorMap = Utils.intArrayToTwoDimensionIntArray(intent.getIntArrayExtra(BUNDLE_KEY_COLOR_MAP))
        // The non-null assertion means an intent built without createIntent crashes here.
        mColors = intent.getIntArrayExtra(BUNDLE_KEY_COLORS)!!

        binding.preview.setIndexPoints(colorMap, mColors)

        binding.palletView.setPallets(mColors)

        // Needs a non-empty colours array; an empty one throws on this index.
        val initialColor = mColors[0]
        val initalHSV = FloatArray(3)
        Color.colorToHSV(initialColor, initalHSV)
        // Writes the unchanged first colour back to slot 0 and syncs the meters, so nothing
        // visibly changes and changed stays false.
        updateHSV(initalHSV)

        // The index argument is ignored; the slot is found by searching for the colour value
        // instead.
        binding.palletView.setOnColorChangedListener { index, color ->
            // The first palette entry holding the selected color becomes the one being edited
            for (i in mColors.indices) {
                if (mColors[i] == color) {
                    mChangingIndex = i
                    break
                }
            }
            val hsv = FloatArray(3)
            Color.colorToHSV(color, hsv)
            updateHSV(hsv)
        }

        binding.hueBarMeterView.setOnMeterChangeListener { hue ->

            val newHSV = floatArrayOf(
                360 * hue,
                mSaturation,
                mBrightness
            )
            updateHSV(newHSV)
            changed = true
        }

        binding.saturationBarMeterView.setOnMeterChangeListener { saturation ->
            val newHSV = floatArrayOf(
                mHue,
                saturation,
                mBrightness
            )
            updateHSV(newHSV)
            changed = true
        }

        binding.brightnessBarMeterView.setOnMeterChangeListener { brightness ->
            val newHSV = floatArrayOf(
                mHue,
                mSaturation,
                brightness
            )
            updateHSV(newHSV)
            changed = true
        }
    }

    /**
     * Overriding finish routes the back arrow and every other finish call through the
     * confirmation. Paths that must leave without asking call superFinish instead.
     */
    override fun finish() {
        if (!changed) {
            superFinish()
            return
        }

        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.dialog_message_cancel_arrange_pallet))
        builder.setPositiveButton(android.R.string.ok) { dialog, which ->
            superFinish()
        }.setNegativeButton(android.R.string.cancel) { dialog, which ->
        }
        builder.show()
    }

    /**
     * Stores the three components first, because the next meter event builds its HSV from the two
     * components it does not change.
     */
    private fun updateHSV(hsv: FloatArray) {
        mHue = hsv[0]
        mSaturation = hsv[1]
        mBrightness = hsv[2]

        val newColor = Color.HSVToColor(hsv)
        // If a colour appears more than once in mColors, only the slot found first by the
        // selection listener is recoloured.
        mColors[mChangingIndex] = newColor
        binding.palletView.setPallets(mColors)
        binding.preview.updateColors(mColors)

        // The saturation and brightness bars draw gradients that depend on the other components,
        // so they get the full HSV and are redrawn.
        binding.saturationBarView.setHSV(hsv)
        binding.brightnessBarView.setHSV(hsv)
        binding.saturationBarView.invalidate()
        binding.brightnessBarView.invalidate()

        binding.hueBarMeterView.setPercentage(mHue / 360)
        binding.saturationBarMeterView.setPercentage(mSaturation)
        binding.brightnessBarMeterView.setPercentage(mBrightness)
    }

    /**
     * The result keys "colors" and "color_map" differ from the companion's input keys, so the
     * receiver must read these lowercase names. Leaving through superFinish skips the discard
     * prompt.
     */
    private fun createPallet() {
        analytics.logEvent(LogEvent.PaletteColorChanged())

        val returnValue = Intent()
        val bundle = Bundle()
        bundle.putIntArray("colors", mColors)
        bundle.putIntArray("color_map", Utils.twoDimensionIntArrayToIntArray(binding.preview.getColorMap()))
        returnValue.putExtras(bundle)
        setResult(Activity.RESULT_OK, returnValue)
        superFinish()
    }

    private fun superFinish() {
        super.finish()
    }

    /**
     * Registering does not close the screen or reset changed, so leaving afterwards still asks for
     * confirmation.
     */
    private fun registerPallet() {
        DialogUtils.showTitleEditDialog(
            this,
            getString(R.string.input_pallet_name),
            "",
            object : TitleDialogListener {
                override fun OnNegativeButtonPushed() {}

                override fun OnPositiveButtonPushed(text: String) {
                    // Only a zero-length name is rejected. A name made only of spaces passes this
                    // check.
                    if (text.isEmpty()) {
                        Toast.makeText(
                            this@OldEditPaletteActivity,
                            getString(R.string.title_error_length_zero),
                            Toast.LENGTH_LONG
                        ).show()
                        return
                    }
                    val bitmap = Utils.pixelDataToBitmap(binding.preview.getColorMap())
                    val baos = ByteArrayOutputStream()
                    // PNG is lossless, so the quality argument has no effect on the stored bytes.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
                    val now = Calendar.getInstance()
                    // The same Date is passed for both timestamp arguments of the Palette below.
                    val time = now.getTime()

                    val data = baos.toByteArray()
                    val colorsString = Utils.colorsToString(mColors)
                    val pal = Palette(
                        null,
                        null,
                        null,
                        null,
                        null,
                        text,
                        "",
                        data,
                        colorsString,
                        false,
                        time,
                        time
                    )
                    paletteDao.insertAll(pal)

                    val infoMessage = getString(R.string.pallet_registered)
                    NorlaliaToastView.show(binding.root.rootView, infoMessage)
                    analytics.logEvent(LogEvent.PaletteRegistered(ScreenName.EDIT_PALETTE))
                }
            })
    }

    /**
     * These handlers are reached from the layout through binding.view = this. They only nudge a
     * meter and leave the colour update to the meter's own listener.
     */
    fun onClickHueDecrementImageView(view: View) {
        binding.hueBarMeterView.decrement()
    }

    fun onClickHueIncrementImageView(view: View) {
        binding.hueBarMeterView.increment()
    }

    fun onClickSaturationDecrementImageView(view: View) {
        binding.saturationBarMeterView.decrement()
    }

    fun onClickSaturationIncrementImageView(view: View) {
        binding.saturationBarMeterView.increment()
    }

    fun onClickBrightnessDecrementImageView(view: View) {
        binding.brightnessBarMeterView.decrement()
    }

    fun onClickBrightnessIncrementImageView(view: View) {
        binding.brightnessBarMeterView.increment()
    }

    companion object {
        private const val BUNDLE_KEY_COLOR_MAP = "COLOR_MAP"
        private const val BUNDLE_KEY_COLORS = "COLORS"

        /**
         * The two-dimensional map is flattened so it fits an int-array extra, and onCreate
         * reverses this with intArrayToTwoDimensionIntArray.
         */
        fun createIntent(context: Context, colorMap: Array<IntArray>, colors: IntArray): Intent {
            val intent = Intent(context, OldEditPaletteActivity::class.java)
            intent.putExtra(BUNDLE_KEY_COLOR_MAP, Utils.twoDimensionIntArrayToIntArray(colorMap))
            intent.putExtra(BUNDLE_KEY_COLORS, colors)
            return intent
        }
    }
}
