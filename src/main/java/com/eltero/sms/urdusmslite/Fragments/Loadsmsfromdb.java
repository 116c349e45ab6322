/*
 * Fills the shared message list for one category and shows it in a list whose rows open the full
 * message. onCreateView reads the category, title and live flag from the arguments and clears
 * MainActivity.smsList. If live is 1 it posts a request whose callback fills the list and sets the
 * adapter later. Otherwise the switch copies a bundled database from the assets before opening it,
 * or reads an asset text file, and the adapter is set at once over the same list. Every row click
 * sends MainActivity.smsList.get(position) to MainActivity.showsms, so rows and click targets stay
 * in step only because the adapter and the click handler read that one list.
 */
package com.eltero.sms.urdusmslite.Fragments;

import android.app.Fragment;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.eltero.sms.urdusmslite.MainActivity;
import com.eltero.sms.urdusmslite.R;
import com.eltero.sms.urdusmslite.Utilities.RestApiClient;

import cz.msebera.android.httpclient.Header;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the messages of one category, taken from a bundled SQLite database, a numbered asset text
 * file or the remote API. Every source fills the shared static list MainActivity.smsList, and
 * both the adapter and the click handler read that same list.
 */
public class Loadsmsfromdb extends Fragment {


    /**
     * The list that shows the messages. onCreateView sets its adapter for local sources, and
     * onSuccess sets it for the remote source.
     */
    ListView listview;
    TextView sh;
    Button SH;
    /**
     * Category number taken from the argument "name". It is kept in a field because the switch in
     * onCreateView reads it and showallsmslist later sends it as the "id" request parameter.
     */
    int category;
    String es;
    /**
     * Adapter over MainActivity.smsList. It is set in onCreateView for local sources and in
     * onSuccess for the remote one, so it stays null while live is 1 and no successful response
     * has arrived.
     */
    SmsAdapter adp;

    /**
     * Interstitial ad created anew in onCreateView; requestNewInterstitial loads it after the ad
     * unit is set on it.
     */
    InterstitialAd mInterstitialAd;

    /**
     * Builds the view, then fills the list from the source chosen by the arguments and wires up
     * the row clicks. For remote sources the list is filled only after the callback runs, which is
     * after this method returns.
     */
    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        final View rootView = inflater.inflate(R.layout.main3rd, container, false);

        // A new ad object is made each time the view is built, so an ad loaded for an earlier view
        // is not reused.
        mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        sh = rootView.findViewById(R.id.textshow);

        SH = rootView.findViewById(R.id.Shome);

        listview = rootView.findViewById(R.id.listView223);

        // Clears messages of the previously shown category. readSmsTable and readSmsWindow clear
        // the list again, but readfile_All_SMS only appends, so for file categories this clear is
        // what empties the list.
        MainActivity.smsList.clear();

        Bundle bundle = this.getArguments();
        // Bundle.getInt returns 0 for a missing key, so arguments without "name" and "live" load
        // category 0 from poetry_sms.db.
        category = bundle.getInt("name");
        String title = bundle.getString("k");

        int live = bundle.getInt("live");
        // The title from key "k" is set on the host activity, not on this fragment's view.
        getActivity().setTitle(title);

        // Runs after setAdUnitId above, so the request is made for the unit already set on the
        // object.
        requestNewInterstitial();


