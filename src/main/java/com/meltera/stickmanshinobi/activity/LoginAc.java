/*
 * Shows the login screen by inflating the ac_login layout when created; it keeps no state and
 * handles no input.
 */
package com.meltera.stickmanshinobi.activity;

import android.os.Bundle;

import com.meltera.stickmanshinobi.R;
import com.meltera.stickmanshinobi.base.BaseActivity;

public class LoginAc extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_login);
    }
}
