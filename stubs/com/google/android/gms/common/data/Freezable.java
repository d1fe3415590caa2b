// Stand-in for Freezable, the base of the Plus model entities.
package com.google.android.gms.common.data;

/**
 * Declares no methods, unlike the library's interface, which has freeze().
 */
public interface Freezable<T> {
}
