/*
 * Sends the text typed into the feedback form to the server. It checks for empty input and
 * connectivity first, then disables the button and posts the text in the background. On success it
 * closes the screen and logs an analytics event. On failure it shows an error and re-enables the
 * button. The pending request is held in a disposable container that is cleared when the activity
 * is destroyed.
 */
package net.garvalor.norlalia.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.api.NorlaliaApiClient;
import net.garvalor.norlalia.api.models.NorlaliaResponse;
import net.garvalor.norlalia.databinding.ActivityInquiryBinding;
import net.garvalor.norlalia.util.AnalyticsUtils;
import net.garvalor.norlalia.util.NetworkUtils;

public class InquiryActivity extends BaseActivity {

  private ActivityInquiryBinding binding;
  /**
   * Holds the in-flight request; clearing it in onDestroy stops callbacks from reaching a
   * destroyed activity.
   */
  private CompositeDisposable mCompositeSubscription;

  public InquiryActivity() {
    mCompositeSubscription = new CompositeDisposable();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_inquiry);
    binding.setView(this);

    setupActionBar(getString(R.string.actionbar_title_feedback));
  }

  @Override
  protected void onDestroy() {
    mCompositeSubscription.clear();
    super.onDestroy();
  }

  public void OnClickFeedbackButton(View view) {
    CharSequence feedback = binding.feedbackEditText.getText();
    // TextUtils.isEmpty treats null and zero-length text alike, so neither is sent.
    if (TextUtils.isEmpty(feedback)) {
      Toast.makeText(
          InquiryActivity.this,
          getString(R.string.inquiry_feedback_form_error),
          Toast.LENGTH_LONG).show();
      return;
    }

    if (!NetworkUtils.isNetworkConnected()) {
      Toast.makeText(
          InquiryActivity.this,
          getString(R.string.error_network_connectivity),
          Toast.LENGTH_LONG).show();
      return;
    }

    // Disabled to block duplicate submissions; only the error path re-enables it, because success
    // finishes the activity.
    binding.feedbackButton.setEnabled(false);

    Disposable subscription =
        NorlaliaApiClient.getInstance()
            .service
            .postFeedback(feedback.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<NorlaliaResponse>() {
          @Override
          public void accept(NorlaliaResponse response) {
            finish();
            AnalyticsUtils.logMiscEvent("feedback");
            Toast.makeText(
                InquiryActivity.this,
                getString(R.string.inquiry_feedback_succeeded),
                Toast.LENGTH_LONG).show();
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) {
            Log.e(InquiryActivity.class.getSimpleName(), throwable.getMessage(), throwable);
            Toast.makeText(
                InquiryActivity.this,
                getString(R.string.error_server),
                Toast.LENGTH_LONG).show();
            binding.feedbackButton.setEnabled(true);
          }
        });
    mCompositeSubscription.add(subscription);
  }
}
