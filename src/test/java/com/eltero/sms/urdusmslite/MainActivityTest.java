package com.eltero.sms.urdusmslite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import com.eltero.sms.urdusmslite.Fragments.HomeFragment;
import com.eltero.sms.urdusmslite.Fragments.Loadsmsfromdb;
import com.eltero.sms.urdusmslite.Fragments.SocialFragment;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.setupActivity(MainActivity.class);
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Selects a drawer item as a tap on it does. */
    static void navigate(MainActivity activity, int itemId) {
        NavigationView nav = activity.findViewById(R.id.nav_view);
        activity.onNavigationItemSelected(nav.getMenu().findItem(itemId));
        idle();
    }

    static Fragment screen(MainActivity activity) {
        return activity.getFragmentManager().findFragmentById(R.id.content_frame);
    }

    @Test
    public void startShowsHomeScreenWithOneBackStackEntry() {
        assertTrue(screen(activity) instanceof HomeFragment);
        assertEquals(1, activity.getFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void socialScreenSharesTheApp() {
        navigate(activity, R.id.nav_social);
        assertTrue(screen(activity) instanceof SocialFragment);
        activity.findViewById(R.id.shareapp).performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.eltero.sms.urdusmslite"));
    }

    @Test
    public void moreAppsOpensTheStoreSearch() {
        navigate(activity, R.id.nav_moreapps);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://play.google.com/store/search?q=exampledev&hl=en", view.getDataString());
    }

    @Test
    public void floatingButtonSharesTheStoreLink() {
        activity.findViewById(R.id.fab).performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("com.eltero.sms.urdusmslite"));
    }

    @Test
    public void backClosesDrawerThenPopsThenAsksBeforeExit() {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        idle();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        activity.onBackPressed();
        // Robolectric draws no frames, so the drawer's closing slide is stepped here as they would.
        for (int frame = 0; frame < 60 && drawer.isDrawerOpen(GravityCompat.START); frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertTrue(screen(activity) instanceof HomeFragment);

        ListView categories = activity.findViewById(R.id.ListView01);
        categories.performItemClick(null, 0, 0);
        idle();
        assertTrue(screen(activity) instanceof Loadsmsfromdb);
        activity.onBackPressed();
        idle();
        assertTrue(screen(activity) instanceof HomeFragment);

        activity.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView title = exit.findViewById(android.support.v7.appcompat.R.id.alertTitle);
        assertEquals("Exit", title.getText().toString());
        assertFalse(activity.isFinishing());
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }
}
