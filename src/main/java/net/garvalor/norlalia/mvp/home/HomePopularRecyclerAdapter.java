/*
 * Shows a list of popular works in a RecyclerView, one data-bound row per work. The adapter
 * inflates each row from the popular-work layout and passes the work at that position to its
 * holder. The holder sets the work on the binding and adds a tap handler that opens the work's
 * status page, in the installed Twitter app when it can and in a Custom Tab otherwise.
 */
package net.garvalor.norlalia.mvp.home;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.customtabs.CustomTabsIntent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.api.models.NorlaliaWork;
import net.garvalor.norlalia.databinding.ViewHolderPopularWorkBinding;

public class HomePopularRecyclerAdapter extends RecyclerView.Adapter<HomePopularRecyclerAdapter.ThumbnailViewHolder> {
    /**
     * Holds the caller's list itself, not a copy, in place of this empty starting list. It must
     * not be null, because getItemCount reads its size.
     */
    private List<NorlaliaWork> popularWorks = new ArrayList<>();

    public HomePopularRecyclerAdapter(List<NorlaliaWork> popularWorks) {
        this.popularWorks = popularWorks;
    }

    @Override
    public ThumbnailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return new ThumbnailViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.view_holder_popular_work,
                parent,
                false)
        );
    }

    @Override
    public void onBindViewHolder(ThumbnailViewHolder holder, int position) {
        holder.onBind(popularWorks.get(position));
    }

    @Override
    public int getItemCount() {
        return popularWorks.size();
    }

    static class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        private ViewHolderPopularWorkBinding binding;

        ThumbnailViewHolder(ViewHolderPopularWorkBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void onBind(NorlaliaWork work) {
            binding.setWork(work);
            // The listener is set again on every bind and replaces the old one, so a recycled
            // holder opens the work it now shows.
            binding.thumbnailViewContainer.setOnClickListener(view -> {
                final Context context = binding.thumbnailViewContainer.getContext();
                try {
                    // Open in the Twitter app when it is installed, otherwise fall back to a custom tab
                    PackageManager packageManager = context.getPackageManager();
                    // Throws PackageManager.NameNotFoundException when the app is absent, which
                    // jumps straight to the catch block.
                    packageManager.getPackageInfo("com.twitter.android", 0);
                    String url = "https://twitter.com/" + work.getScreenName() + "/status/" + work.getIdStr();
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    // Any exception in the try block lands here, including a failed startActivity,
                    // and the mobile site opens in a Custom Tab instead.
                    CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                        .build();
                    customTabsIntent.launchUrl(context, Uri.parse("https://mobile.twitter.com/" + work.getScreenName() + "/status/" + work.getIdStr()));
                }
            });
        }
    }
}
