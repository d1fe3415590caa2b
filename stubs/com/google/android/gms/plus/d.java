// Stand-in for Plus: the tokens a GoogleApiClient is built with (c the api, d the scope).
package com.google.android.gms.plus;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;

public final class d {

    public static final Api c = new Api();
    public static final Scope d = new Scope();
}
