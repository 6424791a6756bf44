/*
 * Measures a path length or an enclosed area on an AMap map from points the user taps. Each tap,
 * undo or clear changes the points list and the parallel markers list, then redraw removes the old
 * overlay, draws a new polyline or polygon and refreshes the result text. The MapView is passed
 * each lifecycle callback of the activity.
 */
package com.welvevan.aohang193.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.vaijf.ditu.daohang.R;
import com.welvevan.aohang193.MyApplication;
import com.welvevan.aohang193.entity.PoiBean;

import java.util.ArrayList;
import java.util.List;

/*
地图测距 / 面积测绘：在地图上点选各点，连线并算出距离或面积
 */
public class MeasureUse1Activity193 extends BaseActivity<ViewDataBinding> {

    private MapView mapView;
    private AMap aMap;
    private TextView resultText;
    /**
     * 0 for distance and 1 for area, read once from the intent; any value other than 1 works as
     * distance.
     */
    private int type;
    /**
     * points and markers always change together, so the last marker belongs to the last point.
     */
    private final List<LatLng> points = new ArrayList<>();
    private final List<Marker> markers = new ArrayList<>();
    /**
     * At most one of polyline and polygon is on the map at a time, because redraw removes both
     * before drawing.
     */
    private Polyline polyline;
    private Polygon polygon;

    /** type 0: distance, 1: area. */
    public static void startAc(Context context, int type) {
        Intent intent = new Intent(context, MeasureUse1Activity193.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int initContentViewdh192(Bundle savedInstanceState) {
        return R.layout.activity_measure;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map view receives the saved state through its own onCreate, matching the forwarding
        // in onResume, onPause, onSaveInstanceState and onDestroy.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        type = getIntent().getIntExtra("type", 0);
        getCustomTitle(type == 1 ? "面积测绘" : "地图测距");
        mapView = findViewById(R.id.mapView);
        resultText = findViewById(R.id.tvResult);
        aMap = mapView.getMap();
        PoiBean me = MyApplication.getInstance().getPoiBean();
        // A position of exactly 0,0 is taken as no location yet, so the camera is moved and zoomed
        // only for a real position.
        if (me != null && (me.getLatitude() != 0 || me.getLongitude() != 0)) {
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(me.getLatitude(), me.getLongitude())));
            aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        }
        aMap.setOnMapClickListener(this::addPoint);
        findViewById(R.id.btnUndo).setOnClickListener(v -> undo());
        findViewById(R.id.btnClear).setOnClickListener(v -> clear());
        showResult();
    }

    private void addPoint(LatLng latLng) {
        points.add(latLng);
        // An anchor of 0.5,0.5 centres the marker on the tapped point.
        markers.add(aMap.addMarker(new MarkerOptions().position(latLng).anchor(0.5f, 0.5f)));
        redraw();
    }

    private void undo() {
        if (points.isEmpty())
            return;
        points.remove(points.size() - 1);
        // remove on the list returns the marker, and the marker's own remove takes it off the map.
        markers.remove(markers.size() - 1).remove();
        redraw();
    }

    private void clear() {
        for (Marker marker : markers)
            marker.remove();
        markers.clear();
        points.clear();
        redraw();
    }

    private void redraw() {
        if (polyline != null) {
            polyline.remove();
            polyline = null;
        }
        if (polygon != null) {
            polygon.remove();
            polygon = null;
        }
        // In area mode two points are still drawn as a line and three or more close into a
        // polygon, while a single point shows only its marker.
        if (type == 1 && points.size() >= 3) {
            polygon = aMap.addPolygon(new PolygonOptions().addAll(points)
                    .fillColor(Color.parseColor("#332A7BF6")).strokeColor(Color.parseColor("#2A7BF6")).strokeWidth(6));
        } else if (points.size() >= 2) {
            polyline = aMap.addPolyline(new PolylineOptions().addAll(points).color(Color.parseColor("#2A7BF6")).width(8));
        }
        showResult();
    }

    private void showResult() {
        if (type == 1) {
            if (points.size() < 3) {
                resultText.setText("请在地图上点选至少3个点");
                return;
            }
            // The value is treated as square metres: 2500000 shows as 面积：2.50平方公里 and 850 shows as
            // 面积：850平方米.
            float area = AMapUtils.calculateArea(points);
            resultText.setText(area >= 1000000 ? String.format("面积：%.2f平方公里", area / 1000000)
                    : String.format("面积：%.0f平方米", area));
        } else {
            if (points.size() < 2) {
                resultText.setText("请在地图上点选至少2个点");
                return;
            }
            // Segments are added in tap order, so for points A, B, C the total is AB plus BC and
            // the path is not closed; 1500 shows as 距离：1.50公里.
            float distance = 0;
            for (int i = 1; i < points.size(); i++)
                distance += AMapUtils.calculateLineDistance(points.get(i - 1), points.get(i));
            resultText.setText(distance >= 1000 ? String.format("距离：%.2f公里", distance / 1000)
                    : String.format("距离：%.0f米", distance));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}
