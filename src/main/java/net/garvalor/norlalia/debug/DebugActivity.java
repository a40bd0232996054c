package net.garvalor.norlalia.debug;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.LinkedList;

import net.garvalor.norlalia.HandleUrlActivity;

import unnamed.ComposableBlock;
import unnamed.ComposeContent;
import unnamed.Concat;
import unnamed.DebugScreenContent;
import unnamed.IndexedAction;
import unnamed.LifecycleState;
import unnamed.ResumedActionQueue;

public final class DebugActivity extends AppCompatActivity {
    public static final int stable = 0;

    public final ResumedActionQueue pendingActions = new ResumedActionQueue(this);

    public final void openUserProfile(int userId) {
        String url = Concat.prefixed(userId, "https://pixelart.example/users/");
        Intent intent = new Intent(this, HandleUrlActivity.class);
        // The extra key must match the one HandleUrlActivity reads the URL from.
        intent.putExtra("BUNDLE_KEY_URL_STRING", url);
        startActivity(intent);
    }

    // Runs the action now if resumed, otherwise queues it.
    public final void openUrlWhenResumed(String urlString) {
        IndexedAction action = new IndexedAction(7, this, urlString);
        ResumedActionQueue queue = this.pendingActions;
        // Any state other than RESUMED, STARTED included, adds the action to the pending list
        // instead of running it.
        if (((AppCompatActivity) queue.owner).getLifecycle().b() == LifecycleState.RESUMED) {
            action.invoke();
        } else {
            ((LinkedList) queue.pending).add(action);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DebugScreenContent content = new DebugScreenContent(this);
        ComposeContent.setContent(this, new ComposableBlock(364902754, content, true));
    }
}
