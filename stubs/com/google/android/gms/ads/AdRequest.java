// Stand-in for AdRequest, the ads request.
package com.google.android.gms.ads;

public class AdRequest {

    AdRequest() {
    }

    // Stand-in for AdRequest.Builder, the ads request builder.
    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
