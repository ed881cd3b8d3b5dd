/*
 * Shows dictionary entries in a list that narrows as the user types. getView renders each entry's
 * word, and the filter rebuilds the displayed list from a full copy taken at construction.
 * Filtering runs performFiltering off the UI thread to collect prefix matches, then publishResults
 * puts them into the adapter and notifies the view.
 */
package com.demo.recyclerviewwithsearch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.demo.recyclerviewwithsearch.R;
import com.demo.recyclerviewwithsearch.model.Dictionary;

import java.util.ArrayList;

public class CustomerAdapter extends ArrayAdapter<Dictionary> {
    private final String MY_DEBUG_TAG = "CustomerAdapter";
    private ArrayList<Dictionary> items;
    /**
     * Snapshot of every entry. The adapter's clear() and add() rewrite the list passed in as
     * items, so matching always runs against this copy instead.
     */
    private ArrayList<Dictionary> itemsAll;
    private ArrayList<Dictionary> suggestions;
    private int viewResourceId;

    public CustomerAdapter(Context context, int viewResourceId, ArrayList<Dictionary> items) {
        super(context, viewResourceId, items);
        this.items = items;
        this.itemsAll = (ArrayList<Dictionary>) items.clone();
        this.suggestions = new ArrayList<Dictionary>();
        this.viewResourceId = viewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            // Inflated only when no recycled row is supplied; a reused row keeps its layout and
            // just gets new text.
            v = LayoutInflater.from(getContext()).inflate(viewResourceId, null);
        }
        Dictionary dictionary = items.get(position);
        if (dictionary != null) {
            TextView wordLabel = v.findViewById(R.id.textViewItem);
            if (wordLabel != null) {
                wordLabel.setText(dictionary.getWord());
            }

        }

        return v;
    }

    @Override
    public Filter getFilter() {
        // The same filter instance is returned every time, so its suggestions field is shared
        // across calls.
        return nameFilter;
    }

    Filter nameFilter = new Filter() {
        @Override
        public String convertResultToString(Object resultValue) {
            // Turns a chosen match back into text by giving its word.
            return ((Dictionary)resultValue).getWord();
        }
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            if(constraint != null) {
                // Each pass fills a new suggestions list, so a pass never changes the matches that
                // an earlier pass still publishes. For example, "Ap" matches "apple" and "APRIL"
                // but not "map".
                suggestions = new ArrayList<Dictionary>();
                for (Dictionary dictionary : itemsAll) {
                    // case-insensitive prefix match on the word
                    if(dictionary.getWord().toLowerCase().startsWith(constraint.toString().toLowerCase())){
                        suggestions.add(dictionary);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
                return filterResults;
            } else {
                // A null constraint gives zero results, which publishResults treats as no change.
                return new FilterResults();
            }
        }
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            ArrayList<Dictionary> filteredList = (ArrayList<Dictionary>) results.values;
            // With no matches the list is left as it was, so typing "zz" keeps the earlier rows on
            // screen rather than showing an empty list.
            if(results != null && results.count > 0) {
                clear();
                for (Dictionary p : filteredList) {
                    add(p);
                }
                notifyDataSetChanged();
            }
        }
    };
}
