/*
 * Activity that chooses an upper date bound from its launching intent, falling back to the current
 * date, and passes that date with this activity into its Compose content.
 */
package net.garvalor.norlalia.sns.odai.works;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.time.LocalDate;

import unnamed.ActivityContent;
import unnamed.ComposableLambdaHolder;
import unnamed.DatedContentLambdas;
import unnamed.OdaiWorksContract;

public final class OdaiWorksActivity extends AppCompatActivity implements OdaiWorksContract {
    @Override
    public final void onCreate(Bundle bundle) {
        LocalDate localDate;
        super.onCreate(bundle);
        String stringExtra = getIntent().getStringExtra("BUNDLE_KEY_MAX_ODAI_DATE");
        if (stringExtra != null) {
            // The extra must be in ISO yyyy-MM-dd form, because a string in any other form makes
            // LocalDate.parse throw DateTimeParseException and onCreate fails.
            localDate = LocalDate.parse(stringExtra);
        } else {
            // When the extra is absent, the bound becomes today's date in the device's default
            // time zone.
            localDate = LocalDate.now();
        }
        ActivityContent.setContent(this, new ComposableLambdaHolder(-1157804634, new DatedContentLambdas(21, localDate, this), true));
    }
}
