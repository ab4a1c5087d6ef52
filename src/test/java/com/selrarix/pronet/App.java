/*
 * Helpers that the tests share. start() brings MainActivity up to resumed with background tasks
 * run inline, and tap, tapTab and idle each end by running the main looper, so fragment commits
 * and posted work are done before a test reads the screen. Each start() replaces the static
 * controller, so the controller always drives the newest activity.
 */
package com.selrarix.pronet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Starts the app as a person would and reads its screen. */
final class App {

    /** Drives the activity that start() made through its life cycle. */
    static ActivityController<MainActivity> controller;

    /** Starts MainActivity, with AsyncTasks run in place so that their results can be waited for. */
    static MainActivity start() {
        // Background tasks then run inline when they are executed, so the device registration
        // finishes inside setup().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Runs what setup() left queued on the main looper, such as the first section's fragment
        // commit.
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static ViewGroup tabs(Activity activity) {
        return activity.findViewById(R.id.tabs);
    }

    static void tapTab(Activity activity, int position) {
        tabs(activity).getChildAt(position).performClick();
        idle();
    }

    /** The page the pager shows. */
    static Fragment page(Activity activity) {
        // Two levels: main_frame holds the section, and the section's own fragment manager holds
        // the pager page under container.
        Fragment section = activity.getFragmentManager().findFragmentById(R.id.main_frame);
        return section.getChildFragmentManager().findFragmentById(R.id.container);
    }

    /** The row at this position of the list on screen, laid out. */
    static View row(ListView list, int position) {
        // Without this the list has no child views. getChildAt counts the children on screen, so
        // the position matches the adapter position only while the list is scrolled to the top.
        shadowOf(list).populateItems();
        return list.getChildAt(position);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static Intent nextStarted() {
        // Takes the oldest recorded start not yet taken, or null when there is none; the tests use
        // the null to prove that nothing opened.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
