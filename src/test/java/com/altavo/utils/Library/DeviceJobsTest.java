/*
 * Robolectric tests for DisplayManager, DeviceInformation, ActivityUtils and KeyBoardUtils. Each
 * test first sets on Robolectric shadows what the system would report, such as task lists,
 * telephony values, ANDROID_ID or granted permissions, and then checks what the helper derived
 * from them. tearDown drops the DeviceInformation singleton and sets LogManager back to RELEASE,
 * so state and logs do not reach the next test.
 */
package com.altavo.utils.Library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest {

	private final Activity mActivity = Robolectric.buildActivity(Activity.class).setup().get();
	private final String mPackage = mActivity.getPackageName();

	@After
	public void tearDown() {
		DeviceInformation.remove();
		LogManager.option("", LogManager.LogManager_MODE.RELEASE, LogManager.LogManager_DETAIL.SHOW);
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp-xxhdpi")
	public void displayManagerReadsScreenPixelsAndInches() {
		DisplayManager.Option(mActivity, DisplayManager.DisplayManager_MODE.RELEASE);
		assertEquals(1080f, DisplayManager.WIDTH, 0f);
		assertEquals(1920f, DisplayManager.HEIGHT, 0f);
		// 1080 / 480 dpi and 1920 / 480 dpi: the diagonal is 4.59 inches
		assertEquals(4.6, DisplayManager.INCHES, 0.0);
	}

	@Test
	public void deviceInformationSnapshotsBuildAndTelephony() {
		// Reading phone state needs this permission; search() then copies the stubbed operator,
		// number, device id and call state as strings.
		shadowOf(mActivity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		TelephonyManager tm = (TelephonyManager) mActivity.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setNetworkOperatorName("olleh");
		shadowOf(tm).setLine1Number("01012345678");
		shadowOf(tm).setDeviceId("356938035643809");
		shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING);

		DeviceInformation.create(mActivity, DeviceInformation.DeviceInformation_LOG.DEBUG);
		DeviceInformation.DeviceInformation_DATA data = DeviceInformation.use().search();
		assertEquals(android.os.Build.BRAND, data.mBUILD.BRAND);
		assertEquals(android.os.Build.MODEL, data.mBUILD.MODEL);
		assertEquals(String.valueOf(android.os.Build.TIME), data.mBUILD.TIME);
		assertEquals("olleh", data.mTelephonyManager.NetworkOperatorName);
		assertEquals("01012345678", data.mTelephonyManager.Line1Number);
		assertEquals("356938035643809", data.mTelephonyManager.DeviceId);
		assertEquals(String.valueOf(TelephonyManager.CALL_STATE_RINGING), data.mTelephonyManager.CallState);
		// The hashCode field holds the manager object's own hash code as text, not a hash of the
		// collected data.
		assertEquals(String.valueOf(tm.hashCode()), data.mTelephonyManager.hashCode);
	}

	private static ActivityManager.RunningTaskInfo task(int id, String packageName, String className) {
		ActivityManager.RunningTaskInfo info = new ActivityManager.RunningTaskInfo();
		info.id = id;
		info.topActivity = new ComponentName(packageName, className);
		return info;
	}

	/**
	 * List.of gives an immutable list, so it is copied into an ArrayList before the shadow takes
	 * it.
	 */
	private void setTasks(ActivityManager.RunningTaskInfo... tasks) {
		ActivityManager am = (ActivityManager) mActivity.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> list = new ArrayList<>(List.of(tasks));
		shadowOf(am).setTasks(list);
	}

	@Test
	public void activityUtilsTellFrontBackgroundAndTargetActivity() {
		// The front is the first task in the list. The target check matches this app's task by its
		// activity class name, so LoginActivity matches and MainActivity does not.
		setTasks(task(1, mPackage, mPackage + ".LoginActivity"), task(2, "com.other", "com.other.Main"));
		assertTrue(ActivityUtils.isRunAppTopFront(mActivity));
		assertTrue(ActivityUtils.isRunAppBackgroundORTopFront(mActivity));
		assertTrue(ActivityUtils.isRunAppTargetActivity(mActivity, "LoginActivity"));
		assertFalse(ActivityUtils.isRunAppTargetActivity(mActivity, "MainActivity"));

		// With another app in front, this app is only in the background, which still counts for
		// the background-or-front check.
		setTasks(task(2, "com.other", "com.other.Main"), task(3, mPackage, mPackage + ".MainActivity"));
		assertFalse(ActivityUtils.isRunAppTopFront(mActivity));
		assertTrue(ActivityUtils.isRunAppBackgroundORTopFront(mActivity));
		assertTrue(ActivityUtils.isRunAppTargetActivity(mActivity, "MainActivity"));

		// Once no task belongs to this package, both checks are false, and an empty list gives
		// false as well.
		setTasks(task(2, "com.other", "com.other.Main"));
		assertFalse(ActivityUtils.isRunAppBackgroundORTopFront(mActivity));
		setTasks();
		assertFalse(ActivityUtils.isRunAppTopFront(mActivity));
	}

	@Test
	public void moveAppTopFrontMovesOnlyThisAppsBackgroundTask() {
		// DEBUG with HIDE logs the bare message under the LogManager tag, so the assertions can
		// compare the exact text.
		LogManager.option("", LogManager.LogManager_MODE.DEBUG, LogManager.LogManager_DETAIL.HIDE);
		setTasks(task(7, mPackage, mPackage + ".MainActivity"));
		// The app's task is already first, so the call only logs that it is on top.
		ActivityUtils.moveAppTopFront(mActivity);
		assertEquals("[ActivityUtils][moveAppTopFront] 현재 최상위에 존재합니다.", ShadowLog.getLogsForTag("LogManager").get(0).msg);

		setTasks(task(2, "com.other", "com.other.Main"), task(7, mPackage, mPackage + ".MainActivity"));
		// Now another app is first, so task 7 is brought forward and its id appears in the log;
		// the log still holds the first call's entry, hence two items.
		ActivityUtils.moveAppTopFront(mActivity);
		assertEquals(2, ShadowLog.getLogsForTag("LogManager").size());
		assertEquals("[ActivityUtils][moveAppTopFront] 7 백그라운드에서 앱을 최상위로 올립니다.", ShadowLog.getLogsForTag("LogManager").get(1).msg);
	}

	@Test
	public void appVersionNameAndNewerVersionCheck() {
		assertEquals("1.2.5", ActivityUtils.getAppVersionName(mActivity));
		assertTrue(ActivityUtils.isLowAppVersion(mActivity, "1.3"));
		assertFalse(ActivityUtils.isLowAppVersion(mActivity, "1.2"));
		assertFalse(ActivityUtils.isLowAppVersion(mActivity, "1.2.5"));
		assertTrue(ActivityUtils.isLowAppVersion(mActivity, "1.2.5.1"));
		assertFalse(ActivityUtils.isLowAppVersion(mActivity, "1.1.9.9"));
		assertTrue(ActivityUtils.isLowAppVersion(mActivity, "1.10"));
	}

	@Test
	public void deviceUuidComesFromAndroidIdAndIsKept() throws Exception {
		// The UUID is a name-based UUID of ANDROID_ID's UTF-8 bytes. The second call returns the
		// same UUID even though ANDROID_ID changed, so the first result is stored and reused.
		Settings.Secure.putString(mActivity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f6");
		String uuid = ActivityUtils.getAppDeivceUUID(mActivity);
		assertEquals(UUID.nameUUIDFromBytes("a1b2c3d4e5f6".getBytes("utf8")).toString(), uuid);

		Settings.Secure.putString(mActivity.getContentResolver(), Settings.Secure.ANDROID_ID, "ffffffffffff");
		assertEquals(uuid, ActivityUtils.getAppDeivceUUID(mActivity));
	}

	@Test
	public void deviceUuidSkipsTheKnownBadAndroidId() throws Exception {
		// This ANDROID_ID value is passed over, so the UUID comes from the telephony device id
		// instead.
		Settings.Secure.putString(mActivity.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
		shadowOf(mActivity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		TelephonyManager tm = (TelephonyManager) mActivity.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setDeviceId("356938035643809");
		assertEquals(UUID.nameUUIDFromBytes("356938035643809".getBytes("utf8")).toString(), ActivityUtils.getAppDeivceUUID(mActivity));

		// Clearing these preferences forgets the stored UUID. With neither a usable ANDROID_ID nor
		// a device id, a random UUID is made, and the next call returns that same one.
		mActivity.getSharedPreferences(mPackage + ".device_id.xml", 0).edit().clear().commit();
		shadowOf(tm).setDeviceId(null);
		String random = ActivityUtils.getAppDeivceUUID(mActivity);
		assertNotEquals(UUID.nameUUIDFromBytes("356938035643809".getBytes("utf8")).toString(), random);
		assertEquals(random, ActivityUtils.getAppDeivceUUID(mActivity));
	}

	@Test
	public void keyboardShowsAndHides() {
		EditText editText = new EditText(mActivity);
		mActivity.setContentView(editText);
		editText.requestFocus();
		InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);

		// The shadow InputMethodManager reports whether show and hidden changed soft-input
		// visibility for the focused view.
		KeyBoardUtils.show(mActivity, editText);
		assertTrue(shadowOf(imm).isSoftInputVisible());
		KeyBoardUtils.hidden(mActivity, editText);
		assertFalse(shadowOf(imm).isSoftInputVisible());
	}
}
