/*
 * Shows the settings screen. Its back arrow and the system back both close it with a fade, and its
 * ad-consent row asks eu_consent_Class's personalisation question again so the stored choice can
 * be changed.
 */
package com.ixdetix.cricket.score;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Settings opened from the live screen: the ad-consent choice, asked again on a tap.
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.settings_rel_ad_consent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The screen serves as both context and activity for the dialog. The dialog cannot
                // be cancelled, so the choice is stored only when one of its two buttons is
                // pressed.
                eu_consent_Class.DoConsentProcess(SettingsActivity.this, SettingsActivity.this);
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
        // This runs right after finish so that closing uses the fade pair instead of the default
        // transition.
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }
}
