/*
 * Measures an activity's default display and stores its size in pixels and its diagonal in inches
 * in public static fields, then prints a summary. Option() must run before the fields are read;
 * until then they hold 0.
 */
package com.altavo.utils.Library;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class DisplayManager {
	/**
	 * 유틸 버전 정보
	 */
	private static String UtilVersion = "1.0.3";
	
	/**
	 * 가로 길이 px
	 */
	@SuppressWarnings("unused") public static float WIDTH = 0;

	/**
	 * 세로 길이 px
	 */
	@SuppressWarnings("unused") public static float HEIGHT = 0;

	/**
	 * 화면 대각선 길이 (인치)
	 */
	@SuppressWarnings("unused") public static double INCHES = 0;

	/**
	 * Debug, Release
	 */
	public static enum DisplayManager_MODE {DEBUG,RELEASE};

	public static void Option(Activity activity,DisplayManager_MODE mode) {
		try {
			Display display = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE))
			.getDefaultDisplay();
			// From API 13 the size comes from getSize; older releases use the width and height
			// getters.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
				Point size = new Point();
				activity.getWindowManager().getDefaultDisplay().getSize(size);
				WIDTH = size.x;
				HEIGHT = size.y;
			} else {
				WIDTH = display.getWidth();
				HEIGHT = display.getHeight();
			}
			
			DisplayMetrics dm = new DisplayMetrics();
			activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
			// Example: 1080 by 1920 px at 420 dpi gives 2.571 and 4.571 inches, squares summing to
			// 27.51, root 5.245, and Math.round(52.45)/10.0 stores 5.2.
			double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
			double y = Math.pow(dm.heightPixels / dm.ydpi, 2);
			double resultInches = Math.sqrt(x + y); 
			INCHES = Math.round(resultInches*10)/10.0;
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		String resultInfo = "//--------------------------------------\n" + "DisplayManager Option\n" + "----------------------------------------\n" + "Version : "+UtilVersion+"\n" + "Mode : " +mode.name()+ "\n" 
				+ (mode == DisplayManager_MODE.DEBUG ? "WIDTH : " + WIDTH : "") + " px\n"	+ (mode == DisplayManager_MODE.DEBUG ? "HEIGHT : " + HEIGHT : "") + " px\n" + 
				(mode == DisplayManager_MODE.DEBUG ? "INCHES : " + INCHES : "") +
				" \n--------------------------------------//\n";

		System.out.println(resultInfo); 
	}

}
