/*
 * Splash activity base: a subclass calls startNext to launch the activity class named by
 * MaxTools.getOriginalActivity and close the splash.
 */
package com.valsator.base.ad;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.valsator.base.MaxTools;

public class AbstractSplashAdActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    
    protected void startNext() {
        try {
            Intent intent = new Intent(this, Class.forName(MaxTools.getOriginalActivity(this)));
            startActivity(intent);
            finish();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty on purpose, so the back button does nothing on the splash.
     */
    @Override
    public void onBackPressed() {
        
    }
    
}
