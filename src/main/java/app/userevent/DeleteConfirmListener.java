/*
 * Handles the confirm button of the delete dialog on the user event detail screen. It asks the
 * presenter's deleter to remove the current event by id and observes the result on the main
 * thread. On success it passes the event to the view; on error it shows the error through
 * ShowErrorConsumer. The presenter's deleting flag blocks overlapping requests. The subscription
 * is added to the presenter's CompositeDisposable, which ties its lifetime to the presenter.
 */
package app.userevent;

import android.content.DialogInterface;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import net.garvalor.norlalia.sns.userevent.detail.UserEventDetailActivity;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final UserEventDetailActivity activity;

    public DeleteConfirmListener(UserEventDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        UserEventDetailPresenter presenter = this.activity.getPresenter();
        // Ignore the click while a delete request is already running.
        if (!presenter.isDeleting()) {
            // The flag is set before the request starts, so a second tap that comes before
            // completion falls into the skipped branch. Both the success and error callbacks clear
            // it again.
            presenter.setDeleting(true);
            // The id is read once here. A later change to the presenter's event does not change
            // which event is deleted.
            int id = presenter.getUserEvent().getId();
            // On success the screen hands the deleted event back to its caller and closes.
            Disposable observer = presenter.getUserEventDeleter().deleteUserEvent(id)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                        // Runs on the main thread because of observeOn. The flag is cleared before
                        // the view check, so it is reset even when no view is attached.
                        presenter.setDeleting(false);
                        UserEventDetailView view = presenter.getView();
                        // The view is null when none is attached. In that case the success result
                        // is dropped without error.
                        if (view != null) {
                            view.updateEvent(presenter.getUserEvent());
                        }
                    }, e -> {
                        presenter.setDeleting(false);
                        new ShowErrorConsumer<Throwable>(presenter).accept(e);
                    });
            // Adding the subscription to the composite disposable lets the presenter cancel an
            // unfinished delete together with its other subscriptions.
            presenter.getCompositeDisposable().add(observer);
        }
    }
}
