/*
 * Map-mode menu dialog. lin1 and lin3 choose between two mutually exclusive map tags, 0 and 2,
 * stored through SettingConfig, while lin2 toggles a separate overlook flag. That flag is kept in
 * a static field and mirrored to SettingConfig as 1 or 0. createMapMenuDialog seeds the flag
 * before the view exists; createView then finds the labels and images, paints the initial state
 * from the flag and SettingConfig.getMapTag, and wires the clicks. btnShared closes the dialog and
 * notifies EventBus subscribers.
 */
package com.welvevan.aohang193.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.vaijf.ditu.daohang.R;
import com.welvevan.aohang193.entity.DismissDialogEventBus;
import com.welvevan.aohang193.entity.SettingConfig;

import org.greenrobot.eventbus.EventBus;

public class DialogMapMenu extends AbsBaseCircleDialog {
    public TextView label1;
    public TextView label2;
    public TextView label3;
    public ImageView mapImage1;
    public ImageView mapImage2;
    public ImageView mapImage3;
    /**
     * Static, so every instance shares it and it outlives the dialog; the latest
     * createMapMenuDialog call or lin2 toggle wins.
     */
    public static boolean overLook;

    public static boolean isOverLook() {
        return overLook;
    }

    /**
     * Returns the value just stored, which lets callers set and read it in one expression.
     */
    public static boolean setOverLook(boolean overLook) {
        DialogMapMenu.overLook = overLook;
        return DialogMapMenu.overLook;
    }

    /**
     * Reads an instance field assigned in createView, so it returns null until the view has been
     * created.
     */
    public static ImageView getOverLookImage(DialogMapMenu menu) {
        return menu.mapImage2;
    }

    public static TextView getOverLookLabel(DialogMapMenu menu) {
        return menu.label2;
    }

    private void onDismissClick(View v) {
        dismiss();
    }

    private void onSelectFirstMode(View v) {
        updateMapTag(0);
    }

    private void onSelectSecondMode(View v) {
        updateMapTag(2);
    }

    /**
     * Highlights only the chosen row. With tag 0, the first image is shown and label1 gets the
     * highlight colour, while the third image is hidden and label3 gets the plain colour; tag 2 is
     * the reverse. Any other value, such as 1, hides both images, gives both labels the plain
     * colour and leaves SettingConfig unchanged. It needs createView to have run, since it writes
     * to the view fields.
     */
    public final void updateMapTag(int tag) {
        mapImage1.setVisibility(tag == 0 ? View.VISIBLE : View.GONE);
        mapImage3.setVisibility(tag == 2 ? View.VISIBLE : View.GONE);

        label1.setTextColor(tag == 0 ? Color.parseColor("#c06ca0") : Color.parseColor("#142133"));
        label3.setTextColor(tag == 2 ? Color.parseColor("#c06ca0") : Color.parseColor("#142133"));

        if (tag == 0) {
            SettingConfig.setMapTag(0);
        } else if (tag == 2) {
            SettingConfig.setMapTag(2);
        }
    }

    public static DialogMapMenu createMapMenuDialog(boolean isOverLook) {
        // Sets the static flag before construction, so the initial state painted in createView
        // reflects this caller's value and not a previous dialog's.
        overLook = isOverLook;
        DialogMapMenu dia = new DialogMapMenu();
        dia.setRadius(10);
        dia.setBackgroundColor(Color.parseColor("#00000000"));
        return dia;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.dialog_map_menu, parent, false);
        view.findViewById(R.id.dialogAglin1).setOnClickListener(v -> onDismissClick(v));

        label1 = view.findViewById(R.id.tv1);
        label2 = view.findViewById(R.id.tv2);
        label3 = view.findViewById(R.id.tv3);

        mapImage1 = view.findViewById(R.id.bgmap1);
        view.findViewById(R.id.lin1).setOnClickListener(v -> onSelectFirstMode(v));

        mapImage2 = view.findViewById(R.id.bgmap2);
        view.findViewById(R.id.lin2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the static flag, persists it as 1 for on and 0 for off, then repaints only
                // the second row. Rows one and three are untouched, so the overlook flag combines
                // with either map tag.
                setOverLook(!isOverLook());
                SettingConfig.setMapTagOverLook(isOverLook() ? 1 : 0);

                mapImage2.setVisibility(isOverLook() ? View.VISIBLE : View.GONE);
                label2.setTextColor(Color.parseColor(isOverLook() ? "#c06ca0" : "#142133"));
            }
        });

        mapImage3 = view.findViewById(R.id.bgmap3);
        view.findViewById(R.id.lin3).setOnClickListener(v -> onSelectSecondMode(v));

        // Only the second row's image is set from the flag here; its label colour is first set by
        // a lin2 click.
        mapImage2.setVisibility(overLook ? View.VISIBLE : View.GONE);

        // Has to follow the lookups of every label and image, because updateMapTag writes to them.
        // It restores the stored tag and writes it back when the tag is 0 or 2.
        updateMapTag(SettingConfig.getMapTag());

        view.findViewById(R.id.btnShared).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses the dialog first, then posts a DismissDialogEventBus on the EventBus.
                dismiss();
                EventBus.getDefault().post(new DismissDialogEventBus());
            }
        });
        return view;
    }
}
