// Stand-in for GoogleApiClient.ConnectionCallbacks.
package com.google.android.gms.common.api;

import android.os.Bundle;

public interface m {

    // connected; the hint is null, or carries "invitation" when the player has a pending invitation
    void a(Bundle connectionHint);

    // connection suspended
    void a(int cause);
}
