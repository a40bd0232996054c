/*
 * Hosts the home screen, where each bottom-navigation tab replaces the fragment in one container,
 * and a canvas setup panel whose result opens the canvas screen. onCreate also moves every row of
 * the old pallet table into the palette table, then checks for an app update. The rating prompt is
 * set up only when that check finds no update. Bus events are received only between onStart and
 * onStop; they show messages, set the gallery badge and open the setup panel. Coming back from the
 * canvas screen with request code 4 and an OK result posts an event that reloads the canvas list.
 */
package net.garvalor.norlalia.activity

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.net.Uri
import android.os.Bundle

import de.greenrobot.event.EventBus

import hotchemi.android.rate.AppRate

import io.reactivex.disposables.CompositeDisposable

import java.io.ByteArrayOutputStream
import java.util.Calendar

import net.garvalor.norlalia.NorlaLia
import net.garvalor.norlalia.R
import net.garvalor.norlalia.api.models.Version
import net.garvalor.norlalia.databinding.ActivityHomeBinding
import net.garvalor.norlalia.dialog.UpdateDialog
import net.garvalor.norlalia.event.DownloadedPaletteChangedEvent
import net.garvalor.norlalia.event.ReloadCanvasListEvent
import net.garvalor.norlalia.event.ShowMessageEvent
import net.garvalor.norlalia.event.ShowNewCanvasSetupView
import net.garvalor.norlalia.fragment.HomeFragment
import net.garvalor.norlalia.fragment.MyGalleryFragment
import net.garvalor.norlalia.fragment.MyPageTabFragment
import net.garvalor.norlalia.fragment.PaletteTabFragment
import net.garvalor.norlalia.model.NorlaliaDatabase
import net.garvalor.norlalia.model.Palette
import net.garvalor.norlalia.mvp.canvas.CanvasActivity
import net.garvalor.norlalia.util.MessageUtils
import net.garvalor.norlalia.util.VersionChecker
import net.garvalor.norlalia.view.MyBottomNavigationView
import net.garvalor.norlalia.view.NewCanvasSetupView

class HomeActivity : AdActivity() {

    private lateinit var binding: ActivityHomeBinding
    /**
     * Holds the version-check subscription so that onDestroy can clear it.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * The Home tab reuses this single instance, while every other tab creates a new fragment each
     * time it is selected.
     */
    private val homeFragment: HomeFragment by lazy { HomeFragment.createInstance() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home)
        binding.bottomNavigation.setOnNavigationItemSelectedListener(object : MyBottomNavigationView.OnMyNavigationItemSelectedListener {
            override fun onMyNavigationItemSelected(myNavigationItem: MyBottomNavigationView.MyNavigationItem) {
                when (myNavigationItem) {
                    MyBottomNavigationView.MyNavigationItem.HOME -> supportFragmentManager.beginTransaction()
                            .replace(R.id.fragment_container, homeFragment)
                            .commit()
                    MyBottomNavigationView.MyNavigationItem.PALETTE -> supportFragmentManager.beginTransaction()
                            .replace(R.id.fragment_container, PaletteTabFragment.createInstance()).commit()
                    MyBottomNavigationView.MyNavigationItem.GALLERY -> {
                        // Opening the gallery clears the badge that a
                        // DownloadedPaletteChangedEvent sets.
                        binding.bottomNavigation.setMyGalleryBadgeVisibility(false)
                        supportFragmentManager.beginTransaction()
                                .replace(R.id.fragment_container, MyGalleryFragment.createInstance()).commit()
                    }
                    MyBottomNavigationView.MyNavigationItem.MYPAGE -> supportFragmentManager.beginTransaction()
                            .replace(R.id.fragment_container, MyPageTabFragment.createInstance()).commit()
                }
            }

            override fun onMyNavigationItemReselected(myNavigationItem: MyBottomNavigationView.MyNavigationItem) {
            }
        }, MyBottomNavigationView.MyNavigationItem.HOME)
        binding.canvasSetupView.setCanvasSetupListener(object : NewCanvasSetupView.CanvasSetupListener {
            override fun onSetupFinished(colors: IntArray, size: Int) {
                // Request code 4 must match the check in onActivityResult, or the canvas list is
                // not reloaded.
                startActivityForResult(CanvasActivity.createIntent(this@HomeActivity, colors, size), 4)
            }
        })

