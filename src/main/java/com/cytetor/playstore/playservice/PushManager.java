/*
 * Routes a launch to MainActivity based on the string extra KEY. For "0", "1" or "2" it starts
 * MainActivity with an int extra PUSH of 1 and then finishes itself.
 */
package com.cytetor.playstore.playservice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PushManager extends Activity {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        String key = extras.getString("KEY");

        // A null key, or any value other than the three checked, returns without starting
        // anything, and this activity stays open.
        if (key == null){
            return;
        }
        else {
            if (key.equals("0")) {
                Intent intent = new Intent(PushManager.this, MainActivity.class);

                // The same intent, extra and finish are used for each of the three recognised
                // keys.
                intent.putExtra("PUSH",1);
                startActivity(intent);
                finish();
            } else if (key.equals("1")) {
                Intent intent = new Intent(PushManager.this, MainActivity.class);
                intent.putExtra("PUSH",1);
                startActivity(intent);
                finish();
            } else if (key.equals("2")) {
                Intent intent = new Intent(PushManager.this, MainActivity.class);
                intent.putExtra("PUSH",1);
                startActivity(intent);
                finish();
            }
        }
    }
}
