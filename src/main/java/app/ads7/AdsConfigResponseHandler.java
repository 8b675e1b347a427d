/*
 * Handles the HTTP reply that carries the ad configuration. A non-empty body with a "Flags" object
 * is cached in the AdsData preferences and then applied. Otherwise the cached copy is parsed and
 * applied. With no usable cache the splash moves on through openNextScreen; an empty body, a cache
 * without Flags or invalid JSON leads to continueLaunch. onFailure reuses this same path with a
 * body that goes straight to the cache.
 */
package app.ads7;

import android.content.Context;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.velledor.Ads.AdsActivity.SplashActivity;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdsConfigResponseHandler extends AsyncHttpResponseHandler {

    @Override public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
            if (responseBody != null && responseBody.length > 0) {
                final String response = new String(responseBody);
                // "[]\r\n" is the body onFailure passes in, so a match here skips to the cached
                // copy.
                if (!response.equals("[]\r\n")) {
                    final JSONObject json = new JSONObject(response);
                    try {
                        AdsConfigManager.flagsJson = json.optJSONObject("Flags");
                    }
 catch (Exception ignore) {
                        AdsConfigManager.flagsJson = null;
                    }
                    if (AdsConfigManager.getFlags() != null) {
                        // commit writes synchronously, so the new response is cached before
                        // applyAdsConfig starts the SDKs.
                        AdsConfigManager.getActivity().getSharedPreferences("AdsData", Context.MODE_PRIVATE).edit().putString("APIResponce", response).commit();
                        AdsConfigManager.applyAdsConfig(json);
                        return;
                    }
                }
                // Fall back to the last cached response
                final String s = AdsConfigManager.getActivity().getSharedPreferences("AdsData", Context.MODE_PRIVATE).getString("APIResponce", "0");
                // A missing cache (the "0" default) or a cached empty reply skips the config and
                // opens the next screen directly.
                if (s == null || s.equals("[]\r\n") || s.equals("0")) {
                    ((SplashActivity) AdsConfigManager.getActivity()).openNextScreen();
                    return;
                }
                final JSONObject cached = new JSONObject(s);
                try {
                    AdsConfigManager.flagsJson = cached.optJSONObject("Flags");
                }
 catch (Exception ignore) {
                    AdsConfigManager.flagsJson = null;
                }
                // A cached copy without Flags falls through to continueLaunch below.
                if (AdsConfigManager.flagsJson != null) {
                    AdsConfigManager.applyAdsConfig(cached);
                    return;
                }
            }
            ((SplashActivity) AdsConfigManager.getActivity()).continueLaunch();
        }
 catch (JSONException e) {
            e.printStackTrace();
            // A body or cached copy that is not JSON counts as no config, like an empty body.
            ((SplashActivity) AdsConfigManager.getActivity()).continueLaunch();
        }
    }

    @Override public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // An unreachable server or an error status counts as no config: the cached copy is used.
        onSuccess(statusCode, headers, "[]\r\n".getBytes());
    }
}
