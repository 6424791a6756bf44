/*
 * Searches scenic spots by keyword and pages the results into a two-column grid. The int extra
 * "type" picks both the hint text and the source name passed to StreetNetEventBusAPI. A search
 * from the search button or the keyboard's done/enter key starts over at page 0. Load-more bumps
 * the shared pageIndex and appends, and the callback reads that same field to choose replace or
 * append. Tapping a spot opens WebActivity42, unless it is a VIP spot the user may not use yet;
 * then a hint dialog leads either to the pay dialog or to login.
 */
package com.welvevan.aohang193.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.common.util.PermissionChecker;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import app.vip.pay.VipPayDialog;

import com.blankj.utilcode.util.KeyboardUtils;
import com.vaijf.ditu.daohang.R;
import com.welvevan.aohang193.databinding.ActivitySeaAddLkBinding;
import com.welvevan.aohang193.dialog.DialogVipHint;
import com.welvevan.aohang193.net.CacheUtils;
import com.welvevan.aohang193.net.StreetNetEventBusAPI;
import com.welvevan.aohang193.net.common.vo.ScenicSpotVO;
import com.welvevan.aohang193.net.constants.FeatureEnum;
import com.welvevan.aohang193.ui.adapter.DataListAdapter;

import java.util.List;

public class AddressLKSearchActivity42 extends BaseActivity<ActivitySeaAddLkBinding> implements OnLoadMoreListener, View.OnClickListener {

    @Override
    public int initContentViewdh192(Bundle savedInstanceState) {
        return R.layout.activity_sea_add_lk;
    }

    @Override
    public boolean isUserADControldh192() {
        return true;
    }

    @Override
    public int getImmersionTag() {
        return 4;
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showBannerAd(viewBinding.adLinearLayout, this);
    }

    /**
     * Grid adapter; its total item count, not the size of the latest page, decides which result
     * views are shown.
     */
    private DataListAdapter spotAdapter;
    /**
     * Defaults to 1 when no extra is given. Value 1 gives the domestic hint, 2 the foreign hint,
     * and any other value the VR hint.
     */
    private int type = 1;
    /**
     * Zero-based page number shared by search(), onLoadMore() and the result callback.
     */
    private int pageIndex = 0;


    /**
     * The type extra decides the source: 2 and 3 each choose their own source, and every other
     * value falls back to the same one as type 1.
     */
    public static void startIntent(Context context, int type) {
        Intent starter = new Intent(context, AddressLKSearchActivity42.class);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }


