/*
 * Activity whose screen comes entirely from Compose content, set once in onCreate from a lambda
 * holder bound to this activity.
 */
package net.garvalor.norlalia.sns.me.translationcorrectionrequest;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.ActivityContent;
import unnamed.ComposableLambdaHolder;
import unnamed.ComposeContentLambdas;
import unnamed.TranslationCorrectionRequestContract;

public final class TranslationCorrectionRequestActivity extends AppCompatActivity implements TranslationCorrectionRequestContract {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder wraps ComposeContentLambdas with this activity and selector 4, and the
        // integer key is passed as given.
        ActivityContent.setContent(this, new ComposableLambdaHolder(-250753707, new ComposeContentLambdas(this, 4), true));
    }
}
