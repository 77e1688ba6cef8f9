// Stand-in for the User Messaging Platform SDK, which no registry here serves. An update needs a
// connected network, like the real service; once one succeeds it is recorded, in the app's
// preferences, that no consent form is required here and that ads may be requested.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConsentInformation {
    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }

    /** The code the failure listener gets when no network reaches the consent service. */
    public static final int INTERNET_ERROR = 2;
    private static final String CAN_REQUEST_ADS = "canRequestAds";

    private final SharedPreferences state;

    ConsentInformation(Context context) {
        state = context.getSharedPreferences("consent", Context.MODE_PRIVATE);
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            onFailure.onConsentInfoUpdateFailure(new FormError(INTERNET_ERROR, "No network to reach the consent service"));
            return;
        }
        state.edit().putBoolean(CAN_REQUEST_ADS, true).apply();
        onSuccess.onConsentInfoUpdateSuccess();
    }

    public boolean canRequestAds() {
        return state.getBoolean(CAN_REQUEST_ADS, false);
    }
}
