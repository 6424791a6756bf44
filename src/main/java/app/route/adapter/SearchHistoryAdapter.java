/*
 * Shows past search strings, one per row; tapping a row passes its string to the
 * SearchHistoryListener when one is set.
 */
package app.route.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vaijf.ditu.daohang.R;

import java.util.List;

public class SearchHistoryAdapter extends BaseListAdapter<String> {

    public SearchHistoryListener listener;

    public SearchHistoryAdapter(Context context, List<String> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (convertView == null) {
            view = getInflater().inflate(R.layout.adapter_search_history, parent, false);
        }

        TextView textView = ViewHolder.findView(view, R.id.text_start);
        ViewHolder.findView(view, R.id.rootSearchHistory).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The item is looked up by position when the tap happens, not when the row is
                    // bound, so if the list changed in between, the string now at that index is
                    // passed.
                    listener.onSearchHistoryClick(getItems().get(position));
                }
            }
        });
        textView.setText(getItems().get(position));

        return view;
    }

    public interface SearchHistoryListener {
        void onSearchHistoryClick(String text);
    }

    /**
     * Sets the click listener.
     */
    public void setOnSearchHistoryListener(SearchHistoryListener listener) {
        this.listener = listener;
    }

}
