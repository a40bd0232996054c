/*
 * Handles a tap on one row of a palette report dialog: rows 0 to 2 pick a report category, which
 * is sent for the palette through the presenter's repository, and any other row only closes the
 * dialog. On success the presenter's view, if one is still attached, shows the report-sent string
 * through its error display, while failures go to an UnknownErrorNotifier. The subscription joins
 * the presenter's composite disposable, and the dialog is dismissed as soon as the request starts,
 * without waiting for the result.
 */
package palette2;

import android.content.DialogInterface;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import net.garvalor.norlalia.R;
import net.garvalor.norlalia.common.model.api.palette.NorlaliaPalette;
import net.garvalor.norlalia.common.model.application.ReportCategory;

public final class ReportCategoryClickListener implements DialogInterface.OnClickListener {

    public final PaletteListFragment owner;
    public final NorlaliaPalette palette;

    public ReportCategoryClickListener(
            final PaletteListFragment owner,
            final NorlaliaPalette palette
    ) {
        this.owner = owner;
        this.palette = palette;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        final PaletteListFragment owner = this.owner;
        final NorlaliaPalette palette = this.palette;
        final PalettesPresenter viewModel = owner.getViewModel();
        final ReportCategory ordinal;
        // which is the position of the tapped row, so this mapping only holds while the dialog
        // lists the categories in this order.
        switch (which) {
            case 0: {
                ordinal = ReportCategory.OBSCENE;
                break;
            }
            case 1: {
                ordinal = ReportCategory.GROTESQUE;
                break;
            }
            case 2: {
                ordinal = ReportCategory.PLAGIARISM;
                break;
            }
            // Any other position sends nothing and just closes the dialog.
            default: {
                dialog.dismiss();
                return;
            }
        }
        // The result is observed on the main thread because the success callback reaches into the
        // view.
        final Disposable disposable = viewModel.getPaletteRepository().updateRemote(palette.getId(), ordinal.getValue())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    final PaletteView view = viewModel.getView();
                    // The view can be gone by the time the request finishes, and then the
                    // confirmation is skipped.
                    if (view != null) {
                        view.showError(viewModel.getResources().getString(R.string.report_sent));
                    }
                }, new UnknownErrorNotifier(viewModel));
        viewModel.getCompositeDisposable().add(disposable);
        dialog.dismiss();
    }

}
