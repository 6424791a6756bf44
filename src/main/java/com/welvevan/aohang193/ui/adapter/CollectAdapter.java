/*
 * Favourite places list with a selection list kept beside the data. The public editMode flag is
 * read on every bind and every tap: it shows the tick icons and turns taps into toggles. The
 * current selection is handed out as a copy.
 */
package com.welvevan.aohang193.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.vaijf.ditu.daohang.R;
import com.welvevan.aohang193.entity.PoiBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The favourite places: name and address of each. Out of edit mode a tap asks to navigate to the
 * place; in edit mode a tap ticks or unticks it for deletion.
 */
public class CollectAdapter extends BaseRecyclerAdapter<PoiBean> {

    public interface OnNavigateListener {
        void onNavigate(PoiBean item);
    }

    /**
     * Rows pick up a change only when they are next bound, since the flag is read inside
     * onBindViewHolder.
     */
    public boolean editMode;
    private final List<PoiBean> selectedList = new ArrayList<>();
    private final OnNavigateListener listener;

    public CollectAdapter(Context context, List<PoiBean> list, OnNavigateListener listener) {
        super(context, list);
        this.listener = listener;
    }

    public void selectAll() {
        selectedList.clear();
        selectedList.addAll(getDataList());
        notifyDataSetChanged();
    }

    public void clearSelection() {
        selectedList.clear();
        notifyDataSetChanged();
    }

    public List<PoiBean> getSelectedList() {
        // A copy is returned, so removing items from it does not change the selection.
        return new ArrayList<>(selectedList);
    }

    @Override
    public void setData(List<PoiBean> list) {
        // New data drops the old selection, so no tick refers to an item that is no longer listed.
        selectedList.clear();
        super.setData(list);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        ImageView checkImage = viewHolder.rootView.findViewById(R.id.ivCheck);
        TextView nameText = viewHolder.rootView.findViewById(R.id.tvName);
        TextView addressText = viewHolder.rootView.findViewById(R.id.tvAddress);
        PoiBean item = getDataList().get(i);
        nameText.setText(item.getName());
        addressText.setText(item.getAddress());
        checkImage.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // Membership uses List.contains and remove, so it follows PoiBean's equals.
        checkImage.setImageResource(selectedList.contains(item) ? R.mipmap.check_c : R.mipmap.check_n);
        viewHolder.rootView.setOnClickListener(v -> {
            if (editMode) {
                // remove returns false when the item was not selected, and it is then added, so
                // each tap toggles it.
                if (!selectedList.remove(item))
                    selectedList.add(item);
                // getAdapterPosition gives the holder's current position, so only this row is
                // redrawn with its new tick.
                notifyItemChanged(viewHolder.getAdapterPosition());
            } else if (listener != null) {
                listener.onNavigate(item);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_collect, viewGroup, false);
        return new ViewHolder(view);
    }
}
