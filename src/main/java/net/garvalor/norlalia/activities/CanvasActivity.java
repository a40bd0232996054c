/*
 * Hosts the drawing screen. onCreate places either the tutorial fragment or a canvas fragment in
 * fragmentWrapper, and a side drawer offers canvas actions and links to other screens. The drawer
 * is locked against swiping and is opened here only by a CanvasDrawerEvent, which first fills the
 * info header and thumbnail. The activity is registered on the default EventBus only between
 * onResume and onPause, so the tutorial-done and drawer events reach it only then. Drawer actions
 * delegate to mCanvasFragment, and results from the permission prompt and from the pallet and
 * gallery screens come back through the two request codes.
 */
package net.garvalor.norlalia.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.app.ActionBarDrawerToggle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.activity.GameSelectActivity;
import net.garvalor.norlalia.adapters.DrawerAdapter;
import net.garvalor.norlalia.database.NorlaLiaPreferences;
import net.garvalor.norlalia.events.NorlaliaEvents;
import net.garvalor.norlalia.fragments.CanvasFragment;
import net.garvalor.norlalia.fragment.HelpFragment;
import net.garvalor.norlalia.models.Canvas;
import net.garvalor.norlalia.utils.AnalyticsUtils;
import net.garvalor.norlalia.utils.DateUtils;
import net.garvalor.norlalia.utils.PermissionUtils;
import net.garvalor.norlalia.utils.Utils;
import net.garvalor.norlalia.util.WindowUtils;

public class CanvasActivity extends BaseActivity {
    /**
     * Both keys are read by onCreate. KEY_CANVAS_ID is also the extra carried by createResultData
     * and read back in onActivityResult.
     */
    public static final String KEY_CANVAS_ID = "canvas_id";
    public static final String KEY_NEW_CANVAS = "new_canvas";
    /**
     * Both fragment kinds use this tag, so whichever is placed takes the same name in
     * fragmentWrapper.
     */
    private static final String FRAGMENT_TAG = "canvas";
    /**
     * These codes serve both as permission request codes and as startActivityForResult codes.
     * onRequestPermissionsResult and onActivityResult each branch on them with different meanings.
     */
    private static final int REQUEST_CODE_PERMISSION_SAVE = 1;
    private static final int REQUEST_CODE_PERMISSION_SHARE = 2;
    /**
     * Filled by the ViewBinder when ButterKnife.inject runs, and written in the CanvasDrawerEvent
     * handler.
     */
    @InjectView(R.id.info_canvas_container)
    ViewGroup mInfoCanvasContainer;
    @InjectView(R.id.info_title_txt)
    TextView mInfoTitleTxt;
    @InjectView(R.id.info_canvas_size_txt)
    TextView mInfoCanvasSizeTxt;
    @InjectView(R.id.info_created_at_txt)
    TextView mInfoCreatedAtTxt;
    @InjectView(R.id.info_updated_at_txt)
    TextView mInfoUpdatedAtTxt;
    @InjectView(R.id.info_dot_count_txt)
    TextView mInfoDotCountTxt;
    @InjectView(R.id.thumbnail)
    ImageView mThumbnail;
    /**
     * Looked up by hand in setupDrawer rather than injected.
     */
    protected DrawerLayout mDrawerLayout;
    protected ListView mDrawerList;
    protected LinearLayout mDrawerContainer;
    private FragmentManager mFragmentManager;
    private CanvasFragment mCanvasFragment;
    private HelpFragment mHelpFragment;

    /**
     * Marks the launch as a new canvas. onCreate checks KEY_NEW_CANVAS only for presence, so the
     * stored true is never read.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, CanvasActivity.class);
        Bundle args = new Bundle();
        args.putBoolean(KEY_NEW_CANVAS, true);
        intent.putExtras(args);
        return intent;
    }

    /**
     * Opens a given canvas. Once tutorials are done and no new-canvas flag is set, this id
     * outranks the remembered one: id 7 with remembered id 3 opens canvas 7.
     */
    public static Intent createIntent(Context context, long canvasId) {
        Intent intent = new Intent(context, CanvasActivity.class);
        Bundle args = new Bundle();
        args.putLong(KEY_CANVAS_ID, canvasId);
        intent.putExtras(args);
        return intent;
    }

