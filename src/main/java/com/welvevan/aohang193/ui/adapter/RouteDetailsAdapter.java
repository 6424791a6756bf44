/*
 * Shows a list of plain strings in a RecyclerView, one per row. onCreateViewHolder inflates each
 * row from the route-details item layout, and onBindViewHolder writes the string at the bound
 * position into that row's text view.
 */
package com.welvevan.aohang193.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vaijf.ditu.daohang.R;

import java.util.List;

public class RouteDetailsAdapter extends BaseRecyclerAdapter<String> {

    public interface OnItemClickListener {}

    public void setOnItemClickListener(OnItemClickListener listener) {

    }
    public RouteDetailsAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        // The text view is looked up again on every bind, not cached in the holder, so any row
        // inflated from this layout must contain the text_details view.
        TextView itemTextView=viewHolder.rootView.findViewById(R.id.text_details);

        itemTextView.setText(getDataList().get(i));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_route_details, viewGroup, false);

        return new ViewHolder(view);
    }


}
