/*
 * Shows the rows of the favourites table in a list, keeps the shared favouriteSmsList in step with
 * those rows, and opens a tapped entry through MainActivity.showsms with screen 1 unless an
 * interstitial ad is ready. onActivityCreated looks up the views, fills the list, then installs
 * the tap and delete-all handlers. Each refill goes through populateListViewFromDB, which ends by
 * calling getsms so the text list is rebuilt from the same table. myDb is assigned by each refill
 * and is then used by the delete-all and row lookups, so those need at least one fill first.
 */
package com.eltero.sms.urdusmslite.Fragments;

import android.app.Fragment;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.eltero.sms.urdusmslite.MainActivity;
import com.eltero.sms.urdusmslite.R;
import com.eltero.sms.urdusmslite.Utilities.DBAdapter;

public class Favourite extends Fragment{
    ListView listview;
    Button deleteall;
    SimpleCursorAdapter myCursorAdapter;
    DBAdapter myDb;
    /**
     * Created and given its first load request in onCreateView, so it exists before
     * onActivityCreated wires the tap handler that checks isLoaded.
     */
    InterstitialAd mInterstitialAd;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.faourite,container,false);
        mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID");
        requestNewInterstitial();
        return view;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Views are looked up on the activity, not on the inflated fragment view, so they are
        // found only once the activity's hierarchy holds this layout.
        listview= getActivity().findViewById(R.id.listView1);
        deleteall=getActivity().findViewById(R.id.deleteall);
        populateListViewFromDB();
        registerListClickCallback();
        // Replaces the listener set by registerListClickCallback
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // When an ad is ready, the tap only shows it and starts loading the next one; the
                // item opens on a later tap. favouriteSmsList must hold an entry at this position.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    requestNewInterstitial();
                } else {
                    ((MainActivity)getActivity()).showsms(MainActivity.favouriteSmsList.get(position),position,1);
                }
            }
        });
        deleteall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empties the table through the adapter opened by the last refill, then refills so
                // the list view and favouriteSmsList show the table's new contents.
                myDb.deleteAll();
                populateListViewFromDB();
            }
        });
    }
    private void populateListViewFromDB() {
        myDb = new DBAdapter(getActivity());
        myDb.open();
        Cursor cursor = myDb.getAllRows();
        // Hands the cursor to the activity, which deactivates and requeries it along with its own
        // lifecycle.
        getActivity().startManagingCursor(cursor);
        // Columns pair with view IDs by index: name goes to item_favcolour, studentnum to id_set
        // and favcolour to item_name.
        String[] fromFieldNames = new String[] {
                "name", "studentnum",
                "favcolour"};
        int[] toViewIDs = new int[]
                {R.id.item_favcolour,R.id.id_set,R.id.item_name};
        myCursorAdapter = new SimpleCursorAdapter(
                getActivity(),
                R.layout.item_layout,
                cursor,
                fromFieldNames,
                toViewIDs
        );
        listview.setAdapter(myCursorAdapter);
        // Rebuilds favouriteSmsList right after the adapter is set, and both come from getAllRows,
        // so a tapped position indexes text read from that same table.
        getsms();
    }
    private void registerListClickCallback() {
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(
                    AdapterView<?> parent,
                    View viewClicked,
                    int position,
                    long id
            ) {
                updateItemForId(id);
                displayToastForId(id);
            }
        });
    }


    /**
     * Reads the row for id, writes its columns 1 to 3 back through updateRow, then refills both
     * the list view and favouriteSmsList.
     */
    private void updateItemForId(long id) {

        // run a SELECT query to get the existing values:
        Cursor cursor = myDb.getRow(id);
        if (cursor.moveToFirst()) {
            String nameDB = cursor.getString(1);
            String studDB = cursor.getString(2);
            String colourDB = cursor.getString(3);
            myDb.updateRow(id, nameDB, studDB, colourDB);
        }
        cursor.close();
        populateListViewFromDB();
    }

    // Display the message of the row for the passed id as a Toast alert
    private void displayToastForId(long id) {
        Cursor cursor = myDb.getRow(id);

        if (cursor.moveToFirst()) {
            String nameDB = cursor.getString(1);

            Toast.makeText(getActivity(), nameDB, Toast.LENGTH_LONG).show();
        }
        cursor.close();
    }



    /**
     * Clears favouriteSmsList, then adds column 1 of every row, in the list's order. An empty table
     * leaves the list empty.
     */
    public void getsms() {
        MainActivity.favouriteSmsList.clear();
        DBAdapter smsDb = new DBAdapter(getActivity());
        smsDb.open();
        Cursor cursor = smsDb.getAllRows();
        getActivity().startManagingCursor(cursor);

        while (cursor.moveToNext()) {
            String nameDB = cursor.getString(1);
            Log.d("data", nameDB);
            MainActivity.favouriteSmsList.add(nameDB);
        }
        if (cursor != null) {
            // The cursor is released from activity management before it is closed, so the activity
            // does not later try to requery a closed cursor.
            getActivity().stopManagingCursor(cursor);
            cursor.close();
        }
        smsDb.close();
    }
    /**
     * Loading is asynchronous, and isLoaded stays false until the ad arrives. Each show is
     * followed by a new request so another ad can be ready for a later tap.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
