/*
 * Opens the phone dialer for a SIM detail row by building a tel: URI from the text shown in that
 * row. mode is the row's position in SimDetailsAdapter and selects how the text is cleaned before
 * dialing.
 */
package app.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class DialClickListener implements View.OnClickListener {
    private final SimDetailsAdapter adapter;
    private final SimDetailsAdapter.SimDetailsViewHolder holder;
    private final int mode;

    public DialClickListener(SimDetailsAdapter adapter, SimDetailsAdapter.SimDetailsViewHolder holder, int mode) {
        this.adapter = adapter;
        this.holder = holder;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        // ACTION_DIAL only fills in the dialer; the user still has to place the call.
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        String num = "tel:";
        String codeNo = holder.descText.getText().toString();

        // First row: drop the bracketed part; other rows: keep only dialable characters
        if (mode == 0) {
            // Removes the span from the first "(" through the first ")". For example,
            // "*123#(Balance)" becomes "*123#".
            num = num + Uri.encode(codeNo.replace(codeNo.substring(codeNo.indexOf("("), codeNo.indexOf(")") + 1), ""));
        } else {
            String phoneNo = "";
            for (int j = 0; j < codeNo.length(); j++) {
                String singleStr = String.valueOf(codeNo.charAt(j));
                // Only digits, * and # are kept. For example, "Call 1800-123" becomes "1800123".
                boolean isValidPhoneChar = singleStr.equals("*") || singleStr.equals("#") || singleStr.equals("0")
                        || singleStr.equals("1") || singleStr.equals("2") || singleStr.equals("3")
                        || singleStr.equals("4") || singleStr.equals("5") || singleStr.equals("6")
                        || singleStr.equals("7") || singleStr.equals("8") || singleStr.equals("9");
                if (isValidPhoneChar) {
                    phoneNo += codeNo.charAt(j);
                }
            }
            // Encoding turns "#" into "%23". Left unencoded, "#" would be parsed as the start of a
            // URI fragment and dropped from the number.
            num = num + Uri.encode(phoneNo);
        }

        callIntent.setData(Uri.parse(num));
        adapter.activity.startActivity(callIntent);
    }
}
