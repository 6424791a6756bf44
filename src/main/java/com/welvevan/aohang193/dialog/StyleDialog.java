/*
 * Builds the map style dialog and keeps it in step with the stored settings in SettingConfig.
 * createView inflates the layout and hands it to initViews, which looks up the views, draws the
 * current state and wires the click handlers. lin1 and lin3 choose map tag 0 or 2 through
 * setMapTag, which sets the highlight and stores the tag. lin2 flips the static overLook flag on
 * its own and stores it as 1 or 0. The traffic and rotate rows flip stored booleans and swap their
 * checkbox images, and every dismissal posts a DismissDialogEventBus on the default EventBus.
 */
package com.welvevan.aohang193.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.vaijf.ditu.daohang.R;
import com.welvevan.aohang193.entity.DismissDialogEventBus;
import com.welvevan.aohang193.entity.SettingConfig;

import org.greenrobot.eventbus.EventBus;

public class StyleDialog extends AbsBaseCircleDialog {

    public RelativeLayout trafficLayout;

    public RelativeLayout rotateLayout;

    /**
     * Static, so one value is shared by every instance and outlives a single showing; the initial
     * bgMap2 visibility is read from here, not from SettingConfig.
     */
    public static boolean overLook = false;

    public ImageView bgMap1;

    public ImageView bgMap2;

    public ImageView bgMap3;

    public TextView tvOne;

    public TextView tvTwo;

    public TextView tvThree;


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // Posted after super.onDismiss on every dismissal, whether it comes from the close image
        // or from elsewhere.
        EventBus.getDefault().post(new DismissDialogEventBus());
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent) {

        View v = inflater.inflate(R.layout.dialog_style, parent, false);

        initViews(v);

        return v;
    }

    /**
     * Must run on the inflated view before setMapTag, because setMapTag uses bgMap1, bgMap3, tvOne
     * and tvThree, which are assigned here first.
     */
    public final void initViews(View view) {

        view.findViewById(R.id.closeImg3).setOnClickListener(this::dismissDialog);

        trafficLayout = view.findViewById(R.id.relLW);

        ImageView trafficCheckbox = view.findViewById(R.id.imgCheckbox);

        ImageView rotateSwitch = view.findViewById(R.id.switchRotate);

        rotateLayout = view.findViewById(R.id.relClickXz);

        tvOne = view.findViewById(R.id.tv1);

        tvTwo = view.findViewById(R.id.tv2);

        tvThree = view.findViewById(R.id.tv3);

        bgMap1 = view.findViewById(R.id.bgmap1);

        view.findViewById(R.id.lin1).setOnClickListener(this::onTag0Click);

        bgMap2 = view.findViewById(R.id.bgmap2);

        view.findViewById(R.id.lin2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped first, and the next three lines read the new value. Example:
                // false becomes true, 1 is stored, bgMap2 is shown and tvTwo turns "#c06ca0".
                setOverLook(!isOverLook());

                SettingConfig.setMapTagOverLook(isOverLook() ? 1 : 0);

                bgMap2.setVisibility(isOverLook() ? View.VISIBLE : View.GONE);

                tvTwo.setTextColor(Color.parseColor(isOverLook() ? "#c06ca0" : "#142133"));
            }
        });

        bgMap3 = view.findViewById(R.id.bgmap3);

        view.findViewById(R.id.lin3).setOnClickListener(this::onTag2Click);

        bgMap2.setVisibility(overLook ? View.VISIBLE : View.GONE);

        // Paints the stored tag and writes it back. Any value other than 0 or 2 hides both
        // highlights and writes nothing.
        setMapTag(SettingConfig.getMapTag());

        trafficCheckbox.setImageResource(SettingConfig.isTrafficEnable() ? R.mipmap.checkbox_s_set : R.mipmap.checkbox_n_set);

        trafficLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the stored value and then reads it again, so the icon always shows what
                // was saved.
                SettingConfig.setTrafficEnable(!SettingConfig.isTrafficEnable());

                trafficCheckbox.setImageResource(SettingConfig.isTrafficEnable() ? R.mipmap.checkbox_s_set : R.mipmap.checkbox_n_set);
            }
        });


        rotateSwitch.setImageResource(SettingConfig.isRotateEnable() ? R.mipmap.checkbox_s_set : R.mipmap.checkbox_n_set);

        rotateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingConfig.setRotateEnable(!SettingConfig.isRotateEnable());

                rotateSwitch.setImageResource(SettingConfig.isRotateEnable() ? R.mipmap.checkbox_s_set : R.mipmap.checkbox_n_set);
            }
        });
    }

    /**
     * Tag 0 shows bgMap1 and colours tvOne, tag 2 does the same for bgMap3 and tvThree, and the
     * other option is reset. bgMap2 and tvTwo are left alone, so the overlook choice stays
     * independent.
     */
    public final void setMapTag(int tag) {
        bgMap1.setVisibility(tag == 0 ? View.VISIBLE : View.GONE);

        bgMap3.setVisibility(tag == 2 ? View.VISIBLE : View.GONE);

        tvOne.setTextColor(tag == 0 ? Color.parseColor("#c06ca0") : Color.parseColor("#142133"));

        tvThree.setTextColor(tag == 2 ? Color.parseColor("#c06ca0") : Color.parseColor("#142133"));

        if (tag == 0) {
            SettingConfig.setMapTag(0);
        } else if (tag == 2) {
            SettingConfig.setMapTag(2);
        }
    }

    private void dismissDialog(View v) {
        dismiss();
    }

    private void onTag0Click(View v) {
        setMapTag(0);
    }

    private void onTag2Click(View v) {
        setMapTag(2);
    }

    public static boolean isOverLook() {
        return overLook;
    }

    /**
     * Returns the value it was given, not the previous one.
     */
    public static boolean setOverLook(boolean overLook) {
        StyleDialog.overLook = overLook;
        return overLook;
    }
}
