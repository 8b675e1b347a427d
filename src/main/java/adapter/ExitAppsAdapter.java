package adapter;

import android.app.Activity;

import com.madhuvan.mobile.number.locationtracker.R;

/**
 * Grid cells of the exit screen: one per trending app of the config (icon and name); a tap
 * opens that app's store page.
 */
public class ExitAppsAdapter extends TrendingAppsAdapter {

    public ExitAppsAdapter(Activity activity) {
        super(activity, R.layout.item_exit_app);
    }
}
