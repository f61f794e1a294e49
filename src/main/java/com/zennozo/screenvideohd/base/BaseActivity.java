/*
 * Empty abstract AppCompatActivity subclass; it adds no members or behavior.
 */
package com.zennozo.screenvideohd.base;

import android.support.v7.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {
}
