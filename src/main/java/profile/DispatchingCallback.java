/*
 * Serves as two kinds of callback and picks its action from the kind code given at construction,
 * casting owner and extra to matching types. As a p_2.a_2, invoke passes owner, extra and its own
 * argument to one of three static a_2 methods: one for kind 1, one for kind 2 and one for any
 * other kind. As an Action, run either writes a birth date into the profile repository's cache
 * (kind 4) or, for any other kind, removes a palette from a presenter and refreshes its list.
 */
package profile;

import com.applovin.exoplayer2.ac_2;
import com.applovin.exoplayer2.c.e_2;
import com.applovin.exoplayer2.l.p_2;

import ei.Intrinsics;

import java.util.ArrayList;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.common.model.api.palette.NorlaliaPalette;

import palette2.PaletteView;
import palette2.PalettesPresenter;

import sh.t_2;

import account.ProfileRepositoryImpl;

import yg.Action;

public final class DispatchingCallback implements p_2.a_2, Action {
    /**
     * Read by both invoke and run, so the one value must fit whichever method is called.
     */
    public final int kind;
    public final Object owner;
    public final Object extra;

    public DispatchingCallback(int kind, Object owner, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    @Override // com.applovin.exoplayer2.l.p_2.a_2
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 1:
                com.applovin.exoplayer2.a.a_2.o((com.applovin.exoplayer2.a.b_2.a_2) this.owner, (Exception) this.extra, (com.applovin.exoplayer2.a.b_2) obj);
                return;
            case 2:
                com.applovin.exoplayer2.a.a_2.V((com.applovin.exoplayer2.a.b_2.a_2) this.owner, (ac_2) this.extra, (com.applovin.exoplayer2.a.b_2) obj);
                return;
            default:
                com.applovin.exoplayer2.a.a_2.R((com.applovin.exoplayer2.a.b_2.a_2) this.owner, (e_2) this.extra, (com.applovin.exoplayer2.a.b_2) obj);
                return;
        }
    }

    @Override // yg.Action
    public final void run() {
        switch (this.kind) {
            case 4:
                ProfileRepositoryImpl repository = (ProfileRepositoryImpl) this.owner;
                String birthDate = (String) this.extra;
                Intrinsics.f(repository, "this$0");
                Intrinsics.f(birthDate, "$birthDate");
                repository.cache.setBirthDate(birthDate);
                return;
            default:
                PalettesPresenter presenter = (PalettesPresenter) this.owner;
                NorlaliaPalette palette = (NorlaliaPalette) this.extra;
                Intrinsics.f(presenter, "this$0");
                Intrinsics.f(palette, "$palette");
                ArrayList palettes = presenter.palettes;
                ArrayList remaining = new ArrayList();
                // Keeps only the palettes whose id differs from the given palette's id.
                for (Object item : palettes) {
                    if (((NorlaliaPalette) item).getId() != palette.getId()) {
                        remaining.add(item);
                    }
                }
                // The filtered list replaces presenter.palettes before the rebuild, so the builder
                // sees the removal.
                presenter.palettes = t_2.E0(remaining);
                // Rebuilds the displayed list from the palettes, dorsaVanIds, pagingKey and the
                // premium flag, and hands it to paletteLiveData.k.
                presenter.viewModel.paletteLiveData.k(presenter.listBuilder.build(presenter.palettes, presenter.dorsaVanIds, presenter.pagingKey, presenter.userSettings.isPremium()));
                PaletteView view = presenter.view;
                // When the view is null, the list is still updated but no message is shown.
                if (view != null) {
                    view.showError(presenter.resources.getString(R.string.palette_deleted));
                    return;
                }
                return;
        }
    }
}
