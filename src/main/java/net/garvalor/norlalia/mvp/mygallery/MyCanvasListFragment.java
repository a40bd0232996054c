/*
 * Lists the user's saved canvases and lets the user edit, copy or delete them. It creates its own
 * presenter and asks it for the first page. Results come back through the contract's show methods,
 * which install or extend the adapter. Scrolling near the end asks for the next page using the
 * oldest update time shown. Row actions arrive as EventBus events, change the canvas database
 * directly, and then refresh the adapter or the whole list.
 */
package net.garvalor.norlalia.mvp.mygallery;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.greenrobot.event.EventBus;

import java.util.List;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.adapter.MyCanvasFlexibleItemAdapter;
import net.garvalor.norlalia.adapter.RecyclerViewEndlessScrollListener;
import net.garvalor.norlalia.databinding.FragmentMireViaBinding;
import net.garvalor.norlalia.dialog.TitleDialogListener;
import net.garvalor.norlalia.event.MyCanvasCopyEvent;
import net.garvalor.norlalia.event.MyCanvasDeleteEvent;
import net.garvalor.norlalia.event.MyCanvasEditEvent;
import net.garvalor.norlalia.event.ReloadCanvasListEvent;
import net.garvalor.norlalia.model.Canvas;
import net.garvalor.norlalia.model.NorlaliaDatabase;
import net.garvalor.norlalia.mvp.canvas.CanvasActivity;
import net.garvalor.norlalia.util.AnalyticsUtils;
import net.garvalor.norlalia.util.DialogUtils;
import net.garvalor.norlalia.util.MessageUtils;
import net.garvalor.norlalia.view.InfoView;

public class MyCanvasListFragment extends Fragment implements MyGalleryContract.View {

    private FragmentMireViaBinding binding;
    private MyGalleryContract.Presenter presenter;

    private MyCanvasFlexibleItemAdapter myCanvasFlexibleItemAdapter;
    private RecyclerViewEndlessScrollListener recyclerViewEndlessScrollListener;

    public static MyCanvasListFragment createInstance() {
        return new MyCanvasListFragment();
    }

    @Override
    public void setPresenter(MyGalleryContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_canvases, container, false);
        // The presenter's constructor calls setPresenter with itself, so both paths set the same
        // object.
        presenter = new MyGalleryPresenter(this);
        // The load runs on an IO thread and its results are posted to the main thread later. By
        // then the recycler view set up on the next line is ready for showWorks.
        presenter.reloadWorks();
        setupRecyclerView();

        // This pairs with the unregister in onDestroyView. EventBus finds the onEvent methods
        // below by their name and parameter type.
        EventBus.getDefault().register(this);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);

        // Clearing the presenter's subscriptions keeps pending loads from calling back into this
        // view after it is gone.
        presenter.detouch();
        binding.myGalleryRecyclerView.removeOnScrollListener(recyclerViewEndlessScrollListener);
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 4 is the request code used when a canvas is opened in showWorks. An OK result from that
        // activity triggers a full reload.
        if (resultCode == Activity.RESULT_OK && requestCode == 4) {
            presenter.reloadWorks();
        }
    }

    private void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        binding.myGalleryRecyclerView.setLayoutManager(linearLayoutManager);
        binding.myGalleryRecyclerView.setHasFixedSize(true);
        // Each time the listener wants more items, the next page is requested from the oldest
        // update time in the current adapter. The presenter ignores the request while a load is
        // running or after a short page.
        this.recyclerViewEndlessScrollListener = new RecyclerViewEndlessScrollListener(1, linearLayoutManager, () -> {
            presenter.loadMoreWorks(myCanvasFlexibleItemAdapter.getOldestUpdatedAt());
        });
        binding.myGalleryRecyclerView.addOnScrollListener(recyclerViewEndlessScrollListener);
        binding.myGalleryRecyclerView.addItemDecoration(new BaseItemDecoration(getContext().getResources().getDimensionPixelSize(R.dimen.my_gallery_item_margin_size)));
    }

    @Override
    public void showWorks(List<MyGalleryCanvasItem> canvases) {
        // Each full load builds a new adapter and replaces the old one, which drops earlier pages.
        // Tapping a row opens that canvas for a result.
        myCanvasFlexibleItemAdapter = new MyCanvasFlexibleItemAdapter(canvases, (canvas) -> {
            startActivityForResult(CanvasActivity.createIntent(getContext(), canvas), 4);
        });

        binding.myGalleryRecyclerView.setAdapter(myCanvasFlexibleItemAdapter);
    }

    @Override
    public void showMoreWorks(List<MyGalleryCanvasItem> canvases) {
        // Relies on showWorks having created the adapter first. The new page is added after the
        // items already shown.
        myCanvasFlexibleItemAdapter.addBaseItems(canvases);
    }

    @Override
    public void showLoadingView() {
        binding.infoView.setType(new InfoView.Type.Loading());
    }

    @Override
    public void didFinishLoading() {
        binding.infoView.setType(new InfoView.Type.None());
    }

    public void onEvent(MyCanvasEditEvent event) {
        showEditTitle(event.getCanvas());
    }

    public void onEvent(MyCanvasCopyEvent event) {
        copyCanvas(event.getCanvas());
    }

    public void onEvent(MyCanvasDeleteEvent event) {
        showDeleteDialog(event.getCanvas());
    }

    public void onEvent(ReloadCanvasListEvent event) {
        presenter.reloadWorks();
    }

    private void showEditTitle(Canvas canvas) {
        DialogUtils.showTitleEditDialog(getActivity(), getString(R.string.change_title), canvas.title, new TitleDialogListener() {
            @Override
            public void OnPositiveButtonPushed(String editedTitle) {
                // The canvas object is changed in place, saved, and the adapter redrawn, without
                // reloading the list.
                canvas.title = editedTitle;
                NorlaliaDatabase.getDatabase().canvasDao().updateAll(canvas);
                myCanvasFlexibleItemAdapter.notifyDataSetChanged();
                AnalyticsUtils.logCanvasEvent("change_title_via_load");
            }

            @Override
            public void OnNegativeButtonPushed() {

            }
        });
    }

    public void copyCanvas(Canvas canvas) {
        Canvas copyCanvas = Canvas.createCanvas();
        // The copy is a new canvas with a title formatted from the original's. Size, pixel data
        // and colours are assigned from the original by reference.
        copyCanvas.title = String.format(getString(R.string.copy_file_name), canvas.title);
        copyCanvas.size = canvas.size;
        copyCanvas.pixelData = canvas.pixelData;
        copyCanvas.colors = canvas.colors;

        NorlaliaDatabase.getDatabase().canvasDao().insertAll(copyCanvas);
        presenter.reloadWorks();

        MessageUtils.showInfoMessage(String.format(getString(R.string.copy_completed), canvas.title));
        AnalyticsUtils.logCanvasEvent("copy_via_load");
    }

    private void showDeleteDialog(Canvas canvas) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.dialog_delete_canvas_title));
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
            MessageUtils.showInfoMessage(getString(R.string.canvas_deleted, canvas.title));

            // On OK the row is deleted by its id, narrowed to int, and then removed from the
            // adapter without a reload. Cancel does nothing.
            NorlaliaDatabase.getDatabase().canvasDao().deleteById(canvas._id.intValue());
            myCanvasFlexibleItemAdapter.deleteCanvasById(canvas);
        });
        builder.setNegativeButton(android.R.string.cancel, null).show();
    }
}
