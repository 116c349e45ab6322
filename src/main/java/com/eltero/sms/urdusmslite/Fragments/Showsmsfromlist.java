package com.eltero.sms.urdusmslite.Fragments;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.eltero.sms.urdusmslite.R;
import com.eltero.sms.urdusmslite.Utilities.DBAdapter;

/**
 * One whole message, from arguments "my" (the text) and "my2" (its position in the list), with
 * buttons that save it as a favourite and share it.
 */
public class Showsmsfromlist extends Fragment {
    Button save;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.showsms, container, false);
        final String my = getArguments().getString("my");
        final int my2 = getArguments().getInt("my2");
        ((TextView) view.findViewById(R.id.smstext)).setText(my);
        save = view.findViewById(R.id.save);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The category's title is the activity's title, set by Loadsmsfromdb.
                DBAdapter myDb = new DBAdapter(getActivity());
                myDb.open();
                myDb.insertRow(my, String.valueOf(my2), String.valueOf(getActivity().getTitle()));
                myDb.close();
            }
        });
        view.findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, my);
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
            }
        });
        return view;
    }
}
