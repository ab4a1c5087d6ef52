/*
 * Drives MainActivity under Robolectric through a section's service code list: it picks a tab,
 * taps a row, and confirms or cancels the row's dialog. The intent started next is the outcome:
 * ACTION_CALL once CALL_PHONE is granted, ACTION_DIAL without the permission whether or not a
 * rationale is due, and none after cancel. The analytics stubs write the Tracker and EventLog log
 * tags that the tests check. Where a test taps several times on one activity, a grant or rationale
 * set midway affects only the taps after it.
 */
package com.selrarix.pronet;

import static com.selrarix.pronet.App.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ServiceCodeTest {

    /** Opens the service code list of a section and taps a row. */
    private static Dialog open(MainActivity activity, int section, int tab, int row) {
        tap(activity, section);
        tapTab(activity, tab);
        ((ListView) activity.findViewById(R.id.listView)).performItemClick(null, row, 0);
        // This is Robolectric's most recent dialog; if the row tap showed none, it is null or an
        // earlier dismissed dialog, and the check below fails.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Taps a row, then confirms or cancels. */
    private static Intent confirm(MainActivity activity, int section, int tab, int row, int button) {
        Dialog dialog = open(activity, section, tab, row);
        dialog.findViewById(button).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // Null when nothing was started, which is what cancelSendsNothing expects.
        return nextStarted();
    }

    private static void grantCallPhone() {
        // Granted on the application, so it holds for every later tap in the same test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
    }

    private static void rationaleDue(MainActivity activity) {
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE, true);
    }

    @Test
    public void confirmWithPermissionCallsTheCodeAndRecordsTheClick() {
        MainActivity activity = start();
        grantCallPhone();
        Dialog dialog = open(activity, R.id.btn_topup, 4, 1);
        assertEquals("เช็คแพ็คเกจ", text(dialog.getWindow().getDecorView(), R.id.txt_head_dilog));
        assertEquals("ยืนยันโทรออก\n*121*32#", text(dialog.getWindow().getDecorView(), R.id.text));
        dialog.findViewById(R.id.share_button).performClick();
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The code's # arrives percent-encoded as %23 in the tel: URI, while each * stays literal.
        assertEquals("tel:*121*32%23", call.getDataString());
        // The Tracker stub logs the whole hit map, so the action value is matched as a substring.
        assertTrue(ShadowLog.getLogsForTag("Tracker").toString().contains("action=Click : Reg : เช็คแพ็คเกจ"));
        assertTrue(ShadowLog.getLogsForTag("EventLog").toString().contains("click_reg"));
    }

    @Test
    public void withoutPermissionDialsAlsoWhenARationaleIsDue() {
        MainActivity activity = start();
        Intent dial = confirm(activity, R.id.btn_topup, 4, 6, R.id.share_button);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:*137", dial.getDataString());

        // With a rationale due and still no grant, row 0 is also expected to dial rather than
        // call.
        rationaleDue(activity);
        assertEquals(Intent.ACTION_DIAL, confirm(activity, R.id.btn_topup, 4, 0, R.id.share_button).getAction());
    }

    @Test
    public void cancelSendsNothing() {
        // Cancel dismisses the dialog without starting an intent.
        assertNull(confirm(start(), R.id.btn_topup, 4, 0, R.id.cancle_button));
    }

    @Test
    public void monthlyServiceCodesCallOrDialTheSameWay() {
        MainActivity activity = start();
        Intent dial = confirm(activity, R.id.btn_monthly, 3, 8, R.id.share_button);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:*118", dial.getDataString());
        rationaleDue(activity);
        assertEquals(Intent.ACTION_DIAL, confirm(activity, R.id.btn_monthly, 3, 0, R.id.share_button).getAction());
        grantCallPhone();
        Intent call = confirm(activity, R.id.btn_monthly, 3, 0, R.id.share_button);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:*121*11%23", call.getDataString());
    }
}
