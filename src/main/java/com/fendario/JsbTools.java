/*
 * Connects the game's scripts to the ad layer through one JsbBridge callback that matches script
 * messages by name. One name shows an interstitial; the other shows a loading toast and then a
 * rewarded ad whose success is sent back to the script.
 */
package com.fendario;

import android.widget.Toast;

import com.cocos.lib.JsbBridge;
import com.valsator.base.AdController;
import com.valsator.base.GameController;
import com.valsator.rebk.RewardCallback;

public class JsbTools {
    public static void init(){
        JsbBridge.setCallback(new JsbBridge.ICallback() {
            @Override
            public void onScript(String name, String type) {
                // Only the name is matched, and it must be non-null because equals is called on
                // it; the type argument is ignored and other names do nothing.
                if(name.equals("showIntersitialAd")){
                    AdController.showInterReward();
                }else if(name.equals("showRewardAd")){
                    // runOnUiThread puts the toast on the main thread whatever thread onScript
                    // runs on.
                    GameController.GAME.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(GameController.GAME,"正在加载视频广告....",Toast.LENGTH_LONG).show();
                        }
                    });
                   AdController.showReward(new RewardCallback() {
                       @Override
                       public void onSuccess() {
                           // Only success answers the script; on error the script gets no message,
                           // only a toast.
                           JsbBridge.sendToScript("reward_complete","addcoin");
                       }

                       @Override
                       public void onError() {
                           GameController.GAME.runOnUiThread(new Runnable() {
                               @Override
                               public void run() {
                                   Toast.makeText(GameController.GAME,"",Toast.LENGTH_LONG).show();
                               }
                           });
                       }
                   });
                }
            }
        });
    }
}
