/*
 * Shows or hides the soft keyboard for an EditText through the system InputMethodManager.
 */
package com.altavo.utils.Library;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyBoardUtils {

    public static void show(Context context,EditText v){

        InputMethodManager mgr = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.showSoftInput(v, 0);

    }

    /**
     * Hiding goes through the view's window token, so the EditText must be attached to a window.
     */
    public static void hidden(Context context,EditText v){
        InputMethodManager mgr = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

}
