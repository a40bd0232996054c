/*
 * Hosts the root screen. A bottom navigation bar swaps tab fragments into fragment_container, and
 * a new-canvas setup overlay starts the canvas screen. onCreate injects the presenter through
 * Dagger, sets it up with this activity as both view and navigator, binds the layout, attaches the
 * billing presenter and then migrates rows from the old pallet table into the palette table. While
 * the activity is started, EventBus events can show messages, set the gallery badge or open the
 * setup overlay. The presenter calls back into showUpdateDialog and showRateDialogIfNeeded.
 */
package net.garvalor.norlalia.root

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.net.Uri
import android.os.Bundle
import de.greenrobot.event.EventBus
import hotchemi.android.rate.AppRate
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Calendar
import javax.inject.Inject
import net.garvalor.norlalia.R
import net.garvalor.norlalia.billing.BillingActivity
import net.garvalor.norlalia.canvas.CanvasActivity
import net.garvalor.norlalia.databinding.ActivityHomeBinding
import net.garvalor.norlalia.event.DownloadedPaletteChangedEvent
import net.garvalor.norlalia.event.ShowMessageEvent
import net.garvalor.norlalia.event.ShowNewCanvasSetupView
import net.garvalor.norlalia.home.HomeTabFragment
import net.garvalor.norlalia.model.NorlaliaDatabase
import net.garvalor.norlalia.model.Palette
import net.garvalor.norlalia.myGallery.MyGalleryFragment
import net.garvalor.norlalia.myPage.MyPageFragment
import net.garvalor.norlalia.palettes.PaletteTabFragment
import net.garvalor.norlalia.update.UpdateDialog
import net.garvalor.norlalia.util.MessageUtils
import net.garvalor.norlalia.view.MyBottomNavigationView
import net.garvalor.norlalia.view.NewCanvasSetupView

class RootActivity : BillingActivity(), RootContract.View, RootContract.Navigator {
    /**
     * Created here and passed to the presenter in onCreate, so the activity and the presenter
     * share this one instance.
     */
    private val viewModel: RootViewModel = RootViewModel()
    /**
     * Lazy, so the HOME tab reuses a single fragment, while the other tabs build a new fragment on
     * every selection.
     */
    private val homeFragment: HomeTabFragment by lazy {
        HomeTabFragment.createInstance()
    }

    private lateinit var binding: ActivityHomeBinding

    @Inject
    lateinit var presenter: RootContract.Presenter

    companion object {
        /**
         * JvmStatic lets Java callers write RootActivity.createIntent without going through
         * Companion.
         */
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, RootActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection has to run before the next line, because reading the lateinit presenter before
        // it is assigned throws.
        DaggerRootComponent.builder()
                .build()
                .inject(this)
        presenter.setup(this, this, viewModel, billingViewModel)
        presenter.onAttach()

        binding = DataBindingUtil.setContentView<ActivityHomeBinding>(this, R.layout.activity_home)
        // The HOME item passed as the second argument is the one selected at start.
        binding.bottomNavigation.setOnNavigationItemSelectedListener(object : MyBottomNavigationView.OnMyNavigationItemSelectedListener {
            override fun onMyNavigationItemSelected(myNavigationItem: MyBottomNavigationView.MyNavigationItem) {
                when (myNavigationItem) {
                    MyBottomNavigationView.MyNavigationItem.HOME -> {
                        supportFragmentManager.beginTransaction()
                                .replace(R.id.fragment_container, homeFragment)
                                .commit()
                    }
                    MyBottomNavigationView.MyNavigationItem.PALETTE -> {
                        supportFragmentManager.beginTransaction()
                                .replace(R.id.fragment_container, PaletteTabFragment.createInstance())
                                .commit()
                    }
                    MyBottomNavigationView.MyNavigationItem.GALLERY -> {
                        // Opening the gallery clears the badge that DownloadedPaletteChangedEvent
                        // turns on.
                        binding.bottomNavigation.setMyGalleryBadgeVisibility(false)
                        supportFragmentManager.beginTransaction()
                                .replace(R.id.fragment_container, MyGalleryFragment.createInstance())
                                .commit()
                    }
                    MyBottomNavigationView.MyNavigationItem.MYPAGE -> {
                        supportFragmentManager.beginTransaction()
                                .replace(R.id.fragment_container, MyPageFragment.createInstance())
                                .commit()
                    }
                }
            }

            // Reselecting the current tab leaves the shown fragment as it is.
            override fun onMyNavigationItemReselected(myNavigationItem: MyBottomNavigationView.MyNavigationItem) {

            }
        }, MyBottomNavigationView.MyNavigationItem.HOME)

        // set up new canvas view
        binding.canvasSetupView.setCanvasSetupListener(object : NewCanvasSetupView.CanvasSetupListener {
            override fun onSetupFinished(colors: IntArray, gridSize: Int) {
                // The colors and grid size chosen in the overlay go straight to the canvas screen.
                startActivity(CanvasActivity.createIntent(this@RootActivity, colors, gridSize))
            }
        })

        billingPresenter.setup(this, this, billingViewModel)
        billingPresenter.onAttach()

        // Runs synchronously on every onCreate. Migrated rows are deleted from the old table, so
        // later runs only find rows left by an earlier failure.
        checkMigration()
    }

