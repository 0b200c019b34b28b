/*
 * Base for native template ads that float over an activity. A subclass builds its ad view and
 * hands it to addView, which inflates the max_nativead layout, adds it as a window through the
 * activity's WindowManager and centres the view in its container. The layout's close view calls
 * dismiss, which removes that window on the UI thread. The wm reference and the added flag are
 * shared by addView and dismiss, so removal is only attempted after a window was added.
 */
package com.valsator.base.ad;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.valsator.base.MaxTools;
import com.valsator.base.AdUnit;
import com.valsator.base.ViewUtils;

public abstract class AbstactNativeTemplateAd {
    
    protected AdUnit ad;
    
    protected ViewGroup container;
    
    protected WindowManager wm;
    
    /**
     * Set true right after wm.addView and cleared after a successful removal; dismiss checks it,
     * so a second dismiss does nothing.
     */
    protected boolean added;
    
    protected ViewGroup frameLayout;
    
    protected WindowManager.LayoutParams params;

    protected Activity activity;

    protected MaxNativeAdListener adListener;

    public AbstactNativeTemplateAd(MaxNativeAdListener adListener, AdUnit ad, Activity activity) {
        super();
        this.adListener = adListener;
        this.ad = ad;
        this.activity = activity;
    }

    protected void addView(View view) {
        wm = activity.getWindowManager();
        params = new WindowManager.LayoutParams();
        params.gravity = Gravity.CENTER;
        // Portrait fills the screen width; otherwise the width is ViewUtils.getScaleSize(1080),
        // and the height is getScaleSize(580) in both cases.
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
        } else {
            params.width = ViewUtils.getScaleSize(1080, activity);
        }
        params.height = ViewUtils.getScaleSize(580, activity);
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        // FLAG_NOT_FOCUSABLE keeps key input, such as the back button, going to the activity's own
        // window instead of this overlay.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.format = PixelFormat.RGBA_8888;
        // Inflated with a null parent, so its window size comes from params when it is added
        // below.
        frameLayout = (ViewGroup) LayoutInflater.from(activity).inflate(MaxTools.getLayout(activity, "max_nativead"), null);
        container = frameLayout.findViewById(MaxTools.getId(activity, "max_container_view"));
        wm.addView(frameLayout, params);
        added = true;
        View closeView = frameLayout.findViewById(MaxTools.getId(activity, "max_native_close"));
        closeView.setVisibility(View.VISIBLE);
        closeView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
            
        });
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        // The caller's view is centred at wrap_content size; unlike dismiss, addView does no
        // thread switch of its own.
        container.addView(view, layoutParams);
    }
    

    public abstract void show();
    
    /**
     * Posted to the UI thread so any thread may call it; if removal throws, the error is printed
     * and added stays true.
     */
    protected void dismiss() {
        activity.runOnUiThread(new Runnable() {
            
            @Override
            public void run() {
                if (wm != null && added) {
                    try {
                        container.removeAllViews();
                        wm.removeViewImmediate(frameLayout);
                        added = false;
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
            
        });
    }

}
