// Stand-in for Scope: a token naming a permission a GoogleApiClient is built with.
package com.google.android.gms.common.api;

public final class Scope {
}
