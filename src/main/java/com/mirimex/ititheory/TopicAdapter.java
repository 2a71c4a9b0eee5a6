/*
 * Shows each topic in the platform's two-line row. The superclass puts the title at a position
 * into text1, and getView puts the code at the same index into text2.
 */
package com.mirimex.ititheory;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * One row a topic, in the arrays' order: its title, and under it its code ("Topic-N").
 */
public class TopicAdapter extends ArrayAdapter<String> {

    /**
     * Read by list position, so it must be at least as long as the titles array, or getView throws
     * ArrayIndexOutOfBoundsException.
     */
    String[] topicCodes;

    public TopicAdapter(Context context, String[] topicTitles, String[] topicCodes) {
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, topicTitles);
        this.topicCodes = topicCodes;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The superclass inflates or reuses the row and sets text1. text2 is set on every call, so
        // a recycled row never keeps an old code.
        View row = super.getView(position, convertView, parent);
        ((TextView) row.findViewById(android.R.id.text2)).setText(topicCodes[position]);
        return row;
    }
}
