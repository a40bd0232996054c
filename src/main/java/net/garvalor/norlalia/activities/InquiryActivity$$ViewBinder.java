/*
 * Wires InquiryActivity's feedback text field and send button. bind stores both views on the
 * target and sends button clicks to its feedback method through a debounced listener. unbind nulls
 * both fields.
 */
package net.garvalor.norlalia.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.garvalor.norlalia.R;

public class InquiryActivity$$ViewBinder<T extends InquiryActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mFeedbackForm = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.feedbackForm, "field 'mFeedbackForm'"), R.id.feedbackForm, "field 'mFeedbackForm'");
        // A single lookup supplies both the button field and the view that receives the click
        // listener.
        View view = (View) finder.findRequiredView(source, R.id.feedbackButton, "field 'mFeedBackButton' and method 'feedback'");
        target.mFeedBackButton = (Button) finder.castView(view, R.id.feedbackButton, "field 'mFeedBackButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.feedback();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mFeedbackForm = null;
        target.mFeedBackButton = null;
    }
}
