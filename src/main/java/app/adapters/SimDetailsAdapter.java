/*
 * Lists SIM detail values, one row per array entry, each titled by the label at the same index in
 * SIMInfoListActivity.simLabels, so that array needs at least as many entries as values. Tapping a
 * row starts a DialClickListener whose mode is the row position: row 0 dials with its bracketed
 * part removed, and the other rows dial only their digits, * and #.
 */
package app.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.madhuvan.mobile.number.locationtracker.R;
import com.velledor.Activity.SIMInfoListActivity;

public final class SimDetailsAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    /**
     * The constructor replaces this eight-slot array with its argument, and the argument's length
     * sets the row count.
     */
    public String[] values = new String[8];


    public SimDetailsAdapter(Activity activity, String[] values) {
        this.values = values;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return values.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SimDetailsViewHolder vh = (SimDetailsViewHolder) holder;
        vh.descText.setText(values[position]);
        // The title comes from a static array on the list screen, indexed by the same position as
        // the value.
        vh.titleText.setText(SIMInfoListActivity.simLabels[position]);

        // The listener keeps the holder rather than the text, so it dials whatever descText shows
        // at tap time.
        DialClickListener dialClickListener = new DialClickListener(this, vh, position);
        vh.detailsLayout.setOnClickListener(dialClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sim_details, parent, false);
        return new SimDetailsViewHolder(view);
    }

    public final class SimDetailsViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout detailsLayout;
        public final TextView descText;
        public final TextView titleText;

        public SimDetailsViewHolder(View v) {
            super(v);
            detailsLayout = v.findViewById(R.id.layoutDetails);
            descText = v.findViewById(R.id.txtdesc);
            titleText = v.findViewById(R.id.txtTitle);
        }
    }
}
