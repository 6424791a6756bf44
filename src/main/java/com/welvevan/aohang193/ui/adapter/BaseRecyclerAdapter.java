package com.welvevan.aohang193.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list: keeps the context and the data, counts the rows; subclasses
 * create and fill the rows through the plain ViewHolder and its rootView.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.ViewHolder> {

    private final Context context;
    private List<T> dataList;

    public BaseRecyclerAdapter(Context context, List<T> dataList) {
        this.context = context;
        // A null list becomes an empty one, so getItemCount never sees null.
        this.dataList = dataList == null ? new ArrayList<>() : dataList;
    }

    public Context getContext() {
        return context;
    }

    /**
     * This returns the live list, not a copy.
     */
    public List<T> getDataList() {
        return dataList;
    }

    /** Replaces the rows with the given list and redraws. */
    public void setData(List<T> list) {
        // The given list itself is kept, not a copy. Later changes to it show only after the next
        // notify.
        this.dataList = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View rootView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
        }
    }
}
