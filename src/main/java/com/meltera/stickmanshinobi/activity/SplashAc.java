/*
 * Holds the game back until two runtime permissions are granted. On creation it either launches
 * MainActivity at once or starts an XXPermissions request. A full grant launches the game, and a
 * partial grant opens the settings page. A denial shows a dialog that cannot be cancelled and
 * offers settings or a retry, and a retry re-enters the same request.
 */
package com.meltera.stickmanshinobi.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.meltera.stickmanshinobi.R;
import com.meltera.stickmanshinobi.base.BaseActivity;

import java.util.List;

/**
 * The splash screen keeps asking for the required permissions until they are granted, then starts
 * the game (MainActivity) and finishes.
 */
public class SplashAc extends BaseActivity {
    /**
     * Holds the latest denial dialog so the retry handler can cancel it before asking again; each
     * denial replaces it.
     */
    private AlertDialog alertDialog;
    private String[] permissions = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_splash);
        // Runtime permissions exist only above API 22, so older devices skip the check and start
        // the game directly.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (!XXPermissions.hasPermission(this, permissions)) {
                requestPermissions();
                // Returning here keeps startGame from running before the user answers; the request
                // callbacks start it instead.
                return;
            }
        }
        startGame();
    }

    private void startGame() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing takes the splash off the back stack, so leaving the game does not land here.
        finish();
    }

    private void requestPermissions() {
        XXPermissions.with(this)
                .permission(permissions)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        // all is false when only some permissions were granted; this branch opens
                        // settings and does not start the game.
                        if (!all) {
                            XXPermissions.startPermissionActivity(SplashAc.this);
                        } else {
                            startGame();
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(SplashAc.this);
                        builder.setTitle("必要权限申请");
                        builder.setMessage("请允许必要的权限申请，以便游戏模块能够正常运行。")
                                .setPositiveButton("跳转到设置", (dialogInterface, i) -> XXPermissions.startPermissionActivity(SplashAc.this))
                                .setNegativeButton("重试", (dialogInterface, i) -> {
                                    if (alertDialog != null)
                                        alertDialog.cancel();
                                    requestPermissions();
                                })
                                .setCancelable(false);
                        alertDialog = builder.create();
                        alertDialog.show();
                        // Setting the button listeners after show replaces AlertDialog's default
                        // click handling, which would dismiss the dialog, so settings can be
                        // opened repeatedly.
                        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> XXPermissions.startPermissionActivity(SplashAc.this));
                        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(view -> {
                            if (alertDialog != null)
                                alertDialog.cancel();
                            requestPermissions();
                        });
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so Back cannot close the splash while permissions are
        // pending.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME)
            return true;
        return super.onKeyDown(keyCode, event);
    }
}
