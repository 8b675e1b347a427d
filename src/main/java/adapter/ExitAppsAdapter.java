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
 * Grid cells of the exit screen: one per trending app of the config (icon and name); a tap
 * opens that app's store page.
 */
public class ExitAppsAdapter extends RecyclerView.Adapter<ExitAppsAdapter.ViewHolder> {

    public final Activity activity;

    public ExitAppsAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_exit_app, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TrendingApp app = AdsConfigManager.getConfig().trendingApps.get(position);
        holder.appName.setText(app.appName);
        Glide.with(activity).load(AdsConstantClass.iconBaseUrl + app.iconPath).into(holder.appIcon);
        holder.itemView.setOnClickListener(v -> RedirectClickListener.openStorePage(activity, app.packageName));
    }

    @Override
    public int getItemCount() {
        return AdsConfigManager.getConfig().trendingApps.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView appIcon;
        public final TextView appName;

        public ViewHolder(View itemView) {
            super(itemView);
            appIcon = itemView.findViewById(R.id.app_icon);
            appName = itemView.findViewById(R.id.app_name);
        }
    }
}
