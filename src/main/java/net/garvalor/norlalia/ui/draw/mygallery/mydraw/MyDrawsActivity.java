/*
 * Screen listing saved drawings that passes its work to a MyDrawsPresenter obtained in onCreate,
 * so every later callback relies on onCreate having run. Selecting a drawing resets the
 * presenter's ready and ad flags, shows an interstitial ad if one has loaded, and loads the canvas
 * or animation asynchronously, with results delivered on the main thread to presenter handlers.
 * Each load's observer goes into presenter.disposables, which onDestroy clears after detaching the
 * view. onResume reloads the list and asks for another ad.
 */
package net.garvalor.norlalia.ui.draw.mygallery.mydraw;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

import net.garvalor.norlalia.common.model.application.DrawType;
import net.garvalor.norlalia.service.localdata.CanvasAndLayers;

import unnamed.ActivityContent;
import unnamed.ActivityContentLambdas;
import unnamed.ActivityInitializers;
import unnamed.AdDismissCallback;
import unnamed.AdSettings;
import unnamed.AdSettingsImpl;
import unnamed.AsyncSingle;
import unnamed.CanvasLayersActions;
import unnamed.CanvasLayersConsumers;
import unnamed.CanvasLayersMappers;
import unnamed.CanvasUseCase;
import unnamed.ChainObserver;
import unnamed.ChainedSingle;
import unnamed.ClassRefs;
import unnamed.ComposableLambdaHolder;
import unnamed.DependencyScopes;
import unnamed.DrawSelectionListener;
import unnamed.DrawTypeHandlers;
import unnamed.EventRelay;
import unnamed.IdMappers;
import unnamed.InterstitialAdLoader;
import unnamed.Lazies;
import unnamed.LazyMode;
import unnamed.LazyValue;
import unnamed.LoadedInterstitial;
import unnamed.MainSchedulers;
import unnamed.MyDrawsLambdas;
import unnamed.MyDrawsPresenter;
import unnamed.MyDrawsView;
import unnamed.PresenterErrorHandlers;
import unnamed.PresenterFailureHandlers;
import unnamed.PresenterMappers;
import unnamed.PresenterSteps;
import unnamed.PresenterSuccessHandlers;
import unnamed.ResultSingle;
import unnamed.RxErrors;
import unnamed.SchedulingObserver;
import unnamed.ScreenOpenedEvent;
import unnamed.TaskScheduler;
import unnamed.Unreachable;

public final class MyDrawsActivity extends AppCompatActivity implements MyDrawsView, DrawSelectionListener {
    /**
     * Built on first access, and synchronized mode means concurrent first reads still create a
     * single instance.
     */
    public final LazyValue viewModel = Lazies.lazy(LazyMode.SYNCHRONIZED, new ActivityInitializers(this, 10));
    public MyDrawsPresenter presenter;
    public final EventRelay eventRelay = new EventRelay();

    public MyDrawsActivity() {
    }

    @Override
    public final void onDrawSelected(int index, int drawId, String type) {
        MyDrawsPresenter presenter = this.presenter;
        // If the type string maps to null, requireNonNull throws NullPointerException here, before
        // any flag, ad or load is touched.
        DrawType drawType = DrawType.Companion.fromString(type);
        Objects.requireNonNull(drawType);
        // Both flags are cleared on every selection so state from an earlier selection does not
        // carry over, and isAdShown becomes true only if an ad is actually shown below.
        presenter.isDrawReady = false;
        presenter.isAdShown = false;
        MyDrawsView view = presenter.view;
        // An ad is shown only while a view is attached, which onDestroy ends, a loader exists, and
        // an ad has finished loading; otherwise the drawing loads without one. The cast assumes
        // the attached view is this activity.
        if (view != null) {
            InterstitialAdLoader adLoader = presenter.interstitialAdLoader;
            if (adLoader != null) {
                LoadedInterstitial ad = adLoader.getLoadedAd();
                if (ad != null) {
                    presenter.isAdShown = true;
                    MyDrawsActivity myDrawsActivity = (MyDrawsActivity) view;
                    MyDrawsLambdas onDismiss = new MyDrawsLambdas(myDrawsActivity, 1);
                    // The dismissal callback is set before show so that closing the ad is reported
                    // back.
                    ad.setCallback(new AdDismissCallback(onDismiss, ad));
                    ad.show(myDrawsActivity);
                }
            }
        }
        AsyncSingle source;
        // A canvas result passes through two mapping stages, an index-aware mapper and then a
        // presenter mapper, while the animation use case takes the index directly. Any other type
        // calls Unreachable.fail and returns without subscribing or recording a disposable.
        switch (drawType) {
            case CANVAS: {
                ResultSingle canvas = ((CanvasUseCase) presenter.canvasUseCase).execute(drawId);
                ChainedSingle mapped = new ChainedSingle(canvas, new IdMappers(index, 3, presenter), 0);
                source = new ChainedSingle(mapped, new PresenterMappers(presenter, 17), 0);
                break;
            }
            case ANIMATION:
                source = presenter.animationUseCase.execute(drawId, index);
                break;
            default:
                Unreachable.fail();
                return;
        }
        // Results are handed to the observer on the main thread, and the success handler also
        // receives the draw type so it can handle canvas and animation results differently.
        TaskScheduler scheduler = MainSchedulers.mainThread();
        DrawTypeHandlers onSuccess = new DrawTypeHandlers(23, presenter, drawType);
        PresenterErrorHandlers onError = new PresenterErrorHandlers(presenter, 16);
        ChainObserver observer = new ChainObserver(1, onSuccess, onError);
        // A NullPointerException from subscribe is rethrown unchanged, and any other throwable is
        // wrapped by RxErrors.subscribeFailure before being thrown.
        try {
            source.subscribe(new SchedulingObserver(observer, scheduler, 1));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw RxErrors.subscribeFailure(e, "subscribeActual failed", e);
        }
        // Recording the observer lets onDestroy's clear dispose a load that is still in flight.
        presenter.disposables.add(observer);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The presenter comes from this activity's dependency scope, keyed by its class, and every
        // other callback dereferences it without a null check.
        this.presenter = (MyDrawsPresenter) DependencyScopes.scopeOf(this).get(ClassRefs.of(MyDrawsPresenter.class), new MyDrawsLambdas(this, 0), null);
        MyDrawsPresenter presenter = this.presenter;
        AdSettings adSettings = presenter.adSettings;
        // The loader is built with the application context rather than the activity and starts
        // loading at once; onResume asks it to load again.
        presenter.interstitialAdLoader = new InterstitialAdLoader(getApplicationContext(), "YOUR_AD_UNIT_ID", adSettings);
        presenter.interstitialAdLoader.load();
        // One screen-opened event is posted per activity creation, including recreation.
        presenter.eventSubscriber.post(new ScreenOpenedEvent());
        // Ads are marked as shown unless the ad settings report that ads were removed.
        presenter.state.showsAds.setValue(Boolean.valueOf(!((AdSettingsImpl) adSettings).isAdRemoved()));
        ActivityContent.setContent(this, new ComposableLambdaHolder(-1170882713, new ActivityContentLambdas(this, 1), true));
    }

