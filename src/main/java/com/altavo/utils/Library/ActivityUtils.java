package com.altavo.utils.Library;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.UUID;

/**
 * Static helpers that read the running-task list from ActivityManager; each check looks at no more
 * than ten tasks, and any exception makes the check return false.
 */
public class ActivityUtils {
	
	/**
	 * 현재 어플리케이션이 현재 띄어져 있는경우 [전면]에서 구동되고 있는 경우 true 를 반환합니다.
	 * @param context
	 */
	public static boolean isRunAppTopFront(Context context){
		try{
			final ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			// Only the first task is examined, on the assumption that the list starts with the
			// foreground task. An empty list throws inside the try, so the method returns false.
			final List<ActivityManager.RunningTaskInfo> runnigAppList = am.getRunningTasks(10);
			final ActivityManager.RunningTaskInfo taskinfo = runnigAppList.get(0);
			final ComponentName toponactivity = taskinfo.topActivity;
			final String currentclassname = toponactivity.getClassName();
			// The test is whether the top activity's class name contains the package name as a
			// substring. It does not compare the component's package.
			if (!currentclassname.contains(context.getPackageName())){
				return false;
			}
		}catch(Exception e){
			e.printStackTrace();
			return false;
		}
		return true;
	}
	/**
	 * 현재 어플리케이션이 구동되고 있는경우 [ 전면 ] 및 [ 백그라운드에서 ] true 를 반환합니다.
	 * @param context
	 */
	public static boolean isRunAppBackgroundORTopFront(Context context){
		try{
			final ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			final List<ActivityManager.RunningTaskInfo> runnigAppList = am.getRunningTasks(10);
			 // Returns true at the first task whose top activity class name contains the package
			 // name. Returns false when none of the listed tasks match.
			 for(int i =0; i< runnigAppList.size(); i++) {
			final ActivityManager.RunningTaskInfo taskinfo = runnigAppList.get(i);
			final ComponentName toponactivity = taskinfo.topActivity;
			final String currentclassname = toponactivity.getClassName();
			if (!currentclassname.contains(context.getPackageName())){
				continue;
			}
			return true;
			 }
		}catch(Exception e){
			e.printStackTrace();
			return false;
		}	
		 return false;
	}

