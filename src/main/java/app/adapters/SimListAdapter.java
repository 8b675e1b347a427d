/*
 * Shows the SIM operator list in a RecyclerView with ad slots in place of some rows. The
 * constructor registers an ad-state listener through the ad manager; its callbacks set the shared
 * adState field and, when a redraw is needed, post notifyDataSetChanged. onBindViewHolder then
 * reads adState for each ad row. Operator rows get a SimClickListener, which turns the row
 * position back into a data index before opening the details screen.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.madhuvan.mobile.number.locationtracker.R;
import com.velledor.Ads.AdsOther.AdsConstantClass;

import java.util.ArrayList;
import java.util.List;

import app.ads7.AdsConfigManager;
import app.ads7.AdsManager;
import app.callback.AdStateListener;
import models.SimEntry;

public final class SimListAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final List<SimEntry> items;
    public final RecyclerView recyclerView;
    /**
     * 0 means no ad, so ad slots stay collapsed until a callback sets another state.
     */
    public int adState = 0;

    public SimListAdapter(Activity activity, ArrayList<SimEntry> items, RecyclerView recyclerView) {
        this.activity = activity;
        this.items = items;
        this.recyclerView = recyclerView;

        AdStateListener listener = new AdStateListener() {

            @Override
            public void onNativeAdLoaded() {
                // The loaded state is stored before the rebind is queued, so ad rows rebound
                // afterwards fetch the native ad into their card.
                adState = AdsConstantClass.stateLoaded;
                if (recyclerView != null) {
                    recyclerView.post(() -> notifyDataSetChanged());
                }
            }

            @Override
            public void onPrimaryAdLoaded() {
                // Only the field changes here; no rebind is posted, so reserved space appears only
                // when a slot is next bound.
                adState = AdsConstantClass.stateLoading;
            }

            @Override
            public void onAdsReset() {
                // Resetting to 0 and rebinding collapses all ad slots again.
                adState = 0;
                if (recyclerView != null) {
                    recyclerView.post(() -> notifyDataSetChanged());
                }
            }
        };
        AdsManager.showAdOrCallback(activity, listener);
    }

    @Override
    public int getItemCount() {
        // Ad rows replace list entries rather than being added, so the row count is the list size.
        return items.size(); // just the list size, no modification
    }

    @Override
    public int getItemViewType(int position) {
        // If ad frequency is 0, never show ads
        if (AdsConfigManager.getConfig().adFrequency == 0) {
            return 2; // always show normal item
        }
        // With ads on, position 0 and any null entry are ad rows (type 1); every other position is
        // an operator row (type 2).
        if (items.get(position) != null && position != 0) {
            return 2;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        SimViewHolder vh = (SimViewHolder) holder;
        if (getItemViewType(position) == 1) {
            // State 0, and any state not matched below, hides the card and shrinks it to 0x0
            // layout params.
            if (adState == 0) {
                vh.adLayout.setVisibility(View.GONE);
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(0, 0);
                vh.adLayout.setLayoutParams(params);
            } else if (adState == AdsConstantClass.stateLoading) {
                vh.adLayout.setVisibility(View.VISIBLE);
                vh.adLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else if (adState == AdsConstantClass.stateLoaded) {
                vh.adLayout.setVisibility(View.VISIBLE);
                vh.adLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // Only in the loaded state is the native ad placed into the card.
                AdsManager.refreshNativeAdInView(activity, vh.adLayout);
            } else {
                vh.adLayout.setVisibility(View.GONE);
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(0, 0);
                vh.adLayout.setLayoutParams(params);
            }
        } else if (getItemViewType(position) == 2) {
            vh.logo.setImageResource(items.get(position).logoRes);
            // The listener gets the raw adapter position; SimClickListener subtracts the
            // interleaved ad rows from it.
            vh.itemView.setOnClickListener(new SimClickListener(this, position));
            vh.nameText.setText(items.get(position).name);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Type 1 inflates the ad slot layout; every other type inflates the operator row layout.
        if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ads_rv_layout, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sim, parent, false);
        }
        return new SimViewHolder(view);
    }

    /**
     * One holder class serves both layouts. findViewById returns null for ids missing from a
     * layout, so each bind branch uses only the fields that belong to its own row type.
     */
    public final class SimViewHolder extends RecyclerView.ViewHolder {
        public final CardView adLayout;
        public final ImageView logo;
        public final TextView nameText;

        public SimViewHolder(View v) {
            super(v);
            logo = v.findViewById(R.id.imgLogo);
            nameText = v.findViewById(R.id.tvName);
            adLayout = itemView.findViewById(R.id.adsLayout1);
        }
    }
}