    /**
     * Builds a result intent for a caller's onActivityResult, using the same key this activity
     * reads from gallery results.
     */
    public static Intent createResultData(long canvasId) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putLong(KEY_CANVAS_ID, canvasId);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause keeps both onEventMainThread handlers from
        // touching views while the activity is not resumed.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_canvas);
        // Injection must follow setContentView, because the binder looks up views in the inflated
        // layout and fails on any that is missing.
        ButterKnife.inject(this);
        setupDrawer();
        getSupportActionBar().hide();
        FragmentTransaction fragmentTransaction;
        mFragmentManager = getSupportFragmentManager();
        fragmentTransaction = mFragmentManager.beginTransaction();
        // The order of choice matters. An unfinished tutorial wins first. Next, a new-canvas
        // request, or no remembered canvas (id 0) and no explicit id, opens a blank canvas. After
        // that comes an explicit id, then the remembered id.
        long lastOpenedCanvasId = NorlaLiaPreferences.getLastOpenedCanvasId();
        if (!NorlaLiaPreferences.didTutorials()) {
            mHelpFragment = new HelpFragment();
            fragmentTransaction.replace(R.id.fragmentWrapper, mHelpFragment, FRAGMENT_TAG);
        } else if ((lastOpenedCanvasId == 0 && !getIntent().hasExtra(KEY_CANVAS_ID)) || getIntent().hasExtra(KEY_NEW_CANVAS)) {
            mCanvasFragment = CanvasFragment.newInstance();
            fragmentTransaction.replace(R.id.fragmentWrapper, mCanvasFragment, FRAGMENT_TAG);
        } else {
            if (getIntent().hasExtra(KEY_CANVAS_ID)) {
                // The default of 0 is never used, since hasExtra was checked first.
                mCanvasFragment = CanvasFragment.newInstance(getIntent().getLongExtra(KEY_CANVAS_ID, 0));
                fragmentTransaction.replace(R.id.fragmentWrapper, mCanvasFragment, FRAGMENT_TAG);
            } else {
                // Reached only when there is no explicit id and the remembered id is not 0. A
                // negative remembered id therefore falls through to the tutorial.
                if (lastOpenedCanvasId > 0) {
                    mCanvasFragment = CanvasFragment.newInstance(lastOpenedCanvasId);
                    fragmentTransaction.replace(R.id.fragmentWrapper, mCanvasFragment, FRAGMENT_TAG);
                } else {
                    mHelpFragment = new HelpFragment();
                    fragmentTransaction.replace(R.id.fragmentWrapper, mHelpFragment, FRAGMENT_TAG);
                }
            }
        }
        // Every branch above replaces fragmentWrapper exactly once before this single commit.
        fragmentTransaction.commit();
    }

    private void setupDrawer() {
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawerContainer = (LinearLayout) findViewById(R.id.drawer_container);
        mDrawerList = (ListView) findViewById(R.id.left_drawer);
        // Locked closed so the user cannot swipe it open; openDrawer called from code in the
        // CanvasDrawerEvent handler still opens it.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        final DrawerAdapter adapter = new DrawerAdapter(this);
        // Set the adapter for the list view
        mDrawerList.setAdapter(adapter);
        adapter.setSectionItemClickListener(new DrawerAdapter.SectionItemClickListener() {

            @Override
            public void onSectionDrawItemClick(DrawerAdapter.SectionDrawItem item) {
                // Each action runs on the current canvas fragment. Afterwards the menu event is
                // logged and the drawer is closed, whichever item was chosen.
                switch (item) {
                    case CLEAR:
                        mCanvasFragment.showClearDialog();
                        break;
                    case EXPORT:
                        // onRequestPermissionsResult switches on this request code, and a grant
                        // there shows the same dialog, so export resumes after the prompt.
                        if (PermissionUtils.isPermissionGranted(CanvasActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_CODE_PERMISSION_SAVE)) {
                            mCanvasFragment.showSaveScaleDialog();
                        }
                        break;
                    case SHARE:
                        // Same pattern as export, with the share code and the share dialog.
                        if (PermissionUtils.isPermissionGranted(CanvasActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_CODE_PERMISSION_SHARE)) {
                            mCanvasFragment.showShareScaleDialog();
                        }
                        break;
                    case CHANGE_PALLET:
                        Intent intent = AddPalletActivity.createIntent(CanvasActivity.this, mCanvasFragment.getColorMap(), mCanvasFragment.getPalletColors());
                        // The pallet screen reuses the save code, and onActivityResult reads
                        // colors and color_map from its result under that code.
                        startActivityForResult(intent, REQUEST_CODE_PERMISSION_SAVE);
                        break;
                    case CHANGE_TIILE:
                        mCanvasFragment.showChangeTitleDialog();
                        break;
                }
                AnalyticsUtils.logCanvasEvent("menu");
                mDrawerLayout.closeDrawers();
            }

            @Override
            public void onSectionOthersItemClick(DrawerAdapter.SectionOthersItem item) {
                switch (item) {
                    case NEW:
                        mCanvasFragment.setupDialog(true);
                        break;
                    case MY_GALLERY:
                        // The gallery result comes back under the share code carrying
                        // KEY_CANVAS_ID, which onActivityResult loads into the fragment.
                        startActivityForResult(MyGalleryActivity.createIntent(CanvasActivity.this, 2), REQUEST_CODE_PERMISSION_SHARE);
                        break;
                    case COLOR_PALLET:
                        startActivity(new Intent(CanvasActivity.this, PalletActivity.class));
                        break;
                    case SETTINGS:
                        startActivity(net.garvalor.norlalia.sns.me.settings.SettingsActivity.createIntent(CanvasActivity.this, new analytics.NorlaliaSource(null, 46)));
                        break;
                    case GAME:
                        startActivity(GameSelectActivity.createIntent(CanvasActivity.this));
                        break;
                }
                AnalyticsUtils.logCanvasEvent("menu");
                mDrawerLayout.closeDrawers();
            }
        });

        // Keep the sliding drawer drawn above the other children
        ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(
                this, mDrawerLayout, 0, 0) {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // bringChildToFront only reorders the children, and requestLayout asks for a new
                // pass so the new order takes effect.
                super.onDrawerSlide(drawerView, slideOffset);
                mDrawerLayout.bringChildToFront(drawerView);
                mDrawerLayout.requestLayout();
            }
        };

        // Installing the toggle as the listener is what makes the onDrawerSlide override run.
        mDrawerLayout.setDrawerListener(mDrawerToggle);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[], @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_PERMISSION_SAVE: {
                // Only the first result is checked, matching the single storage permission checked
                // in the drawer. An empty array, from an interrupted prompt, shows nothing.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // save
                    mCanvasFragment.showSaveScaleDialog();
                }
                break;
            }
            case REQUEST_CODE_PERMISSION_SHARE: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // save then share
                    mCanvasFragment.showShareScaleDialog();
                }
                break;
            }
        }
    }

    @OnClick({R.id.drawer_header, R.id.info_title_txt, R.id.info_canvas_size_txt, R.id.info_created_at_txt, R.id.info_updated_at_txt, R.id.info_dot_count_txt})
    public void drawerHeaderClicked() {
        // Tapping the header or any info line only closes the drawer; the ViewBinder attaches this
        // to all six views.
        mDrawerLayout.closeDrawers();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a back press, leave the canvas unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_PERMISSION_SHARE) {
                // A gallery result without KEY_CANVAS_ID keeps the current canvas.
                if (data != null && data.hasExtra(KEY_CANVAS_ID)) {
                    mCanvasFragment.loadCanvas(data.getExtras().getLong(KEY_CANVAS_ID));
                }
            } else if (requestCode == REQUEST_CODE_PERMISSION_SAVE) {
                int[] colors = data.getIntArrayExtra("colors");
                // The pallet screen sends the color map flattened into one int array, and Utils
                // rebuilds the two-dimensional form that updatePallet takes.
                int[][] colorMap = Utils.intArrayToTwoDimensionIntArray(data.getIntArrayExtra("color_map"));
                mCanvasFragment.updatePallet(colors, colorMap);
            }
        }
    }

    /**
     * Storing the flag first makes a later onCreate skip the tutorial. The help fragment is then
     * swapped for a blank canvas in one transaction.
     */
    public void onEventMainThread(net.garvalor.norlalia.event.NorlaliaEvents.DoneTutorialsEvent event) {
        NorlaLiaPreferences.setDidTutorials(true);
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        fragmentTransaction.remove(mHelpFragment);
        mCanvasFragment = CanvasFragment.newInstance();
        fragmentTransaction.replace(R.id.fragmentWrapper, mCanvasFragment, FRAGMENT_TAG);
        fragmentTransaction.commit();
    }

    public void onEventMainThread(NorlaliaEvents.CanvasDrawerEvent event) {
        Canvas canvas = event.canvas;
        // Each info line is a string resource template filled with one canvas field, and the dates
        // are formatted by DateUtils.
        mInfoTitleTxt.setText(canvas.title);
        mInfoCanvasSizeTxt.setText(String.format(getString(R.string.info_canvas_size), canvas.size));
        mInfoCreatedAtTxt.setText(String.format(getString(R.string.info_created_at), DateUtils.convertDateToString(canvas.createdAt)));
        mInfoUpdatedAtTxt.setText(String.format(getString(R.string.info_updated_at), DateUtils.convertDateToString(canvas.updatedAt)));
        mInfoDotCountTxt.setText(String.format(getString(R.string.info_dot_count), canvas.dotCount));
        // The stored pixel string is decoded with canvas.size into pixel data, and that data into
        // a bitmap.
        Bitmap bitmap = Utils.pixelDataToBitmap(Utils.stringToPixelData(canvas.pixelData, canvas.size));
        // 96 / width is integer division done before the scale multiply. A 32-wide bitmap at scale
        // 2.0 gives 3 * 2.0 = 6, while a 64-wide one gives 1 * 2.0 = 2, not 3.
        int magnification = (int) (96 / bitmap.getWidth() * WindowUtils.getScale(this));
        mThumbnail.setImageBitmap(Utils.resizeBitmapByNearestNeighbor(bitmap, magnification));
        // The drawer opens only after every info view and the thumbnail have been set.
        mDrawerLayout.openDrawer(mDrawerContainer);
    }
}
