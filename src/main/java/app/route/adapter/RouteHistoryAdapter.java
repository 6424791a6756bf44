/*
 * Lists past routes as rows, each with a start name, an end name and a close button. A row tap
 * passes the row's RouteHistoryBean to onHistoryItemClick, and a close-button tap passes it to
 * onRouteHistoryDelete, both on the single RouteHistoryListener. Removing the entry from the list
 * is left to the listener.
 */
package app.route.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vaijf.ditu.daohang.R;
import com.welvevan.aohang193.entity.RouteHistoryBean;

import java.util.List;

public class RouteHistoryAdapter extends BaseListAdapter<RouteHistoryBean> {

    public RouteHistoryListener listener;

    public RouteHistoryAdapter(Context context, List<RouteHistoryBean> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (convertView == null) {
            view = getInflater().inflate(R.layout.item_route_history, parent, false);
        }

        LinearLayout itemView = ViewHolder.findView(view, R.id.itemView);
        TextView text_start = ViewHolder.findView(view, R.id.text_start);
        TextView text_end = ViewHolder.findView(view, R.id.text_end);
        ImageView btn_close = ViewHolder.findView(view, R.id.btn_close);

        RouteHistoryBean routeHistoryBean = getItems().get(position);
        text_start.setText(routeHistoryBean.getNameStart());
        text_end.setText(routeHistoryBean.getNameEnd());
        // Both handlers are replaced on every bind and capture this position's bean, so a reused
        // row reports the entry it now shows.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at click time, so it can be set after rows are built; until
                // then, taps do nothing.
                if (listener != null) {
                    listener.onHistoryItemClick(routeHistoryBean);
                }
            }
        });

        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onRouteHistoryDelete(routeHistoryBean);
                }
            }
        });

        return view;
    }

    public interface RouteHistoryListener {
        void onRouteHistoryDelete(RouteHistoryBean routeHistoryBean);

        void onHistoryItemClick(RouteHistoryBean routeHistoryBean);
    }

    /**
     * Sets the single listener for both delete and item clicks.
     */
    public void setOnRouteHistoryListener(RouteHistoryListener listener){
        this.listener=listener;
    }

}