        // The migration runs before the version check. Once it has deleted every old row, later
        // launches find nothing to move.
        checkMigration()
        checkVersion()
    }

    override fun onStart() {
        super.onStart()
        // Because registration lasts only from onStart to onStop, events posted while the activity
        // is stopped do not reach it.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * EventBus 2 finds these handlers by the method name onEvent and picks one by the event's
     * type.
     */
    fun onEvent(event: ShowMessageEvent) {
        MessageUtils.showMessage(binding.root, event.message, event.colorResId)
    }

    fun onEvent(event: DownloadedPaletteChangedEvent) {
        // The badge is shown only while another tab is selected, since the gallery is otherwise
        // already on screen.
        if (binding.bottomNavigation.selectedNavigationItem != MyBottomNavigationView.MyNavigationItem.GALLERY) {
            binding.bottomNavigation.setMyGalleryBadgeVisibility(true)
        }
    }

    fun onEvent(event: ShowNewCanvasSetupView) {
        binding.canvasSetupView.show(event.cancelable, event.selectedPalette)
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.clear()
    }

    override fun onBackPressed() {
        // Back first closes the setup panel when it is cancelable; only otherwise does the default
        // back handling run.
        if (binding.canvasSetupView.hideIfCancelable()) {
            return
        }
        super.onBackPressed()
    }

    private fun checkShowRate() {
        // The dialog's conditions are 3 days since install, 10 launches and a 1-day reminder
        // interval. monitor() records this launch before the check below. A button value of 2
        // opens the store page.
        AppRate.with(NorlaLia.getContext())
                .setInstallDays(3)
                .setLaunchTimes(10)
                .setRemindInterval(1)
                .setDebug(false)
                .setOnClickButtonListener({ which ->
                    if (which == 2) {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=net.garvalor.norlalia")))
                    }
                })
                .monitor()
        AppRate.showRateDialogIfMeetsConditions(this)
    }

    private fun checkMigration() {
        // Each old row becomes a new Palette. Official rows get creator id 1, the creator name
        // "norlalia" and a bundled image chosen by palletId from 1 to 17. Any other official id
        // throws, which stops the loop and onCreate. Non-official rows keep their stored image.
        for (old in NorlaliaDatabase.getDatabase().palletDao().findAll()) {
            var palletId = old.palletId
            var creatorId: Int? = null
            var creator: String? = null
            var image = old.image

            if (old.official) {
                creatorId = 1
                creator = "norlalia"
                when (palletId) {
                    1 -> image = convertStreamToByteArray(R.drawable.halloween_s)
                    2 -> image = convertStreamToByteArray(R.drawable.autumn_s)
                    3 -> image = convertStreamToByteArray(R.drawable.kogarashi_s)
                    4 -> image = convertStreamToByteArray(R.drawable.christmas_s)
                    5 -> image = convertStreamToByteArray(R.drawable.newyear_s)
                    6 -> image = convertStreamToByteArray(R.drawable.dawn_s)
                    7 -> image = convertStreamToByteArray(R.drawable.monochrome_s)
                    8 -> image = convertStreamToByteArray(R.drawable.sunset_s)
                    9 -> image = convertStreamToByteArray(R.drawable.violet_s)
                    10 -> image = convertStreamToByteArray(R.drawable.relic_s)
                    11 -> image = convertStreamToByteArray(R.drawable.kyoto_s)
                    12 -> image = convertStreamToByteArray(R.drawable.steampunk_s)
                    13 -> image = convertStreamToByteArray(R.drawable.cube_puzzle_s)
                    14 -> image = convertStreamToByteArray(R.drawable.rainy_s)
                    15 -> image = convertStreamToByteArray(R.drawable.valentine_s)
                    16 -> image = convertStreamToByteArray(R.drawable.catch_the_fish_s)
                    17 -> image = convertStreamToByteArray(R.drawable.norlalia_3th_s)
                    else -> throw RuntimeException("Palette id not found.")
                }
            }

            // A null description becomes an empty string, a null image throws, and the creation
            // time is set to now.
            val palette = Palette(null, old.palletId, creatorId, creator, old.name, old.description ?: "", image
                    ?: throw NullPointerException(), old.colors, old.official, Calendar.getInstance().time)

            // Each row is inserted into the new table before its old row is deleted, so one
            // failing row leaves the rows before it already moved.
            NorlaliaDatabase.getDatabase().paletteDao().insertAll(palette)
            NorlaliaDatabase.getDatabase().palletDao().deleteById(old._id)
        }
    }

    /**
     * Copies a raw resource into a byte array in chunks of up to 1024 bytes until read returns -1.
     * For example, a 2500-byte file is read as 1024, 1024 and 452 bytes.
     */
    private fun convertStreamToByteArray(resId: Int): ByteArray {
        val inputStream = resources.openRawResource(resId)
        val byteBuffer = ByteArrayOutputStream()
        val bufferSize = 1024
        val buffer = ByteArray(bufferSize)
        var len = 0
        do {
            len = inputStream.read(buffer)
            if (len != -1) {
                byteBuffer.write(buffer, 0, len)
            }
        } while (len != -1)
        inputStream.close()
        // Closing a ByteArrayOutputStream has no effect, so toByteArray still returns the
        // collected bytes.
        byteBuffer.close()
        return byteBuffer.toByteArray()
    }

    private fun checkVersion() {
        // An available update shows the dialog through the framework fragmentManager. No update
        // leads to the rating check. A failure does nothing, so the rating prompt is skipped on
        // that launch.
        compositeDisposable.add(VersionChecker.checkForUpdate(object : VersionChecker.VersionCheckCallbacks {
            override fun update(version: Version) {
                UpdateDialog().show(fragmentManager, "update")
            }

            override fun noUpdate(version: Version) {
                checkShowRate()
            }

            override fun failure(message: String) {
            }
        }))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both an OK result and request code 4 are needed, so leaving the canvas screen without an
        // OK result does not reload the list.
        if (resultCode == Activity.RESULT_OK && requestCode == 4) {
            EventBus.getDefault().post(ReloadCanvasListEvent())
        }
    }
}
