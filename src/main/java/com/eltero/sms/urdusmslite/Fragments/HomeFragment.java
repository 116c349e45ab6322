package com.eltero.sms.urdusmslite.Fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.eltero.sms.urdusmslite.MainActivity;
import com.eltero.sms.urdusmslite.R;

/**
 * The first screen: the local categories, in the order of Loadsmsfromdb's switch. A tap opens
 * Loadsmsfromdb with the category's position and name and live = 0.
 */
public class HomeFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mainxml, container, false);
        getActivity().setTitle(R.string.app_name);
        final String[] names = getResources().getStringArray(R.array.categories);
        ListView listview = view.findViewById(R.id.ListView01);
        listview.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.send, R.id.mylist, names));
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((MainActivity) getActivity()).showsmsfromdb(position, names[position], 0);
            }
        });
        return view;
    }
}
