/*
 * Grid adapter that owns its list. setData replaces the list and redraws everything. addData
 * appends a page and announces only the new range. Each bound cell loads its poster with Glide and
 * reports its spot when tapped.
 */
package com.welvevan.aohang193.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.vaijf.ditu.daohang.R;
import com.welvevan.aohang193.net.common.vo.ScenicSpotVO;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of street-view / scenic spots: the poster and the title of each; a tap reports the spot.
 */
public class DataListAdapter extends RecyclerView.Adapter<DataListAdapter.ItemViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(ScenicSpotVO scenicSpotVO);
    }

    private final List<ScenicSpotVO> dataList = new ArrayList<>();
    private final OnItemClickListener listener;

    public DataListAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<ScenicSpotVO> list) {
        // Clearing first means a null list leaves the grid empty.
        dataList.clear();
        if (list != null)
            dataList.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<ScenicSpotVO> list) {
        // A null or empty page is ignored, so no empty insert is announced.
        if (list == null || list.isEmpty())
            return;
        // The old size is where the new rows start, e.g. 20 rows plus a page of 10 inserts
        // positions 20 to 29.
        int start = dataList.size();
        dataList.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_data_list, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        ScenicSpotVO vo = dataList.get(position);
        holder.titleText.setText(vo.getTitle());
        // Glide binds the load to the image view, so a recycled cell's new load replaces its
        // earlier one. centerCrop fills the cell.
        Glide.with(holder.posterImage).load(vo.getPoster()).centerCrop().into(holder.posterImage);
        // The listener captures this row's spot and is replaced on every rebind.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null)
                listener.onItemClick(vo);
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final ImageView posterImage;
        final TextView titleText;

        /**
         * The two views are looked up once per holder and reused on every bind.
         */
        ItemViewHolder(View itemView) {
            super(itemView);
            posterImage = itemView.findViewById(R.id.ivPoster);
            titleText = itemView.findViewById(R.id.tvTitle);
        }
    }
}
