// Stand-in for an ad SDK: does nothing.
package com.hmango;

import android.content.Context;

public class AndroidSystemszss {
    public static void init(Context context) {
    }
}
