/*
 * Fills each row of a transit plan. The step's flags pick an icon and a line of text. The
 * connector icons above and below, and the split line, are hidden for the first and last steps.
 * All rows inflate one segment layout and use the base adapter's holder.
 */
package com.welvevan.aohang193.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.vaijf.ditu.daohang.R;
import com.welvevan.aohang193.entity.SchemeBusStep;

import java.util.List;

/**
 * The steps of a transit plan as a vertical list: start, then each walk, bus, railway and taxi
 * part, then the arrival.
 */
public class BusDetailsAdapter extends BaseRecyclerAdapter<SchemeBusStep> {

    public BusDetailsAdapter(Context context, List<SchemeBusStep> list) {
        super(context, list);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        ImageView dirIcon = viewHolder.rootView.findViewById(R.id.bus_dir_icon);
        TextView lineName = viewHolder.rootView.findViewById(R.id.bus_line_name);
        ImageView dirIconUp = viewHolder.rootView.findViewById(R.id.bus_dir_icon_up);
        ImageView dirIconDown = viewHolder.rootView.findViewById(R.id.bus_dir_icon_down);
        ImageView splitLine = viewHolder.rootView.findViewById(R.id.bus_seg_split_line);
        SchemeBusStep step = getDataList().get(i);
        // The start step has no upward connector or split line and the end step has no downward
        // one, so the chain of icons begins and ends on those rows.
        dirIconUp.setVisibility(step.isStart() ? View.GONE : View.VISIBLE);
        dirIconDown.setVisibility(step.isEnd() ? View.GONE : View.VISIBLE);
        splitLine.setVisibility(step.isStart() ? View.GONE : View.VISIBLE);
        // Flags are tested in this order and the first true one decides the icon and text.
        if (step.isStart()) {
            dirIcon.setImageResource(R.drawable.dir_start);
            lineName.setText("出发");
        } else if (step.isEnd()) {
            dirIcon.setImageResource(R.drawable.dir_end);
            lineName.setText("到达终点");
        } else if (step.isWalk()) {
            dirIcon.setImageResource(R.drawable.dir_start);
            // The walk distance is cast to int, which truncates, e.g. 125.8 m shows as 步行125米.
            lineName.setText("步行" + (int) step.getBusStep().getWalk().getDistance() + "米");
        } else if (step.isBus()) {
            dirIcon.setImageResource(R.mipmap.white_positionbus);
            // The shown stop count is the pass-station number plus one, e.g. 4 passed stations
            // show as 经过5站.
            lineName.setText("乘坐 " + step.getBusStep().getBusLine().getBusLineName()
                    + "，经过" + (step.getBusStep().getBusLine().getPassStationNum() + 1) + "站");
        } else if (step.isRailway()) {
            dirIcon.setImageResource(R.mipmap.white_positionbus);
            lineName.setText("乘坐火车");
        } else if (step.isTaxi()) {
            dirIcon.setImageResource(R.drawable.dir_start);
            lineName.setText("打车");
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_bus_segment, viewGroup, false);
        return new ViewHolder(view);
    }
}
