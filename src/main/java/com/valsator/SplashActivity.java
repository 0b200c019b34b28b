/*
 * Launch screen that keeps the game behind a privacy consent dialog. If MaxTools.isAgree reports
 * no earlier consent, it shows a background layout and a dialog that cannot be cancelled; the
 * agree button works only when the checkbox is ticked. Agreeing, or having agreed before, runs
 * doPrivacyAgreed and then startNext, which initialises Umeng and hands off to TipsActivity.
 * Declining dismisses the dialog and kills the process. Layouts, ids and styles are looked up by
 * name with getIdentifier, so those named resources must exist in the package.
 */
package com.valsator;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.valsator.base.GameController;
import com.valsator.base.MaxLogger;
import com.valsator.base.MaxTools;
import com.umeng.commonsdk.UMConfigure;

public class SplashActivity extends Activity {

    private View mRootView;

    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Orientation picks the portrait or landscape pair of layouts. mRootView becomes the
        // dialog body, while the separate background layout becomes the activity content behind
        // it.
        if (!MaxTools.isAgree(this)) {
            boolean isVertical = false;
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                isVertical = true;
                mRootView = getLayoutInflater().inflate(getResources().getIdentifier("max_permissioinlayout_ver", "layout", getPackageName()), null);
                View backGroundView = getLayoutInflater().inflate(getResources().getIdentifier("max_bk_ver", "layout", getPackageName()), null);
                setContentView(backGroundView);
            } else {
                mRootView = getLayoutInflater().inflate(getResources().getIdentifier("max_permissioinlayout", "layout", getPackageName()), null);
                View backGroundView = getLayoutInflater().inflate(getResources().getIdentifier("max_bk", "layout", getPackageName()), null);
                setContentView(backGroundView);
            }
            showPermissionDialog(isVertical);
        } else {
            //不需要显示对话框
            doPrivacyAgreed();
            startNext();
        }
    }

    private void showPermissionDialog(boolean isVertical) {
        TextView textView = mRootView.findViewById(getResources().getIdentifier("max_per_text", "id", getPackageName()));
        final CheckBox cbAgree = mRootView.findViewById(getResources().getIdentifier("max_cb_agree", "id", getPackageName()));
        String privacy = "尊敬的用户,您好：\n" +
                "  欢迎您使用本游戏，我们非常重视您的个人信息和隐私保护。在您使用本游戏前请自行阅读《隐私政策》和《用户协议》中所有的条款，我们会严格遵循隐私政策收集并使用信息。" +
                "在您同意隐私政策后，我们将首次启动并进行初始化工作，我们会收集您的Android ID、MAC地址、基站位置、IMEI、IMSI和应用安装列表，以保障应用的政策数据和安全管理，需经您同意后才会启用。" +
                "更多获取权限说明请阅读《隐私政策》，如不同意授权，进入游戏后有可能无法完美运行。";
        setPrivacyText(textView, privacy);
        final Dialog dialog = new Dialog(this, getResources().getIdentifier("max_dialog", "style", getPackageName()));
        dialog.setContentView(mRootView);
        // Neither the back key nor a touch outside closes the dialog, so its two buttons are the
        // only way out.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        mRootView.findViewById(getResources().getIdentifier("max_dd_agree", "id", getPackageName())).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the checkbox ticked, only a toast is shown and the dialog stays open.
                if (!cbAgree.isChecked()) {//没有同意该协议
                    Toast.makeText(SplashActivity.this, "必须先同意用户协议和隐私政策才能进行游戏！", Toast.LENGTH_LONG).show();
                    return;
                }
                // The grant is recorded before startNext, so UMConfigure.init always runs after
                // submitPolicyGrantResult.
                doPrivacyAgreed();
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                startNext();
            }
        });
        mRootView.findViewById(getResources().getIdentifier("max_dd_disagree", "id", getPackageName())).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Ends the whole process rather than just finishing the activity.
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
        dialog.show();
        Window window = dialog.getWindow();
        // The window is sized after show(). Portrait uses the full width less 50 px and three
        // quarters of the height, so 1080 x 2400 gives 1030 x 1800. Landscape takes 100 px off
        // each dimension, so 2400 x 1080 gives 2300 x 980.
        int realWidth = getResources().getDisplayMetrics().widthPixels;
        int realHeight = getResources().getDisplayMetrics().heightPixels;
        window.setBackgroundDrawableResource(android.R.color.transparent);
        if (isVertical) {
            window.setLayout(realWidth - 50, realHeight * 3 / 4);
        } else {
            window.setLayout(realWidth - 100, realHeight - 100);
        }
    }

    private void doPrivacyAgreed() {
        MaxLogger.log("doPrivacyAgreed()");
        UMConfigure.submitPolicyGrantResult(this, true);//用户同意隐私政策后需要添加这个接口
        GameController.agree(this);
    }


    /**
     * Turns the two bracketed titles in the notice into links that open the privacy policy and the
     * user agreement, drawn in a fixed blue with no underline.
     */
    private void setPrivacyText(TextView tv, String str) {
        SpannableStringBuilder spannableStringbuilder = new SpannableStringBuilder(str);
        ClickableSpan privacyClick = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                MaxTools.showPrivacy(SplashActivity.this);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#6495ED"));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan agreementClick = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                MaxTools.showAgreement(SplashActivity.this);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#6495ED"));
                ds.setUnderlineText(false);
            }
        };
        // These offsets are tied to the text in showPermissionDialog. The greeting with its
        // newline is 10 characters, and the indent plus the sentences before 《隐私政策》 bring the
        // count to 52. Each title is 6 characters, so the spans are [52,58) and [59,65), with 和 at
        // 58. Any edit to the text before them must move these numbers.
        spannableStringbuilder.setSpan(privacyClick, 52, 58, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableStringbuilder.setSpan(agreementClick, 59, 65, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // LinkMovementMethod makes the spans respond to taps; the transparent highlight hides the
        // press colour.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setHighlightColor(Color.TRANSPARENT);
        tv.setText(spannableStringbuilder);
    }

    private void startNext() {
        // Umeng is initialised only here, after consent has been recorded. finish() removes the
        // splash, so back cannot return to it.
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
        Intent intent = new Intent(this, TipsActivity.class);
        startActivity(intent);
        finish();
    }

}
