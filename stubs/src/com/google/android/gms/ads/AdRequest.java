// Stand-in for Google Mobile Ads' AdRequest (see MobileAds.java).
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    public final Bundle networkExtras;

    protected AdRequest(Builder builder) {
        networkExtras = builder.extras;
    }

    public static class Builder {
        final Bundle extras = new Bundle();

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            // The adapter class is ignored here, unlike Google Mobile Ads, which keeps extras per
            // adapter.
            extras.putAll(networkExtras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
