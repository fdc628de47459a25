/*
 * Runs the Unity player activity and adds public methods on top of it. One opens PrivacyAc, the
 * ad-related methods have empty bodies, isHideReward returns a constant, and showRewardAd passes
 * its argument back into the Unity scene.
 */
package com.meltera.stickmanshinobi.activity;

import android.content.Intent;
import android.os.Bundle;

import com.telrorix.stickmanshinobi.UnityPlayerActivity;
import com.unity3d.player.UnityPlayer;

public class MainActivity extends UnityPlayerActivity {
    private static final String TAG = "NeneLog";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void showPrivacy() {
        startActivity(new Intent(this, PrivacyAc.class));
    }

    public void showFullAd() {

    }

    public void showReplayAd() {

    }

    public void showNextAd() {

    }

    public void showInterAd() {

    }

    /**
     * Returns the constant 1 on every call, whatever the game state.
     */
    public int isHideReward() {
        return 1;
    }

    /**
     * UnitySendMessage delivers the reward string as the argument to the ShowRewardAdCallBack
     * method on the scene object named "Game Manager".
     */
    public void showRewardAd(String reward) {
        // The reward is reported back to Unity right away; the per-type cases do nothing
        UnityPlayer.UnitySendMessage("Game Manager", "ShowRewardAdCallBack", reward);
        switch (reward) {
            case "1":
                break;
            case "2":
                break;
            case "3":
                break;
            case "4":
                break;
            case "5":
                break;
        }
    }
}
