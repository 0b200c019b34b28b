/*
 * An activity that only sets R.layout.fragment_banner_ad as its content view.
 */
package com.valsator.sdk.xiaomi;

import android.app.Activity;
import android.os.Bundle;

import com.xiaomi.ad.mimo_mediation.demo.R;

public class TestActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_banner_ad);
    }
}
