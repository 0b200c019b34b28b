// Stand-in for the Xiaomi MiMo mediation ad SDK (see mimonew.MiMoNewSdk): the placeholder that a
// banner, template or splash ad shows, a solid box with the word AD and a close control.
package com.xiaomi.ad.mediation;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MMAdView extends FrameLayout {

    public MMAdView(ViewGroup container, final Runnable onClose) {
        super(container.getContext());
        setBackgroundColor(Color.parseColor("#FFB300"));
        TextView label = new TextView(getContext());
        label.setText("AD");
        label.setTextColor(Color.BLACK);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView close = new TextView(getContext());
        close.setText("关闭");
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(Color.parseColor("#424242"));
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                remove();
                onClose.run();
            }
        });
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        container.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public View getCloseView() {
        return getChildAt(1);
    }

    public void remove() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
