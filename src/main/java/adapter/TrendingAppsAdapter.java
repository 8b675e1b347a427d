/*
 * Shows the config's trending apps in a RecyclerView, binding each row by position straight from
 * AdsConfigManager.getConfig().trendingApps. The row layout is fixed at construction, so the same
 * binding serves both the trending list and the exit grid, and views a layout lacks are skipped.
 * Each row loads its icon with Glide and opens the app's store page on tap.
 */
package adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.madhuvan.mobile.number.locationtracker.R;
import com.velledor.Ads.AdsOther.AdsConstantClass;

import adconfig.TrendingApp;
import adsconfig.RedirectClickListener;
import app.ads7.AdsConfigManager;

/**
 * Rows of the trending apps list: icon, name and description of each trending app of the config;
 * a tap opens that app's store page.
 */
public class TrendingAppsAdapter extends RecyclerView.Adapter<TrendingAppsAdapter.ViewHolder> {

    /**
     * Host used to inflate rows, scope the Glide loads and start the store intent.
     */
    public final Activity activity;
    // The exit screen's grid cell has no description.
    public final int itemLayout;

    /**
     * Uses the trending list row layout, which has a description view.
     */
    public TrendingAppsAdapter(Activity activity) {
        this(activity, R.layout.item_trending_app);
    }

    public TrendingAppsAdapter(Activity activity, int itemLayout) {
        this.activity = activity;
        this.itemLayout = itemLayout;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent still
        // supplies the layout params.
        return new ViewHolder(LayoutInflater.from(activity).inflate(itemLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TrendingApp app = AdsConfigManager.getConfig().trendingApps.get(position);
        holder.appName.setText(app.appName);
        // findViewById returns null when the layout has no app_description view, so the
        // description is only set for layouts that have one.
        if (holder.appDescription != null) {
            holder.appDescription.setText(app.description);
        }
        Glide.with(activity).load(AdsConstantClass.iconBaseUrl + app.iconPath).into(holder.appIcon);
        // Holders are recycled, so the listener is replaced on each bind and captures this
        // position's app rather than an earlier row's.
        holder.itemView.setOnClickListener(v -> RedirectClickListener.openStorePage(activity, app.packageName));
    }

    @Override
    public int getItemCount() {
        // The screen opens even when the config has no list.
        return AdsConfigManager.getConfig().trendingApps == null ? 0 : AdsConfigManager.getConfig().trendingApps.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView appIcon;
        public final TextView appName;
        public final TextView appDescription;

        public ViewHolder(View itemView) {
            super(itemView);
            appIcon = itemView.findViewById(R.id.app_icon);
            appName = itemView.findViewById(R.id.app_name);
            appDescription = itemView.findViewById(R.id.app_description);
        }
    }
}
