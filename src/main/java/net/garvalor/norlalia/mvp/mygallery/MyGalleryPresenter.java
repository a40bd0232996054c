/*
 * Loads saved canvases one page at a time off the main thread and turns each one into a gallery
 * item with a preview bitmap. reloadWorks fetches the first page for showWorks, and loadMoreWorks
 * fetches the page after a given update time for showMoreWorks. Both keep their subscriptions in
 * one CompositeDisposable, which detouch and reloadWorks clear. Both also share the isLoading and
 * didFinishLoad flags that control further paging.
 */
package net.garvalor.norlalia.mvp.mygallery;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.garvalor.norlalia.model.Canvas;
import net.garvalor.norlalia.model.NorlaliaDatabase;
import net.garvalor.norlalia.util.Utils;
import net.garvalor.norlalia.util.WindowUtils;

public class MyGalleryPresenter implements MyGalleryContract.Presenter {

    /**
     * Page size. A page shorter than this marks the end of the list.
     */
    private static final int CANVAS_QUERY_LIMIT = 15;

    private CompositeDisposable compositeSubscription = new CompositeDisposable();

    private MyGalleryContract.View view;

    private boolean isLoading;
    private boolean didFinishLoad;

    private float scale;

    public MyGalleryPresenter(@NonNull MyGalleryContract.View view) {
        this.view = view;
        // Both views (MyCanvasListFragment, MyGalleryFragment) are fragments.
        this.scale = WindowUtils.getScale(((Fragment) this.view).getActivity());
        this.view.setPresenter(this);
    }

    @Override
    public void detouch() {
        compositeSubscription.clear();
    }

    @Override
    public void reloadWorks() {
        // Cancels any load still running, so its results cannot reach the view after this fresh
        // list.
        compositeSubscription.clear();

        final List<MyGalleryCanvasItem> newCanvasItems = new ArrayList<>();
        Observable<MyGalleryCanvasItem> mireViaObservable = Observable.create(emitter -> {
            List<Canvas> canvases = NorlaliaDatabase.getDatabase().canvasDao().findAll(CANVAS_QUERY_LIMIT);

            for (Canvas canvas : canvases) {
                // Preview is rendered about 96 px wide, adjusted by the display scale
                final int scaleSize = (int) (((double) 96 / canvas.size.intValue()) * scale);
                // A 16-pixel canvas at scale 2.0 gives 96 / 16 = 6.0, times 2.0 = 12. A 32-pixel
                // canvas at scale 1.5 gives 4.5, which truncates to 4.
                final Bitmap preview = Utils.pixelDataToResizedBitmap(Utils.stringToPixelData(canvas.pixelData, canvas.size), scaleSize);
                emitter.onNext(new MyGalleryCanvasItem(canvas, preview));
            }

            emitter.onComplete();
        });

        compositeSubscription.add(mireViaObservable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(disposable -> {
                this.isLoading = true;
                this.didFinishLoad = false;
                view.showLoadingView();
            })
            .doOnTerminate(() -> {
                this.isLoading = false;
                // This runs once the stream ends, after every item has been added. A full page of
                // 15 leaves paging open, while 9 items mark the end.
                this.didFinishLoad = newCanvasItems.size() < CANVAS_QUERY_LIMIT;
                view.didFinishLoading();
                view.showWorks(newCanvasItems);
            })
            .subscribe(newCanvasItems::add));
    }

    @Override
    public void loadMoreWorks(Date oldestUpdatedAt) {
        // Skips the request while a load is running or after a short page, so repeated scroll
        // callbacks cannot fetch the same page twice.
        if (didFinishLoad || isLoading) {
            return;
        }

        final List<MyGalleryCanvasItem> newCanvasItems = new ArrayList<>();
        Observable<MyGalleryCanvasItem> mireViaObservable = Observable.create(emitter -> {
            // The oldest update time of the items shown goes to the DAO with the page size to
            // select the next page.
            List<Canvas> canvases = NorlaliaDatabase.getDatabase().canvasDao().findAll(oldestUpdatedAt, CANVAS_QUERY_LIMIT);

            for (Canvas canvas : canvases) {
                final int scaleSize = (int) (((double) 96 / canvas.size.intValue()) * scale);
                final Bitmap preview = Utils.pixelDataToResizedBitmap(Utils.stringToPixelData(canvas.pixelData, canvas.size), scaleSize);
                emitter.onNext(new MyGalleryCanvasItem(canvas, preview));
            }

            emitter.onComplete();
        });

        compositeSubscription.add(mireViaObservable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(disposable -> {
                this.isLoading = true;
            })
            .doOnTerminate(() -> {
                this.isLoading = false;
                this.didFinishLoad = newCanvasItems.size() < CANVAS_QUERY_LIMIT;
                view.didFinishLoading();
                view.showMoreWorks(newCanvasItems);
            })
            .subscribe(newCanvasItems::add));
    }
}
