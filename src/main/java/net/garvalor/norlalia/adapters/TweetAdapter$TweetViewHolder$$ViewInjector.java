/*
 * Fills a tweet row holder's ten view fields from the row layout: a container, picture, profile
 * image, name and screen name for each of the row's two tweets. findRequiredView fails with the
 * quoted field name when an ID is missing, so the row layout must contain every one of them. reset
 * nulls the same ten fields.
 */
package net.garvalor.norlalia.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.component.DotImageView;

public class TweetAdapter$TweetViewHolder$$ViewInjector implements ButterKnife.Injector<TweetAdapter$TweetViewHolder> {
    /**
     * source is the row view passed in by the holder's constructor.
     */
    @Override public void inject(ButterKnife.Finder finder, TweetAdapter$TweetViewHolder target, Object source) {
        target.container1 = finder.findRequiredView(source, R.id.container1, "field 'container1'");
        target.image1 = (DotImageView) finder.findRequiredView(source, R.id.image1, "field 'image1'");
        target.profileImage1 = (ImageView) finder.findRequiredView(source, R.id.profile_image1, "field 'profileImage1'");
        target.name1 = (TextView) finder.findRequiredView(source, R.id.name1, "field 'name1'");
        target.screenName1 = (TextView) finder.findRequiredView(source, R.id.screen_name1, "field 'screenName1'");
        target.container2 = finder.findRequiredView(source, R.id.container2, "field 'container2'");
        target.image2 = (DotImageView) finder.findRequiredView(source, R.id.image2, "field 'image2'");
        target.profileImage2 = (ImageView) finder.findRequiredView(source, R.id.profile_image2, "field 'profileImage2'");
        target.name2 = (TextView) finder.findRequiredView(source, R.id.name2, "field 'name2'");
        target.screenName2 = (TextView) finder.findRequiredView(source, R.id.screen_name2, "field 'screenName2'");
    }

    @Override public void reset(TweetAdapter$TweetViewHolder target) {
        target.container1 = null;
        target.image1 = null;
        target.profileImage1 = null;
        target.name1 = null;
        target.screenName1 = null;
        target.container2 = null;
        target.image2 = null;
        target.profileImage2 = null;
        target.name2 = null;
        target.screenName2 = null;
    }
}
