/*
 * Gathers more id-dispatched callbacks around one captured target. run() picks a UI follow-up by
 * id, while the other methods register breadcrumb listeners, title the home tabs, apply an output
 * transfer function with clamping, and turn a Throwable into a domain error on demand. Only run()
 * reads id.
 */
package app.callbacks;

import androidx.lifecycle.b0_2;

import com.google.android.material.tabs.TabLayout;

import analytics.DeferredAnalyticsProxy;
import app.api.ApiErrors;
import app.comment.NoteViewModel;
import app.draw.DrawPresenter;
import app.draw.DrawSettingsView;
import app.home.HomeFragment;
import app.postdetail.WorkCardState;
import app.translate.ui.TranslateViewModel;
import breadcrumbs.BreadcrumbListener;
import breadcrumbs.BreadcrumbProvider;
import breadcrumbs.DisabledBreadcrumbProvider;
import events.EventHub;
import ei.Intrinsics;
import note.menu.NoteMenuPresenter;
import palette2.DownloadPaletteItem;
import app.support.SharedUtilsKt;
import requestbox.event.RequestBoxSentRequestEvent;
import requestbox2.RequestBoxSendPresenter;
import requestbox2.RequestBoxSendView;
import root.RootPresenter;
import rxfunctions.Action;
import rxfunctions.Supplier;
import users.UsersPresenter;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.common.model.application.DomainException;
import net.garvalor.norlalia.sns.notification.settings.NotificationSettingsPresenter;
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView;

// The id chooses which of the bodies in run() is executed.
public final class ViewActionRunnable implements DoubleTransform, BreadcrumbProvider, Supplier, com.google.android.material.tabs.d_2.b_2, Action {
    /**
     * Used only by run(); ids without a case fall through to the default settings refresh.
     */
    public final int id;
    /**
     * Each method casts this to the type it expects, so a mismatch throws ClassCastException.
     */
    public final Object target;

