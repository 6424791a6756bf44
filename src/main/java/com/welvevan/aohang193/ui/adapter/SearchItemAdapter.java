/*
 * Lists search entries, each with an icon and a title, and reports taps to the listener given at
 * construction. setItems copies entries into the adapter's own list. onCreateViewHolder inflates a
 * row whose holder looks up its views once, and onBindViewHolder fills those views from the entry
 * at that position. onBindViewHolder also attaches a click handler that passes only the entry's
 * title to ItemClickListener. setItems sends no change notification, so the RecyclerView redraws
 * only when the caller notifies it.
 */
package com.welvevan.aohang193.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vaijf.ditu.daohang.R;
import com.welvevan.aohang193.entity.SearchItemBean;

import java.util.ArrayList;
import java.util.List;

public class SearchItemAdapter extends RecyclerView.Adapter<SearchItemAdapter.ItemViewHolder> {
    /**
     * The field is public, but setItems refills it in place, so the same list instance stays in
     * use.
     */
    public List<SearchItemBean> items = new ArrayList<>();
    public ItemClickListener listener;

    public SearchItemAdapter(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Only the title reaches the listener; the bean's other fields and the clicked view are
     * dropped.
     */
    private void handleItemClick(SearchItemBean bean, View view) {
        listener.onItemClick(bean.title);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        SearchItemBean item = items.get(position);
        holder.nameText.setText(item.title);
        // The lambda captures the entry for this position, so a recycled holder gets a fresh
        // handler on every bind and never reports an earlier entry.
        holder.rootLayout.setOnClickListener(v -> handleItemClick(item, v));
        // The entry's icon field is used directly as a drawable resource id.
        holder.iconView.setImageResource(item.icon);
    }

    public interface ItemClickListener {
        void onItemClick(String title);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {

    }

    @Override
    public int getItemViewType(int position) {
        return -1;
    }

    /**
     * The adapter's list is cleared before copying. A null argument therefore throws from addAll
     * after the old entries are gone, and passing the adapter's own list leaves it empty.
     */
    public void setItems(List<SearchItemBean> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    @Override
    public int getItemCount() {
        // Guards against the public field having been set to null from outside, which setItems
        // itself never does.
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        return -1;
    }

    @Override
    public void registerAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        super.registerAdapterDataObserver(observer);
    }

    @Override
    public void unregisterAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        super.unregisterAdapterDataObserver(observer);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {

    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {

    }

    /**
     * The three views are found by id once when the holder is created, so binding does no lookups.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public LinearLayout rootLayout;
        public ImageView iconView;
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.name);
            iconView = itemView.findViewById(R.id.img);
            rootLayout = itemView.findViewById(R.id.root);
        }

    }


}
