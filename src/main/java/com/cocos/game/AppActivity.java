package com.cocos.game;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The game's activity. The Cocos engine that draws the game is not part of this project, so the
 * screen is a plain placeholder; the activity drives the background music.
 */
public class AppActivity extends Activity {

    public static AppActivity ACT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ACT = this;
        TextView placeholder = new TextView(this);
        placeholder.setText("Cocos game");
        placeholder.setGravity(Gravity.CENTER);
        setContentView(placeholder);
        MusicManager.getInstance(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MusicManager.getInstance(this).onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MusicManager.getInstance(this).onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MusicManager.getInstance(this).onDestroy();
    }
}
