/*
 * Builds the rows of a bus route result list, one row per BusPath. For each row, getView asks
 * BusPathUtils for the route segments and a step summary. It fills a wrapping container with one
 * chip per segment and separator icons between them, and writes the station count, cost and time
 * into a summary line. Tapping the row's root view hands the row's BusPath to the listener passed
 * to the constructor.
 */
package app.route.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.util.SmartUtil;
import common.lib.app.util.overlay.BusPathUtils;

import com.amap.api.services.route.BusPath;
import com.vaijf.ditu.daohang.R;
import com.welvevan.aohang193.entity.BusRouteModel;
import com.welvevan.aohang193.entity.BusStepModel;
import com.welvevan.aohang193.entity.BusType;
import com.welvevan.aohang193.view.WarpLinearLayout;

import java.util.List;

public class BusRouteAdapter extends BaseListAdapter<BusPath> {

    public BusPathClickListener listener;

    public BusRouteAdapter(Context context, List<BusPath> items, BusPathClickListener listener) {
        super(context, items);
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (convertView == null) {
            view = getInflater().inflate(R.layout.item_bus_route_new, parent, false);
        }

        WarpLinearLayout llContainer = ViewHolder.findView(view, R.id.llContainer); // 自定义的一个类似于线性布局的布局类，这样才能让坐路公交自动换行
        llContainer.removeAllViews(); // 先全部移除，避免懒加载多次创建同一ITEM时会添加多余的

        TextView tvTime = ViewHolder.findView(view, R.id.tvTime);
        TextView walkText = ViewHolder.findView(view, R.id.walkText);

        final BusPath busPath = getItems().get(position);
        if (busPath.getSteps() != null) {
            // Route chips and the summary line are only filled when the path has steps. Otherwise
            // they are emptied, so a reused row keeps none of the previous row's texts.
            List<BusRouteModel> busRouteModels = BusPathUtils.getBusRouteList(busPath); // 得到一个列表，里面是交通的模型
            addRouteSteps(view, llContainer, busRouteModels); // 处理容器视图

            BusStepModel stepModel = BusPathUtils.getBusStepModel(busPath); // 拿到腿的模型

            String stationNum = stepModel.getStationNum();
            // A station text of exactly "0站" is shown as "1站"; any other text is kept.
            if (!TextUtils.isEmpty(stepModel.getStationNum()) && stepModel.getStationNum().equals("0站")) { //处理奇怪情况
                stationNum = "1站";
            }
            // A zero cost is left out, so the summary reads the station text, a hyphen and the
            // time; otherwise the cost followed by 元 sits between them.
            if (busPath.getCost() != 0) {
                tvTime.setText(stationNum + "-" + busPath.getCost() + "元-" + stepModel.getTime());
            } else {
                tvTime.setText(stationNum + "-" + stepModel.getTime());
            }
            walkText.setText(stepModel.getWalkDis());
        } else {
            tvTime.setText("");
            walkText.setText("");
        }

        // The listener is set again on every bind with this call's path, so a reused row reports
        // the path it now shows, not the one it was first built for.
        ViewHolder.findView(view, R.id.relRootClick).setOnClickListener(v -> handleBusPathClick(busPath, v));

        return view;
    }

    /**
     * 处理公交ITEM点击事件
     *
     * @param busPath 实体类
     * @param view    视图
     */
    private void handleBusPathClick(BusPath busPath, View view) {
        this.listener.onBusPathClick(busPath);
    }

    /**
     * 给交通容器添加路线
     *
     * @param view        视图
     * @param container 容器
     * @param models      交通实体类
     */
    public final void addRouteSteps(View view, ViewGroup container, List<BusRouteModel> models) {
        // For n models this adds n chips and n - 1 separator icons, interleaved: with 3 models the
        // container gets chip, icon, chip, icon, chip. An empty list adds nothing.
        for (int i = 0; i < models.size(); i++) {
            container.addView(createRouteStepView(view, i, models.get(i)));

            if (i != models.size() - 1) {
                ImageView iv = new ImageView(context);
                iv.setImageDrawable(context.getResources().getDrawable(R.mipmap.white_positionbus));
                // The 6 dp top padding moves the icon down relative to the chips.
                iv.setPadding(0, SmartUtil.dp2px(6.0F), 0, 0);
                container.addView(iv);
            }
        }
    }

    /**
     * 创建一个交通的门户
     *
     * @param view  视图
     * @param index 当前腿的序号
     * @param model 模型
     * @return 一个新的交通的门户
     */
    @NonNull
    public final TextView createRouteStepView(View view, int index, BusRouteModel model) {
        TextView tv = new TextView(view.getContext());
        tv.setPadding(
                SmartUtil.dp2px(6.0F),
                SmartUtil.dp2px(3.0F),
                SmartUtil.dp2px(6.0F),
                SmartUtil.dp2px(3.0F));
        tv.setText(model.getRouteName());
        tv.setTextSize(SmartUtil.dp2px(6.0F));
        // Subway chips get white text and a background chosen by position: the first chip in the
        // path uses the start background and every later one the end background. All other bus
        // types use the primary background.
        if (model.getBusType() == BusType.subway) {
            tv.setTextColor(view.getContext().getResources().getColor(com.just.agentweb.R.color.white));
            if (index == 0) {
                tv.setBackground(view.getContext().getResources().getDrawable(R.drawable.subway_start_bg));
            } else {
                tv.setBackground(view.getContext().getResources().getDrawable(R.drawable.subway_end_bg));
            }
        } else {
            tv.setTextColor(view.getContext().getResources().getColor(com.amap.api.navi.R.color.amap_navi_white));
            tv.setBackground(view.getContext().getResources().getDrawable(R.drawable.primary_bg));
        }
        return tv;
    }

    public interface BusPathClickListener {
        void onBusPathClick(BusPath busPath);
    }

}
