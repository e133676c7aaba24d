/*
 * Robolectric tests for PermissionUtils, a builder that asks for a list of permissions and reports
 * the outcome through refuse, confirm and cancel callbacks. setUp creates it for a fresh activity
 * and records each callback in mEvents, so tests can assert both which callbacks ran and in what
 * order. Results are fed straight into onRequestPermissionsResult rather than through the system
 * dialog.
 */
package com.altavo.utils.Library;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PermissionUtilsTest {

    /**
     * Two permissions, so that a partial grant can be tested.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    private final List<String> mEvents = new ArrayList<>();
    private Activity mActivity;

    @Before
    public void setUp() {
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
        PermissionUtils.create(mActivity);
        PermissionUtils.builder().addPermissionList(PERMISSIONS).setOnCallBackReturnResult(new PermissionUtils.CallBackReturnResult() {
            public void refuse() { mEvents.add("refuse"); }
            public void confirm() { mEvents.add("confirm"); }
            public void cancel() { mEvents.add("cancel"); }
        });
    }

    @Test
    public void showRequestsOnlyTheMissingPermissionsAndAllGrantedConfirms() {
        // With audio already granted, only the camera is requested, under request code 100.
        shadowOf(mActivity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        PermissionUtils.builder().show();

        assertArrayEquals(new String[]{Manifest.permission.CAMERA},
                shadowOf(mActivity).getLastRequestedPermission().requestedPermissions);
        assertEquals(100, shadowOf(mActivity).getLastRequestedPermission().requestCode);

        // Every result granted gives confirm and no re-confirm dialog.
        PermissionUtils.builder().onRequestPermissionsResult(100, PERMISSIONS,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(List.of("confirm"), mEvents);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void showWithEverythingGrantedRequestsNothing() {
        shadowOf(mActivity.getApplication()).grantPermissions(PERMISSIONS);
        // Nothing is missing, so no request goes out and confirm fires at once.
        PermissionUtils.builder().show();
        assertNull(shadowOf(mActivity).getLastRequestedPermission());
        assertEquals(List.of("confirm"), mEvents);
    }

    @Test
    public void oneDeniedCancelsAndTheReConfirmDialogOpensAppSettingsOrRefuses() {
        // One denial is enough for cancel, and a re-confirm dialog then opens.
        PermissionUtils.builder().onRequestPermissionsResult(100, PERMISSIONS,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals(List.of("cancel"), mEvents);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The positive button starts, for a result, this app's own details screen in system
        // settings.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The looper is idled so any work the click posted has run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(mActivity).getNextStartedActivityForResult().intent;
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + mActivity.getPackageName(), settings.getDataString());

        // The negative button reports refuse after the cancel already recorded.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("cancel", "refuse"), mEvents);
    }

    @Test
    public void disabledReConfirmAlertShowsNoDialog() {
        // disableReConfirmAlert keeps the cancel callback but skips the dialog.
        PermissionUtils.builder().disableReConfirmAlert().onRequestPermissionsResult(100, PERMISSIONS,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals(List.of("cancel"), mEvents);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