    @Override
    public void init() {
        if (getIntent() != null) {
            // A missing extra keeps type at 1.
            type = getIntent().getIntExtra("type", 1);
        }

        viewBinding.searchEdit.setHint(type == 1 ? "请输入国内景观的名称" : type == 2 ? "请输入国外景观的名称" : "请输入VR景观的名称");

        viewBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionChecker.hideKeyboard(viewBinding.searchEdit, AddressLKSearchActivity42.this);
                finish();
            }
        });

        initRecyclerView();
        initSearchViews();
        // 延时300毫秒弹出软键盘
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                try {
                    KeyboardUtils.showSoftInput(viewBinding.searchEdit);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        handler.sendEmptyMessageDelayed(1, 300);
    }

    private void initRecyclerView() {
        // Two results per row.
        viewBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        spotAdapter = new DataListAdapter(vo -> {
            onSpotSelected(vo);
        });
        viewBinding.recyclerView.setAdapter(spotAdapter);
        viewBinding.refreshLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh is off; only load-more at the bottom fetches further pages.
        viewBinding.refreshLayout.setEnableRefresh(false);
    }

    private void initSearchViews() {

        viewBinding.clearButton.setOnClickListener(this);
        viewBinding.searchButton.setOnClickListener(this);


        viewBinding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // INVISIBLE keeps the clear button's space, so the row layout does not shift. When
                // the text is emptied, the three result views are hidden, but the adapter keeps
                // its old items.
                viewBinding.clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
                if (s.length() == 0) {
                    viewBinding.resultContainer.setVisibility(View.GONE);
                    viewBinding.emptyView.setVisibility(View.GONE);
                    viewBinding.tipText.setVisibility(View.GONE);
                }
            }
        });

        viewBinding.searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both checks are needed: IME actions arrive with a null event, while a hardware
                // or soft Enter key arrives as a KeyEvent.
                boolean isEnter = actionId == EditorInfo.IME_ACTION_DONE;
                boolean isKeyEnter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
                if (isEnter || isKeyEnter) {
                    PermissionChecker.hideKeyboard(viewBinding.searchEdit, AddressLKSearchActivity42.this);
                    search(false);
                    // Returning true consumes the action so the editor does not also handle it.
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivClear:
                viewBinding.searchEdit.setText("");
                break;
            case R.id.tvSearchs:
                PermissionChecker.hideKeyboard(viewBinding.searchEdit, AddressLKSearchActivity42.this);
                search(false);
                break;
        }
    }

    private void search(boolean isMore) {

        if (!isMore) {
            // A fresh search restarts at page 0, so the callback replaces the list instead of
            // appending to it.
            pageIndex = 0;
        }

        String keyword = viewBinding.searchEdit.getText().toString();
        // A keyword of only whitespace returns before the loading dialog is shown. A non-blank
        // keyword is sent untrimmed.
        if (TextUtils.isEmpty(keyword.trim())) return;

        showLoadDialogdh192(true);
        // The third argument is true only for type 2. The source string comes from the type in the
        // same way as described for startIntent.
        StreetNetEventBusAPI.getStreetListNew(keyword, type == 2 ? "google" : type == 3 ? "720yun" : "baidu", type == 2, pageIndex,
                new StreetNetEventBusAPI.ILEventBus() {
                    @Override
                    public void callback(List<ScenicSpotVO> spots) {
                        // All view updates are posted with runOnUiThread, so the callback may
                        // arrive on any thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoadDialogdh192();
                                if (spots != null) {
                                    // pageIndex is read when the result arrives, so page 0
                                    // replaces the grid and later pages append to it.
                                    if (pageIndex == 0) {
                                        spotAdapter.setData(spots);
                                    } else {
                                        spotAdapter.addData(spots);
                                    }

                                    viewBinding.resultContainer.setVisibility(spotAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
                                    viewBinding.emptyView.setVisibility(spotAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
                                    viewBinding.tipText.setVisibility(spotAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
                                    // A page is taken as the last one when it holds fewer than 20
                                    // items. For example, 20 items keep load-more on, while 13
                                    // turn it off.
                                    viewBinding.refreshLayout.setEnableLoadMore(spots.size() >= 20);

                                } else {
                                    // A null result on a later page leaves the items already shown
                                    // in place; only a failed first page switches to the empty
                                    // view.
                                    if (pageIndex == 0) {
                                        viewBinding.resultContainer.setVisibility(View.GONE);
                                        viewBinding.emptyView.setVisibility(View.VISIBLE);
                                        viewBinding.tipText.setVisibility(View.GONE);
                                    }
                                    viewBinding.refreshLayout.setEnableLoadMore(false);
                                }
                                // Both indicators are finished on every result, whichever one
                                // started the request.
                                viewBinding.refreshLayout.finishRefresh();
                                viewBinding.refreshLayout.finishLoadMore();
                            }
                        });

                    }
                });
    }






    private void onSpotSelected(ScenicSpotVO vo) {
        dataSet(vo);

    }

    private void dataSet(ScenicSpotVO vo) {
        // The dialog is shown only when all three checks hold: the spot is VIP, payment is needed,
        // and the BEIDOU feature cannot be used. For example, a VIP spot with payment needed and
        // the feature unusable shows the dialog and stops. If any one check fails, the spot opens
        // directly.
        if (vo.isVip()) {
            if (CacheUtils.isNeedPay()) {
                if (!CacheUtils.canUse(FeatureEnum.BEIDOU)) {
                    DialogVipHint dialogVipHint = DialogVipHint.createVipHintDialog();
                    dialogVipHint.setCallBack(s -> {
                        onVipHintResult(s);
                    });
                    dialogVipHint.show(getSupportFragmentManager(), "DialogVipHint");
                    return;
                }
            }
        }
        PermissionChecker.hideKeyboard(viewBinding.searchEdit, AddressLKSearchActivity42.this);
        WebActivity42.startMe(this, vo);

    }

    private void onVipHintResult(String result) {
        // Only the result "1" does anything; any other result just closes the flow. A stored user
        // name opens the pay dialog, and an empty one sends the user to login first.
        if (result.equals("1")) {
            if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                VipPayDialog vipPayDialog = new VipPayDialog(AddressLKSearchActivity42.this) {
                };
                vipPayDialog.show();
            } else {
                Intent intentLogin = new Intent(this, LoginDH193Activity.class);
                startActivity(intentLogin);
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The index is raised before calling search(true), which keeps it instead of resetting it
        // to 0.
        pageIndex++;
        PermissionChecker.hideKeyboard(viewBinding.searchEdit, AddressLKSearchActivity42.this);
        search(true);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides the soft keyboard when the screen is destroyed, so it does not stay open after
        // leaving.
        PermissionChecker.hideKeyboard(viewBinding.searchEdit, AddressLKSearchActivity42.this);
    }
}
