/*
 * A draggable floating button with a pop-out menu, inflated from layout and id resources looked up
 * by name. Vertical drags are reported through TouchCallback, which FloatWindow uses to move the
 * window. A short tap toggles the menu, and each menu item runs its action and then closes the
 * menu. Which items show depends on the channel. setTouchCallback must be called before the first
 * drag, since touches call it without a null check.
 */
package com.valsator.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

public class FloatView extends LinearLayout implements View.OnClickListener {

    private Activity mActivity;

    private View menuView;

    private Button floatBtn;

    /**
     * Menu item views, all found inside menuView.
     */
    View feedbackBtn;
    View moreGameBtn;
    View privacyBtn;
    View agreementBtn;

    /**
     * x starts at 0 and y at minus scaled 100, the same offset FloatWindow gives the window, so
     * the first drag continues from the window's start position.
     */
    private int x, y = -ViewUtils.scaleViewSize(100);

    /**
     * Static, so drag start points are shared by every FloatView instance.
     */
    private static float mStartX, mStartY;

    /**
     * Read once at construction and not refreshed on rotation.
     */
    private int screenHeight, screenWidth;

    /**
     * Mirrors menuView visibility; while true, drags are ignored.
     */
    private boolean isExpand;

    private TouchCallback touchCallback;

    public FloatView(Activity context) {
        super(context);
        Log.e("ttt", "float :" + context);
        initData(context);
    }

    private void initData(Activity activity) {
        mActivity = activity;
        initView();
        initMargin();
    }

    private void initView() {
        // The host app must provide the max_floatview layout and the max_* ids.
        LayoutInflater.from(mActivity).inflate(MaxTools.getLayout(mActivity, "max_floatview"), this);
        menuView = findViewById(MaxTools.getId(mActivity, "max_menuview"));
        floatBtn = findViewById(MaxTools.getId(mActivity, "max_float_btn"));
        floatBtn.setOnClickListener(this);
        feedbackBtn = menuView.findViewById(MaxTools.getId(mActivity, "max_feedback_btn"));
        moreGameBtn = menuView.findViewById(MaxTools.getId(mActivity, "max_more_btn"));
        privacyBtn = menuView.findViewById(MaxTools.getId(mActivity, "max_proxy_btn"));
        agreementBtn = menuView.findViewById(MaxTools.getId(mActivity, "max_agreement_btn"));
        // Feedback is always shown. oppo shows more games, vivo and huawei show the agreement, and
        // f399 and other channels show neither. Privacy keeps its layout visibility.
        feedbackBtn.setVisibility(View.VISIBLE);
        String channel = MaxTools.getUmengChannel(mActivity);
        if ("oppo".equals(channel)) {
            moreGameBtn.setVisibility(View.VISIBLE);
            agreementBtn.setVisibility(View.GONE);
        } else if ("vivo".equals(channel)) {
            moreGameBtn.setVisibility(View.GONE);
            agreementBtn.setVisibility(View.VISIBLE);
        } else if ("f399".equals(channel)) {
            moreGameBtn.setVisibility(View.GONE);
            agreementBtn.setVisibility(View.GONE);
        } else if ("huawei".equals(channel)) {
            moreGameBtn.setVisibility(View.GONE);
            agreementBtn.setVisibility(View.VISIBLE);
        } else {
            moreGameBtn.setVisibility(View.GONE);
            agreementBtn.setVisibility(View.GONE);
        }
        moreGameBtn.setOnClickListener(this);
        feedbackBtn.setOnClickListener(this);
        privacyBtn.setOnClickListener(this);
        agreementBtn.setOnClickListener(this);
    }


    /**
     * Time of the last ACTION_DOWN, used to tell taps from drags.
     */
    private long downTime;

    /**
     * 拖动时改变悬浮窗的位置
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = ev.getRawX();
                mStartY = ev.getRawY();
                downTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                if (isExpand) {
                    break;
                }
                // Deltas accumulate and the start point resets on each move, so only new motion is
                // added. Only y is reported and x is always 0, so the window moves vertically
                // only.
                x += ev.getRawX() - mStartX;
                y += ev.getRawY() - mStartY;
                touchCallback.onTouch(0, y);
                mStartX = ev.getRawX();
                mStartY = ev.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                long now = System.currentTimeMillis();
                // A press under 500 ms is a tap and passes to the children, so the button's click
                // fires.
                if (now - downTime < 500) {
                    return super.dispatchTouchEvent(ev);
                }
                // Clamps y, an offset from the vertical center, to half the screen height minus
                // scaled 45. With a 2000 px screen and a 45 px margin, y stays within -955..955.
                if (y < 0 && y < -screenHeight / 2 + ViewUtils.scaleViewSize(45)) {
                    y = -screenHeight / 2 + ViewUtils.scaleViewSize(45);
                }
                if (y > 0 && y > screenHeight / 2 - ViewUtils.scaleViewSize(45)) {
                    y = screenHeight / 2 - ViewUtils.scaleViewSize(45);
                }
                mStartX = ev.getRawX();
                mStartY = ev.getRawY();
                touchCallback.onTouch(0, y);
                // Returning false without super keeps the up event from the children, so a press
                // of 500 ms or more never becomes a click.
                return false;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }


    public TouchCallback getTouchCallback() {
        return touchCallback;
    }

    public void setTouchCallback(TouchCallback touchCallback) {
        this.touchCallback = touchCallback;
    }

    /**
     * 展开或收起菜单
     */
    private void toggleMenu() {
        if (isExpand) {
            isExpand = false;
            menuView.setVisibility(View.GONE);
        } else {
            menuView.setVisibility(View.VISIBLE);
            isExpand = true;
        }

    }

    @Override
    public void onClick(View view) {
        // Views are matched by id, and every menu action closes the menu after running.
        if (view.getId() == floatBtn.getId()) {
            //点击按钮，展开或收起菜单
            toggleMenu();
        } else if (view.getId() == feedbackBtn.getId()) {
            //调用意见反馈功能
            showFeedbackDialog(mActivity);
            toggleMenu();
        } else if (view.getId() == moreGameBtn.getId()) {
            //更多游戏
            GameController.moreGame();
            toggleMenu();
        } else if (view.getId() == privacyBtn.getId()) {
            MaxTools.showPrivacy(mActivity);
            toggleMenu();
        } else if (view.getId() == agreementBtn.getId()) {
            MaxTools.showAgreement(mActivity);
            toggleMenu();
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    private void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mActivity.getWindow().setAttributes(lp);
    }

    /**
     * 初始化屏幕宽高
     */
    private void initMargin() {
        screenWidth = getWidth(mActivity);
        screenHeight = getHeight(mActivity);
    }

    /**
     * 获取屏幕宽度
     */
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 获取屏幕高度
     */
    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 展示意见反馈的弹框
     */
    public static void showFeedbackDialog(Activity act) {
        String email = "feedback@mail.example";
        // A message dialog with one confirm button whose listener does nothing; pressing it just
        // dismisses the dialog.
        final AlertDialog alertDialog = new AlertDialog.Builder(act, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT).
                setMessage("问题反馈邮箱：" + email).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).create();
        alertDialog.show();
    }

    public interface TouchCallback {
        /**
         * Receives the new window offset in pixels.
         */
        void onTouch(int x, int y);
    }

}
