/*
 * Lets the user pick a drawing size. onCreate takes a CreateNewDrawPresenter from the activity's
 * scope and sets the Compose content. When a size is chosen through the DrawSizeListener callback,
 * the activity serialises it to JSON and stores it in the presenter's settings under
 * last_selected_draw_size, then pushes it into the view model's selectedDrawSize.
 * onDrawSizeSelected depends on onCreate having run, because presenter is assigned only there.
 */
package net.garvalor.norlalia.draw.common.drawsize.create;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import net.garvalor.norlalia.common.model.application.DPDrawSize;

import unnamed.ActivityComposable;
import unnamed.ActivityHost;
import unnamed.ActivityLazyInit;
import unnamed.ActivityParameters;
import unnamed.CallbackRegistry;
import unnamed.Capacities;
import unnamed.Checks;
import unnamed.ClassRefs;
import unnamed.ComposableBlock;
import unnamed.ComposeContent;
import unnamed.CreateNewDrawPresenter;
import unnamed.DrawSizeListener;
import unnamed.JsonMapper;
import unnamed.KeyValueStore;
import unnamed.Lazies;
import unnamed.LazyLock;
import unnamed.LazyValue;
import unnamed.PreferenceStore;
import unnamed.ScopeLookup;
import unnamed.SerializationExcluder;

public final class CreateNewDrawActivity extends AppCompatActivity implements DrawSizeListener, ActivityHost {

    public static final int stable = 0;

    public final LazyValue preferences = Lazies.create(LazyLock.SYNCHRONIZED, new ActivityLazyInit(this, 17));
    public final CallbackRegistry callbacks = new CallbackRegistry();
    public CreateNewDrawPresenter presenter;

    @Override
    public final void onDrawSizeSelected(DPDrawSize size) {
        CreateNewDrawPresenter currentPresenter = this.presenter;
        // A null presenter means onCreate has not run yet.
        if (currentPresenter == null) {
            Checks.throwUninitialized("presenter");
            // If throwUninitialized returns, throw null still ends the method, throwing a
            // NullPointerException.
            throw null;
        }
        // The presenter's settings are cast to PreferenceStore before use.
        KeyValueStore settings = (PreferenceStore) currentPresenter.settings;
        SerializationExcluder excluder = SerializationExcluder.DEFAULT;
        // No instance creators or factories are registered: factories and hierarchyFactories stay
        // empty, so allFactories is empty after the reversals too.
        HashMap instanceCreators = new HashMap<>();
        ArrayList factories = new ArrayList<>();
        ArrayList hierarchyFactories = new ArrayList<>();
        ArrayList allFactories = new ArrayList<>(Capacities.combined(hierarchyFactories, factories.size(), 3));
        allFactories.addAll(factories);
        Collections.reverse(allFactories);
        ArrayList reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
        Collections.reverse(reversedHierarchyFactories);
        allFactories.addAll(reversedHierarchyFactories);
        // Persist the chosen size as JSON.
        String json = new JsonMapper(excluder, 1, instanceCreators, factories, hierarchyFactories, allFactories).toJson(size);
        // Rejects a null JSON result before it is stored.
        json.getClass();
        // The stored text is what a later read of last_selected_draw_size receives.
        settings.putString("last_selected_draw_size", json);
        currentPresenter.viewModel.selectedDrawSize.setValue(size);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any size callback can arrive, since onDrawSizeSelected reads presenter.
        this.presenter = (CreateNewDrawPresenter) ScopeLookup.scopeOf(this).a(ClassRefs.of(CreateNewDrawPresenter.class), new ActivityParameters(this, 23), null);
        ComposeContent.setContent(this, new ComposableBlock(231589521, new ActivityComposable(this, 12), true));
    }
}
