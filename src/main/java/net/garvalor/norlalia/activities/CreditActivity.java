/*
 * Shows the credits screen. After injecting its views it sets the action bar title and writes the
 * app version into the version text, and tapping the open-source link opens the license screen.
 */
package net.garvalor.norlalia.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.garvalor.norlalia.R;

public class CreditActivity extends BaseActivity {
    @InjectView(R.id.credit_version_text)
    TextView mCreditVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit);
        ButterKnife.inject(this);
        setupActionBar(getString(R.string.actionbar_title_credit));
        // The version shown is a fixed string formatted into the credit_version template, not read
        // from the package.
        mCreditVersion.setText(String.format(getString(R.string.credit_version), "2.4.0"));
    }

    @OnClick(R.id.oss_link_text)
    public void ossLinkTextClicked() {
        startActivity(new Intent(this, LicenseActivity.class));
    }
}
