package palette2;

import android.content.DialogInterface;

import app.callbacks.ResultCallback;
import ch.j_2;
import ei.Intrinsics;
import net.garvalor.norlalia.common.model.api.palette.NorlaliaPalette;
import net.garvalor.norlalia.common.model.application.ReportCategory;
import vg.a_2;
import wg.CompositeDisposable;

/**
 * Sends a report for one palette, using the category chosen in a list dialog.
 */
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

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        final int _NO_FLAGS = PaletteListFragment.initialPage;
        final PaletteListFragment owner = this.owner;
        Intrinsics.f(owner, "this$0");
        final NorlaliaPalette palette = this.palette;
        Intrinsics.f(palette, "$palette");
        final PalettesPresenter viewModel = owner.getViewModel();
        final ReportCategory ordinal;
        // The positions must match the order of the dialog's items: 0 obscene, 1 grotesque, 2
        // plagiarism.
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
            // Any other index closes the dialog without sending a report.
            default: {
                dialog.dismiss();
                return;
            }
        }
        final PaletteRepositoryImpl paletteRepository = viewModel.paletteRepository;
        final int paletteId = palette.getId();
        // The category is sent as its string value, not as the enum's ordinal.
        final String value = ordinal.getValue();
        final j_2 emptyApiResSingle = paletteRepository.b(paletteId, value);
        final a_2 emptyApiResResult = hg.b_2.a(emptyApiResSingle, emptyApiResSingle, ug.b_2.a());
        final ResultCallback callback = new ResultCallback(viewModel, 13);
        final UnknownErrorNotifier errorHandler = new UnknownErrorNotifier(viewModel);
        final bh.c_2 completableCallbackObserver = new bh.c_2(callback, errorHandler);
        emptyApiResResult.a(completableCallbackObserver);
        final CompositeDisposable compositeDisposable = viewModel.disposables;
        Intrinsics.f(compositeDisposable, "compositeDisposable");
        compositeDisposable.c(completableCallbackObserver);
        // Dismissing happens right after subscribing, so the dialog closes without waiting for the
        // result.
        dialog.dismiss();
    }

}
