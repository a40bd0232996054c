package palette2;

import android.content.DialogInterface;

import androidx.fragment.app.q_2;
import ch.j_2;
import ei.Intrinsics;
import net.garvalor.norlalia.common.model.api.palette.NorlaliaPalette;
import profile.DispatchingCallback;
import requestbox.RequestBoxFragment;
import requestbox.RequestBoxPresenter;
import requestbox.RequestBoxRequestViewModel;
import requestbox.RequestErrorHandler;
import vg.a_2;
import wg.CompositeDisposable;

/**
 * One listener class serves two dialogs. The type picks how owner and payload are cast, so each
 * type must be built with the matching pair or the casts throw ClassCastException.
 */
public final class PaletteDialogClickListener implements DialogInterface.OnClickListener {

    public final int type;
    public final q_2 owner;
    public final Object payload;

    public PaletteDialogClickListener(
            final q_2 owner,
            final Object payload,
            final int type
    ) {
        this.type = type;
        this.owner = owner;
        this.payload = payload;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // Type 0 expects a PaletteListFragment owner with a NorlaliaPalette payload. Any other type
        // expects a RequestBoxFragment owner with a RequestBoxRequestViewModel payload. The which
        // argument is ignored, so this should be attached to a single button only.
        switch (type) {
            case 0: {
                final PaletteListFragment this$0 = (PaletteListFragment) owner;
                final NorlaliaPalette palette = (NorlaliaPalette) payload;
                final int _NO_FLAGS = PaletteListFragment.initialPage;
                Intrinsics.f(this$0, "this$0");
                Intrinsics.f(palette, "$palette");
                final PalettesPresenter viewModel = this$0.getViewModel();
                final PaletteRepositoryImpl paletteRepository = viewModel.paletteRepository;
                final int paletteId = palette.getId();
                j_2 emptyApiResSingle = paletteRepository.a(paletteId);
                final a_2 scheduler = hg.b_2.a(emptyApiResSingle, emptyApiResSingle, ug.b_2.a());
                // The success callback gets the palette as well as the view model, while the error
                // handler gets only the view model.
                final DispatchingCallback callback = new DispatchingCallback(5, viewModel, palette);
                final UnknownErrorConsumer errorHandler = new UnknownErrorConsumer(viewModel);
                final bh.c_2 completableCallbackObserver = new bh.c_2(callback, errorHandler);
                // Subscribing starts the request. The same observer is then handed to the view
                // model's disposables.
                scheduler.a(completableCallbackObserver);
                final CompositeDisposable compositeDisposable = viewModel.disposables;
                Intrinsics.f(compositeDisposable, "compositeDisposable");
                compositeDisposable.c(completableCallbackObserver);
                return;
            }
            default: {
                final RequestBoxFragment this$02 = (RequestBoxFragment) owner;
                final RequestBoxRequestViewModel viewModel2 = (RequestBoxRequestViewModel) payload;
                final int _NO_FLAGS2 = RequestBoxFragment.NO_FLAGS;
                Intrinsics.f(this$02, "this$0");
                Intrinsics.f(viewModel2, "$viewModel");
                final RequestBoxPresenter presenter = this$02.getPresenter();
                // The request item is hidden and disabled before the request starts, so it cannot
                // be triggered twice while the first call is in flight.
                viewModel2.isVisible.k(Boolean.FALSE);
                viewModel2.isEnabled.k(Boolean.FALSE);
                j_2 emptyApiResult = presenter.repository.a(viewModel2.requestId);
                final a_2 scheduler2 = hg.b_2.a(emptyApiResult, emptyApiResult, ug.b_2.a());
                final com.applovin.exoplayer2.a.m_2 dispatchingCallback = new com.applovin.exoplayer2.a.m_2(4, presenter, viewModel2);
                final RequestErrorHandler unknownErrorConsumer = new RequestErrorHandler(viewModel2, presenter);
                final bh.c_2 completableCallbackObserver2 = new bh.c_2(dispatchingCallback, unknownErrorConsumer);
                scheduler2.a(completableCallbackObserver2);
                final CompositeDisposable compositeDisposable2 = presenter.compositeDisposable;
                Intrinsics.f(compositeDisposable2, "compositeDisposable");
                compositeDisposable2.c(completableCallbackObserver2);
            }
        }
    }

}
