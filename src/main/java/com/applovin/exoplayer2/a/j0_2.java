/*
 * Holds a canvas or icon id in d, an owner object in e and a branch selector in c; the constructor
 * takes them in that order, not field order. execute deletes a canvas by id and completes the
 * sink. run either finishes a work upload or applies a finished canvas deletion to the presenter,
 * and invoke forwards to a_2.X.
 */
package com.applovin.exoplayer2.a;

import actions.Action;

import app.analytics.events.CanvasDeletedEvent;

import app.canvases.CanvasesPresenter;
import app.canvases.CanvasesView;

import completable.CreatedCompletable;

import app.data2.PaletteLoaderFactoryImpl;

import java.util.ArrayList;
import java.util.List;

import app.menu.DrawItem;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView;

import sources.CanvasActionTask;

import upload.UploadWorkAnalyticsEvent;
import upload.UploadWorkController;
import upload.UploadWorkView;

public final class j0_2 implements com.applovin.exoplayer2.l.p_2.a_2, CanvasActionTask, Action {
    public final int c;
    public final Object e;
    public final int d;

    public j0_2(int canvasId, int kind, Object owner) {
        this.c = kind;
        this.e = owner;
        this.d = canvasId;
    }

    @Override
    public final void execute(CreatedCompletable.CompletionSink sink) {
        PaletteLoaderFactoryImpl paletteLoaderFactoryImpl = (PaletteLoaderFactoryImpl) this.e;
        // The int id is widened to long for deleteById. The sink completes only after the delete
        // call returns.
        long id = this.d;
        paletteLoaderFactoryImpl.canvasDao.deleteById(id);
        sink.onComplete();
    }

    @Override
    public final void invoke(Object p0) {
        a_2.X((b_2.a_2) this.e, this.d, (b_2) p0);
    }

    @Override
    public final void run() {
        // Value 2 handles a finished upload; any other value handles a finished canvas deletion.
        switch (c) {
            case 2: {
                final UploadWorkController controller = (UploadWorkController) this.e;
                final int iconId = this.d;
                controller.analytics.track(new UploadWorkAnalyticsEvent(iconId));
                UploadWorkView view = controller.view;
                // A null view skips the UI calls, while analytics, view model and settings updates
                // still run.
                if (view != null) {
                    view.showError(controller.resources.getString(R.string.succeeded_to_post));
                }
                // The info view is hidden, and the two tab indices are stored in settings before
                // the view is told the upload finished.
                controller.uploadWorkViewModel.infoState.k(InfoView.InfoState.HiddenState.instance);
                controller.appSettings.setHomeTabIndex(1);
                controller.appSettings.setSolnoNixTabIndex(0);
                UploadWorkView view2 = controller.view;
                if (view2 != null) {
                    view2.onUploadFinished();
                }
                break;
            }
            default: {
                final CanvasesPresenter presenter = (CanvasesPresenter) this.e;
                final int id = this.d;
                // loading is cleared before tracking and messaging, whatever the view state.
                presenter.loading = false;
                presenter.eventTracker.track(new CanvasDeletedEvent(id));
                CanvasesView view = presenter.view;
                if (view != null) {
                    view.showMessage(presenter.settings.getString(R.string.canvas_deleted));
                }

                // Drop the deleted canvas from the shown items
                androidx.lifecycle.b0_2 liveData = presenter.viewModel.items;
                // Keeps every element that is not a DrawItem and every DrawItem with a different
                // id. For example, items [3, 5, 7] with id 5 become [3, 7].
                List list = (List) liveData.d();
                ArrayList destination = null;
                if (list != null) {
                    Iterable iterable = list;
                    destination = new ArrayList<>();
                    for (Object element : iterable) {
                        DrawItem drawItem;
                        if (element instanceof DrawItem) {
                            drawItem = (DrawItem) element;
                        } else {
                            drawItem = null;
                        }

                        boolean isEqual = drawItem != null && drawItem.id == id;
                        if (!isEqual) {
                            destination.add(element);
                        }
                    }
                }

                // A new list is always written back. When the live data held no list, null is
                // written.
                liveData.k(destination);
            }
        }
    }
}
