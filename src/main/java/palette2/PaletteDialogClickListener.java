package palette2;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import net.garvalor.norlalia.common.model.api.palette.NorlaliaPalette;
import requestbox.RequestBoxFragment;
import requestbox.RequestBoxRequestViewModel;

/**
 * One listener class serves two dialogs. The type picks how owner and payload are cast, so each
 * type must be built with the matching pair or the casts throw ClassCastException.
 */
public final class PaletteDialogClickListener implements DialogInterface.OnClickListener {

    public final int type;
    public final Fragment owner;
    public final Object payload;

    public PaletteDialogClickListener(
            final Fragment owner,
            final Object payload,
            final int type
    ) {
        this.type = type;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // Type 0 expects a PaletteListFragment owner with a NorlaliaPalette payload. Any other type
        // expects a RequestBoxFragment owner with a RequestBoxRequestViewModel payload. The which
        // argument is ignored, so this should be attached to a single button only.
        switch (type) {
            case 0: {
                final PaletteListFragment fragment = (PaletteListFragment) owner;
                final NorlaliaPalette palette = (NorlaliaPalette) payload;
                final PalettesPresenter viewModel = fragment.getViewModel();
                // On success the deleted palette leaves the list; errors show the unknown error.
                final Disposable disposable = viewModel.getPaletteRepository().deleteRemote(palette.getId())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(() -> viewModel.removePalette(palette), new UnknownErrorConsumer(viewModel));
                viewModel.getCompositeDisposable().add(disposable);
                return;
            }
            default: {
                final RequestBoxFragment fragment = (RequestBoxFragment) owner;
                fragment.getPresenter().deleteRequest((RequestBoxRequestViewModel) payload);
            }
        }
    }

}
