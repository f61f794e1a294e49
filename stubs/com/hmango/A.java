// Stand-in for an ad SDK: does nothing.
package com.hmango;

import android.content.Context;

public class A {
    public static void f(Context context) {
    }
}
