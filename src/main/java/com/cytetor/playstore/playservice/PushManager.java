package com.cytetor.playstore.playservice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * For a "KEY" extra of "0", "1" or "2", opens MainActivity with PUSH set to 1, then finishes.
 */
public class PushManager extends Activity {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        String linkvl = extras.getString("KEY");

        // Any other value, or a missing key, returns without finishing, so this screen stays open.
        if (linkvl == null){
            return;
        }
        else {
            if (linkvl.equals("0")) {
                Intent g = new Intent(PushManager.this, MainActivity.class);

                g.putExtra("PUSH",1);
                startActivity(g);
                finish();
            } else if (linkvl.equals("1")) {
                Intent m = new Intent(PushManager.this, MainActivity.class);
                m.putExtra("PUSH",1);
                startActivity(m);
                finish();
            } else if (linkvl.equals("2")) {
                Intent w = new Intent(PushManager.this, MainActivity.class);
                w.putExtra("PUSH",1);
                startActivity(w);
                finish();
            }
        }
    }
}
