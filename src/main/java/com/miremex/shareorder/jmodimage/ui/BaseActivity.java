/*
 * Activity base with two shortcuts: a short toast, and a debug log line tagged with the running
 * subclass's simple name.
 */
package com.miremex.shareorder.jmodimage.ui;

import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Toast;

public class BaseActivity extends AppCompatActivity {

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void log(String msg) {
        Log.d(getClass().getSimpleName(), msg);
    }
}
