/*
 * Defines an empty final class with no fields, methods or declared constructors.
 */
package com.google.games.helper.res;

public final class ResourceDefaults {
}