    override fun onStart() {
        super.onStart()
        // Pairing register in onStart with unregister in onStop means events posted while the
        // activity is stopped never reach these handlers.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * EventBus finds these handlers by the onEvent name and the parameter type.
     */
    fun onEvent(event: ShowMessageEvent) {
        MessageUtils.showMessage(binding.root, event.message, event.colorResId)
    }

    fun onEvent(event: DownloadedPaletteChangedEvent) {
        // The badge is shown only when the user is not already on the gallery tab.
        if (binding.bottomNavigation.selectedNavigationItem != MyBottomNavigationView.MyNavigationItem.GALLERY) {
            binding.bottomNavigation.setMyGalleryBadgeVisibility(true)
        }
    }

    fun onEvent(event: ShowNewCanvasSetupView) {
        binding.canvasSetupView.show(event.cancelable, event.selectedPalette)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDetach()
    }

    override fun onBackPressed() {
        // hideIfCancelable returns true when it hid the overlay, and then the back press is
        // consumed. Otherwise the default back handling runs.
        if (binding.canvasSetupView.hideIfCancelable()) {
            return
        }
        super.onBackPressed()
    }

    override fun showUpdateDialog() {
        UpdateDialog().apply {
            // Shown through the platform fragmentManager with the tag "update".
            show(fragmentManager, "update")
        }
    }

    override fun showRateDialogIfNeeded() {
        checkShowRate()
    }

    /**
     * show rate dialog
     * After specified period passed from install, and greater than specified times of launch,
     */
    private fun checkShowRate() {
        // Per the doc comment, the dialog waits for 3 days after install and 10 launches. The
        // store page opens only when the clicked button value is 2.
        AppRate.with(this)
                .setInstallDays(3)
                .setLaunchTimes(10)
                .setRemindInterval(1)
                .setDebug(false)
                .setOnClickButtonListener { which ->
                    if (which == 2) {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=net.garvalor.norlalia")))
                    }
                }
                .monitor()
        // Shows the dialog only if the conditions recorded by monitor are met.
        AppRate.showRateDialogIfMeetsConditions(this)
    }

    // Moves old pallets into the palette table
    private fun checkMigration() {
        // Each old row is converted, inserted into the palette table and then deleted, one row at
        // a time.
        val pallets = NorlaliaDatabase.getDatabase().palletDao().findAll()
        for (oldPalette in pallets) {
            var newPaletteImage = oldPalette.image
            val newPaletteId = oldPalette.palletId
            // Official pallets get store id "norlalia" and isDefault 1. Non-official ones get null
            // for both.
            val newStoreId = if (oldPalette.official) "norlalia" else null
            val newIsDefault = if (oldPalette.official) 1 else null
            if (oldPalette.official) {
                // An official pallet's stored image is replaced with the bundled drawable for its
                // id. An id outside 1 to 17 throws, which aborts onCreate, and rows migrated
                // before it stay migrated.
                val newPaletteResource: Int = when (newPaletteId) {
                    1 -> R.drawable.halloween_s
                    2 -> R.drawable.autumn_s
                    3 -> R.drawable.kogarashi_s
                    4 -> R.drawable.christmas_s
                    5 -> R.drawable.newyear_s
                    6 -> R.drawable.dawn_s
                    7 -> R.drawable.monochrome_s
                    8 -> R.drawable.sunset_s
                    9 -> R.drawable.violet_s
                    10 -> R.drawable.relic_s
                    11 -> R.drawable.kyoto_s
                    12 -> R.drawable.steampunk_s
                    13 -> R.drawable.cube_puzzle_s
                    14 -> R.drawable.rainy_s
                    15 -> R.drawable.valentine_s
                    16 -> R.drawable.catch_the_fish_s
                    17 -> R.drawable.norlalia_3th_s
                    else -> throw RuntimeException("Palette id not found.")
                }
                newPaletteImage = convertStreamToByteArray(newPaletteResource)
            }
            val newName = oldPalette.name
            // A null description becomes an empty string, because the new Palette is given a
            // non-null value.
            val newDescription = if (oldPalette.description == null) "" else oldPalette.description
            // A non-official pallet with a null image throws here, before anything is inserted for
            // it.
            val newPaletteImageSure = newPaletteImage ?: throw NullPointerException()
            val newColors = oldPalette.colors
            val newIsOfficial = oldPalette.official
            // The created-at value is the migration time, not when the old pallet was made.
            val newCreatedAt = Calendar.getInstance().time
            val newPalette = Palette(null/*_id*/, newPaletteId, newIsDefault, newStoreId, newName, newDescription, newPaletteImageSure, newColors, newIsOfficial, newCreatedAt)
            NorlaliaDatabase.getDatabase().paletteDao().insertAll(newPalette)

            // Deletion comes after the insert, so if the insert throws, the old row is still there
            // for the next run.
            NorlaliaDatabase.getDatabase().palletDao().deleteById(oldPalette._id)
        }
    }

    @Throws(IOException::class)
    private fun convertStreamToByteArray(newPaletteResource: Int): ByteArray {
        // openRawResource returns the raw bytes of the drawable file for the given resource id.
        val inputStream: InputStream = resources.openRawResource(newPaletteResource)
        val byteArrayOutputStream = ByteArrayOutputStream()
        val buf = ByteArray(1024)
        var len = 0
        // The loop copies chunks until read returns -1. For example, reads of 1024, 1024, 452 and
        // then -1 give a 2500-byte array.
        while (len != -1) {
            len = inputStream.read(buf)
            if (len != -1) {
                byteArrayOutputStream.write(buf, 0, len)
            }
        }
        inputStream.close()
        byteArrayOutputStream.close()
        return byteArrayOutputStream.toByteArray()
    }
}
