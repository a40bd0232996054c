/*
 * Binds CreditActivity's version text view to mCreditVersion and makes a click on the open-source
 * link text call ossLinkTextClicked. unbind clears that one field.
 */
package net.garvalor.norlalia.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.garvalor.norlalia.R;

public class CreditActivity$$ViewBinder<T extends CreditActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.credit_version_text, "field 'mCreditVersion'");
    target.mCreditVersion = finder.castView(view, R.id.credit_version_text, "field 'mCreditVersion'");
    // The link view has no field; it is looked up only to attach the listener, which ignores rapid
    // repeat taps.
    view = finder.findRequiredView(source, R.id.oss_link_text, "method 'ossLinkTextClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ossLinkTextClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mCreditVersion = null;
  }
}
