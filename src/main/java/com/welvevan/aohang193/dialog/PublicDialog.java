/*
 * Generic confirmation dialog whose texts depend on the static type. createPublicDialog stores the
 * id, setCallBack attaches the listener, and createView fills the title, message and confirm label
 * for whatever type is stored when it runs. tvClickNo and dialogAglin1 only dismiss, while
 * tvClickYes passes "1" to the callback and then dismisses.
 */
package com.welvevan.aohang193.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.vaijf.ditu.daohang.R;
import com.welvevan.aohang193.entity.IDialogCallBack;

public class PublicDialog extends AbsBaseCircleDialog {
    public IDialogCallBack callback;
    public static int type;

    private void onConfirmClick(View v) {
        callback.ok("1");
        dismiss();
    }

    /**
     * Stores typeId statically before the view is built. Creating a second dialog before the
     * first is inflated changes the first one's texts too.
     */
    public static PublicDialog createPublicDialog(int typeId) {
        type = typeId;
        PublicDialog dia = new PublicDialog();
        dia.setRadius(10);
        dia.setBackgroundColor(Color.parseColor("#00000000"));
        return dia;
    }

    /**
     * Returns this, so it can be chained onto the factory, as in
     * createPublicDialog(2).setCallBack(cb).
     */
    public PublicDialog setCallBack(IDialogCallBack callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.dialog_public, parent, false);
        view.findViewById(R.id.dialogAglin1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        TextView titleText = view.findViewById(R.id.tvNew);
        TextView messageText = view.findViewById(R.id.algin3);
        TextView tvClickYes = view.findViewById(R.id.tvClickYes);
        TextView tvClickNo = view.findViewById(R.id.tvClickNo);
        tvClickNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Types 4 and 5 leave the title as the layout has it, and any id not listed, such as 3,
        // leaves all three texts unchanged while the buttons still work. Types 1 and 4 share a
        // message but differ in title and confirm label. The ids are distinct, so the order of the
        // branches, including 16 placed before 7, does not affect which branch runs.
        if (type == 1) {
            titleText.setText("提示");
            messageText.setText("是否确定删除？");
            tvClickYes.setText("确认");
        } else if (type == 2) {
            titleText.setText("搜索历史");
            messageText.setText("是否确定删除所有搜索历史？");
            tvClickYes.setText("删除");
        } else if (type == 4) {
            messageText.setText("是否确定删除？");
            tvClickYes.setText("确定");
        } else if (type == 5) {
            messageText.setText("是否确定收藏此位置？");
            tvClickYes.setText("收藏");
        } else if (type == 6) {
            titleText.setText("测量数据");
            messageText.setText("是否清空当前测量数据？");
            tvClickYes.setText("清空");
        } else if (type==16){
            titleText.setText("音乐提醒");
            messageText.setText("是否关闭当前音乐？");
            tvClickYes.setText("关闭");
        } else if (type == 7) {
            titleText.setText("提示");
            messageText.setText("还未登陆，是否立即登录？");
            tvClickYes.setText("登录");
        } else if (type == 12) {
            messageText.setText("是否退出账户？");
            titleText.setText("退出账号");
            tvClickYes.setText("退出");
        }
        // callback is read when the click happens, so setCallBack only has to run before
        // tvClickYes is pressed.
        view.findViewById(R.id.tvClickYes).setOnClickListener(v -> onConfirmClick(v));
        return view;
    }
}
