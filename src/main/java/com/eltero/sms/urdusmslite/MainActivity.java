/*
 * Hosts the navigation drawer and swaps fragments into content_frame, acting as the hub that
 * fragments call back into. Four root screens clear the whole back stack and push a single entry,
 * while showsmsfromdb and showsms push on top of the current screen. Static fields share the
 * fragment manager, the progress dialog and the category and SMS lists with the fragments, so
 * onCreate must run homepagescreen before onBackPressed reads manager. onBackPressed closes the
 * drawer, pops one screen, or asks to exit when only the root entry remains.
 */
package com.eltero.sms.urdusmslite;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.ads.MobileAds;
import com.eltero.sms.urdusmslite.Fragments.Favourite;
import com.eltero.sms.urdusmslite.Fragments.HomeFragment;
import com.eltero.sms.urdusmslite.Fragments.HomeFragmentLive;
import com.eltero.sms.urdusmslite.Fragments.Loadsmsfromdb;
import com.eltero.sms.urdusmslite.Fragments.Showsmsfromlist;
import com.eltero.sms.urdusmslite.Fragments.Showsmsfromlistfav;
import com.eltero.sms.urdusmslite.Fragments.SocialFragment;
import com.eltero.sms.urdusmslite.Model.Category;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Reassigned by every screen method; onBackPressed relies on it having been set by the
     * homepagescreen call in onCreate.
     */
    public static FragmentManager manager;
    public static FragmentTransaction ft;
    /**
     * Back stack depth read just before an entry is added, then used as that entry's name. A root
     * screen is always named "0" because the stack was emptied first, and a screen pushed on top
     * of a root is named "1".
     */
    static public int count;
    static public String backStateName;
    /**
     * Lists shared with fragments and read by list position on click: categoryList is filled from
     * the category response, and favouriteSmsList supplies the text for a tapped favourite.
     */
    public static ArrayList<String> smsList=new ArrayList<String>();
    public static ArrayList<Category> categoryList=new ArrayList<Category>();
    public static ArrayList<String> favouriteSmsList=new ArrayList<String>();
    /**
     * Progress dialog created in onCreate with cancelling turned off. Fragments show and hide it
     * around network requests, so it has to exist before any fragment starts one.
     */
    public static SweetAlertDialog pDialog;
    public static FloatingActionButton fab;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareApp(getApplicationContext());
            }
        });
        MobileAds.initialize(getApplicationContext(), "YOUR_ADMOB_AD_UNIT_ID");
        pDialog = new SweetAlertDialog(MainActivity.this, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(getResources().getColor(R.color.colorPrimaryDark));
        pDialog.setTitleText("Loading");
        pDialog.setCancelable(false);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        // Aligns the toolbar's drawer icon with the drawer's current open or closed state.
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Makes the home screen the single root entry and sets manager, which onBackPressed needs.
        homepagescreen();
    }
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            // One entry means only the root screen is left; popping it would empty content_frame,
            // so exit is confirmed instead. For example, home, then a category, then an SMS gives
            // three entries, and back returns to the category.
            if (manager.getBackStackEntryCount() == 1) {
                new AlertDialog.Builder(this)
                        .setTitle("Exit")
                        .setMessage("Are you sure you want to exit?")
                        .setCancelable(false)
                        .setNegativeButton(android.R.string.no, null)
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                MainActivity.this.finish();
                            }
                        }).create().show();
            } else {
                manager.popBackStack();
            }
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        // The four screen items each rebuild the stack from empty. "More apps" opens a store
        // search, or says so when no app can open it.
        if (id == R.id.nav_camera) {
            homepagescreen();
        } else if (id == R.id.nav_gallery) {
            favoritescreen();

        } else if (id == R.id.nav_slideshow) {
            livehomescreen();

        } else if (id == R.id.nav_social) {
            socialscreens();

        } else if (id == R.id.nav_moreapps) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=exampledev&hl=en")));
            } catch (android.content.ActivityNotFoundException anfe) {
                Toast.makeText(this, "Sorry No App Found", Toast.LENGTH_LONG).show();
            }
        }
        // The drawer is closed after every item, including the store search.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
    /**
     * The back stack is emptied synchronously with popBackStackImmediate before the commit, so the
     * new fragment becomes the only entry. socialscreens, favoritescreen and livehomescreen repeat
     * these steps with their own fragment.
     */
    void homepagescreen() {
        HomeFragment frg = new HomeFragment();
        manager = getFragmentManager();
        ft = manager.beginTransaction();
        manager.popBackStackImmediate(null,
                FragmentManager.POP_BACK_STACK_INCLUSIVE);
        backStateName = frg.getClass().getName();
        ft.replace(R.id.content_frame, frg);
        count = manager.getBackStackEntryCount();
        ft.addToBackStack(String.valueOf(count));
        ft.commit();
    }
    void socialscreens() {
        SocialFragment frg = new SocialFragment();
        manager = getFragmentManager();
        ft = manager.beginTransaction();
        manager.popBackStackImmediate(null,
                FragmentManager.POP_BACK_STACK_INCLUSIVE);
        backStateName = frg.getClass().getName();
        ft.replace(R.id.content_frame, frg);
        count = manager.getBackStackEntryCount();
        ft.addToBackStack(String.valueOf(count));
        ft.commit();
    }
    void favoritescreen() {
        Favourite frg = new Favourite();
        manager = getFragmentManager();
        ft = manager.beginTransaction();
        manager.popBackStackImmediate(null,
                FragmentManager.POP_BACK_STACK_INCLUSIVE);
        backStateName = frg.getClass().getName();
        ft.replace(R.id.content_frame, frg);
        count = manager.getBackStackEntryCount();
        ft.addToBackStack(String.valueOf(count));
        ft.commit();
    }
    void livehomescreen() {
        HomeFragmentLive frg = new HomeFragmentLive();
        manager = getFragmentManager();
        ft = manager.beginTransaction();
        manager.popBackStackImmediate(null,
                FragmentManager.POP_BACK_STACK_INCLUSIVE);
        backStateName = frg.getClass().getName();
        ft.replace(R.id.content_frame, frg);
        count = manager.getBackStackEntryCount();
        ft.addToBackStack(String.valueOf(count));
        ft.commit();
    }

    /**
     * Pushes Loadsmsfromdb on the current stack with the category id under "name", the live flag
     * under "live" and the title under "k", so back returns to the calling list. The arguments are
     * set before commit, which runs later, so the fragment has them when it attaches.
     */
    public void showsmsfromdb(int category, String title, int live) {
        Bundle b = new Bundle();
        b.putInt("name", category);
        b.putInt("live", live);
        b.putString("k", title);
        Loadsmsfromdb frg = new Loadsmsfromdb();
        manager = getFragmentManager();
        ft = manager.beginTransaction();
        backStateName = frg.getClass().getName();
        ft.replace(R.id.content_frame, frg);
        frg.setArguments(b);
        count = manager.getBackStackEntryCount();
        ft.addToBackStack(String.valueOf(count));
        ft.commit();
    }

    /**
     * screen selects the target: 0 opens Showsmsfromlist, 1 opens Showsmsfromlistfav, and any other
     * value does nothing. Both targets receive "my" and "my2" and are pushed without clearing the
     * stack.
     */
    public void showsms(String sms, int position, int screen) {
        Bundle b = new Bundle();
        b.putString("my", sms);
        b.putInt("my2", position);
        if(screen==0){
        Showsmsfromlist frg = new Showsmsfromlist();
        manager = getFragmentManager();
        ft = manager.beginTransaction();
        backStateName = frg.getClass().getName();
        ft.replace(R.id.content_frame, frg);
        frg.setArguments(b);
        count = manager.getBackStackEntryCount();
        ft.addToBackStack(String.valueOf(count));
        ft.commit();
        }
        if(screen==1) {
            Showsmsfromlistfav frgfav = new Showsmsfromlistfav();
            manager = getFragmentManager();
            ft = manager.beginTransaction();
            backStateName = frgfav.getClass().getName();
            ft.replace(R.id.content_frame, frgfav);
            frgfav.setArguments(b);
            count = manager.getBackStackEntryCount();
            ft.addToBackStack(String.valueOf(count));
            ft.commit();
        }

    }

    /**
     * Returns false for a null context or when there is no active network; returns true when the
     * active network is connected or connecting.
     */
    public static boolean isOnline(Context context) {
        if (context == null)
            return false;
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        if ((ni != null) && (ni.isConnectedOrConnecting())) {
            return true;
        } else
            return false;
    }
    /**
     * Sends plain text with a store link built from this app's package name to whichever app the
     * user picks; the floating button calls it.
     */
    public void shareApp(Context context) {
        String packageName = context.getPackageName();

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Check Out the Best Messaging Application"+": " +
                "https://play.google.com/store/apps/details?id="+packageName );
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }
}
