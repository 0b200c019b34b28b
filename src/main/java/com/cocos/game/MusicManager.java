/*
 * Plays looping background music through one shared MediaPlayer. getInstance creates the player on
 * first use and schedules its start. onResume and onPause then resume and pause it. onDestroy
 * releases the player and clears the init flag, so the next getInstance builds a fresh one.
 * playMusic and pauseMusic need a player from an earlier getInstance.
 */
package com.cocos.game;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;

import res.Raw;

public class MusicManager {

    private static final String TAG = "MusicManager";

    private static final long PLAY_DELAY_TIME = 7 * 1000L;

    private static final String MUSIC_PATH = "bgm.mp3";

    private Context mContext;

    /**
     * Created when the class loads, which also creates mHandler. Handler() binds to the Looper of
     * the current thread, so the class must first be used on a thread that has one, such as the
     * main thread.
     */
    private static MusicManager mInstance = new MusicManager();

    private MediaPlayer mMediaPlayer;

    private Handler mHandler = new Handler();

    private boolean mHasInit = false;

    private boolean mHasActivePlay = false;

    private MusicManager() {
    }

    /**
     * Only the first call after a start or a destroy initialises the player. Later context
     * arguments are ignored.
     */
    public static MusicManager getInstance(Context context) {
        if (!mInstance.mHasInit) {
            mInstance.mHasInit = true;
            mInstance.init(context);
        }
        return mInstance;
    }

    private void init(Context context) {
        Log.e(TAG, "MusicManager-init()");
        mContext = context;
        try {
            mMediaPlayer = MediaPlayer.create(mContext, Raw.backgroundMusic);
            mMediaPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Playback starts 3 s after each init. Until then, onResume and onPause do nothing
        // because mHasActivePlay is false.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mHasActivePlay = true;
                playMusic();
            }
        }, 3000L);
    }

    public void playMusic() {
        Log.e(TAG, "MusicManager-playMusic()");
        // The isPlaying check stops a resume from restarting a track that is already playing.
        // Looping and half volume on both channels are reapplied on each start.
        if (!mMediaPlayer.isPlaying()) {
            mMediaPlayer.setLooping(true);
            mMediaPlayer.start();
            mMediaPlayer.setVolume(0.5f, 0.5f);
        }
    }

    public void onResume() {
        if (mHasActivePlay) {
            playMusic();
        }
    }

    public void onPause() {
        if (mHasActivePlay) {
            pauseMusic();
        }
    }

    private void pauseMusic() {
        Log.e(TAG, "MusicManager-pauseMusic()");
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
    }

    private void destroyMusic() {
        Log.e(TAG, "MusicManager-destroyMusic()");
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
        }
        // The released player must not be touched again. onResume and onPause reach it only while
        // mHasActivePlay is true, and that flag is cleared below.
        mMediaPlayer.release();
        // A pending start is dropped, and the next getInstance creates a new player.
        mHandler.removeCallbacksAndMessages(null);
        mHasActivePlay = false;
        mHasInit = false;
    }

    public void onDestroy() {
        destroyMusic();
    }
}
