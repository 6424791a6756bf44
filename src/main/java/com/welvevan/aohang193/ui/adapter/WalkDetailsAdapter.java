/*
 * Renders a walking route as a vertical list of steps from the map SDK's WalkStep objects, using
 * the bus-segment row layout. onBindViewHolder draws the first position as a start marker and the
 * last as an arrival marker, both with fixed labels and icons. Each middle position shows its
 * step's action icon and instruction text. The up and down connector icons and the split line are
 * shown or hidden by position, so the rows join into one line that begins at the start row and
 * ends at the arrival row.
 */
package com.welvevan.aohang193.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import common.lib.app.util.overlay.BusPathUtils;

import com.amap.api.services.route.WalkStep;
import com.vaijf.ditu.daohang.R;

import java.util.List;

public class WalkDetailsAdapter extends BaseRecyclerAdapter<WalkStep> {
    public interface OnItemClickListener {}

    public void setOnItemClickListener(OnItemClickListener listener) {

    }
    public WalkDetailsAdapter(Context context, List<WalkStep> list) {
        super(context, list);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        ImageView mBusDirIcon=viewHolder.rootView.findViewById(R.id.bus_dir_icon);
        TextView mBusLineName=viewHolder.rootView.findViewById(R.id.bus_line_name);
        ImageView mBusDirIconUp=viewHolder.rootView.findViewById(R.id.bus_dir_icon_up);
        ImageView mBusDirIconDown=viewHolder.rootView.findViewById(R.id.bus_dir_icon_down);
        ImageView mBusSegSplitLine = viewHolder.rootView.findViewById(R.id.bus_seg_split_line);
        // The step is fetched for every position, though its data is used only in the middle
        // branch.
        WalkStep walkStep = getDataList().get(i);
        // Position 0 is checked first, so a single-step list is drawn as a start row and no
        // arrival row appears.
        if (i == 0) {
            mBusDirIcon.setImageResource(R.drawable.dir_start);
            mBusLineName.setText("出发");
            mBusDirIconUp.setVisibility(View.GONE);
            mBusDirIconDown.setVisibility(View.VISIBLE);
            mBusSegSplitLine.setVisibility(View.GONE);
        } else if (i == getDataList().size() - 1) {
            mBusDirIcon.setImageResource(R.drawable.dir_end);
            mBusLineName.setText("到达终点");
            mBusDirIconUp.setVisibility(View.VISIBLE);
            mBusDirIconDown.setVisibility(View.GONE);
            mBusSegSplitLine.setVisibility(View.VISIBLE);
        } else {
            // BusPathUtils maps the step's action to an icon resource id.
            mBusDirIcon.setImageResource(BusPathUtils.getActionIconId( walkStep.getAction()));
            mBusLineName.setText(walkStep.getInstruction());
            mBusDirIconUp.setVisibility(View.VISIBLE);
            mBusDirIconDown.setVisibility(View.VISIBLE);
            mBusSegSplitLine.setVisibility(View.VISIBLE);

        }



    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_bus_segment, viewGroup, false);

        return new ViewHolder(view);
    }


}
