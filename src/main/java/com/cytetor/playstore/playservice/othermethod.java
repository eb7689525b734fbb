/*
 * Sets activity_othermethod as the whole content on create. The screen keeps no state and handles
 * no input in its own code.
 */
package com.cytetor.playstore.playservice;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Tells the other way to update Google Play services: through the device's settings.
 */
public class othermethod extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_othermethod);
    }
}
