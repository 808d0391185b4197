/*
 * Shared screen base whose makeToast shows a string resource in a short toast.
 */
package com.belnolia.parental;

import android.app.Activity;
import android.widget.Toast;

/**
 * Base of the app's screens.
 */
public class BaseActivity extends Activity {

    public void makeToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }
}
