/*
 * Clear-text end icon for a text input layout, which empties the field when clicked. setUp must
 * run before updateEndIcon, because it builds the show set and hide animator that updateEndIcon
 * drives. Text and focus events both end in updateEndIcon, which starts the animation for the
 * requested state and cancels the other; listeners on them set the icon's scale and alpha and
 * report visibility to the layout through g.
 */
package textfield;

import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.j1_2;

import com.google.android.material.textfield.a_2;

import net.garvalor.norlalia.R;

public final class ClearTextEndIconDelegate extends WorkThreadMenuState {

  public final TimeInterpolator emphasizedInterpolator;
  public final EndIconClickListener clearClickListener = new EndIconClickListener(this, 0);

  public final EndIconFocusChangeListener focusListener = new EndIconFocusChangeListener(this);

  /**
   * Null until setUp runs, so setUp must precede updateEndIcon.
   */
  public AnimatorSet animatorSet;

  public final int longDuration;
  public ValueAnimator hideAnimator;
  public final int shortDuration;
  public EditText editText;

  public final TimeInterpolator linearInterpolator;

  public ClearTextEndIconDelegate(a_2 textInputLayout) {
    super(textInputLayout);
    // Both durations read motionDurationShort3, passing 100 and 150 respectively as the last
    // argument.
    shortDuration =
        be.a_2.c(
            textInputLayout.getContext(), R.attr.motionDurationShort3, 100);
    longDuration =
        be.a_2.c(
            textInputLayout.getContext(), R.attr.motionDurationShort3, 150);

    linearInterpolator =
        be.a_2.d(
            textInputLayout.getContext(),
            R.attr.motionEasingLinearInterpolator,
            id.a_2.a);

    emphasizedInterpolator =
        be.a_2.d(
            textInputLayout.getContext(),
            R.attr.motionEasingEmphasizedInterpolator,
            id.a_2.d);
  }

  @Override
  public final void onTextChanged() {
    a_2 textInputLayout = this.textInputLayout;
    // Acts only while the layout's r is null; onTextFocusChanged handles the opposite case.
    if (textInputLayout.r != null) {
      return;
    }
    this.updateEndIcon(this.shouldShowEndIcon());
  }

  @Override
  public final int getContentDescriptionRes() {
    return R.string.clear_text_end_icon_content_description;
  }

  @Override
  public final int getIconRes() {
    return R.drawable.mtrl_ic_cancel;
  }

  @Override
  public final View.OnFocusChangeListener getFocusListener() {
    return focusListener;
  }

  @Override
  public final View.OnClickListener getClickListener() {
    return clearClickListener;
  }

  @Override
  public final View.OnFocusChangeListener getEditTextFocusListener() {
    return focusListener;
  }

  @Override
  public final void setEditText(EditText editText) {
    this.editText = editText;
    this.inputLayout.setEndIconVisible(this.shouldShowEndIcon());
  }

  @Override
  public final void onTextFocusChanged(boolean hasFocus) {
    a_2 textInputLayout = this.textInputLayout;
    if (textInputLayout.r == null) {
      return;
    }
    // Here focus alone decides, with no text-length check.
    this.updateEndIcon(hasFocus);
  }

  @Override
  public final void setUp() {
    // Show set: this animator scales the icon from 0.8 to 1 over longDuration while the next fades
    // it in from 0 to 1 over shortDuration, in parallel.
    ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0.8f, 1.0f);
    alphaAnimator.setInterpolator(this.emphasizedInterpolator);
    alphaAnimator.setDuration((long) this.longDuration);
    alphaAnimator.addUpdateListener(new SwitchingAnimatorUpdateListener(this, 0));

    ValueAnimator scaleAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
    scaleAnimator.setInterpolator(this.linearInterpolator);
    scaleAnimator.setDuration((long) this.shortDuration);
    scaleAnimator.addUpdateListener(new EndIconAlphaUpdateListener(this));

    this.animatorSet = new AnimatorSet();
    animatorSet.playTogether(alphaAnimator, scaleAnimator);
    animatorSet.addListener(new EndIconShowAnimatorListener(this));

    // Hide animator: alpha 1 to 0 only, leaving scale as the show set left it.
    scaleAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
    scaleAnimator.setInterpolator(this.linearInterpolator);
    scaleAnimator.setDuration((long) this.shortDuration);
    scaleAnimator.addUpdateListener(new EndIconAlphaUpdateListener(this));
    this.hideAnimator = scaleAnimator;
    scaleAnimator.addListener(new EndIconHideAnimatorListener(this));
  }

  @Override
  public final void postReset() {
    View editText = this.editText;
    if (editText != null) {
      editText.post(new j1_2(this, 2));
    }
  }

  public final void updateEndIcon(boolean shouldShowEndIcon) {
    // True when c() already equals the requested state; the chosen animation is then started and
    // at once ended, so listeners fire but the icon jumps to its final values.
    boolean zIsEndIconVisible = (textInputLayout.c() == shouldShowEndIcon) ? true : false;
    // A show request while the set runs is ignored, so repeated events do not restart it.
    if (shouldShowEndIcon && !this.animatorSet.isRunning()) {

      this.hideAnimator.cancel();
      this.animatorSet.start();
      if (zIsEndIconVisible) {
        this.animatorSet.end();
      }
    } else if (!shouldShowEndIcon) {
      this.animatorSet.cancel();
      // Hiding cancels any show in progress and restarts the fade-out on each call.
      this.hideAnimator.start();
      if (zIsEndIconVisible) {
        this.hideAnimator.end();
      }
    }
  }

  public final boolean shouldShowEndIcon() {
    EditText editText = this.editText;
    // Example: focused field holding 'ab' gives true; empty text, neither view focused, or no
    // field gives false.
    return (editText != null
        && (editText.hasFocus() || this.endIconView.hasFocus())
        && this.editText.getText().length() > 0);
  }
}
