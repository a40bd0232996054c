package net.garvalor.norlalia.debug;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import java.util.LinkedList;

import net.garvalor.norlalia.HandleUrlActivity;

import unnamed.DebugScreenContent;

public final class DebugActivity extends AppCompatActivity {
    public static final int stable = 0;

    /**
     * URLs asked for while this screen was not resumed; onResume opens them.
     */
    public final LinkedList<String> pendingActions = new LinkedList<>();

    public final void openUserProfile(int userId) {
        String url = "https://pixelart.example/users/" + userId;
        Intent intent = new Intent(this, HandleUrlActivity.class);
        // The extra key must match the one HandleUrlActivity reads the URL from.
        intent.putExtra("BUNDLE_KEY_URL_STRING", url);
        startActivity(intent);
    }

    // Runs the action now if resumed, otherwise queues it.
    public final void openUrlWhenResumed(String urlString) {
        // Any state other than RESUMED, STARTED included, adds the URL to the pending list
        // instead of opening it.
        if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            openUrl(urlString);
        } else {
            pendingActions.add(urlString);
        }
    }

    private void openUrl(String urlString) {
        Intent intent = new Intent(this, HandleUrlActivity.class);
        intent.putExtra("BUNDLE_KEY_URL_STRING", urlString);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        while (!pendingActions.isEmpty()) {
            openUrl(pendingActions.removeFirst());
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DebugScreenContent content = new DebugScreenContent(this);
        ComponentActivityKt.setContent(this, null, content.getContent());
    }
}
