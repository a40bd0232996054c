/*
 * Binds HelpFragment's pager and indicator fields to views found in the source by id, and clears
 * them on unbind.
 */
package net.garvalor.norlalia.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.viewpagerindicator.CirclePageIndicator;

import net.garvalor.norlalia.R;

// Generated code from Butter Knife. Do not modify!
public class HelpFragment$$ViewBinder<T extends net.garvalor.norlalia.fragment.HelpFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent; castView then gives the view the field's type.
    view = finder.findRequiredView(source, R.id.help_pager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.help_pager, "field 'mPager'");
    view = finder.findRequiredView(source, R.id.help_indicator, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, R.id.help_indicator, "field 'mIndicator'");
  }

  /**
   * Nulling both fields drops the fragment's references to the views.
   */
  @Override public void unbind(T target) {
    target.mPager = null;
    target.mIndicator = null;
  }
}
