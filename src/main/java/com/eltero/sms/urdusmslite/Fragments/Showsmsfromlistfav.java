package com.eltero.sms.urdusmslite.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A favourite's whole text with the share button of Showsmsfromlist; it is saved already, so the
 * save button is hidden.
 */
public class Showsmsfromlistfav extends Showsmsfromlist {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        save.setVisibility(View.GONE);
        return view;
    }
}
