// Stand-in for Plus: the tokens a GoogleApiClient is built with (API the api, SCOPE_PLUS_LOGIN the scope).
package com.google.android.gms.plus;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;

public final class Plus {

    public static final Api API = new Api();
    public static final Scope SCOPE_PLUS_LOGIN = new Scope();
}
