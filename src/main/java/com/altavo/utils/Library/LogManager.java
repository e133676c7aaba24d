/*
 * Static logging helper. option sets whether anything is printed, whether a header with the
 * caller's location is added, and the package prefix stripped from class names. The print*
 * wrappers pass a message and a level to print, which routes the text to android.util.Log or to a
 * standard stream. The location comes from the first stack frame of the Exception passed in.
 */
package com.altavo.utils.Library;

import android.util.Log;

public class LogManager {
	public enum LogManager_MODE{ DEBUG, RELEASE }
	public enum LogManager_DETAIL{ SHOW, HIDE }

	/**
	 * Starts false, so nothing is printed until option() selects DEBUG.
	 */
	private static boolean showLog = false;
	private static boolean showInfo = true;
	private static String UtilTag = "LogManager";
	private static String UtilVersion  = "1.0.0";
	private static String packageNameStr = "Please set the option";

	public static void option(String packageName, LogManager_MODE mode, LogManager_DETAIL info){
		switch(mode){
			case DEBUG:
				showLog = true;
				break;
			case RELEASE:
				showLog = false;
				break;
			default:
				break;
		}
		switch(info){
			case SHOW:
				showInfo = true;
				break;
			case HIDE:
				showInfo = false;
				break;
			default:
				break;
		}
		packageNameStr = packageName;
        // This banner is printed on every call, whatever mode is chosen.
        String resultInfo = "//--------------------------------------\n"+UtilTag+" option\n" +
                "----------------------------------------\n" +
                "version : "+UtilVersion+"\n" +
                "mode : "+mode+"\n" +
                "info : "+info+"\n" +
                "--------------------------------------//\n";
        System.out.println(resultInfo);
	}
	private static void print(String msg,int logType, Exception e){
		if(showLog == false) return;
		String result = "";
		if(showInfo == true) {
			// The first frame of e gives the location, so an Exception created at the call site
			// reports that call's file, method and line; e must not be null while details are
			// shown.
			StackTraceElement ste = e.getStackTrace()[0]; // that line
			String fileName = ste.getFileName();
			// Strips the package prefix, e.g. class com.example.ui.Main with prefix com.example
			// becomes .ui.Main.
			String className = ste.getClassName().replace(packageNameStr , "");
			String methodName = ste.getMethodName();
			int lineNumber = ste.getLineNumber();
			result = "//--------------------------------------\n " + UtilTag + " v" + UtilVersion + "\n" +
					"----------------------------------------\n" +
					"FileName : " + fileName + "\n" +
					"PackageName : " + packageNameStr + "\n" +
					"ClassName : " + className + "\n" +
					"MethodName : " + methodName + "\n" +
					"Line : " + lineNumber + "\n" +
					"Log : " + msg + "\n" +
					"--------------------------------------//\n";
		}else{
			result = msg;
		}
		// The android.util.Log constants go to Logcat. 100 goes to standard error, and any other
		// value, such as the -100 used by printSystemOut, goes to standard output.
		switch (logType) {
			case Log.VERBOSE:
				Log.v(UtilTag, result);
				break;
			case Log.DEBUG:
				Log.d(UtilTag, result);
				break;
			case Log.INFO:
				Log.i(UtilTag, result);
				break;
			case Log.WARN:
				Log.w(UtilTag, result);
				break;
			case Log.ERROR:
				Log.e(UtilTag, result);
				break;
			case 100:
				System.err.println(result);
				break;
			default:
				System.out.println(result);
				break;
		}
	}
	public static void printSystemOut(String msg, Exception e){
		print(msg,-100,e);
	}
	public static void printSystemErr(String msg, Exception e){
		print(msg,100,e);
	}
	public static void printBlue(String msg, Exception e){
		print(msg,Log.DEBUG,e);
	}
	public static void printRed(String msg, Exception e){
		print(msg,Log.ERROR,e);
	}
	public static void printGreen(String msg, Exception e){
		print(msg,Log.INFO,e);
	}
	public static void printBlack(String msg, Exception e){
		print(msg,Log.VERBOSE,e);
	}
	public static void printOrange(String msg, Exception e){
		print(msg,Log.WARN,e);
	}
}
