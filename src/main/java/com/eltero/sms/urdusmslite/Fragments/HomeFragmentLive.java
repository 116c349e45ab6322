/*
 * Fetches SMS categories from a remote API, lists them with a cycling icon beside each name, and
 * opens a tapped category through MainActivity.showsmsfromdb. onCreateView starts loading an
 * interstitial ad. If the device is online, onActivityCreated then either shows that ad or, when
 * none is loaded yet, posts the category request. The response handler refills the shared
 * MainActivity.categoryList and binds it to a MyCustomAdapter, and taps read the same list by
 * position. The shared progress dialog is shown when the request starts and hidden on success or
 * on the overridden failure callbacks.
 */
package com.eltero.sms.urdusmslite.Fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.eltero.sms.urdusmslite.MainActivity;
import com.eltero.sms.urdusmslite.Model.Category;
import com.eltero.sms.urdusmslite.R;
import com.eltero.sms.urdusmslite.Utilities.Constants;
import com.eltero.sms.urdusmslite.Utilities.RestApiClient;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragmentLive extends Fragment {

    ListView listview;

    EditText inputSearch;
    InterstitialAd mInterstitialAd;
    MyCustomAdapter adapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mainxml, container, false);
        getActivity().setTitle("Urdu SMS");
        mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID");
        requestNewInterstitial();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        super.onCreate(savedInstanceState);

        listview = getActivity().findViewById(R.id.ListView01);
        inputSearch = getActivity().findViewById(R.id.inputSearch);

        if (MainActivity.isOnline(getActivity())) {
            // When the ad is already loaded it is shown instead, and no category request is made
            // in this call, so the list is left without an adapter.
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                getcategoriesapi();
            }
        } else {
            // Offline, only a toast appears: no request is made and no adapter is set.
            Toast.makeText(getActivity(), "Sorry No Internet Connection", Toast.LENGTH_LONG).show();
        }
        // Position indexes categoryList, so the list must hold at least position+1 entries, and
        // each id must parse as an int; Integer.parseInt throws NumberFormatException on a value
        // such as "12a". The last argument, 1, is passed as the live flag.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A ready ad consumes the tap and a new ad is requested; the category opens on a
                // later tap once no ad is loaded.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    requestNewInterstitial();
                } else {
                    ((MainActivity) getActivity()).showsmsfromdb(Integer.parseInt(MainActivity.categoryList.get(position).getId()), MainActivity.categoryList.get(position).getName(), 1);
                }
            }
        });

    }
    void getcategoriesapi() {
        RequestParams params = new RequestParams();
        // The single form field request=Category selects what the API returns.
        params.add("request", "Category");

        // onStart shows the shared dialog and each of the three onFailure overloads hides it, so a
        // failure reported through any of them closes the dialog.
        RestApiClient.post("http://smsapi.example/sms/api.php", params, new JsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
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
                MainActivity.pDialog.show();

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // The list is cleared before Status is read, so a response whose Status is not OK
                // leaves an empty list bound to a new adapter. A Status of "ok" also passes,
                // because the comparison ignores case.
                MainActivity.categoryList.clear();
                MainActivity.pDialog.hide();
                try {
                    String status = response.getString("Status");
                    if (status.equalsIgnoreCase("OK")) {
                        JSONArray bodyarray = response.getJSONArray("Response");
                        // Each element needs the Constants.id key and the key spelled "categries";
                        // a missing key throws JSONException and ends the loop. For example, three
                        // valid elements add three Category objects in response order.
                        for (int i = 0; i < bodyarray.length(); i++) {
                            JSONObject msgobj = bodyarray.getJSONObject(i);
                            String id = msgobj.getString(Constants.id);
                            String data = msgobj.getString("categries");
                            MainActivity.categoryList.add(new Category(id, data));
                            Log.d("datatext", id);
                        }
                    }
                    // The adapter keeps a reference to categoryList itself, not a copy, so its
                    // rows reflect later changes to that list.
                    adapter = new MyCustomAdapter(MainActivity.categoryList);
                    listview.setAdapter(adapter);
                } catch (JSONException e) {
                    // On a JSONException the adapter is not set. Entries parsed before the error
                    // stay in categoryList, and the dialog is already hidden.
                    e.printStackTrace();

                }
            }


        });
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Renders one row per Category, pairing its name with an icon chosen by position.
     */
    class MyCustomAdapter extends BaseAdapter {

        ImageView v;
        /**
         * Holds 108 icon IDs cycling through index_a to index_m, 13 per cycle: position 13 gets
         * index_a again and position 27 gets index_b. getView indexes this array directly, so
         * positions must stay below 108.
         */
        int[] data_image = {R.drawable.index_a, R.drawable.index_b, R.drawable.index_c, R.drawable.index_d,
                R.drawable.index_e, R.drawable.index_f, R.drawable.index_g, R.drawable.index_h, R.drawable.index_i,
                R.drawable.index_j, R.drawable.index_k, R.drawable.index_l, R.drawable.index_m, R.drawable.index_a,
                R.drawable.index_b, R.drawable.index_c, R.drawable.index_d, R.drawable.index_e, R.drawable.index_f,
                R.drawable.index_g, R.drawable.index_h, R.drawable.index_i, R.drawable.index_j, R.drawable.index_k,
                R.drawable.index_l, R.drawable.index_m, R.drawable.index_a, R.drawable.index_b, R.drawable.index_c,
                R.drawable.index_d, R.drawable.index_e, R.drawable.index_f, R.drawable.index_g, R.drawable.index_h,
                R.drawable.index_i, R.drawable.index_j, R.drawable.index_k, R.drawable.index_l, R.drawable.index_m,
                R.drawable.index_a, R.drawable.index_b, R.drawable.index_c, R.drawable.index_d, R.drawable.index_e,
                R.drawable.index_f, R.drawable.index_g, R.drawable.index_h, R.drawable.index_i, R.drawable.index_j,
                R.drawable.index_k, R.drawable.index_l, R.drawable.index_m, R.drawable.index_a, R.drawable.index_b,
                R.drawable.index_c, R.drawable.index_d, R.drawable.index_e, R.drawable.index_f, R.drawable.index_g,
                R.drawable.index_h, R.drawable.index_i, R.drawable.index_j, R.drawable.index_k, R.drawable.index_l,
                R.drawable.index_m, R.drawable.index_a, R.drawable.index_b, R.drawable.index_c, R.drawable.index_d,
                R.drawable.index_e, R.drawable.index_f, R.drawable.index_g, R.drawable.index_h, R.drawable.index_i,
                R.drawable.index_j, R.drawable.index_k, R.drawable.index_l, R.drawable.index_m, R.drawable.index_a,
                R.drawable.index_b, R.drawable.index_c, R.drawable.index_d, R.drawable.index_e, R.drawable.index_f,
                R.drawable.index_g, R.drawable.index_h, R.drawable.index_i, R.drawable.index_j, R.drawable.index_k,
                R.drawable.index_l, R.drawable.index_m, R.drawable.index_a, R.drawable.index_b, R.drawable.index_c,
                R.drawable.index_d, R.drawable.index_e, R.drawable.index_f, R.drawable.index_g, R.drawable.index_h,
                R.drawable.index_i, R.drawable.index_j, R.drawable.index_k, R.drawable.index_l, R.drawable.index_m,
                R.drawable.index_a, R.drawable.index_b, R.drawable.index_c, R.drawable.index_d};
        ArrayList<Category> data_text;
        /**
         * Leaves data_text null; getCount and getView need the list, which only the other
         * constructor sets.
         */
        MyCustomAdapter(){

        }
        MyCustomAdapter(ArrayList<Category> data_text) {
            this.data_text=data_text;
        }

        @Override
        public int getCount() {
            return data_text.size();

        }

        @Override
        public String getItem(int i) {
            // Always returns null. Click handling reads categoryList by position instead.
            return null;
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the row ID, so the id passed to click listeners equals the
            // position.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row view is inflated on every call and convertView is not reused; v ends up
            // pointing at the image of the most recently built row.
            View view = getActivity().getLayoutInflater().inflate(R.layout.infalater, parent, false);
            TextView tv = view.findViewById(R.id.TextView01);
            v = view.findViewById(R.id.imageView1icon);
            v.setImageResource(data_image[position]);
            tv.setText(data_text.get(position).getName());
            return view;
        }
    }
}
