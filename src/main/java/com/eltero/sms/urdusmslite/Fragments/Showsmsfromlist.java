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
        final String sms = getArguments().getString("my");
        final int position = getArguments().getInt("my2");
        ((TextView) view.findViewById(R.id.smstext)).setText(sms);
        save = view.findViewById(R.id.save);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The category's title is the activity's title, set by Loadsmsfromdb.
                DBAdapter myDb = new DBAdapter(getActivity());
                myDb.open();
                myDb.insertRow(sms, String.valueOf(position), String.valueOf(getActivity().getTitle()));
                myDb.close();
            }
        });
        view.findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, sms);
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
            }
        });
        return view;
    }
}
