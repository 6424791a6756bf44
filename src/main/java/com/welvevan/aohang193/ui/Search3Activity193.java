/*
 * Searches places with AMap POI search in the current city and lists them page by page. search
 * builds a query for pageIndex; onPoiSearched turns each PoiItem into a PoiBean and replaces the
 * list for page 1 or appends later pages; load more raises pageIndex and searches again. A picked
 * place opens its detail page, passing the flag along when setting home or company, and a
 * HomeSetEvent closes this screen.
 */
package com.welvevan.aohang193.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import app.route.adapter.PoiAdapter;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.vaijf.ditu.daohang.R;
import com.welvevan.aohang193.MyApplication;
import com.welvevan.aohang193.databinding.ActivitySearch3Binding;
import com.welvevan.aohang193.entity.HomeSetEvent;
import com.welvevan.aohang193.entity.PoiBean;
import com.welvevan.aohang193.entity.TypePoi;
import com.welvevan.aohang193.view.LoadMoreListView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/*
搜索地点；flag 1/2 时选中的地点用来设置家/公司
 */
public class Search3Activity193 extends BaseActivity<ActivitySearch3Binding> implements LoadMoreListView.OnLoadMoreListener,
        PoiSearch.OnPoiSearchListener, PoiAdapter.PoiSelectListener {

    /**
     * -1 by default; 1 and 2 change the hint and the way a picked place is opened.
     */
    private int flag;
    /**
     * Page number sent with the query, set back to 1 for each new search.
     */
    private int pageIndex = 1;
    /**
     * The latest query sent; results for any other query are ignored.
     */
    private PoiSearch.Query query;
    private PoiAdapter resultAdapter;

    /**
     * flag -1: plain search, the picked place opens its detail page; 1: set home; 2: set company.
     */
    public static void startAc(Context context, String keyword, int flag) {
        Intent intent = new Intent(context, Search3Activity193.class);
        intent.putExtra("str", keyword);
        intent.putExtra("flag", flag);
        context.startActivity(intent);
    }

    @Override
    public int initContentViewdh192(Bundle savedInstanceState) {
        return R.layout.activity_search3;
    }

    @Override
    public boolean isUserADControldh192() {
        return true;
    }

    @Override
    public boolean isUserEventdh192() {
        return true;
    }

    @Override
    public void init() {
        flag = getIntent().getIntExtra("flag", -1);
        if (flag == 1)
            viewBinding.etAddress.setHint("搜索家的地址");
        else if (flag == 2)
            viewBinding.etAddress.setHint("搜索公司地址");
        viewBinding.returnFinish.setOnClickListener(v -> finish());
        viewBinding.searchLinLayout.setVisibility(View.GONE);
        viewBinding.ivClear.setVisibility(View.GONE);
        // Clearing hides both the results and the empty view but leaves the old items in the
        // adapter.
        viewBinding.ivClear.setOnClickListener(v -> {
            viewBinding.etAddress.setText("");
            showResult(2);
        });
        viewBinding.etAddress.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                viewBinding.ivClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        viewBinding.etAddress.setOnEditorActionListener((v, actionId, event) -> {
            // Both the search key and the done key start a new search from page 1; returning true
            // consumes the action.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                search(false);
                return true;
            }
            return false;
        });
        viewBinding.tvSearchs.setOnClickListener(v -> search(false));

        resultAdapter = new PoiAdapter(this, new ArrayList<>());
        resultAdapter.setOnSelectPoiListener(this);
        viewBinding.searListView.setAdapter(resultAdapter);
        viewBinding.searListView.setOnLoadMoreListener(this);
        // Load more stays off until a first page arrives, so an empty list cannot ask for page 2.
        viewBinding.searListView.setCanLoad(false);
        showResult(2);

        String keyword = getIntent().getStringExtra("str");
        // A keyword passed in by the caller is searched at once.
        if (!TextUtils.isEmpty(keyword)) {
            viewBinding.etAddress.setText(keyword);
            search(false);
        }
    }

    /** 1 shows the results, 0 the empty view, 2 neither. */
    private void showResult(int ret) {
        viewBinding.cardResult.setVisibility(ret == 1 ? View.VISIBLE : View.GONE);
        viewBinding.linNotDatas.setVisibility(ret == 0 ? View.VISIBLE : View.GONE);
    }

    private void search(boolean isLoadMore) {
        // A new search restarts at page 1, while a load-more call keeps the page that onLoadMore
        // already raised.
        if (!isLoadMore)
            pageIndex = 1;
        String keyword = viewBinding.etAddress.getText().toString().trim();
        if (keyword.isEmpty()) {
            Toast.makeText(this, "请输入关键字", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // Only a new search shows the loading dialog.
            if (!isLoadMore)
                showLoadDialogdh192(true);
            // The city comes from the application's current location bean; if that bean is null,
            // the call throws and the catch logs it and closes the dialog.
            query = new PoiSearch.Query(keyword, "", MyApplication.getInstance().getPoiBean().getCity());
            // 20 results per page, so page 3 covers results 41 to 60.
            query.setPageSize(20);
            query.setPageNum(pageIndex);
            PoiSearch poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();
        } catch (Exception e) {
            e.printStackTrace();
            hideLoadDialogdh192();
        }
    }

    @Override
    public void onLoadMore() {
        pageIndex += 1;
        search(true);
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // The dialog and the list's loading state are ended first, whatever the outcome.
        hideLoadDialogdh192();
        viewBinding.searListView.loadComplete();
        // A failed code or a missing result turns load more off and shows the empty view, even
        // when earlier pages were listed.
        if (rCode != AMapException.CODE_AMAP_SUCCESS || result == null || result.getQuery() == null) {
            viewBinding.searListView.setCanLoad(false);
            showResult(0);
            return;
        }
        // an answer to an older query is dropped
        if (!result.getQuery().equals(query))
            return;
        List<PoiItem> poiItems = result.getPois();
        // An empty page ends load more, and the empty view appears only when page 1 itself is
        // empty, so earlier pages stay visible.
        if (poiItems == null || poiItems.isEmpty()) {
            viewBinding.searListView.setCanLoad(false);
            if (pageIndex == 1)
                showResult(0);
            return;
        }
        List<PoiBean> list = new ArrayList<>();
        for (PoiItem item : poiItems) {
            PoiBean bean = new PoiBean();
            bean.setCity(item.getCityName());
            bean.setUid(item.getPoiId());
            bean.setName(item.getTitle());
            bean.setAddress(item.getSnippet());
            bean.setInfo(item.getTel());
            bean.setLatitude(item.getLatLonPoint().getLatitude());
            bean.setLongitude(item.getLatLonPoint().getLongitude());
            // stations are told by their type code 150* and description
            String typeCode = item.getTypeCode();
            String typeDes = item.getTypeDes();
            // The subway test runs first, so a description holding both words counts as a subway
            // station; anything that fails both tests is a plain point.
            if (!TextUtils.isEmpty(typeCode) && typeCode.startsWith("150") && !TextUtils.isEmpty(typeDes) && typeDes.contains("地铁站"))
                bean.setTypePoi(TypePoi.SUBWAY_STATION);
            else if (!TextUtils.isEmpty(typeCode) && typeCode.startsWith("150") && !TextUtils.isEmpty(typeDes) && typeDes.contains("公交车站"))
                bean.setTypePoi(TypePoi.BUS_STATION);
            else
                bean.setTypePoi(TypePoi.POINT);
            list.add(bean);
        }
        resultAdapter.setKeyword(viewBinding.etAddress.getText().toString());
        // Page 1 replaces the list, so a new search drops old results, and later pages are
        // appended.
        if (pageIndex == 1)
            resultAdapter.replaceItems(list);
        else
            resultAdapter.addItems(list);
        resultAdapter.notifyDataSetChanged();
        // Any non-empty page turns load more back on, even one shorter than 20, and the next empty
        // page turns it off.
        viewBinding.searListView.setCanLoad(true);
        showResult(1);
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {
    }

    @Override
    public void setPoiEnd(PoiBean poiBean) {
        // Flags 1 and 2 use the overload that carries the flag; any other value opens the plain
        // detail page.
        if (flag == 1 || flag == 2)
            PoiSearchDetailsActivity193.startAc(this, flag, poiBean);
        else
            PoiSearchDetailsActivity193.startAc(this, poiBean);
    }

    @Override
    public void setPoiStart(PoiBean poiBean) {
    }

    /** Home or company was saved from the detail page: this search is done. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeSet(HomeSetEvent event) {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner ad is shown again on every resume.
        adControl.showBannerAd(viewBinding.banner, this);
    }
}
