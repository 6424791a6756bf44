/*
 * Feedback screen with a text box capped at MAX_NUM characters and a live counter. The submit
 * button only checks for non-blank text, then shows a toast and closes; a banner ad is shown on
 * each resume.
 */
package com.welvevan.aohang193.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.vaijf.ditu.daohang.R;
import com.welvevan.aohang193.databinding.ActivityFeedBackBinding;

public class FeekCommitActivity193 extends BaseActivity<ActivityFeedBackBinding> {
    /**
     * Cap enforced by the watcher; longer input, such as a 250-character paste, is cut to its
     * first 200 characters.
     */
    private static final int MAX_NUM = 200;

    @Override
    public boolean isUserADControldh192() {
        return true;
    }

    @Override
    public void init() {
        getCustomTitle("投诉意见");
        viewBinding.contentEdit.addTextChangedListener(watcher);
        clicks();
    }

    public void sjldkjfls() {}
    @Override
    public int initContentViewdh192(Bundle bundle) {
        return R.layout.activity_feed_back;
    }
    @Override
    public void onResume() {
        super.onResume();
        adControl.showBannerAd(viewBinding.adContainer, this);
    }

    private void clicks() {
        viewBinding.submitButton.setOnClickListener(view -> onSubmitClick(view));

    }

    private void onSubmitClick(View view) {
        // The text is trimmed first, so input made only of whitespace counts as empty and keeps
        // the screen open.
        if (!TextUtils.isEmpty(viewBinding.contentEdit.getEditableText().toString().trim())) {
            Toast.makeText(this, "已成功提交", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Toast.makeText(this, "请输入你的内容", Toast.LENGTH_SHORT).show();
        }
    }

    @SuppressLint("SetTextI18n")
    public TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Deleting inside afterTextChanged fires the watcher again; on that second pass the
            // length is at the cap, so only the counter is updated.
            if (editable.length() > MAX_NUM) editable.delete(MAX_NUM, editable.length());
            viewBinding.countText.setText(editable.length() + "/" + MAX_NUM);
        }
    };
}
