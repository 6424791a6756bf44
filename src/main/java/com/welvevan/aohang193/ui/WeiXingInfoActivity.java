/*
 * Lists the visible satellites and counts those used for the fix. A GNSS status callback is
 * registered while the screen is resumed and removed on pause. Each status update rebuilds a
 * shared list of string rows on the UI thread, and the inline RecyclerView adapter reads that list
 * by position. Before the first update, and on systems below Android N, the list stays empty and
 * the count shows zero.
 */
package com.welvevan.aohang193.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.GnssStatus;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vaijf.ditu.daohang.R;
import com.welvevan.aohang193.databinding.ItemWeixingInfoBinding;

import java.util.ArrayList;
import java.util.List;

/*
空天卫星：当前可见的卫星
 */
public class WeiXingInfoActivity extends BaseActivity<ViewDataBinding> {

    private LocationManager locationManager;
    private GnssStatus.Callback gnssCallback;
    private TextView countText;
    /**
     * Each row holds five texts in fixed order: constellation, satellite number, signal,
     * elevation, azimuth; onBindViewHolder reads indexes 0 to 4.
     */
    private final List<String[]> satellites = new ArrayList<>();
    private final RecyclerView.Adapter<SatelliteHolder> adapter = new RecyclerView.Adapter<SatelliteHolder>() {
        @NonNull
        @Override
        public SatelliteHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The binding is created directly and its root is set by hand to the inflated
            // LinearLayout, so the holder's root is that view.
            ItemWeixingInfoBinding binding = new ItemWeixingInfoBinding();
            binding.root = (LinearLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_weixing_info, parent, false);
            return new SatelliteHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull SatelliteHolder holder, int position) {
            // The five text views are looked up by id on every bind rather than kept in the
            // holder.
            String[] row = satellites.get(position);
            ((TextView) holder.binding.getRoot().findViewById(R.id.tvType)).setText(row[0]);
            ((TextView) holder.binding.getRoot().findViewById(R.id.tvSvid)).setText(row[1]);
            ((TextView) holder.binding.getRoot().findViewById(R.id.tvSnr)).setText(row[2]);
            ((TextView) holder.binding.getRoot().findViewById(R.id.tvElevation)).setText(row[3]);
            ((TextView) holder.binding.getRoot().findViewById(R.id.tvAzimuth)).setText(row[4]);
        }

        @Override
        public int getItemCount() {
            return satellites.size();
        }
    };

    @Override
    public int initContentViewdh192(Bundle savedInstanceState) {
        return R.layout.activity_weixing_info;
    }

    @Override
    public void init() {
        getCustomTitle("空天卫星");
        countText = findViewById(R.id.tvCount);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Called with null before any callback arrives, so the screen starts with an empty list
        // and a count of zero of zero.
        showSatellites(null);
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onResume() {
        super.onResume();
        // GnssStatus callbacks exist only from Android N, so older systems never register and keep
        // the empty list.
        if (locationManager == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
            return;
        // The callback is created once and reused, so the same instance is registered on each
        // resume and removed on each pause.
        if (gnssCallback == null) {
            gnssCallback = new GnssStatus.Callback() {
                @Override
                public void onSatelliteStatusChanged(@NonNull GnssStatus status) {
                    // runOnUiThread keeps every change to the list and the views on the main
                    // thread; it runs at once when already there.
                    runOnUiThread(() -> showSatellites(status));
                }
            };
        }
        try {
            // Without location permission the SecurityException is printed and the screen keeps
            // its current list.
            locationManager.registerGnssStatusCallback(gnssCallback);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (locationManager != null && gnssCallback != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            locationManager.unregisterGnssStatusCallback(gnssCallback);
    }

    private void showSatellites(GnssStatus status) {
        satellites.clear();
        int used = 0;
        if (status != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            for (int i = 0; i < status.getSatelliteCount(); i++) {
                // Only satellites used in the current fix are counted, but every visible one is
                // listed.
                if (status.usedInFix(i))
                    used++;
                satellites.add(new String[]{
                        constellationName(status.getConstellationType(i)),
                        "编号 " + status.getSvid(i),
                        "信号 " + Math.round(status.getCn0DbHz(i)) + " dB",
                        "仰角 " + Math.round(status.getElevationDegrees(i)) + "°",
                        "方位 " + Math.round(status.getAzimuthDegrees(i)) + "°"});
            }
        }
        countText.setText("可见卫星 " + satellites.size() + " 颗，已用于定位 " + used + " 颗");
        // The whole list is replaced on each update, so the adapter is told that all data changed.
        adapter.notifyDataSetChanged();
    }

    /**
     * Any constellation type not named here falls back to the "other" label.
     */
    private static String constellationName(int type) {
        switch (type) {
            case GnssStatus.CONSTELLATION_GPS:
                return "GPS";
            case GnssStatus.CONSTELLATION_BEIDOU:
                return "北斗";
            case GnssStatus.CONSTELLATION_GLONASS:
                return "GLONASS";
            case GnssStatus.CONSTELLATION_GALILEO:
                return "Galileo";
            case GnssStatus.CONSTELLATION_QZSS:
                return "QZSS";
            case GnssStatus.CONSTELLATION_SBAS:
                return "SBAS";
            default:
                return "其他";
        }
    }

    static class SatelliteHolder extends RecyclerView.ViewHolder {
        final ItemWeixingInfoBinding binding;

        SatelliteHolder(ItemWeixingInfoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
