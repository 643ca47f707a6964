/*
 * Adapts the rankings list for the ranking list view, inflating item_ranking rows and filling each
 * row's two texts from a MapEntry's key and value.
 */
package com.ralraria.beergame.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ralraria.beergame.R;
import com.ralraria.beergame.activities.RankingActivity;
import com.ralraria.beergame.core.network.MapEntry;

import java.util.ArrayList;

/**
 * One row a ranking entry: the player's name and score, in the server's order.
 */
public class RankingAdapter extends ArrayAdapter<MapEntry> {

    /**
     * rankings is a raw ArrayList, so its elements are taken to be MapEntry objects without a
     * compile-time check.
     */
    public RankingAdapter(RankingActivity activity, int resource, ArrayList rankings) {
        super(activity, resource, rankings);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are refilled in place; only a null convertView inflates a new row.
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.item_ranking, parent, false);
        MapEntry entry = getItem(position);
        ((TextView) row.findViewById(R.id.ranking_name)).setText((String) entry.getKey());
        ((TextView) row.findViewById(R.id.ranking_score)).setText((String) entry.getValue());
        return row;
    }
}
