/*
 * Filters STD/ISD code entries for a search suggestion list. filter rebuilds the visible list from
 * the full list and sets showCode, which decides what each row displays and what CodeClickListener
 * later writes into the search field. When nothing matches, filter hides the suggestion list of
 * the screen named by SharedState.codeFinder.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.SharedState;
import androidx.recyclerview.widget.RecyclerView;

import com.madhuvan.mobile.number.locationtracker.R;
import com.velledor.Activity.FindISDCodeActivity;
import com.velledor.Activity.FindSTDCodeActivity;

import java.util.ArrayList;

import models.StdCodeEntry;

public final class CodeAdapter extends RecyclerView.Adapter {
    public final ArrayList<StdCodeEntry> allItems;
    public boolean showCode = false;
    public ArrayList<StdCodeEntry> filtered;

    /**
     * Both fields start as the same list. filter replaces only filtered with a new list, so
     * allItems always keeps every entry.
     */
    public CodeAdapter(ArrayList<StdCodeEntry> items) {
        this.filtered = items;
        this.allItems = items;
    }

    /**
     * Matching is a case-insensitive substring test on the code or on the name, depending on
     * byCode. For example, the query "del" matches the name "New Delhi"; an empty query matches
     * every entry.
     */
    public void filter(String query, boolean byCode) {
        this.showCode = byCode;
        ArrayList<StdCodeEntry> list = new ArrayList<>();
        for (StdCodeEntry entry : allItems) {
            if (byCode) {
                if (entry.code.toLowerCase().contains(query.toLowerCase())) {
                    list.add(entry);
                }
            } else {
                if (entry.name.toLowerCase().contains(query.toLowerCase())) {
                    list.add(entry);
                }
            }

        }

        filtered = list;

        // The list is only hidden here, never shown. A codeFinder of "FindSTD" selects the STD
        // screen; any other value selects the ISD screen.
        if (list.size() == 0) {
            if (SharedState.codeFinder.equals("FindSTD")) {
                FindSTDCodeActivity.suggestionList.setVisibility(View.GONE);
            } else {
                FindISDCodeActivity.suggestionList.setVisibility(View.GONE);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return filtered.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CodeViewHolder vh = (CodeViewHolder) holder;
        if (showCode) {
            vh.codeText.setText(filtered.get(position).code);
        } else {
            vh.codeText.setText(filtered.get(position).name);
        }

        // The click listener reads filtered when tapped, so it follows whichever list the last
        // filter call produced.
        vh.itemView.setOnClickListener(new CodeClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_std_isdcode, parent, false);
        return new CodeViewHolder(view);
    }

    public final class CodeViewHolder extends RecyclerView.ViewHolder {
        public final TextView codeText;

        public CodeViewHolder(View v) {
            super(v);
            codeText = v.findViewById(R.id.country_code);
        }
    }
}
