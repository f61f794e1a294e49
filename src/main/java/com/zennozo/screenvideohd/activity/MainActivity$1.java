/*
 * Holds the MainActivity passed to its constructor and declares no methods.
 */
package com.zennozo.screenvideohd.activity;

final class MainActivity$1 {
    final MainActivity activity;

    MainActivity$1(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