    @Override
    public final void onDestroy() {
        MyDrawsPresenter presenter = this.presenter;
        // The view is detached first so that no later selection path shows an ad, then both
        // subscription sets are cleared before the superclass teardown.
        presenter.view = null;
        presenter.disposables.clear();
        presenter.eventDisposables.clear();
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        MyDrawsPresenter presenter = this.presenter;
        // onResume also follows the first onCreate, so the list is loaded on entry and again each
        // time the screen returns to the foreground.
        presenter.reload();
        InterstitialAdLoader adLoader = presenter.interstitialAdLoader;
        if (adLoader != null) {
            adLoader.load();
        }
    }

    @Override
    public final void onCanvasSelected(int canvasId, String type) {
        MyDrawsPresenter presenter = this.presenter;
        // The canvas and its layers are read synchronously from the repository before the
        // asynchronous load and shared with the mapper, consumer and action stages below.
        CanvasAndLayers canvasAndLayers = presenter.canvasRepository.findById(canvasId);
        presenter.isDrawReady = false;
        presenter.isAdShown = false;
        MyDrawsView view = presenter.view;
        if (view != null) {
            InterstitialAdLoader adLoader = presenter.interstitialAdLoader;
            if (adLoader != null) {
                LoadedInterstitial ad = adLoader.getLoadedAd();
                if (ad != null) {
                    presenter.isAdShown = true;
                    MyDrawsActivity myDrawsActivity = (MyDrawsActivity) view;
                    MyDrawsLambdas onDismiss = new MyDrawsLambdas(myDrawsActivity, 1);
                    ad.setCallback(new AdDismissCallback(onDismiss, ad));
                    ad.show(myDrawsActivity);
                }
            }
        }
        // Data flows from the source through layersMapper, layersConsumer, layersAction and the
        // presenter step, then switches to the main thread for the final success or failure
        // handler.
        AsyncSingle source = ((CanvasUseCase) presenter.canvasUseCase).execute(canvasId);
        CanvasLayersMappers layersMapper = new CanvasLayersMappers(23, presenter, canvasAndLayers);
        CanvasLayersConsumers layersConsumer = new CanvasLayersConsumers(21, presenter, canvasAndLayers);
        CanvasLayersActions layersAction = new CanvasLayersActions(22, presenter, canvasAndLayers);
        PresenterSteps step = new PresenterSteps(presenter, 17);
        TaskScheduler scheduler = MainSchedulers.mainThread();
        PresenterSuccessHandlers onSuccess = new PresenterSuccessHandlers(presenter, 16);
        PresenterFailureHandlers onError = new PresenterFailureHandlers(presenter, 17);
        ChainObserver observer = new ChainObserver(1, onSuccess, onError);
        // Observers are wrapped from the final subscriber outwards; the source feeds the outermost one.
        try {
            SchedulingObserver scheduled = new SchedulingObserver(observer, scheduler, 1);
            ChainObserver stepObserver = new ChainObserver(4, scheduled, step);
            ChainObserver actionObserver = new ChainObserver(4, stepObserver, layersAction);
            ChainObserver consumerObserver = new ChainObserver(4, actionObserver, layersConsumer);
            source.subscribe(new ChainObserver(4, consumerObserver, layersMapper));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw RxErrors.subscribeFailure(e, "subscribeActual failed", e);
        }
        // As in onDrawSelected, recording the final observer ties this load to onDestroy's clear.
        presenter.disposables.add(observer);
    }

}
