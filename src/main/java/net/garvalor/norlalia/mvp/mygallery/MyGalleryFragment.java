/*
 * Shows the user's saved canvases in a list that loads more as it scrolls. onCreateView creates
 * its own presenter and asks it to reload; the presenter answers through showWorks, showMoreWorks
 * and didFinishLoading. Row menu actions come back from the adapter: loading posts a
 * LoadCanvasEvent for the activity, while title edits, copies and deletes write to the Canvas
 * model directly and then refresh the adapter or reload. onDestroyView detaches the presenter and
 * removes the scroll listener.
 */
package net.garvalor.norlalia.mvp.mygallery;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import de.greenrobot.event.EventBus;

import java.util.List;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.adapter.RecyclerViewEndlessScrollListener;
import net.garvalor.norlalia.database.NorlaLiaPreferences;
import net.garvalor.norlalia.dialog.TitleDialogListener;
import net.garvalor.norlalia.event.LoadCanvasEvent;
import net.garvalor.norlalia.fragment.BaseFragment;
import net.garvalor.norlalia.model.Canvas;
import net.garvalor.norlalia.util.AnalyticsUtils;
import net.garvalor.norlalia.util.DialogUtils;
import net.garvalor.norlalia.util.ToastUtils;

public class MyGalleryFragment extends BaseFragment implements MyGalleryContract.View, MyGalleryRecyclerAdapter.MyGalleryMenuListener {

    /**
     * Left package-private so the generated view binder can assign them.
     */
    @Bind(R.id.my_gallery_recycler_view)
    RecyclerView mRecyclerView;

    @Bind(R.id.loading)
    View mLoadingView;

    private MyGalleryContract.Presenter mPresenter;
    private MyGalleryRecyclerAdapter mMyGalleryRecyclerAdapter;
    /**
     * Kept as a field so the same instance can be removed in onDestroyView.
     */
    private RecyclerViewEndlessScrollListener mRecyclerViewEndlessScrollListener;

    @Override
    public void setPresenter(MyGalleryContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = setupButterKnife(inflater.inflate(R.layout.fragment_my_gallery, null));
        // A new presenter is made each time the view is created, and the first load starts at
        // once.
        mPresenter = new MyGalleryPresenter(this);
        mPresenter.reloadWorks();

        setupRecyclerView();

        return contentView;
    }

    @Override
    public void onDestroyView() {
        mPresenter.detouch();
        mRecyclerView.removeOnScrollListener(mRecyclerViewEndlessScrollListener);
        super.onDestroyView();
    }

    private void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);

        // The adapter field is read when the listener fires, not when it is built; it holds the
        // adapter set by the latest showWorks, and its last canvas id serves as the paging cursor.
        mRecyclerViewEndlessScrollListener = new RecyclerViewEndlessScrollListener(linearLayoutManager, () -> mPresenter.loadMoreWorks(mMyGalleryRecyclerAdapter.getLastCanvasId()));
        mRecyclerView.addOnScrollListener(mRecyclerViewEndlessScrollListener);

        // Item spacing comes from the my_gallery_item_margin_size dimension, converted to pixels.
        mRecyclerView.addItemDecoration(new MyGalleryItemDecoration(
                        getContext()
                                .getResources()
                                .getDimensionPixelSize(R.dimen.my_gallery_item_margin_size)
                )
        );
    }

    @Override
    public void showWorks(List<MyGalleryCanvasItem> myGalleryCanvasItems) {
        // Each call builds a new adapter and replaces the old one, so a reload shows a fresh list
        // instead of appending to the old one.
        mMyGalleryRecyclerAdapter = new MyGalleryRecyclerAdapter(myGalleryCanvasItems);
        mMyGalleryRecyclerAdapter.setMyGalleryMenuListener(this);
        mRecyclerView.setAdapter(mMyGalleryRecyclerAdapter);
    }

    @Override
    public void showMoreWorks(List<MyGalleryCanvasItem> myGalleryCanvasItems) {
        // Appends to the adapter made by showWorks, so a first page must already have been shown.
        mMyGalleryRecyclerAdapter.addItems(myGalleryCanvasItems);
    }

    @Override
    public void showLoadingView() {
        mLoadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void didFinishLoading() {
        mLoadingView.setVisibility(View.GONE);
    }

    @Override
    public void loadCanvas(long canvasId) {
        // Handled by MyGalleryActivity.onEvent while that activity is resumed.
        EventBus.getDefault().post(new LoadCanvasEvent(canvasId));
    }

    @Override
    public void editTitle(Canvas canvas) {

        showEditTitle(canvas);
    }

    private void showEditTitle(Canvas canvas) {

        DialogUtils.showTitleEditDialog(getActivity(), getString(R.string.change_title), canvas.title, new TitleDialogListener() {
            @Override
            public void OnPositiveButtonPushed(String title) {

                // The Canvas passed in is changed and saved in place; notifyDataSetChanged then
                // redraws every row so the new title shows.
                canvas.title = title;
                canvas.save();
                mMyGalleryRecyclerAdapter.notifyDataSetChanged();
                AnalyticsUtils.logCanvasEvent("change_title_via_load");
            }

            @Override
            public void OnNegativeButtonPushed() {
                return;
            }
        });
    }

    @Override
    public void copyCanvas(Canvas canvas) {

        Canvas copyCanvas = new Canvas();
        // The new title comes from the copy_file_name format with the source title as its
        // argument.
        copyCanvas.title = String.format(getString(R.string.copy_file_name), canvas.title);
        copyCanvas.size = canvas.size;
        copyCanvas.pixelData = canvas.pixelData;
        copyCanvas.colors = canvas.colors;
        // The copy gets its own record when saved; the source canvas stays unchanged.
        copyCanvas.save();

        // A full reload, rather than an adapter insert, is what makes the copy appear in the list.
        mPresenter.reloadWorks();

        ToastUtils.showInfo(getActivity(), String.format(getString(R.string.copy_completed), canvas.title));

        AnalyticsUtils.logCanvasEvent("copy_via_load");
    }

    @Override
    public void deleteCanvas(Canvas canvas) {
        showDeleteDialog(canvas);
    }

    private void showDeleteDialog(Canvas canvas) {
        // The canvas currently open in the editor must not be deleted from here
        final boolean shouldDeleteCanvasById = getActivity().getIntent().hasExtra(MyGalleryActivity.KEY_REQUEST_CODE) && canvas.getId().longValue() == NorlaLiaPreferences.getLastOpenedCanvasId();

        // True means the delete is refused: the gallery was opened with a request code and this
        // canvas is the last opened one.
        if (shouldDeleteCanvasById) {
            ToastUtils.showAlert(getActivity(), getString(R.string.cannot_delete_canvas));
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle(getString(R.string.dialog_delete_canvas_title));

        builder.setPositiveButton(android.R.string.ok, (DialogInterface dialog, int id) -> {
            // The toast takes its title from the canvas object before the record is removed.
            ToastUtils.showInfo(getActivity(), getString(R.string.canvas_deleted, canvas.title));
            // The record is deleted first, then its row is removed from the adapter by id, with no
            // reload.
            Canvas.deleteById(canvas.getId());
            mMyGalleryRecyclerAdapter.deleteCanvasById(canvas.getId());
        });

        // Cancel has no listener, so it only closes the dialog.
        builder.setNegativeButton(android.R.string.cancel, null)
                .show();
    }

}
