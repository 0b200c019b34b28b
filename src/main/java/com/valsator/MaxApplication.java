/*
 * Initialises MaxTools with the application and then JsbTools when the process starts, before any
 * activity is created.
 */
package com.valsator;

import android.app.Application;

import com.valsator.base.MaxTools;
import com.fendario.JsbTools;

public class MaxApplication extends Application {


    @Override
    public void onCreate() {
        super.onCreate();
        MaxTools.init(this);
        JsbTools.init();
    }
}
