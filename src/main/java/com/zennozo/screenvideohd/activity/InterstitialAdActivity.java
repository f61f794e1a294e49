/*
 * Top-level activity for a level-counter screen: onCreate inflates the layout, wires the views,
 * sets the level to 1 and shows a long toast. The next-level button starts disabled, and its click
 * listener has an empty body. The options menu inflates menu_main, and the settings item is
 * consumed without any further action.
 */
package com.zennozo.screenvideohd.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.zennozo.screenvideohd.R;

public class InterstitialAdActivity extends AppCompatActivity  {
    private TextView levelView;
    private Button nextLevelButton;
    private int level;

    private void updateLevelUi() {
    }

    /**
     * Pre-increments level before building the label, so a level of 1 displays "Level 2".
     */
    private void advanceLevel() {
        levelView.setText("Level " + (++this.level));
        updateLevelUi();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_interstitialad);

        nextLevelButton = findViewById(R.id.next_level_button);
        // The button starts disabled, so clicks cannot reach the empty listener below until
        // something calls setEnabled(true).
        nextLevelButton.setEnabled(false);
        nextLevelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
            }
        });
        this.levelView = findViewById(R.id.level);
        level = 1;


        updateLevelUi();
        Toast.makeText(this, "Test ads are being shown. To show live ads, replace the ad unit ID in " +
                "res/values/strings.xml with your own ad unit ID.", Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Returning true marks the settings item as handled; any other item falls through to the
        // superclass handling.
        if (menuItem.getItemId() == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
