// Stand-in for the obfuscated animation library (hands on to android.animation): an animator listener adapter.
package com.a.a;

public class d {

    public void a(a_2 animation) {
    }

    public void b(a_2 animation) {
    }
}
