// Stand-in for the obfuscated animation library (hands on to android.animation): an ArgbEvaluator.
package com.a.a;

import android.animation.ArgbEvaluator;

public class l extends ArgbEvaluator {
}