    public ViewActionRunnable(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void registerListener(BreadcrumbListener listener) {
        DeferredAnalyticsProxy proxy = (DeferredAnalyticsProxy) this.target;
        // The instanceof check and both adds happen under one lock on the proxy, so all of them
        // see the same provider.
        synchronized (proxy) {
            // While breadcrumbs are disabled, listeners are kept for later registration.
            if (proxy.breadcrumbProvider instanceof DisabledBreadcrumbProvider) {
                // This is not an else: the listener is also registered with the current provider,
                // whether that provider is disabled or not.
                proxy.pendingListeners.add(listener);
            }
            proxy.breadcrumbProvider.registerListener(listener);
        }
    }

    @Override
    public final void c(TabLayout.g_2 tab, int position) {
        HomeFragment homeFragment = (HomeFragment) this.target;
        int defaultTab = HomeFragment.DEFAULT_TAB;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        // Positions 0, 1 and 2 get the timeline, newest-works and event strings. Any other
        // position gets null, not the empty string used by the palette and request tabs.
        tab.a(position != 0 ? position != 1 ? position != 2 ? null : homeFragment.N0(R.string.event) : homeFragment.N0(R.string.newest_works) : homeFragment.N0(R.string.timeline));
    }

    @Override
    public final double transform(double x) {
        RgbColorSpace colorSpace = (RgbColorSpace) this.target;
        Intrinsics.checkNotNullParameter(colorSpace, "this$0");
        // This is the reverse order of the eotf path: the oetf runs first and its output is
        // clamped. For example, with min 0 and max 1, an oetf result of 1.2 becomes 1.0.
        return SharedUtilsKt.coerceInDouble(colorSpace.oetf.transform(x), colorSpace.min, colorSpace.max);
    }

    @Override
    public final Object get() {
        Throwable throwable = (Throwable) this.target;
        Intrinsics.checkNotNullParameter(throwable, "$it");
        return !(throwable instanceof DomainException) ? ApiErrors.toDomainException(throwable) : throwable;
    }

    @Override
    public final void run() {
        int caseId = this.id;
        Object obj = this.target;
        // Ids 6 to 14 have their own cases; every other id refreshes the root settings.
        switch (caseId) {
            case 6: {
                NoteViewModel noteViewModel = (NoteViewModel) obj;
                Intrinsics.checkNotNullParameter(noteViewModel, "$viewModel");
                Boolean bool = Boolean.TRUE;
                noteViewModel.isEnabledLike.setValue(bool);
                return;
            }
            case 7: {
                TranslateViewModel translateViewModel = (TranslateViewModel) obj;
                Intrinsics.checkNotNullParameter(translateViewModel, "this$0");
                translateViewModel.state.loading.k(Boolean.FALSE);
                return;
            }
            case 8: {
                NoteMenuPresenter noteMenuPresenter = (NoteMenuPresenter) obj;
                Intrinsics.checkNotNullParameter(noteMenuPresenter, "this$0");
                noteMenuPresenter.viewModel.isLoading.setValue(Boolean.FALSE);
                return;
            }
            case 9: {
                NotificationSettingsPresenter notificationSettingsPresenter = (NotificationSettingsPresenter) obj;
                Intrinsics.checkNotNullParameter(notificationSettingsPresenter, "this$0");
                notificationSettingsPresenter.viewModel.loading.setValue(Boolean.FALSE);
                return;
            }
            case 10: {
                DownloadPaletteItem downloadPaletteItem = (DownloadPaletteItem) obj;
                Intrinsics.checkNotNullParameter(downloadPaletteItem, "$viewModel");
                Boolean bool = Boolean.TRUE;
                downloadPaletteItem.isDownloaded.k(bool);
                b0_2<Integer> downloadCount = downloadPaletteItem.downloadCount;
                Integer current = downloadCount.d();
                // A null from downloadCount.d() counts as 0, so the value passed on is 1; a
                // current value of 4 gives 5.
                int count = 0;
                if (current != null) {
                    count = current.intValue();
                }
                downloadCount.k(count + 1);
                return;
            }
            case 11: {
                RequestBoxSendPresenter requestBoxSendPresenter = (RequestBoxSendPresenter) obj;
                Intrinsics.checkNotNullParameter(requestBoxSendPresenter, "this$0");
                RequestBoxSendView requestBoxSendView = requestBoxSendPresenter.view;
                if (requestBoxSendView != null) {
                    requestBoxSendView.finish();
                }
                // The event carrying the user's id is posted on the default hub even when no view
                // is attached.
                EventHub.getDefault().post(new RequestBoxSentRequestEvent(requestBoxSendPresenter.user.getId()));
                return;
            }
            case 12: {
                UsersPresenter usersPresenter = (UsersPresenter) obj;
                Intrinsics.checkNotNullParameter(usersPresenter, "this$0");
                usersPresenter.viewModel.loading.setValue(Boolean.FALSE);
                // loadStarted is reset together with the visible loading flag.
                usersPresenter.loadStarted = false;
                return;
            }
            case 13: {
                WorkCardState workCardState = (WorkCardState) obj;
                Intrinsics.checkNotNullParameter(workCardState, "$workThumbnailViewModel");
                Boolean bool = Boolean.TRUE;
                workCardState.isEnabledLike.setValue(bool);
                return;
            }
            case 14: {
                DrawPresenter drawPresenter = (DrawPresenter) obj;
                Intrinsics.checkNotNullParameter(drawPresenter, "this$0");
                // The info overlay is hidden first; the success message is shown only when a view
                // is attached.
                drawPresenter.state.infoState.setValue(InfoView.InfoState.HiddenState.INSTANCE);
                DrawSettingsView drawSettingsView = drawPresenter.view;
                if (drawSettingsView != null) {
                    String string = drawPresenter.context.getString(R.string.save_success);
                    Intrinsics.checkNotNullExpressionValue(string, "applicationContext.getSt\u2026ng(R.string.save_success)");
                    drawSettingsView.showMessage(string);
                }
                return;
            }
            default: {
                RootPresenter rootPresenter = (RootPresenter) obj;
                Intrinsics.checkNotNullParameter(rootPresenter, "this$0");
                // Default for ids 0 to 5 and anything above 14.
                rootPresenter.settings.refresh();
                return;
            }
        }
    }
}
