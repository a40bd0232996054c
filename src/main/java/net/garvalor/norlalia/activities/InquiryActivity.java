/*
 * Sends free-text feedback to the server. feedback rejects empty text and a missing network
 * connection with a toast. Otherwise it disables the button and posts the text through APIClient,
 * with results delivered on the main thread. Success closes the screen, logs an analytics event
 * and confirms with a toast; an error shows a server-error toast and re-enables the button.
 * onDestroy unsubscribes so no callback runs afterwards.
 */
package net.garvalor.norlalia.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.apis.clients.APIClient;
import net.garvalor.norlalia.utils.AnalyticsUtils;
import net.garvalor.norlalia.utils.NetworkUtilis;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.Subscriptions;

public class InquiryActivity extends BaseActivity {

    @InjectView(R.id.feedbackForm)
    EditText mFeedbackForm;
    @InjectView(R.id.feedbackButton)
    Button mFeedBackButton;

    /**
     * Starts as an empty subscription, so onDestroy can unsubscribe even if feedback was never
     * sent.
     */
    private Subscription mSubscription = Subscriptions.empty();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the injected view fields; unsubscribing next stops a pending post from reaching
        // the activity.
        ButterKnife.reset(this);
        mSubscription.unsubscribe();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquiry_form);

        ButterKnife.inject(this);
        setupActionBar(getString(R.string.actionbar_title_feedback));
    }


    @OnClick(R.id.feedbackButton)
    public void feedback() {
        CharSequence text = mFeedbackForm.getText();
        if (TextUtils.isEmpty(text)) {
            Toast.makeText(this, getString(R.string.inquiry_feedback_form_error), Toast.LENGTH_LONG).show();
        } else if (!NetworkUtilis.isNetworkConnected()) {
            Toast.makeText(this, getString(R.string.error_network_connectivity), Toast.LENGTH_LONG).show();
        } else {
            // Blocks repeat submissions while a post is in flight; only the error path turns the
            // button back on.
            mFeedBackButton.setEnabled(false);
            mSubscription = APIClient.getInstance().service.postFeedback(text.toString())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            // finish runs first, so the success toast appears as the screen
                            // closes.
                            finish();
                            AnalyticsUtils.logMiscEvent("feedback");
                            Toast.makeText(InquiryActivity.this, getString(R.string.inquiry_feedback_succeeded), Toast.LENGTH_LONG).show();
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            Toast.makeText(InquiryActivity.this, getString(R.string.error_server), Toast.LENGTH_LONG).show();
                            mFeedBackButton.setEnabled(true);
                        }
                    });
        }
    }
}