        // Remote path. The list stays empty until onSuccess fills it, and when offline only the
        // toast appears and no adapter is set.
        if (live == 1) {

            if ((MainActivity.isOnline(getActivity()))) {
                // Starts the asynchronous request; its callbacks show and hide the shared progress
                // dialog.
                showallsmslist();
            } else
                Toast.makeText(getActivity(), "Sorry No Internet Connection", Toast.LENGTH_LONG).show();

        } else {


            // category picks the source. Cases 0 to 7 read a whole table from their own database,
            // and case 7 uses a different table and column name. Cases 8 to 77 read one window of
            // smscollection.db with h = category - 7, so case 8 gives h 1 and case 77 gives h 70.
            switch (category) {
                case 0:
                    // For example, category 0 runs "select message from messages" on poetry_sms.db
                    // and adds every row.
                    readSmsTable( "poetry_sms.db", "messages", "message");

                    break;

                case 1:
                    readSmsTable("shayari_sad_sms.db", "messages", "message");

                    break;

                case 2:
                    readSmsTable("parveen_shakir_sms.db", "messages", "message");

                    break;

                case 3:
                    readSmsTable( "funny_poetry_sms.db", "messages", "message");

                    break;

                case 4:
                    readSmsTable( "wife_sms.db", "messages", "message");

                    break;

                case 5:
                    readSmsTable( "famous_urdu_poets.db", "messages", "message");

                    break;

                case 6:
                    readSmsTable("fraz_sms.db", "messages", "message");

                    break;

                case 7:
                    readSmsTable( "islamicAdvise.db", "islamicadvise", "msg");

                    break;

                case 8:
                    // Gives h 1, so the first window of smscollection.db is read, as described for
                    // readSmsWindow.
                    readSmsWindow("smscollection.db", "tblMassage", "sms", 1);

                    break;

                case 9:
                    readSmsWindow("smscollection.db", "tblMassage", "sms", 2);

                    break;

                case 10:
                    readSmsWindow("smscollection.db", "tblMassage", "sms", 3);

                    break;

                case 11:
                    readSmsWindow("smscollection.db", "tblMassage", "sms", 4);

                    break;

                case 12:
                    readSmsWindow("smscollection.db", "tblMassage", "sms", 5);

                    break;

                case 13:
                    readSmsWindow("smscollection.db", "tblMassage", "sms", 6);

                    break;

                case 14:
                    readSmsWindow("smscollection.db", "tblMassage", "sms", 7);

                    break;
                case 15:
                    readSmsWindow("smscollection.db", "tblMassage", "sms", 8);

                    break;
                case 16:
                    readSmsWindow("smscollection.db", "tblMassage", "sms", 9);

                    break;
                case 17:
                    readSmsWindow("smscollection.db", "tblMassage", "sms", 10);

                    break;
                case 18:
                    readSmsWindow("smscollection.db", "tblMassage", "sms", 11);

                    break;
                case 19:
                    readSmsWindow("smscollection.db", "tblMassage", "sms", 12);

                    break;
                case 20:
                    readSmsWindow("smscollection.db", "tblMassage", "sms", 13);

                    break;
                case 21:
                    readSmsWindow("smscollection.db", "tblMassage", "sms", 14);

                    break;
                case 22:
                    readSmsWindow("smscollection.db", "tblMassage", "sms", 15);

                    break;
                case 23:
                    readSmsWindow("smscollection.db", "tblMassage", "sms", 16);

                    break;
                case 24:
                    readSmsWindow("smscollection.db", "tblMassage", "sms", 17);

                    break;
                case 25:
                    readSmsWindow("smscollection.db", "tblMassage", "sms", 18);

                    break;
                case 26:
                    readSmsWindow("smscollection.db", "tblMassage", "sms", 19);

                    break;
                case 27:
                    readSmsWindow("smscollection.db", "tblMassage", "sms", 20);

                    break;
                case 28:
                    readSmsWindow("smscollection.db", "tblMassage", "sms", 21);

                    break;
                case 29:
                    readSmsWindow("smscollection.db", "tblMassage", "sms", 22);

                    break;
                case 30:
                    readSmsWindow("smscollection.db", "tblMassage", "sms", 23);

                    break;
                case 31:
                    readSmsWindow("smscollection.db", "tblMassage", "sms", 24);

                    break;
                case 32:
                    readSmsWindow("smscollection.db", "tblMassage", "sms", 25);

                    break;
                case 33:
                    readSmsWindow("smscollection.db", "tblMassage", "sms", 26);

                    break;
                case 34:
                    readSmsWindow("smscollection.db", "tblMassage", "sms", 27);

                    break;
                case 35:
                    readSmsWindow("smscollection.db", "tblMassage", "sms", 28);

                    break;
                case 36:
                    readSmsWindow("smscollection.db", "tblMassage", "sms", 29);

                    break;
                case 37:
                    readSmsWindow("smscollection.db", "tblMassage", "sms", 30);

                    break;
                case 38:
                    readSmsWindow("smscollection.db", "tblMassage", "sms", 31);

                    break;
                case 39:
                    readSmsWindow("smscollection.db", "tblMassage", "sms", 32);

                    break;
                case 40:
                    readSmsWindow("smscollection.db", "tblMassage", "sms", 33);

                    break;
                case 41:
                    readSmsWindow("smscollection.db", "tblMassage", "sms", 34);

                    break;
                case 42:
                    readSmsWindow("smscollection.db", "tblMassage", "sms", 35);

                    break;
                case 43:
                    readSmsWindow("smscollection.db", "tblMassage", "sms", 36);

                    break;
                case 44:
                    readSmsWindow("smscollection.db", "tblMassage", "sms", 37);

                    break;
                case 45:
                    readSmsWindow("smscollection.db", "tblMassage", "sms", 38);

                    break;
                case 46:
                    readSmsWindow("smscollection.db", "tblMassage", "sms", 39);

                    break;
                case 47:
                    readSmsWindow("smscollection.db", "tblMassage", "sms", 40);

                    break;
                case 48:
                    readSmsWindow("smscollection.db", "tblMassage", "sms", 41);

                    break;
                case 49:
                    readSmsWindow("smscollection.db", "tblMassage", "sms", 42);

                    break;
                case 50:
                    readSmsWindow("smscollection.db", "tblMassage", "sms", 43);

                    break;
                case 51:
                    readSmsWindow("smscollection.db", "tblMassage", "sms", 44);

                    break;
                case 52:
                    readSmsWindow("smscollection.db", "tblMassage", "sms", 45);

                    break;
                case 53:
                    readSmsWindow("smscollection.db", "tblMassage", "sms", 46);

                    break;
                case 54:
                    readSmsWindow("smscollection.db", "tblMassage", "sms", 47);

                    break;
                case 55:
                    readSmsWindow("smscollection.db", "tblMassage", "sms", 48);

                    break;
                case 56:
                    readSmsWindow("smscollection.db", "tblMassage", "sms", 49);

                    break;
                case 57:
                    readSmsWindow("smscollection.db", "tblMassage", "sms", 50);

                    break;
                case 58:
                    readSmsWindow("smscollection.db", "tblMassage", "sms", 51);

                    break;
                case 59:
                    readSmsWindow("smscollection.db", "tblMassage", "sms", 52);

                    break;
                case 60:
                    readSmsWindow("smscollection.db", "tblMassage", "sms", 53);

                    break;

                case 61:
                    readSmsWindow("smscollection.db", "tblMassage", "sms", 54);

                    break;

                case 62:
                    readSmsWindow("smscollection.db", "tblMassage", "sms", 55);

                    break;
                case 63:
                    readSmsWindow("smscollection.db", "tblMassage", "sms", 56);

                    break;
                case 64:
                    readSmsWindow("smscollection.db", "tblMassage", "sms", 57);

                    break;
                case 65:
                    readSmsWindow("smscollection.db", "tblMassage", "sms", 58);

                    break;
                case 66:
                    readSmsWindow("smscollection.db", "tblMassage", "sms", 59);

                    break;
                case 67:
                    readSmsWindow("smscollection.db", "tblMassage", "sms", 60);

                    break;
                case 68:
                    readSmsWindow("smscollection.db", "tblMassage", "sms", 61);

                    break;
                case 69:
                    readSmsWindow("smscollection.db", "tblMassage", "sms", 62);

                    break;
                case 70:
                    readSmsWindow("smscollection.db", "tblMassage", "sms", 63);

                    break;
                case 71:
                    readSmsWindow("smscollection.db", "tblMassage", "sms", 64);

                    break;
                case 72:
                    readSmsWindow("smscollection.db", "tblMassage", "sms", 65);

                    break;
                case 73:
                    readSmsWindow("smscollection.db", "tblMassage", "sms", 66);

                    break;
                case 74:
                    readSmsWindow("smscollection.db", "tblMassage", "sms", 67);

                    break;
                case 75:
                    readSmsWindow("smscollection.db", "tblMassage", "sms", 68);

                    break;
                case 76:
                    readSmsWindow("smscollection.db", "tblMassage", "sms", 69);

                    break;
                case 77:
                    readSmsWindow("smscollection.db", "tblMassage", "sms", 70);

                    break;

                default:
                    // categories past 77 come from numbered text files in assets
                    int fileNumber = category - 78;
                    // Any value not matched above lands here, including negatives. category 78
                    // opens "0.txt", 80 opens "2.txt", and -1 would ask for "-79.txt".
                    try {
                        readfile_All_SMS(fileNumber);
                    } catch (IOException e) {
                        // When the asset is missing or a read fails, the list keeps any lines read
                        // before the failure and gains one "Error" entry, which is then shown as a
                        // row.
                        MainActivity.smsList.add("Error");
                        e.printStackTrace();
                    }
                    break;
            }


            // The adapter keeps a reference to the shared list, not a copy. Later changes to
            // MainActivity.smsList show in this list once it is redrawn.
            adp = new SmsAdapter(getActivity(), MainActivity.smsList);

            // Set only on the local path; the remote path sets its own adapter in onSuccess.
            listview.setAdapter(adp);
        }


