/*
 * Sets a view's text size, in raw pixels, in proportion to the screen. initSet must run first. It
 * stores one hundredth of the shorter screen side in a shared static ratio and picks the log mode.
 * Until then the ratio is 0, so scaleSize sets every text size to 0. scaleSize multiplies the
 * caller's value by that ratio, applies the result to the view and hands back the size the view
 * then reports.
 */
package com.altavo.utils.Library;

import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ToggleButton;

public class FONT {

    /**
     * One percent of the shorter screen side, in pixels. For example, a 1080 by 1920 screen gives
     * 10.8. It stays 0 until initSet is called.
     */
    private static float scaleRatioScreen = 0f;
    private static String UtilVersion = "2.0.0";

    public enum FONT_MODE { DEBUG, RELEASE }
    public static FONT_MODE mSELECTED_FONT_MODE = FONT_MODE.RELEASE;

    /**
     * Returns the pixel text size the view holds after the change, or 0 for a view that is not a
     * TextView, which is left untouched. For example, fontscale 5 with a ratio of 10.8 sets 54 px.
     * The subclasses are tested before TextView and every branch applies the same size, so the
     * branch chosen only changes the type name in the log.
     */
    public static float scaleSize(View v, float fontscale) {

        String printTypeLog = "";
        float fsize = 0;
        if(v instanceof ToggleButton) {
            printTypeLog = "ToggleButton";
            ((ToggleButton) v).setTextSize(TypedValue.COMPLEX_UNIT_PX,  (fontscale * scaleRatioScreen));
            fsize = ((ToggleButton) v).getTextSize();
        } else if(v instanceof RadioButton) {
            printTypeLog = "RadioButton";
            ((RadioButton) v).setTextSize(TypedValue.COMPLEX_UNIT_PX,  (fontscale * scaleRatioScreen));
            fsize = ((RadioButton) v).getTextSize();
        } else if(v instanceof CheckBox) {
            printTypeLog = "CheckBox";
            ((CheckBox) v).setTextSize(TypedValue.COMPLEX_UNIT_PX,  (fontscale * scaleRatioScreen));
            fsize = ((CheckBox) v).getTextSize();
        } else if(v instanceof Button) {
            printTypeLog = "Button";
            ((Button) v).setTextSize(TypedValue.COMPLEX_UNIT_PX,  (fontscale * scaleRatioScreen));
            fsize = ((Button) v).getTextSize();
        } else if(v instanceof EditText) {
            printTypeLog = "EditText";
            ((EditText) v).setTextSize(TypedValue.COMPLEX_UNIT_PX,  (fontscale * scaleRatioScreen));
            fsize = ((EditText) v).getTextSize();
        } else if(v instanceof TextView) {
            printTypeLog = "TextView";
            ((TextView) v).setTextSize(TypedValue.COMPLEX_UNIT_PX,  (fontscale * scaleRatioScreen));
            fsize = ((TextView) v).getTextSize();
        } else {
            printTypeLog = "Unkown View (ERROR)";
        }

        // In DEBUG mode every call prints the view type and resulting size to standard output.
        if(mSELECTED_FONT_MODE == FONT_MODE.DEBUG)
        {
            String resultInfo =
                    "//--------------------------------------" +
                            "\nFont View Type : " + printTypeLog +
                            "\nFont Scale Size : " + fsize +
                            "\n--------------------------------------//\n";

            System.out.println(resultInfo);
        }

        return fsize;
    }

    /**
     * Both sides are divided by 100 and the smaller share is kept, so a portrait and a landscape
     * screen of the same device get the same ratio. The settings banner prints on every call,
     * whatever mode is chosen.
     */
    public static void initSet(float width, float height, FONT_MODE mFONT_MODE) {
        scaleRatioScreen = Math.min(width / 100f, height/ 100f);
        mSELECTED_FONT_MODE = mFONT_MODE;

        String resultInfo =
                "//--------------------------------------" +
                        "\nFONT Option" +
                        "\n----------------------------------------" +
                        "\nVersion : " + UtilVersion +
                        "\nMode : " + mSELECTED_FONT_MODE.name() +
                        "\n--------------------------------------//\n";

        System.out.println(resultInfo);
    }
}
