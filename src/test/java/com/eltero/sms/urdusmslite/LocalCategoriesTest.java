package com.eltero.sms.urdusmslite;

import static com.eltero.sms.urdusmslite.MainActivityTest.idle;
import static com.eltero.sms.urdusmslite.MainActivityTest.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.widget.ListView;
import android.widget.TextView;

import com.eltero.sms.urdusmslite.Fragments.Showsmsfromlist;
import com.eltero.sms.urdusmslite.Utilities.DBAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocalCategoriesTest {
    MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.setupActivity(MainActivity.class);
        idle();
    }

    /** Taps a category on the home screen and returns the message list it opens. */
    ListView open(int category) {
        ((ListView) activity.findViewById(R.id.ListView01)).performItemClick(null, category, category);
        idle();
        return (ListView) activity.findViewById(R.id.listView223);
    }

    static String row(ListView list, int position) {
        TextView text = (TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.mylist);
        return text.getText().toString();
    }

    @Test
    public void databaseCategoryListsCleanedRowsCutTo50() {
        ListView list = open(0);
        assertEquals("Poetry SMS", activity.getTitle().toString());
        assertEquals(6, list.getCount());
        String full = "Its a sample message: dil ki baat zuban tak aa hi jati hai";
        assertEquals(full, MainActivity.smsList.get(5));
        assertEquals(full.substring(0, 50) + "...", row(list, 5));
        assertEquals("صبح بخیر! آپ کا دن خوشیوں سے بھرا رہے", row(list, 2));
        assertEquals("چاند بھی تمہاری یاد میں آج کچھ اداس سا ہےستارے بھی خاموش ہیں", MainActivity.smsList.get(4));

        activity.onBackPressed();
        idle();
        assertEquals(4, open(7).getCount());
    }

    @Test
    public void collectionCategoryListsItsWindow() {
        ListView list = open(9);
        assertEquals(70, list.getCount());
        assertTrue(MainActivity.smsList.get(0).endsWith("(95)"));
        assertTrue(MainActivity.smsList.get(69).endsWith("(164)"));
    }

    @Test
    public void textFileCategoryListsLinesAndMissingFileShowsError() {
        ListView list = open(78);
        assertEquals(3, list.getCount());
        assertEquals("دوستی ایک خوبصورت رشتہ ہے جو دل سے نبھایا جاتا ہے — 0.1", MainActivity.smsList.get(0));

        activity.showsmsfromdb(108, "None", 0);
        idle();
        assertEquals(1, MainActivity.smsList.size());
        assertEquals("Error", row((ListView) activity.findViewById(R.id.listView223), 0));
    }

    @Test
    public void tappedMessageShowsWholeTextAndSavesAFavourite() {
        open(0).performItemClick(null, 5, 0);
        idle();
        assertTrue(screen(activity) instanceof Showsmsfromlist);
        String full = "Its a sample message: dil ki baat zuban tak aa hi jati hai";
        assertEquals(full, ((TextView) activity.findViewById(R.id.smstext)).getText().toString());

        activity.findViewById(R.id.save).performClick();
        DBAdapter db = new DBAdapter(activity);
        db.open();
        Cursor rows = db.getAllRows();
        assertTrue(rows.moveToFirst());
        assertEquals(full, rows.getString(1));
        assertEquals("5", rows.getString(2));
        assertEquals("Poetry SMS", rows.getString(3));
        assertEquals(1, rows.getCount());
        rows.close();
    }
}
