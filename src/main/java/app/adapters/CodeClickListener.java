/*
 * Handles a tap on a code suggestion. It copies the tapped entry's code or name, depending on the
 * adapter's showCode, into the search field of the STD or ISD screen chosen by
 * SharedState.codeFinder, then hides that screen's suggestion list. The entry is looked up in
 * adapter.filtered at tap time, using the position captured at bind time.
 */
package app.adapters;

import android.view.View;

import androidx.activity.SharedState;

import com.velledor.Activity.FindISDCodeActivity;
import com.velledor.Activity.FindSTDCodeActivity;

public final class CodeClickListener implements View.OnClickListener {
    private final CodeAdapter adapter;
    private final int position;

    public CodeClickListener(CodeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (SharedState.codeFinder.equals("FindSTD")) {
            if (adapter.showCode) {
                FindSTDCodeActivity.searchField.setText(adapter.filtered.get(position).code);
            } else {
                FindSTDCodeActivity.searchField.setText(adapter.filtered.get(position).name);
            }
            FindSTDCodeActivity.suggestionList.setVisibility(View.GONE);
        } else {
            if (adapter.showCode) {
                FindISDCodeActivity.searchEditText.setText(adapter.filtered.get(position).code);
            } else {
                FindISDCodeActivity.searchEditText.setText(adapter.filtered.get(position).name);
            }
            FindISDCodeActivity.suggestionList.setVisibility(View.GONE);
        }

    }
}
