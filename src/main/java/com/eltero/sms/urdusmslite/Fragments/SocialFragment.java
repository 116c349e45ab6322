package com.eltero.sms.urdusmslite.Fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eltero.sms.urdusmslite.MainActivity;
import com.eltero.sms.urdusmslite.R;

/**
 * Social screen: its one button shares the app through MainActivity.shareApp.
 */
public class SocialFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.social, container, false);
        getActivity().setTitle("Social");
        view.findViewById(R.id.shareapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).shareApp(getActivity());
            }
        });
        return view;
    }
}
