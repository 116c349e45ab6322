package com.eltero.sms.urdusmslite;

import static com.eltero.sms.urdusmslite.MainActivityTest.idle;
import static com.eltero.sms.urdusmslite.MainActivityTest.navigate;
import static com.eltero.sms.urdusmslite.MainActivityTest.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.eltero.sms.urdusmslite.Fragments.Showsmsfromlistfav;
import com.eltero.sms.urdusmslite.Utilities.DBAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    @Test
    public void favouritesListOpenAndDeleteAll() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        DBAdapter db = new DBAdapter(activity);
        db.open();
        db.insertRow("پہلا پیغام", "0", "Poetry SMS");
        db.insertRow("دوسرا پیغام", "3", "Wife SMS");
        navigate(activity, R.id.nav_gallery);

        ListView list = activity.findViewById(R.id.listView1);
        assertEquals(2, list.getCount());
        // The activity requeries the cursors it manages when it restarts, and a closed one throws.
        for (Cursor cursor : shadowOf(activity).getManagedCursors()) {
            assertFalse(cursor.isClosed());
        }
        View second = list.getAdapter().getView(1, null, list);
        assertEquals("دوسرا پیغام", ((TextView) second.findViewById(R.id.item_favcolour)).getText().toString());
        assertEquals("Wife SMS", ((TextView) second.findViewById(R.id.item_name)).getText().toString());

        list.performItemClick(null, 1, 2);
        idle();
        assertTrue(screen(activity) instanceof Showsmsfromlistfav);
        assertEquals("دوسرا پیغام", ((TextView) activity.findViewById(R.id.smstext)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.save).getVisibility());

        activity.onBackPressed();
        idle();
        activity.findViewById(R.id.deleteall).performClick();
        assertEquals(0, ((ListView) activity.findViewById(R.id.listView1)).getCount());
        assertTrue(MainActivity.favouriteSmsList.isEmpty());
    }
}
