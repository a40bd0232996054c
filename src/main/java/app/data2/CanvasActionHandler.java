/*
 * Runs one of three canvas actions for a single canvas id, each tied to a different owner.
 * handle() duplicates the canvas when kind is 0 and otherwise may store a time-lapse snapshot.
 * run() handles a deleted canvas by posting an analytics event, showing a message and dropping
 * that canvas from the presenter's draw list. The id field is the canvas id in every path.
 */
package app.data2;

import java.util.ArrayList;

import app.analytics.events.CanvasDeletedEvent;
import app.menu.DrawItem;
import app.mirevia.MireViaPresenter;
import app.mirevia.MireViaView;
import net.garvalor.norlalia.R;
import net.garvalor.norlalia.service.localdata.CanvasAndLayers;
import net.garvalor.norlalia.service.localdata.TimeLapseV2Record;
import s0.m1_2;
import tasks.CanvasActionTask;

/**
 * The owner's runtime type must match its use: CanvasDuplicateFactoryImpl when kind is 0,
 * TimeLapseFactoryImpl for any other kind, and MireViaPresenter when run() is called. A
 * mismatch throws ClassCastException.
 */
public final class CanvasActionHandler implements CanvasActionTask, yg.a_2 {
    public final int kind;
    public final Object owner;
    /**
     * Canvas id used by handle() and run() alike.
     */
    public final int id;

    public CanvasActionHandler(int id, int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
        this.id = id;
    }

    @Override
    public final void handle(ch.a_2.a_3 emitter) throws CloneNotSupportedException {
        int n = this.kind;
        Object object = this.owner;
        switch (n) {
            default: {
                TimeLapseFactoryImpl timeLapseFactoryImpl = (TimeLapseFactoryImpl) object;
                int n2 = this.id;
                CanvasAndLayers canvasAndLayers = timeLapseFactoryImpl.canvasDao.findById(n2);
                // Records a time-lapse frame for the current canvas every 10 history steps
                if (n2 == timeLapseFactoryImpl.idGenerator.currentCanvasId() && canvasAndLayers.getCanvas().getHistoryCount() % 10 == 0) {
                    // With history counts 30 and 31, only 30 writes a snapshot, and a count of 0
                    // also passes; canvases other than the current one never record.
                    TimeLapseV2Record[] records = new TimeLapseV2Record[]{new TimeLapseV2Record(null, n2, canvasAndLayers.createImageByteArray(), canvasAndLayers.getCanvas().getWidth(), canvasAndLayers.getCanvas().getHeight(), timeLapseFactoryImpl.clock.now(), 1, null)};
                    timeLapseFactoryImpl.timeLapseDao.insertAll(records);
                }
                // Reached whether or not a record was written.
                emitter.c();
                return;
            }
            // Case 0 has no statements, so it leaves the switch and reaches the duplicate call
            // below; every other kind returns from default.
            case 0: 
        }
        // The emitter is handed on instead of being signalled here.
        CanvasDuplicateFactoryImpl.duplicateCanvas((CanvasDuplicateFactoryImpl) object, this.id, emitter);
    }

    @Override
    public final void run() {
        MireViaPresenter mireViaPresenter = (MireViaPresenter) this.owner;
        int n = this.id;
        mireViaPresenter.analyticsTracker.post(new CanvasDeletedEvent(n));
        MireViaView view = mireViaPresenter.view;
        // Without a view the message is skipped, but the list is still filtered.
        if (view != null) {
            view.showError(mireViaPresenter.resources.getString(R.string.canvas_deleted));
        }
        m1_2 drawItems = mireViaPresenter.viewModel.drawItems;
        Iterable<?> value = (Iterable<?>) drawItems.getValue();
        ArrayList<Object> arrayList = new ArrayList<>();
        // Keeps every item whose id differs, so duplicates of the deleted id all go: ids 3, 5, 3
        // with id 3 leave only 5. A new list replaces the value instead of the old one being
        // edited.
        for (Object item : value) {
            if (((DrawItem) item).id != n) {
                arrayList.add(item);
            }
        }
        drawItems.setValue(arrayList);
    }
}