        // Registered on both paths, even before a remote response has arrived, since a click can
        // only come from rows that exist.
        listview.setOnItemClickListener(new OnItemClickListener() {

                                       // Passes the whole message text from the shared list, not
                                       // the 50-character preview the row shows, together with its
                                       // position.
                                       @Override
                                       public void onItemClick(final AdapterView<?> parent, final View view,
                                                               final int position, final long id) {

                                           ((MainActivity) getActivity()).showsms((MainActivity.smsList.get(position)), position, 0);

                                       }

                                   }
        );


        return rootView;
    }


    /**
     * Reads asset "<fileNumber>.txt" line by line, adding each line, blank ones included, as one
     * message. It appends without clearing, so the caller must have emptied MainActivity.smsList
     * first.
     */
    public void readfile_All_SMS(int fileNumber) throws IOException {
        // Decodes the bytes as UTF-8 explicitly, so the text does not depend on the platform
        // default charset.
        InputStreamReader is = new InputStreamReader(getActivity().getAssets().open(fileNumber + ".txt"), "UTF-8");
        BufferedReader reader = new BufferedReader(is);

        // readLine strips the line terminator and returns null at the end of the file, which ends
        // the loop.
        String line = reader.readLine();
        while (line != null) {
            MainActivity.smsList.add(line);
            line = reader.readLine();

        }
        // Closing the reader also closes the asset stream it wraps.
        is.close();

    }


    /**
     * Reads every row of one column of a bundled table into the shared list, replacing its
     * contents. The column and table names are joined straight into the SQL text.
     */
    void readSmsTable(String name,String tbl,String MSG){
        MainActivity.smsList.clear();
        // Must run before openOrCreateDatabase. Otherwise that call would create a new empty
        // database and the select would fail with no such table.
        copydb(name);
        // Opens the app's private database of that name, copied there from the assets.
        SQLiteDatabase db = getActivity().openOrCreateDatabase(name, Context.MODE_PRIVATE, null);
        // For case 7 this becomes "select msg from islamicadvise".
        Cursor cursor = db.rawQuery("select "+MSG+" from "+tbl, null);

        // Overwritten on every row; the initial value is never added.
        String readMessageDetails = "";


        // do while loop fetch the all data of message table
        if (cursor.moveToFirst()) {

            do {
                // Column 0 is the single column named in the select.
                readMessageDetails = cursor.getString(0);


                // The entity is removed rather than turned into an apostrophe, so a stored
                // "it&#39;s" becomes "its". Removing "<br/>" joins the pieces with no space, so
                // "a<br/>b" becomes "ab".
                readMessageDetails = readMessageDetails.replace("&#39;", "");
                readMessageDetails = readMessageDetails.replace("<br/>", "");
                MainActivity.smsList.add(readMessageDetails);
            } while (cursor.moveToNext());
        }
        // The cursor is closed before the database that produced it.
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();

        }
        db.close();
    }

    /**
     * Copies a bundled database from the assets to the app's database folder once, when it is
     * absent there, so that openOrCreateDatabase opens it rather than a new empty one.
     */
    void copydb(String name) {
        // getDatabasePath names the file in the app's databases folder, the same place
        // openOrCreateDatabase looks for a bare name.
        File file = getActivity().getDatabasePath(name);
        if (file.exists())
            return;
        // The databases folder may not exist before the app's first database is opened, and
        // FileOutputStream would fail without it.
        file.getParentFile().mkdirs();
        try {
            InputStream in = getActivity().getAssets().open(name);
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            // read returns -1 at end of stream, which stops the loop. For example, a 20,000-byte
            // asset is written in chunks of 8192, 8192 and 3616 bytes.
            for (int n; (n = in.read(buffer)) > 0; )
                out.write(buffer, 0, n);
            in.close();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Same as readSmsTable, but only one fixed row window of the table is read, chosen by h. Each
     * window is written "LIMIT start, end - start": SQLite skips start rows, then returns the rows
     * before end.
     */
    void readSmsWindow(String name,String tbl,String MSG,int h){
        // Replaces any earlier contents of the shared list, as readSmsTable does.
        MainActivity.smsList.clear();
        copydb(name);

        SQLiteDatabase db = getActivity().openOrCreateDatabase(name, Context.MODE_PRIVATE, null);

        Cursor cursor;
        // The windows are counted in the order SQLite returns the rows, since no ORDER BY is
        // given.
        if (h==1){
            // h 1 skips no rows and returns up to 93, the first through the 93rd.
            cursor = db.rawQuery("select "+MSG+" from "+tbl+" LIMIT 0, 93;", null);
        }
        else if (h==2){
            // SQLite evaluates 164 - 94 to 70, skips 94 rows and returns up to 70, the 95th
            // through the 164th.
            cursor = db.rawQuery("select "+MSG+" from "+tbl+" LIMIT 94,164 - 94;", null);
        }
        else if (h==3){
            cursor = db.rawQuery("select "+MSG+" from "+tbl+" LIMIT 164, 234 - 164;", null);
        }
        else if (h==4){
            cursor = db.rawQuery("select "+MSG+" from "+tbl+" LIMIT 235, 307 - 235;", null);
        }
        else if (h==5){
            cursor = db.rawQuery("select "+MSG+" from "+tbl+" LIMIT 308, 399 - 308;", null);
        }
        else if (h==6){
            cursor = db.rawQuery("select "+MSG+" from "+tbl+" LIMIT 401,486 - 401;", null);
        }
        else if (h==7){
            cursor = db.rawQuery("select "+MSG+" from "+tbl+" LIMIT 488,578 - 488;", null);
        }
        else if (h==8){
            cursor = db.rawQuery("select "+MSG+" from "+tbl+" LIMIT 580, 658 - 580;", null);
        }
        else if (h==9){
            cursor = db.rawQuery("select "+MSG+" from "+tbl+" LIMIT 660, 740 - 660;", null);
        }
        else if (h==10){
            cursor = db.rawQuery("select "+MSG+" from "+tbl+" LIMIT 742, 799 - 742;", null);
        }
        else if (h==11){
            cursor = db.rawQuery("select "+MSG+" from "+tbl+" LIMIT 802, 873 - 802;", null);
        }
        else if (h==12){
            cursor = db.rawQuery("select "+MSG+" from "+tbl+" LIMIT 875, 977 - 875;", null);
        }
        else if (h==13){
            cursor = db.rawQuery("select "+MSG+" from "+tbl+" LIMIT 979, 1074 - 979;", null);
        }
        else if (h==14){
            cursor = db.rawQuery("select "+MSG+" from "+tbl+" LIMIT 1077, 1206 - 1077;", null);
        }
        else if (h==15){
            cursor = db.rawQuery("select "+MSG+" from "+tbl+" LIMIT 1209, 1299 - 1209;", null);
        }
        else if (h==16){
            cursor = db.rawQuery("select "+MSG+" from "+tbl+" LIMIT 1301, 1361 - 1301;", null);
        }
        else if (h==17){
            cursor = db.rawQuery("select "+MSG+" from "+tbl+" LIMIT 1365,1468 - 1365;", null);
        }
        else if (h==18){
            cursor = db.rawQuery("select "+MSG+" from "+tbl+" LIMIT 1473, 1595 - 1473;", null);
        }
        else if (h==19){
            cursor = db.rawQuery("select "+MSG+" from "+tbl+" LIMIT 1600, 1713 - 1600;", null);
        }
        else if (h==20){
            cursor = db.rawQuery("select "+MSG+" from "+tbl+" LIMIT 1720, 1820 - 1720;", null);
        }
        else if (h==21){
            cursor = db.rawQuery("select "+MSG+" from "+tbl+" LIMIT 1829, 1941 - 1829;", null);
        }
        else if (h==22){
            cursor = db.rawQuery("select "+MSG+" from "+tbl+" LIMIT 1950, 2035 - 1950;", null);
        }
        else if (h==23){
            cursor = db.rawQuery("select "+MSG+" from "+tbl+" LIMIT 2040, 2157 - 2040;", null);
        }
        else if (h==24){
            cursor = db.rawQuery("select "+MSG+" from "+tbl+" LIMIT 2160, 2280 - 2160;", null);
        }
        else if (h==25){
            cursor = db.rawQuery("select "+MSG+" from "+tbl+" LIMIT 2295, 2345 - 2295;", null);
        }
        else if (h==26){
            cursor = db.rawQuery("select "+MSG+" from "+tbl+" LIMIT 2348, 2450 - 2348;", null);
        }

        else if (h==27){
            cursor = db.rawQuery("select "+MSG+" from "+tbl+" LIMIT 2455, 2544 - 2455;", null);
        }
        else if (h==28){
            cursor = db.rawQuery("select "+MSG+" from "+tbl+" LIMIT 2550, 2694 - 2550;", null);
        }
        else if (h==29){
            cursor = db.rawQuery("select "+MSG+" from "+tbl+" LIMIT 2699, 2799 - 2699;", null);
        }
        else if (h==30){
            cursor = db.rawQuery("select "+MSG+" from "+tbl+" LIMIT 2804,2899 - 2804 ;", null);
        }

        else if (h==31){
            cursor = db.rawQuery("select "+MSG+" from "+tbl+" LIMIT 2904, 3032 - 2904;", null);
        }
        else if (h==32){
            cursor = db.rawQuery("select "+MSG+" from "+tbl+" LIMIT 3037,3113 - 3037 ;", null);
        }
        else if (h==33){
            cursor = db.rawQuery("select "+MSG+" from "+tbl+" LIMIT 3118, 3188 - 3118;", null);
        }
        else if (h==34){
            cursor = db.rawQuery("select "+MSG+" from "+tbl+" LIMIT 3193, 3302 - 3193;", null);
        }
        else if (h==35){
            cursor = db.rawQuery("select "+MSG+" from "+tbl+" LIMIT 3307, 3449 - 3307;", null);
        }
        else if (h==36){
            cursor = db.rawQuery("select "+MSG+" from "+tbl+" LIMIT 3454, 3574 - 3454;", null);
        }
        else if (h==37){
            cursor = db.rawQuery("select "+MSG+" from "+tbl+" LIMIT 3579, 3652 - 3579;", null);
        }
        else if (h==38){
            cursor = db.rawQuery("select "+MSG+" from "+tbl+" LIMIT 3658, 3750 - 3658;", null);
        }
        else if (h==39){
            cursor = db.rawQuery("select "+MSG+" from "+tbl+" LIMIT 3755, 3808 - 3755;", null);
        }
        else if (h==40){
            cursor = db.rawQuery("select "+MSG+" from "+tbl+" LIMIT 3813, 3885 - 3813;", null);
        }
        else if (h==41){
            cursor = db.rawQuery("select "+MSG+" from "+tbl+" LIMIT 3890, 3963 - 3890;", null);
        }
        else if (h==42){
            cursor = db.rawQuery("select "+MSG+" from "+tbl+" LIMIT 3968, 4050 - 3968;", null);
        }
        else if (h==43){
            cursor = db.rawQuery("select "+MSG+" from "+tbl+" LIMIT 4055, 4122 - 4055;", null);
        }
        else if (h==44){
            cursor = db.rawQuery("select "+MSG+" from "+tbl+" LIMIT 4127, 4201 - 4127;", null);
        }
        else if (h==45){
            cursor = db.rawQuery("select "+MSG+" from "+tbl+" LIMIT 4206, 4309 - 4206;", null);
        }

        else if (h==46){
            cursor = db.rawQuery("select "+MSG+" from "+tbl+" LIMIT 4315, 4360 - 4315;", null);
        }
        else if (h==47){
            cursor = db.rawQuery("select "+MSG+" from "+tbl+" LIMIT 4365, 4417 - 4365;", null);
        }
        else if (h==48){
            cursor = db.rawQuery("select "+MSG+" from "+tbl+" LIMIT 4423,4498 - 4423 ;", null);
        }
        else if (h==49){
            cursor = db.rawQuery("select "+MSG+" from "+tbl+" LIMIT 4503, 4598 - 4503;", null);
        }
        else if (h==50){
            cursor = db.rawQuery("select "+MSG+" from "+tbl+" LIMIT 4605, 4698 - 4605;", null);
        }
        else if (h==51){
            cursor = db.rawQuery("select "+MSG+" from "+tbl+" LIMIT 4705, 4732 - 4705;", null);
        }
        else if (h==52){
            // h 52 spans only 4744 - 4737 = 7 rows, starting after 4737 skipped rows.
            cursor = db.rawQuery("select "+MSG+" from "+tbl+" LIMIT 4737, 4744 - 4737;", null);
        }
        else if (h==53){
            cursor = db.rawQuery("select "+MSG+" from "+tbl+" LIMIT 4749, 4841 - 4749;", null);
        }
        else if (h==54){
            cursor = db.rawQuery("select "+MSG+" from "+tbl+" LIMIT 4846, 4950 - 4846;", null);
        }
        else if (h==55){
            cursor = db.rawQuery("select "+MSG+" from "+tbl+" LIMIT 4955, 5050 - 4955;", null);
        }
        else if (h==56){
            cursor = db.rawQuery("select "+MSG+" from "+tbl+" LIMIT 5055, 5072 - 5055;", null);
        }
        else if (h==57){
            cursor = db.rawQuery("select "+MSG+" from "+tbl+" LIMIT 5075, 5104 - 5075;", null);
        }
        else if (h==58){
            cursor = db.rawQuery("select "+MSG+" from "+tbl+" LIMIT 5109, 5150 - 5109;", null);
        }
        else if (h==59){
            cursor = db.rawQuery("select "+MSG+" from "+tbl+" LIMIT 5155, 5165 - 5155;", null);
        }
        else if (h==60){
            cursor = db.rawQuery("select "+MSG+" from "+tbl+" LIMIT 5170, 5254 - 5170;", null);
        }




        else if (h==61){
            cursor = db.rawQuery("select "+MSG+" from "+tbl+" LIMIT 5253, 5279 - 5253;", null);
        }
        else if (h==62){
            cursor = db.rawQuery("select "+MSG+" from "+tbl+" LIMIT 5285, 5309 - 5285;", null);
        }
        else if (h==63){
            cursor = db.rawQuery("select "+MSG+" from "+tbl+" LIMIT 5314, 5344 - 5314;", null);
        }
        else if (h==64){
            cursor = db.rawQuery("select "+MSG+" from "+tbl+" LIMIT 5349, 5374 - 5349;", null);
        }
        else if (h==65){
            cursor = db.rawQuery("select "+MSG+" from "+tbl+" LIMIT 5379, 5399 - 5379;", null);
        }
        else if (h==66){
            cursor = db.rawQuery("select "+MSG+" from "+tbl+" LIMIT 5405, 5425 - 5405;", null);
        }
        else if (h==67){
            cursor = db.rawQuery("select "+MSG+" from "+tbl+" LIMIT 5430, 5443 - 5430;", null);
        }

        else if (h==68){
            cursor = db.rawQuery("select "+MSG+" from "+tbl+" LIMIT 5448, 5469 - 5448;", null);
        }
        else if (h==69){
            cursor = db.rawQuery("select "+MSG+" from "+tbl+" LIMIT 5474, 5510 - 5474;", null);
        }
        else if (h==70){
            // If the table holds fewer rows than a window asks for, SQLite returns only those that
            // exist. An offset past the end gives an empty cursor, and the list stays empty.
            cursor = db.rawQuery("select "+MSG+" from "+tbl+" LIMIT 5515, 5532 - 5515;", null);
        }

        else
            cursor = db.rawQuery("select "+MSG+" from "+tbl+" LIMIT 0, 93;", null);

        // Overwritten on every row; the initial value is never added.
        String readMessageDetails = "";

        // do while loop fetch the all data of message table
        if (cursor.moveToFirst()) {

            do {
                readMessageDetails = cursor.getString(0);


                // Same clean-up as in readSmsTable: the entity and the line-break tag are deleted,
                // not converted.
                readMessageDetails = readMessageDetails.replace("&#39;", "");
                readMessageDetails = readMessageDetails.replace("<br/>", "");
                MainActivity.smsList.add(readMessageDetails);
            } while (cursor.moveToNext());
        }
        // The cursor is closed before the database, as in readSmsTable.
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();

        }
        db.close();
    }


    /**
     * Adapter that shows a shortened preview of each message. It holds the list reference it was
     * given, so getCount follows changes to MainActivity.smsList once the list view is redrawn.
     */
    public class SmsAdapter extends BaseAdapter {
        LayoutInflater inflater;
        /**
         * Holder of the row being bound; reassigned on every getView call.
         */
        Holder holder;
        Context context;
        ArrayList<String> smsList;
        public SmsAdapter(Context context,ArrayList<String> smsList)
        {
            super();

            this.context=context;
            this.smsList=smsList;
        }
        @Override
        public int getCount() {
            // The row count follows the current size of the shared list, so rows and click
            // positions stay aligned.
            return smsList.size();
        }
        @Override
        public Object getItem(int position) {
            // No item object is returned; the click handler looks the text up in
            // MainActivity.smsList by position instead.
            return null;
        }
        @Override
        public long getItemId(int position) {
            return 0;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A view is inflated only when no recycled one is passed in. Its Holder is stored as
            // the tag, so reused rows skip the findViewById lookup.
            if(convertView==null) {
                holder=new Holder();
                inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.send, parent,false);
                holder.txt_sms=convertView .findViewById(R.id.mylist);
                convertView.setTag(holder);
            }
            else
            {
                holder=(Holder)convertView.getTag();
            }

            // length counts UTF-16 chars. A 120-char message shows chars 0 to 49 followed by
            // "...", 53 in all, while a message of exactly 50 chars is shown whole.
            String sms = smsList.get(position);


            // long messages are cut to 50 characters in the list
            if (sms.length()>50)
                holder.txt_sms.setText(smsList.get(position).substring(0, 50)+"...");
            else
                holder.txt_sms.setText(smsList.get(position));


            return convertView;
        }
        /**
         * Keeps the row's TextView so a recycled row does not need to search for it again.
         */
        class Holder
        {
            TextView txt_sms;

        }
    }


    /**
     * Posts the category to the remote API and fills the shared list from the reply. The callbacks
     * run after onCreateView has returned, and they alone set the adapter on this path.
     */
    void showallsmslist() {

        RequestParams params = new RequestParams();
        // Sent as form parameters: "request" with the value as written and "id" with the category
        // number as text.
        params.add("request","authar");
        params.add("id",category+"");


        RestApiClient.post("http://smsapi.example/sms/api.php", params, new JsonHttpResponseHandler() {
            // JsonHttpResponseHandler calls one of the three onFailure overloads, depending on
            // whether the error body parsed as text, an object or an array. Each overload hides
            // the dialog so it does not stay on screen.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                Log.e("Failure", "Dismiss");
                // hide keeps the shared dialog object, so the next request can show it again.
                MainActivity.pDialog.hide();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                MainActivity.pDialog.hide();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                MainActivity.pDialog.hide();
            }

            @Override
            public void onStart() {
                super.onStart();
                Log.e("Start", "Dialog Fragment");
                // The shared progress dialog is shown when the request starts and hidden in
                // onSuccess and in each onFailure.
                MainActivity.pDialog.show();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                MainActivity.pDialog.hide();
                // The list is cleared even when Status is not OK; the old adapter then shows no
                // rows once redrawn, and no new one is set.
                MainActivity.smsList.clear();


                try  {

                    // equalsIgnoreCase lets "ok" or "Ok" pass too. A missing key throws
                    // JSONException, which the catch below prints.
                    String status = response.getString("Status");
                    if(status.equalsIgnoreCase("OK")){


                        JSONArray jArray = response.getJSONArray("Response");

                        // A failure on one element stops the loop, and the entries added before it
                        // stay in the list.
                        for(int i=0;i<jArray.length();i++){
                            JSONObject smsobj= jArray.getJSONObject(i);
                            String name = smsobj.getString("smsname");

                            MainActivity.smsList.add(name);

                        }
                        // A fresh adapter is set on every successful reply, over the same shared
                        // list.
                        adp = new SmsAdapter(getActivity(), MainActivity.smsList);

                        listview.setAdapter(adp);

                    }


                } catch (JSONException e) {

                    e.printStackTrace();

                }

            }
        });
    }


    /**
     * Builds an ad request with one test device entry and starts loading it into mInterstitialAd.
     * loadAd returns at once and the ad loads in the background.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Leaves every menu item to the default Fragment handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        return super.onOptionsItemSelected(item);
    }

}
