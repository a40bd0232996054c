package app.userevent;

import android.content.DialogInterface;

import net.garvalor.norlalia.sns.userevent.detail.UserEventDetailActivity;

/**
 * Starts deleting the presenter's user event when the dialog button is clicked.
 */
public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final UserEventDetailActivity activity;

    public DeleteConfirmListener(UserEventDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        UserEventDetailPresenter presenter = this.activity.getPresenter();
        // Ignore the click while a delete request is already running.
        if (!presenter.isDeleting) {
            // Set before subscribing, so a second click during the request is ignored.
            presenter.isDeleting = true;
            // The id is read now, before the request is built.
            int id = presenter.userEvent.getId();
            ch.j_2 request = presenter.deleteUserEventUseCase.execute(id);
            vg.a_2 completable = hg.b_2.a(request, request, ug.b_2.a());
            bh.c_2 observer = new bh.c_2(new k1.n_2(presenter, 17), new q_2<>(presenter));
            completable.a(observer);
            wg.a_2 compositeDisposable = presenter.compositeDisposable;
            // The observer is added to the presenter's composite disposable.
            compositeDisposable.c(observer);
        }
    }
}
