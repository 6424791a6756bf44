/*
 * Base for the list adapters here. It holds a list of items and answers the count, item and id
 * queries a ListView makes, while subclasses supply getView and find row children through
 * ViewHolder.findView. The item list may be null: count is then 0 and getItem returns null.
 */
package app.route.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {

    public Context context;
    public List<T> items;

    public BaseListAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Appends into the current list when there is one, so that list must accept addAll; with no
     * list, the passed list is adopted as it is.
     */
    public void addItems(List<T> items) {
        if (this.items == null) {
            this.items = items;

        } else {
            this.items.addAll(items);
        }
    }

    public LayoutInflater getInflater() {
        return LayoutInflater.from(context);
    }


    public List<T> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items == null ? null : this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids shift whenever items are inserted or removed.
        return position;
    }

    /**
     * cover earlier items with new items
     *
     * @param items new items
     */
    public void replaceItems(List<T> items) {
        if (this.items == null) {
            this.items = items;
        } else {
            this.items.clear();
            if (items != null)
                this.items.addAll(items);
        }
    }

    /**
     * With cover, the passed list becomes the backing list; without it, its elements go through
     * replaceItems into the existing list.
     */
    public void setItems(List<T> items, boolean cover) {
        if (cover) {
            this.items = items;
        } else {
            replaceItems(items);
        }
    }

    public static class ViewHolder {

        @SuppressWarnings("unchecked")
        public static <T extends View> T findView(View convertView, int id) {
            // Each row view's tag holds an id-to-view cache for that row, and a tag already set to
            // another type would fail this cast. For example, the first call for an id runs
            // findViewById and stores the result, and later calls for that id on the same row
            // return it without searching.
            SparseArray<View> holder = (SparseArray<View>) convertView.getTag();
            if (holder == null) {
                holder = new SparseArray<>();
                convertView.setTag(holder);
            }

            View v = holder.get(id);
            if (v == null) {
                v = convertView.findViewById(id);
                holder.put(id, v);
            }

            return (T) v;
        }
    }

}
