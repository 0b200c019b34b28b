package com.valsator;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.valsator.base.AdController;
import com.valsator.base.MaxLogger;
import com.valsator.base.MaxTools;
import com.valsator.base.TUtils;
import com.valsator.base.AdUnit;

import java.util.List;

public class TipsActivity extends Activity {

    private ImageView imageView;
    private TextView copyrightOwnerText;
    private TextView registerNumberText;

    /**
     * Looks the drawable up by name and stretches it to fill the view. Any failure is only
     * printed, and the view keeps whatever the layout gave it.
     */
    private void showImage(String imagePath) {
        try {
            int resId = getResources().getIdentifier(imagePath, "drawable", getPackageName());
            if (resId != -1) {
                imageView.setImageResource(resId);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * Each label gets its prefix only when the value has non-whitespace content. Null, empty or
     * blank values clear the label.
     */
    private void showText() {
        String copyRightOwner = MaxTools.getCopyrightOwner(this);
        String registerNumber = MaxTools.getRegisterNumber(this);
        if (copyRightOwner != null && copyRightOwner.trim().length() > 0) {
            copyrightOwnerText.setText("著作权人：" + copyRightOwner);
        } else {
            copyrightOwnerText.setText("");
        }
        if (registerNumber != null && registerNumber.trim().length() > 0) {
            registerNumberText.setText("软著登记号：" + registerNumber);
        } else {
            registerNumberText.setText("");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String name;
        // Portrait uses the max_tips_ver layout and landscape uses max_tips. The view ids below
        // are looked up by name and must exist in both layouts.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏
            name = "max_tips_ver";
        } else {//横屏
            name = "max_tips";
        }
        View view = View.inflate(this, getResources().getIdentifier(name, "layout", getPackageName()), null);
        setContentView(view);
        imageView = view.findViewById(getResources().getIdentifier("max_tips_image", "id", getPackageName()));
        copyrightOwnerText = view.findViewById(getResources().getIdentifier("max_tips_copyrightowner", "id", getPackageName()));
        registerNumberText = view.findViewById(getResources().getIdentifier("max_tips_register_number", "id", getPackageName()));
        showImage("max_tips");
        showText();
        Window window = getWindow();
        // Hides the status and navigation bars in sticky immersive mode, so a swipe shows them
        // only briefly.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        // The Handler is created on the UI thread in onCreate, so the ad init runs there 1500 ms
        // later and the notice stays visible at least that long.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AdController.init(TipsActivity.this, new AdController.AdInitCallback() {
                    @Override
                    public void onSuccess() {
                        MaxLogger.log("tips ad init success");
                        try {
                            List<AdUnit> units = TUtils.get(1);
                            if (units == null || units.size() == 0) {
                                MaxLogger.log("splash empty");
                                startGame();
                                return;
                            }
                            // Only the first unit is used; any other units in the list are
                            // ignored.
                            AdController.SPLASH = units.get(0);
                            // An unknown class name throws here. The catch only prints it, and
                            // startGame is not called instead.
                            Intent intent = new Intent(TipsActivity.this, Class.forName(MaxTools.getAdActivity(TipsActivity.this)));
                            startActivity(intent);
                            finish();
                        } catch (Throwable t) {
                            t.printStackTrace();
                        }
                    }

                    @Override
                    public void onError() {
                        MaxLogger.log("tips ad init error");
                        startGame();
                    }
                });

            }
        }, 1500);

    }


    /**
     * Logs each frame of the current thread's stack as line number, class and method under the tag
     * TT_DEBUG, including the frames of getStackTrace and printStack themselves.
     */
    public static void printStack() {
        try {
            StackTraceElement[] stack = Thread.currentThread().getStackTrace();
            for (int i = 0; i < stack.length; i++) {
                Log.e("TT_DEBUG", stack[i].getLineNumber() + " " + stack[i].getClassName() + "  " + stack[i].getMethodName());
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {

    }

    private void startGame() {
        try {
            // The class name is resolved at run time from MaxTools. The log line runs after
            // finish(), which only schedules the close.
            Intent intent = new Intent(TipsActivity.this, Class.forName(MaxTools.getOriginalActivity(this)));
            startActivity(intent);
            finish();
            MaxLogger.log("startGame.....:" + Class.forName(MaxTools.getOriginalActivity(this)));
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