	/**
	 * 지정한 액티비티가 현재 띄어져 있는경우 [전,후면]에서 구동되고 있다면 true 를 반환합니다.
	 * @param context
	 * @param targetClassName 예) LoginActivity (현재 프로젝트 + LoginActivity)
	 */
	public static boolean isRunAppTargetActivity(Context context,String targetClassName){
		try{
			final ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			final List<ActivityManager.RunningTaskInfo> runnigAppList = am.getRunningTasks(10);
			 for(int i =0; i< runnigAppList.size(); i++) {
					final ActivityManager.RunningTaskInfo taskinfo = runnigAppList.get(i);
					final ComponentName toponactivity = taskinfo.topActivity;
					final String currentclassname = toponactivity.getClassName();
					// Logs every inspected class name before it is compared.
					LogManager.printBlack(">>>>>>>>>>>>>>>>>>>>>  "+currentclassname , new Exception());
					// The target is matched as "<package>.<targetClassName>" by substring. With
					// package "a.b" and "LoginActivity", the class "a.b.LoginActivity" matches,
					// and so does any longer name that starts with it.
					if (currentclassname.contains(context.getPackageName()+"."+targetClassName)){
						return true;
					}
			 }
		}catch(Exception e){
			e.printStackTrace();
			return false;
		}
		 return false;
	}
	
	
	/**
	 * 현재 어플리케이션의 백그라운드 모드의 경우 , 전면으로 올려주는 매소드
	 * @param context
	 */
	@SuppressLint("NewApi")
	public static void moveAppTopFront(Context context){
		try{
			final ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			final List<ActivityManager.RunningTaskInfo> runnigAppList = am.getRunningTasks(10);
			 final ActivityManager.RunningTaskInfo topAppinfo = runnigAppList.get(0); 
			 // This check compares the component's package name for equality, unlike the
			 // class-name checks above. If this app already owns the first task, nothing is moved.
			 if(topAppinfo.topActivity.getPackageName().equals(context.getPackageName())){
			LogManager.printGreen("[ActivityUtils][moveAppTopFront] 현재 최상위에 존재합니다." , new Exception());
			   return; 	
			 }
			 
			 // Every listed task of this package is moved to the front in turn. With several
			 // matching tasks, the last one moved ends up on top.
			 for(int i =0; i< runnigAppList.size(); i++) {
				final ActivityManager.RunningTaskInfo taskinfo = runnigAppList.get(i);
				  if(taskinfo.topActivity.getPackageName().equals(context.getPackageName())){
					  am.moveTaskToFront(taskinfo.id, 0);
					  LogManager.printGreen("[ActivityUtils][moveAppTopFront] "+taskinfo.id+" 백그라운드에서 앱을 최상위로 올립니다." , new Exception());
				  }
			 }
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * 현재 어플의 AppVersionName을 반환함
	 */
	public static String getAppVersionName(Context context) {
		try {
			// 현재 어플리케이션의 패키지명으로 PackageInfo 객체생성
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			// 버전명 String 출력
			return packageInfo.versionName.toString();
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Returns true when mApkVersion is higher than the installed version name. The dot-separated
	 * parts are compared as numbers from the left, and a missing part counts as 0: "1.10" against
	 * "1.9.5" is newer, "1.2" against "1.2.0" is the same. Every part must be a number that fits in
	 * an int, or parseInt throws.
	 */
	public static boolean isLowAppVersion(Context context, String mApkVersion) {
		boolean result = false;
		String[] appversion = getAppVersionName(context).split("\\.");
		String[] apkversion = mApkVersion.split("\\.");

		int length;
		int version1;
		int version2;

		if (appversion.length > apkversion.length) {
			length = appversion.length;
		} 
		else {
			length = apkversion.length;
		}

		// 두 버전을 같은 자리수가 되도록 뒤에 0 을 채움
		for (int i = 0; i < length; i++) {
			version1 = i < appversion.length ? Integer.parseInt(appversion[i]) : 0;
			version2 = i < apkversion.length ? Integer.parseInt(apkversion[i]) : 0;
			if (version2 != version1) {
				result = version2 > version1;
				break;
			}
		}
		return result;
	}
 
	/**
	 * 디바이스값 가져오기
	 */
	public static String getAppDeivceUUID(Context context) {
		// The id is kept in a preferences file of its own, named after the package, so later calls
		// read the stored value.
		final String PREFS_FILE = context.getPackageName() + ".device_id.xml";
		final String PREFS_DEVICE_ID = context.getPackageName() + ".device_id";

		final SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE,
				Context.MODE_PRIVATE);
		final String id = prefs.getString(PREFS_DEVICE_ID, null);

		UUID uuid = null;
		// A stored id is always reused, so the derivation below runs only when nothing has been
		// saved yet.
		if (id != null) { // 한 번 이 과정을 거치면 아이디를 저장
			uuid = UUID.fromString(id);
		} else { // Settings.Secure.ANDROID_ID을 사용
			final String androidId = Settings.Secure.getString(
					context.getContentResolver(), Settings.Secure.ANDROID_ID);
			try {
				// If ANDROID_ID is missing or equals the fixed value compared here, it is not used
				// and the telephony device id is tried instead. When there is no device id, a random
				// UUID is stored.
				if (androidId != null && !"9774d56d682e549c".equals(androidId)) {
					// nameUUIDFromBytes is name-based, so the same input always gives the same
					// UUID.
					uuid = UUID.nameUUIDFromBytes(androidId.getBytes("utf8"));
				} else {
					final String deviceId = ((TelephonyManager) context
							.getSystemService(Context.TELEPHONY_SERVICE))
							.getDeviceId();
					uuid = deviceId != null ? UUID.nameUUIDFromBytes(deviceId
							.getBytes("utf8")) : UUID.randomUUID();
				}
			} catch (UnsupportedEncodingException e) {
				throw new RuntimeException(e);
			}
			// commit() writes synchronously, so the id is persisted before it is returned.
			prefs.edit().putString(PREFS_DEVICE_ID, uuid.toString()).commit();
		}
			return uuid.toString();
	}  
	
}
