/*
 * Holds the views of one row that shows two tweets, with suffix 1 for the row's first tweet and
 * suffix 2 for its second; the constructor binds all of them through ButterKnife.
 */
package net.garvalor.norlalia.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.garvalor.norlalia.component.DotImageView;

class TweetAdapter$TweetViewHolder {
    View container1;
    DotImageView image1;
    ImageView profileImage1;
    TextView name1;
    TextView screenName1;

    View container2;
    DotImageView image2;
    ImageView profileImage2;
    TextView name2;
    TextView screenName2;

    public TweetAdapter$TweetViewHolder(View view) {
        ButterKnife.inject(this, view);
    }
}
