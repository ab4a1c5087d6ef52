/*
 * Drives the rate dialog and the invitation through repeated starts and answers them through their
 * buttons. Each start makes a new MainActivity, which asks the rate helper and, unless it showed
 * its dialog, the invitation helper. Robolectric gives each test fresh preferences, so the launch
 * counters start at zero in every test.
 */
package com.selrarix.pronet;

import static com.selrarix.pronet.App.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.selrarix.pronet.dialog.RateDialogHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    private static final String STORE_PAGE = "market://details?id=com.selrarix.pronet";

    /**
     * Clicks a button on the newest dialog and checks that any answer dismisses it.
     */
    private static void answer(int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
        assertFalse(dialog.isShowing());
    }

    /** The launches the rate dialog has counted. */
    private static long launches() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("apprater", 0).getLong("launch_count", 0);
    }

    @Test
    public void rateDialogShowsFromTheThirdLaunchAndRateOpensTheStore() {
        start();
        start();
        // After two launches there is still no dialog; the third launch shows it.
        assertNull(ShadowDialog.getLatestDialog());
        start();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        answer(R.id.share_button);
        assertEquals(STORE_PAGE, nextStarted().getDataString());
        // Rating leaves the counter at three, neither resetting nor advancing it.
        assertEquals(3, launches());
    }

    @Test
    public void laterLetsTheRateDialogComeBackAndNoKeepsItAway() {
        MainActivity activity = start();
        // A direct call counts as a launch too: start() made the first, this call is the second
        // and the next call is the third.
        assertFalse(RateDialogHelper.checkRateDialog(activity));
        assertTrue(RateDialogHelper.checkRateDialog(activity));
        // Later keeps the counter at three, so the very next check shows the dialog again.
        answer(R.id.next_button);
        assertEquals(3, launches());
        assertTrue(RateDialogHelper.checkRateDialog(activity));
        answer(R.id.cancle_button);
        // After No the dialog stays away for good, which two checks confirm.
        assertFalse(RateDialogHelper.checkRateDialog(activity));
        assertFalse(RateDialogHelper.checkRateDialog(activity));
    }

    @Test
    public void invitationComesFromTheFifthLaunchWithoutARateDialogUntilAnswered() {
        start();
        start();
        start();
        // Start 3 showed the rate dialog and skipped the invitation check; No keeps the rate
        // dialog from returning, so every later start reaches the invitation check.
        answer(R.id.cancle_button);
        start();
        start();
        // Starts 1, 2, 4 and 5 have checked for the invitation four times, and nothing has opened.
        assertNull(nextStarted());
        start();
        Intent invitation = nextStarted();
        // The sixth start is the fifth check; the invitation arrives as a started activity, not as
        // a dialog.
        assertEquals(DialogGoogleActivity.class.getName(), invitation.getComponent().getClassName());

        DialogGoogleActivity dialog = Robolectric.buildActivity(DialogGoogleActivity.class, invitation).setup().get();
        tap(dialog, R.id.btn_close);
        assertTrue(dialog.isFinishing());
        // Close saved no answer, so the next start brings the invitation back.
        start();
        dialog = Robolectric.buildActivity(DialogGoogleActivity.class, nextStarted()).setup().get();
        tap(dialog, R.id.btn_open);
        assertTrue(dialog.isFinishing());
        assertEquals(STORE_PAGE, nextStarted().getDataString());
        start();
        // Open saved the answer, so the invitation does not come again.
        assertNull(nextStarted());
    }
}
