/*
 * Shows POI search results. Each row gets the POI name with the current keyword highlighted, a
 * distance from the application's stored POI, and an address area whose layout depends on the POI
 * type. The keyword is a static field, so setKeyword on any instance changes what every PoiAdapter
 * highlights on its next bind. Tapping a row passes its PoiBean to the listener set through
 * setOnSelectPoiListener, if there is one.
 */
package app.route.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.util.SmartUtil;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.just.agentweb.R;
import com.welvevan.aohang193.MyApplication;
import com.welvevan.aohang193.entity.PoiBean;
import com.welvevan.aohang193.entity.TypePoi;
import com.welvevan.aohang193.view.WarpLinearLayout;

import java.util.List;

public class PoiAdapter extends BaseListAdapter<PoiBean> {

    public PoiSelectListener listener;
    /**
     * Static, so it is shared by all instances and outlives any single adapter.
     */
    public static String keyWord;

    public PoiAdapter(Context context, List<PoiBean> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View oldView, ViewGroup parent) {
        final PoiBean poiBean = getItems().get(position);
        View view = oldView;
        if (oldView == null) {
            view = getInflater().inflate(com.vaijf.ditu.daohang.R.layout.item_search_result, parent, false);
        }

        WarpLinearLayout tvAddress = ViewHolder.findView(view, com.vaijf.ditu.daohang.R.id.oneLineContainer);
        TextView tvName = ViewHolder.findView(view, com.vaijf.ditu.daohang.R.id.text_name);
        RelativeLayout rootSearchHistory = ViewHolder.findView(view, com.vaijf.ditu.daohang.R.id.rootSearchHistory);
        TextView text_info = ViewHolder.findView(view, com.vaijf.ditu.daohang.R.id.text_info);
        // Distance is shown only when the application holds a reference POI and this result is not
        // a bus or subway line; lines and the case with no reference POI hide the field.
        if (MyApplication.getInstance().getPoiBean() != null) {
            if (poiBean.getTypePoi() == TypePoi.BUS_LINE || poiBean.getTypePoi() == TypePoi.SUBWAY_LINE) {
                text_info.setVisibility(View.GONE);
            } else {
                LatLng myLatLng = new LatLng(MyApplication.getInstance().getPoiBean().getLatitude(), MyApplication.getInstance().getPoiBean().getLongitude());
                LatLng poiLatLng = new LatLng(poiBean.getLatitude(), poiBean.getLongitude());
                // Straight-line distance in meters from the reference POI, truncated to an int.
                int distance = (int) AMapUtils.calculateLineDistance(myLatLng, poiLatLng);
                text_info.setVisibility(View.VISIBLE);
                // Below 1000 m the meters are shown. From 1000 m on, integer division gives whole
                // kilometers, so 2600 m shows as 2 公里. A distance of 0 hides the field.
                if (1000 > distance && distance > 0) {
                    text_info.setText(distance + "米");
                } else if (1000 <= distance) {
                    text_info.setText((distance / 1000) + "公里");
                } else {
                    text_info.setVisibility(View.GONE);
                }
            }
        } else {
            text_info.setVisibility(View.GONE);
        }

        // Only the first occurrence of the keyword is coloured: for the name "中山公园站" and the
        // keyword "公园", the span runs from index 2 to 4.
        if (!TextUtils.isEmpty(keyWord) && poiBean.getName().contains(keyWord)) {
            try {
                SpannableStringBuilder spannable = new SpannableStringBuilder(poiBean.getName());

                spannable.setSpan(
                        new ForegroundColorSpan(Color.parseColor("#c06ca0")),
                        poiBean.getName().indexOf(keyWord),
                        poiBean.getName().indexOf(keyWord) + keyWord.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                tvName.setText(spannable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            tvName.setText(poiBean.getName());
        }

        // The address area is rebuilt on every bind, because addAddressViews clears the container
        // first.
        addAddressViews(context, tvAddress, poiBean);

        rootSearchHistory.setOnClickListener(view1 -> notifyPoiSelected(poiBean, view1));


        return view;
    }

    /**
     * Clicks are dropped while no listener is set.
     */
    private void notifyPoiSelected(PoiBean poiBean, View view) {
        if (listener != null) {
            listener.setPoiEnd(poiBean);
        }
    }


    public final void addAddressViews(Context context, ViewGroup addressContainer, PoiBean poiBean) {
        // A null bean returns before the container is cleared, so the container keeps whatever it
        // held.
        if (poiBean == null) return;
        TypePoi typePoi = poiBean.getTypePoi();
        addressContainer.removeAllViews();
        // For bus and subway stations the address holds ';'-separated entries, each shown as its
        // own one-line chip; "A;B;C" gives three chips.
        if (typePoi == TypePoi.BUS_STATION || typePoi == TypePoi.SUBWAY_STATION) {
            String[] addressParts = poiBean.getAddress().split(";");
            for (int i = 0; i < addressParts.length; i++) {
                TextView tvAddress = new TextView(context);
                tvAddress.setPadding(
                        SmartUtil.dp2px(4.0F),
                        SmartUtil.dp2px(2.0F),
                        SmartUtil.dp2px(4.0F),
                        SmartUtil.dp2px(2.0F));
                tvAddress.setText(addressParts[i]);
                tvAddress.setTextSize(SmartUtil.dp2px(4.0F));
                tvAddress.setMaxLines(1);
                tvAddress.setTop(10);
                tvAddress.setGravity(Gravity.CENTER);
                tvAddress.setTextColor(typePoi == TypePoi.SUBWAY_STATION ? context.getResources().getColor(R.color.white) : context.getResources().getColor(com.amap.api.navi.R.color.amap_navi_white));
                // Subway chips get the start background on the first entry and the end background
                // on the rest; bus station chips all use the primary background.
                if (typePoi == TypePoi.SUBWAY_STATION) {
                    tvAddress.setTextColor(context.getResources().getColor(R.color.white));
                    if (i == 0) {
                        tvAddress.setBackground(context.getResources().getDrawable(com.vaijf.ditu.daohang.R.drawable.subway_start_bg));
                    } else {
                        tvAddress.setBackground(context.getResources().getDrawable(com.vaijf.ditu.daohang.R.drawable.subway_end_bg));
                    }
                } else {
                    tvAddress.setTextColor(context.getResources().getColor(com.amap.api.navi.R.color.amap_navi_white));
                    tvAddress.setBackground(context.getResources().getDrawable(com.vaijf.ditu.daohang.R.drawable.primary_bg));
                }
                addressContainer.addView(tvAddress);
            }
        } else {
            // Every other type gets a single gray line of address, cut with an ellipsis when it is
            // too long.
            TextView tvAddress = new TextView(context);
            tvAddress.setTextColor(Color.parseColor("#9933322E"));
            tvAddress.setText(poiBean.getAddress());
            tvAddress.setTextSize(12.0F);
            tvAddress.setMaxLines(1);
            tvAddress.setEllipsize(TextUtils.TruncateAt.END);
            tvAddress.setGravity(Gravity.CENTER);
            addressContainer.addView(tvAddress);
        }
    }

    public void setKeyword(String keyword) {
        keyWord = keyword;
    }

    public interface PoiSelectListener {
        void setPoiEnd(PoiBean poiBean);
    }

    public void setOnSelectPoiListener(PoiSelectListener listener) {
        this.listener = listener;
    }

}
