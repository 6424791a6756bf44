/*
 * Runs a place-search screen with two layouts: a browse view of collapsible category sections with
 * one-tap keyword shortcuts, and a search view with a text box and a paged result list. Every
 * search route (typed text, Enter key, search button, shortcut, history entry or a "str" intent
 * extra) ends in search. That method either hands the text to TaiwanPoiSearch, when the current
 * city name contains "台湾", or sends an asynchronous AMap POI query. AMap replies arrive in
 * onPoiSearched, which turns each PoiItem into a PoiBean and replaces or appends adapter rows
 * according to pageIndex; onLoadMore raises pageIndex for the next page. The fields query,
 * pageIndex and list are shared between a request and its callback, so a reply to a superseded
 * query is dropped.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.common.util.PermissionChecker;
import app.route.adapter.PoiAdapter;
import app.route.adapter.SearchHistoryAdapter;
import base.lib.app.util.AppConstants;
import base.lib.app.util.PermissionUtil;
import app.route.util.SearchHistoryStore;
import app.route.util.TaiwanPoiSearch;
import common.lib.app.util.ToastUtils;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.vaijf.ditu.daohang.R;
import com.welvevan.aohang193.MyApplication;
import com.welvevan.aohang193.databinding.FragmentSearch4Binding;
import com.welvevan.aohang193.entity.PoiBean;
import com.welvevan.aohang193.entity.TypePoi;
import com.welvevan.aohang193.view.LoadMoreListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens for its own list's load-more, AMap search replies and adapter row selection; initData
 * and search register this instance for the first three.
 */
public class SearchActivityMain2193 extends BaseActivity<FragmentSearch4Binding> implements LoadMoreListView.OnLoadMoreListener,
        PoiSearch.OnPoiSearchListener, PoiAdapter.PoiSelectListener, SearchHistoryAdapter.SearchHistoryListener {

    /**
     * Created once in initData; search results reach it through replaceItems for a first page or a
     * Taiwan result, and through addItems for later AMap pages.
     */
    private PoiAdapter mResultAdapter;
    /**
     * One-based AMap page number: a fresh search resets it to 1, onLoadMore raises it by one, and
     * onPoiSearched reads it to choose between replacing and appending. Example: after two
     * load-mores the request asks for page 3, which at 20 per page is items 41 to 60.
     */
    private int pageIndex = 1;
    /**
     * mCity is taken from the application's stored PoiBean city only when that city is non-empty,
     * and it decides the Taiwan branch in search.
     */
    private String poiName, mCity;
    /**
     * True by default, which limits AMap searches to a circle around the stored position; the
     * clickRleTops row toggles it.
     */
    private boolean mFlagCityNear = true;

    private SearchHistoryAdapter searchHistoryAdapter;
    /**
     * Rebuilt as a new ArrayList for each non-empty AMap page, so it holds only that page's beans;
     * the accumulated rows live in the adapter.
     */
    private List<PoiBean> list;

    /**
     * Items of the latest accepted AMap page, kept until the next accepted reply replaces them.
     */
    private List<PoiItem> poiItems;// poi数据

    /**
     * The most recent request; onPoiSearched compares each reply's query against it so that
     * answers to older searches are ignored.
     */
    private PoiSearch.Query query;// Poi查询条件类
    /**
     * A new PoiSearch is created for every request rather than reusing this instance.
     */
    public PoiSearch poiSearch;// POI搜索
    /**
     * The last accepted reply; a stale reply that is dropped does not overwrite it.
     */
    public PoiResult poiResult;// poi返回的结果

    @Override
    public int initContentViewdh192(Bundle savedInstanceState) {
        // The layout that FragmentSearch4Binding is generated from.
        return R.layout.fragment_search_4;
    }

    @Override
    public void init() {
        initData();
    }

    @Override
    public boolean isUserADControldh192() {
        return true;
    }

    /**
     * 显示结果
     */
    private void showResults(List list) {
        // This path serves Taiwan results: it replaces every row at once and turns load-more off,
        // so these results never page.
        viewBinding.resultListView.setCanLoad(false);
        try {
            // Passes the current search text to the adapter; if this throws, the exception is
            // printed and the rows are still replaced.
            mResultAdapter.setKeyword(viewBinding.searchEditText.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        mResultAdapter.replaceItems(list);// 更新列表
        mResultAdapter.notifyDataSetChanged();// 更新页面
        // Example: zero rows gives 0 and shows the no-data view; three rows gives 1 and shows the
        // result card.
        showViewResult(mResultAdapter.getCount() > 0 ? 1 : 0);
    }

    /**
     * 初始化数据
     */
    public void initData() {
        // Each section header flips its flag between 0 (open: rows and divider visible, up arrow)
        // and 1 (closed: all of them gone, down arrow). The flags start at 0, so the first tap
        // closes a section. The eight header handlers follow this same pattern with their own
        // rows.
        viewBinding.relClickMsTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                flagMs = flagMs == 0 ? 1 : 0;
                viewBinding.linMs1.setVisibility(flagMs == 0 ? View.VISIBLE : View.GONE);
                viewBinding.linMs2.setVisibility(flagMs == 0 ? View.VISIBLE : View.GONE);
                viewBinding.linMs3.setVisibility(flagMs == 0 ? View.VISIBLE : View.GONE);
                viewBinding.relClickMsTitleLine.setVisibility(flagMs == 0 ? View.VISIBLE : View.GONE);
                viewBinding.arrowMs.setImageResource(flagMs == 0 ? R.mipmap.up_arrow : R.mipmap.down_arrow);
            }
        });
        viewBinding.relClickJdTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                flagJd = flagJd == 0 ? 1 : 0;
                viewBinding.linJd1.setVisibility(flagJd == 0 ? View.VISIBLE : View.GONE);
                viewBinding.linJd2.setVisibility(flagJd == 0 ? View.VISIBLE : View.GONE);
                viewBinding.relClickJdTitleLine.setVisibility(flagJd == 0 ? View.VISIBLE : View.GONE);
                viewBinding.arrowJd.setImageResource(flagJd == 0 ? R.mipmap.up_arrow : R.mipmap.down_arrow);
            }
        });
        viewBinding.relClickZsTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                flagZs = flagZs == 0 ? 1 : 0;
                viewBinding.linZs111.setVisibility(flagZs == 0 ? View.VISIBLE : View.GONE);
                viewBinding.linZs222.setVisibility(flagZs == 0 ? View.VISIBLE : View.GONE);
                viewBinding.relClickZsTitleLine.setVisibility(flagZs == 0 ? View.VISIBLE : View.GONE);
                viewBinding.arrowZs.setImageResource(flagZs == 0 ? R.mipmap.up_arrow : R.mipmap.down_arrow);
            }
        });
        viewBinding.relClickShTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                flagSh = flagSh == 0 ? 1 : 0;
                viewBinding.linSh1.setVisibility(flagSh == 0 ? View.VISIBLE : View.GONE);
                viewBinding.linSh2.setVisibility(flagSh == 0 ? View.VISIBLE : View.GONE);
                viewBinding.linSh3.setVisibility(flagSh == 0 ? View.VISIBLE : View.GONE);
                viewBinding.relClickShTitleLine.setVisibility(flagSh == 0 ? View.VISIBLE : View.GONE);
                viewBinding.arrowSh.setImageResource(flagSh == 0 ? R.mipmap.up_arrow : R.mipmap.down_arrow);
            }
        });
        viewBinding.relClickGwTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                flagGw = flagGw == 0 ? 1 : 0;
                viewBinding.linGw1.setVisibility(flagGw == 0 ? View.VISIBLE : View.GONE);
                viewBinding.linGw2.setVisibility(flagGw == 0 ? View.VISIBLE : View.GONE);
                viewBinding.relClickGwTitleLine.setVisibility(flagGw == 0 ? View.VISIBLE : View.GONE);
                viewBinding.arrowGw.setImageResource(flagGw == 0 ? R.mipmap.up_arrow : R.mipmap.down_arrow);
            }
        });
        viewBinding.relClickYhTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                flagYh = flagYh == 0 ? 1 : 0;
                viewBinding.linYh1.setVisibility(flagYh == 0 ? View.VISIBLE : View.GONE);
                viewBinding.linYh2.setVisibility(flagYh == 0 ? View.VISIBLE : View.GONE);
                viewBinding.linYh3.setVisibility(flagYh == 0 ? View.VISIBLE : View.GONE);
                viewBinding.relClickYhTitleLine.setVisibility(flagYh == 0 ? View.VISIBLE : View.GONE);
                viewBinding.arrowYh.setImageResource(flagYh == 0 ? R.mipmap.up_arrow : R.mipmap.down_arrow);
            }
        });
        viewBinding.relClickCxTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                flagCx = flagCx == 0 ? 1 : 0;
                viewBinding.linCx1.setVisibility(flagCx == 0 ? View.VISIBLE : View.GONE);
                viewBinding.linCx2.setVisibility(flagCx == 0 ? View.VISIBLE : View.GONE);
                viewBinding.linCx3.setVisibility(flagCx == 0 ? View.VISIBLE : View.GONE);
                viewBinding.relClickCxTitleLine.setVisibility(flagCx == 0 ? View.VISIBLE : View.GONE);
                viewBinding.arrowCx.setImageResource(flagCx == 0 ? R.mipmap.up_arrow : R.mipmap.down_arrow);
            }
        });
        viewBinding.relClickYlTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                flagYl = flagYl == 0 ? 1 : 0;
                viewBinding.linYl1.setVisibility(flagYl == 0 ? View.VISIBLE : View.GONE);
                viewBinding.linYl2.setVisibility(flagYl == 0 ? View.VISIBLE : View.GONE);
                viewBinding.relClickYlTitleLine.setVisibility(flagYl == 0 ? View.VISIBLE : View.GONE);
                viewBinding.arrowYl.setImageResource(flagYl == 0 ? R.mipmap.up_arrow : R.mipmap.down_arrow);
            }
        });
        viewBinding.imgClickFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the screen outright, unlike the back arrow, which only returns to the
                // browse layout.
                finish();
            }
        });
        viewBinding.clickRleTops.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Affects only the next call to search, which reads this flag when it builds the
                // request; rows already shown are not fetched again.
                mFlagCityNear = !mFlagCityNear;
                // check_c marks near mode as on and check_n as off.
                viewBinding.imgChecks.setImageResource(mFlagCityNear ? R.mipmap.check_c : R.mipmap.check_n);
            }
        });
        viewBinding.linNearBarRight.setOnClickListener(new View.OnClickListener() {//切换到输入状态并弹出键盘
            @Override
            public void onClick(View v) {
                // Hides the browse scroll view and shows root2 before focusing the text box, so
                // the keyboard opens over the search layout.
                showMainLayout(false);
                viewBinding.searchEditText.requestFocus();
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
            }
        });

        // The city is taken only when present; otherwise mCity keeps its earlier value and the
        // AMap path is used.
        if (!TextUtils.isEmpty(MyApplication.getInstance().getPoiBean().getCity())) {
            mCity = MyApplication.getInstance().getPoiBean().getCity();
            viewBinding.tvName.setText(mCity);
        }
        mResultAdapter = new PoiAdapter(this, list);
        mResultAdapter.setOnSelectPoiListener(this);// 设置查询列表点击监听
        viewBinding.resultListView.setAdapter(mResultAdapter);
        // onPoiSearched turns load-more on after a non-empty page, and turns it off after an empty
        // page or an error; a Taiwan result also turns it off.
        viewBinding.resultListView.setOnLoadMoreListener(this);//设置LoadMoreListView的监听
        viewBinding.resultListView.setCanLoad(false);//初始无数据，不允许加载

        viewBinding.searchEditText.addTextChangedListener(new TextWatcher() {//查询输入监听，输入字符时显示X
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void afterTextChanged(Editable s) {
                // Shows the clear icon only while the box has text; any path that empties the box
                // hides it again through this watcher.
                viewBinding.ivClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });

        // The done action or an Enter key starts a search; other editor actions fall through to
        // the default handling.
        viewBinding.searchEditText.setOnEditorActionListener((v, actionId, event) -> onSearchEditorAction(v, actionId, event));

        viewBinding.tvSearchs.setOnClickListener(v -> onSearchButtonClick(v));
        // The clear icon only empties the box; it neither returns to the browse layout nor removes
        // result rows.
        viewBinding.ivClear.setOnClickListener(v -> onClearButtonClick(v));

        // Fills the box and searches when poiName holds text; otherwise the screen opens without a
        // query.
        if (!TextUtils.isEmpty(poiName)) {
            viewBinding.searchEditText.setText(poiName);
            PermissionChecker.hideKeyboard(viewBinding.searchEditText, SearchActivityMain2193.this);
            search(false, mCity);//执行搜索
        }
        // The back arrow inside the search view returns to the browse layout instead of finishing
        // the screen.
        viewBinding.backIconImage.setOnClickListener(v -> onBackButtonClick(v));
        // Binds each shortcut label in the browse layout to a fixed keyword.
        setNearData();

        // A caller that passes "str" through startAc lands in the search layout with that keyword
        // already queried. The "str2" and "flag" extras set by the other overloads are not read
        // here.
        String keyword = getIntent().getStringExtra("str");
        if (!TextUtils.isEmpty(keyword)) {
            showMainLayout(false);
            viewBinding.searchEditText.setText(keyword);
            viewBinding.searchEditText.requestFocus();
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
            // Runs after mCity has been set above, so the Taiwan check sees the stored city.
            search(false, mCity);//执行搜索
        }
    }

    @Override
    public void onLoadMore() {
        // search(true, …) skips the reset to page 1, so the raised page survives and the same
        // keyword and mode are sent again. Example: pageIndex goes from 1 to 2, and that reply is
        // appended instead of replacing rows.
        pageIndex += 1;
        search(true, mCity);//执行搜索
    }


    /**
     * ret 1 shows the result card, 0 shows the no-data view, and any other value, such as the 2
     * that showMainLayout passes, hides both.
     */
    private void showViewResult(int ret) {
        viewBinding.cardResult.setVisibility(1 == ret ? View.VISIBLE : View.GONE);
        viewBinding.linNotDatas.setVisibility(0 == ret ? View.VISIBLE : View.GONE);
    }

    /**
     * 页面暂停1秒后恢复主布局
     */
    @Override
    public void onPause() {
        // Schedules showMainLayout(true) on the main thread one second later, so the screen comes
        // back showing the browse layout with an empty box. The try block keeps an exception from
        // the views at that moment from propagating; it is only printed.
        super.onPause();
        new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                try {
                    showMainLayout(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.sendEmptyMessageDelayed(1, 1000);
    }


    @Override
    public void onPoiItemSearched(PoiItem item, int rCode) {
    }


    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // Closes the loading dialog and the load-more footer before any check, so every reply,
        // including a failed or stale one, ends the loading state.
        try {
            hideLoadDialogdh192();
            viewBinding.resultListView.loadComplete();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A code other than success turns paging off and shows the no-data view, which hides the
        // card even when rows from earlier pages exist.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result == null || result.getQuery() == null) {
                viewBinding.resultListView.setCanLoad(false);
                showViewResult(0);
                return;//返回解析异常
            }
            // query is replaced on every new search, so a late reply to an earlier keyword or page
            // compares unequal and returns without touching the list. This relies on
            // PoiSearch.Query's equals.
            if (!result.getQuery().equals(query)) {
                return;
            }
            poiResult = result;
            poiItems = poiResult.getPois();// 取得当前页的poiitem数据
            poiResult.getSearchSuggestionCitys();// 当搜索不到poiitem数据时，会有搜索关键词相关联的城市信息
            // Paging stays on after any non-empty page, including a short last one, and stops only
            // when a reply brings no items. Example: with 45 matches at 20 per page, pages of 20,
            // 20 and 5 keep paging on; if page 4 then returns nothing, paging turns off.
            if (poiItems != null && poiItems.size() > 0) {
                // A fresh list for each page means addItems receives only the new page's beans.
                list = new ArrayList<PoiBean>();
                for (PoiItem item : poiItems) {
                    String typeCode = item.getTypeCode();
                    String typeDes = item.getTypeDes();
                    PoiBean bean = new PoiBean();
                    bean.setCity(item.getCityName());
                    bean.setUid(item.getPoiId());
                    bean.setName(item.getTitle());
                    bean.setAddress(item.getSnippet());
                    bean.setInfo(item.getTel());
                    // The bean's coordinates are copied directly from the item's LatLonPoint.
                    bean.setLatitude(item.getLatLonPoint().getLatitude());
                    bean.setLongitude(item.getLatLonPoint().getLongitude());
                    // An item gets a transit type only when its type code starts with "150" and it
                    // has a description. A description containing "地铁站" gives SUBWAY_STATION and
                    // one containing "公交车站" gives BUS_STATION; the subway test is made first, so
                    // it wins when both appear. Every other item is a plain POINT.
                    if (!TextUtils.isEmpty(typeCode) && typeCode.startsWith("150") && !TextUtils.isEmpty(typeDes)) {
                        if (typeDes.contains("地铁站")) {
                            bean.setTypePoi(TypePoi.SUBWAY_STATION);
                        } else if (typeDes.contains("公交车站")) {
                            bean.setTypePoi(TypePoi.BUS_STATION);
                        } else {
                            bean.setTypePoi(TypePoi.POINT);
                        }
                    } else {
                        bean.setTypePoi(TypePoi.POINT);
                    }
                    list.add(bean);
                }
                viewBinding.resultListView.setCanLoad(true);
                // Page 1 replaces every row, and any later page appends. pageIndex starts at 1 and
                // only grows, so one of these two branches runs.
                if (1 == pageIndex) {
                    try {
                        mResultAdapter.setKeyword(viewBinding.searchEditText.getText().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mResultAdapter.replaceItems(list);
                    mResultAdapter.notifyDataSetChanged();
                    // Scrolls back to the top so that the first row of a new keyword is visible.
                    viewBinding.resultListView.scrollTo(0, 0);
                } else if (1 < pageIndex) {
                    try {
                        mResultAdapter.setKeyword(viewBinding.searchEditText.getText().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Appends after the rows of earlier pages, so the list grows by at most 20
                    // rows per load-more.
                    mResultAdapter.addItems(list);
                    mResultAdapter.notifyDataSetChanged();
                }
                // The count is read after the merge, so a page that adds rows keeps the card
                // visible.
                if (mResultAdapter.getCount() > 0) {
                    showViewResult(1);
                } else {
                    showViewResult(0);
                }
            } else {
                // An empty later page leaves the earlier rows on screen and only stops paging; an
                // empty first page shows the no-data view.
                viewBinding.resultListView.setCanLoad(false);
                if (1 == pageIndex) {
                    showViewResult(0);
                }
            }
        } else {
            viewBinding.resultListView.setCanLoad(false);
            showViewResult(0);
        }
    }

    @Override
    public void onSearchHistoryClick(String query) {
        // A history entry is searched as a fresh query starting at page 1, and search saves it to
        // history again.
        viewBinding.searchEditText.setText(query);
        PermissionChecker.hideKeyboard(viewBinding.searchEditText, SearchActivityMain2193.this);
        search(false, mCity);//执行搜索
    }

    private void search(boolean isAutoLoadData, String city) {
        // Every caller except onLoadMore passes false, so a new query always starts at page 1.
        if (!isAutoLoadData) {
            pageIndex = 1;
        }
        // An empty box shows a toast and sends nothing; by this point pageIndex has already been
        // reset.
        if(viewBinding.searchEditText.getText().toString().isEmpty()){
            ToastUtils.showToast(SearchActivityMain2193.this, "请输入关键字");
            return;
        }

        // A city name containing "台湾" sends the text to TaiwanPoiSearch instead of AMap. That path
        // shows no loading dialog and saves no history, and its results arrive through
        // postResults.
        if (!TextUtils.isEmpty(mCity) && mCity.contains("台湾")) {
            TaiwanPoiSearch.search(SearchActivityMain2193.this, viewBinding.searchEditText.getText().toString(), mCity, list -> postResults(list));
            return;
        }
        try {
            // The dialog is closed in onPoiSearched when the reply arrives.
            showLoadDialogdh192(true);
            // Both branches build the same query with page size 20 and the current page; only near
            // mode adds a search bound.
            if (mFlagCityNear) {
                // The city comes from the application's stored PoiBean, not from the city
                // argument, which this method does not read.
                query = new PoiSearch.Query(viewBinding.searchEditText.getText().toString(), "", MyApplication.getInstance().getPoiBean().getCity());
                query.setPageSize(20);// 设置每页最多返回多少条poiitem
                query.setPageNum(pageIndex);// 设置页码
                poiSearch = new PoiSearch(SearchActivityMain2193.this, query);
                poiSearch.setOnPoiSearchListener(this);
                // Limits results to a 20000-metre radius around the stored latitude and longitude;
                // the true argument asks AMap to sort the results by distance.
                poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(MyApplication.getInstance().getPoiBean().getLatitude(), MyApplication.getInstance().getPoiBean().getLongitude()), 20000, true));
                // Returns at once; the reply comes later through onPoiSearched on this listener.
                poiSearch.searchPOIAsyn();
            } else {
                query = new PoiSearch.Query(viewBinding.searchEditText.getText().toString(), "", MyApplication.getInstance().getPoiBean().getCity());
                query.setPageSize(20);// 设置每页最多返回多少条poiitem
                query.setPageNum(pageIndex);// 设置页码
                poiSearch = new PoiSearch(SearchActivityMain2193.this, query);
                poiSearch.setOnPoiSearchListener(this);
                poiSearch.searchPOIAsyn();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs after the request is sent, whether or not building it threw, so the keyword is
        // stored before any result arrives.
        SearchHistoryStore.save(viewBinding.searchEditText.getText().toString());
    }

    private void postResults(List list) {
        // Checks for the adapter, then posts to the UI thread so that showResults touches views on
        // the main thread whatever thread the callback runs on.
        if (mResultAdapter != null) {
            runOnUiThread(() -> showResults(list));
        }
    }

    @Override
    public void setPoiStart(PoiBean poiItem) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the ad in addLine through the inherited adControl each time the screen resumes.
        adControl.showAd(viewBinding.addLine, this);
    }

    @Override
    public void onSearchHistoryDelete(String query) {

    }

    @Override
    public void setPoiEnd(PoiBean poiItem) {
        // Opens PoiSearchDetailsActivity193 with the bean of the chosen row.
        PoiSearchDetailsActivity193.startAc(this, poiItem);
    }

    public boolean isShowLayouts() {
        // True while the search layout is showing, because the browse scroll view is gone at that
        // time.
        return viewBinding.scrollView.getVisibility() == View.GONE;
    }

    public void showMainLayout(boolean show) {
        // Sets the browse scroll view and root2 to opposite states. Showing the browse view also
        // empties the box and hides both result views; switching to the search view keeps the
        // current text.
        viewBinding.scrollView.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            viewBinding.searchEditText.setText("");
            showViewResult(2);
        }
        viewBinding.root2.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /**
     * The keyword goes under "str", and initData searches it at once when it is non-empty.
     */
    public static void startAc(Context context, String keyword) {
        Intent intent = new Intent(context, SearchActivityMain2193.class);
        intent.putExtra("str", keyword);
        context.startActivity(intent);
    }

    /**
     * Adds the boolean under "str2" beside the keyword.
     */
    public static void startAc(Context context, String keyword, boolean flag) {
        Intent intent = new Intent(context, SearchActivityMain2193.class);
        intent.putExtra("str", keyword);
        intent.putExtra("str2", flag);
        context.startActivity(intent);
    }

    /**
     * Adds the int under "flag" beside the keyword.
     */
    public static void startAc(Context context, String keyword, int flag) {
        Intent intent = new Intent(context, SearchActivityMain2193.class);
        intent.putExtra("str", keyword);
        intent.putExtra("flag", flag);
        context.startActivity(intent);
    }


    /**
     * Binds each browse-layout shortcut to a handler that searches one fixed keyword, so a new
     * shortcut needs a binding here and a handler below.
     */
    private void setNearData() {
        viewBinding.tvMs.setOnClickListener(v -> {
            onFoodShortcutClick(v);
        });
        viewBinding.tvZc.setOnClickListener(v -> {
            onChineseFoodShortcutClick(v);
        });
        viewBinding.tvHg.setOnClickListener(v -> {
            onHotpotShortcutClick(v);
        });
        viewBinding.tvKc.setOnClickListener(v -> {
            onFastFoodShortcutClick(v);
        });
        viewBinding.tvSk.setOnClickListener(v -> {
            onBarbecueShortcutClick(v);
        });
        viewBinding.tvNc.setOnClickListener(v -> {
            onMilkTeaShortcutClick(v);
        });
        viewBinding.tvZzc.setOnClickListener(v -> {
            onBuffetShortcutClick(v);
        });
        viewBinding.tvJb.setOnClickListener(v -> {
            onBarShortcutClick(v);
        });
        viewBinding.tvKft.setOnClickListener(v -> {
            onCafeShortcutClick(v);
        });
        viewBinding.tvXc.setOnClickListener(v -> {
            onWesternFoodShortcutClick(v);
        });
        viewBinding.tvJd.setOnClickListener(v -> {
            onSightsShortcutClick(v);
        });
        viewBinding.tvGy.setOnClickListener(v -> {
            onParkShortcutClick(v);
        });
        viewBinding.tvMsgj.setOnClickListener(v -> {
            onHistoricSitesShortcutClick(v);
        });
        viewBinding.tvFjq.setOnClickListener(v -> {
            onScenicAreaShortcutClick(v);
        });
        viewBinding.tvDjc.setOnClickListener(v -> {
            onResortShortcutClick(v);
        });
        viewBinding.tvDwy.setOnClickListener(v -> {
            onZooShortcutClick(v);
        });
        viewBinding.tvZwy.setOnClickListener(v -> {
            onBotanicalGardenShortcutClick(v);
        });
        viewBinding.tvBwg.setOnClickListener(v -> {
            onMuseumShortcutClick(v);
        });
        viewBinding.tvJd2.setOnClickListener(v -> {
            onHotelShortcutClick(v);
        });
        viewBinding.tvBg.setOnClickListener(v -> {
            onGuesthouseShortcutClick(v);
        });
        viewBinding.tvKjjd.setOnClickListener(v -> {
            onBudgetHotelShortcutClick(v);
        });
        viewBinding.tvXjjd.setOnClickListener(v -> {
            onStarHotelShortcutClick(v);
        });
        viewBinding.tvTjjd.setOnClickListener(v -> {
            onDiscountHotelShortcutClick(v);
        });
        viewBinding.tvQnls.setOnClickListener(v -> {
            onYouthHostelShortcutClick(v);
        });
        viewBinding.tvGyjd.setOnClickListener(v -> {
            onApartmentHotelShortcutClick(v);
        });
        viewBinding.tvYy.setOnClickListener(v -> {
            onHospitalShortcutClick(v);
        });
        viewBinding.tvCs.setOnClickListener(v -> {
            onSupermarketShortcutClick(v);
        });
        viewBinding.tvYd.setOnClickListener(v -> {
            onPharmacyShortcutClick(v);
        });
        viewBinding.tvCsc.setOnClickListener(v -> {
            onToiletShortcutClick(v);
        });
        viewBinding.tvCs2.setOnClickListener(v -> {
            onFoodMarketShortcutClick(v);
        });
        viewBinding.tvKd.setOnClickListener(v -> {
            onCourierShortcutClick(v);
        });
        viewBinding.tvWjd.setOnClickListener(v -> {
            onHardwareStoreShortcutClick(v);
        });
        viewBinding.tvZxg.setOnClickListener(v -> {
            onPhotoStudioShortcutClick(v);
        });
        viewBinding.tvSd.setOnClickListener(v -> {
            onBookstoreShortcutClick(v);
        });
        viewBinding.tvTyg.setOnClickListener(v -> {
            onStadiumShortcutClick(v);
        });
        viewBinding.tvGw.setOnClickListener(v -> {
            onShoppingShortcutClick(v);
        });
        viewBinding.tvSc.setOnClickListener(v -> {
            onMallShortcutClick(v);
        });
        viewBinding.tvGwzx.setOnClickListener(v -> {
            onShoppingCenterShortcutClick(v);
        });
        viewBinding.tvDxcs.setOnClickListener(v -> {
            onHypermarketShortcutClick(v);
        });
        viewBinding.tvBxj.setOnClickListener(v -> {
            onPedestrianStreetShortcutClick(v);
        });
        viewBinding.tvWdgc.setOnClickListener(v -> {
            onWandaPlazaShortcutClick(v);
        });
        viewBinding.tvWem.setOnClickListener(v -> {
            onWalmartShortcutClick(v);
        });
        viewBinding.tv24.setOnClickListener(v -> {
            onAllNightStoreShortcutClick(v);
        });
        viewBinding.tvYh.setOnClickListener(v -> {
            onBankShortcutClick(v);
        });
        viewBinding.tvATM.setOnClickListener(v -> {
            onAtmShortcutClick(v);
        });
        viewBinding.tvZgyh.setOnClickListener(v -> {
            onBankOfChinaShortcutClick(v);
        });
        viewBinding.tvJsyh.setOnClickListener(v -> {
            onConstructionBankShortcutClick(v);
        });
        viewBinding.tvGsyh.setOnClickListener(v -> {
            onIcbcShortcutClick(v);
        });
        viewBinding.tvZsyh.setOnClickListener(v -> {
            onMerchantsBankShortcutClick(v);
        });
        viewBinding.tvNyyh.setOnClickListener(v -> {
            onAgriculturalBankShortcutClick(v);
        });
        viewBinding.tvJtyh.setOnClickListener(v -> {
            onBankOfCommunicationsShortcutClick(v);
        });
        viewBinding.tvZgyz.setOnClickListener(v -> {
            onChinaPostShortcutClick(v);
        });
        viewBinding.tvPayh.setOnClickListener(v -> {
            onPingAnBankShortcutClick(v);
        });
        viewBinding.tvJyz.setOnClickListener(v -> {
            onGasStationShortcutClick(v);
        });
        viewBinding.tvDtz.setOnClickListener(v -> {
            onSubwayStationShortcutClick(v);
        });
        viewBinding.tvTcc.setOnClickListener(v -> {
            onParkingShortcutClick(v);
        });
        viewBinding.tvGjz.setOnClickListener(v -> {
            onBusStopShortcutClick(v);
        });
        viewBinding.tvQcz.setOnClickListener(v -> {
            onCoachStationShortcutClick(v);
        });
        viewBinding.tvJqz.setOnClickListener(v -> {
            onCngStationShortcutClick(v);
        });
        viewBinding.tvFwq.setOnClickListener(v -> {
            onServiceAreaShortcutClick(v);
        });
        viewBinding.tvCdz.setOnClickListener(v -> {
            onChargingStationShortcutClick(v);
        });
        viewBinding.tvGtz.setOnClickListener(v -> {
            onHighSpeedRailStationShortcutClick(v);
        });
        viewBinding.tvHcz.setOnClickListener(v -> {
            onRailwayStationShortcutClick(v);
        });
        viewBinding.tvXxyl.setOnClickListener(v -> {
            onLeisureShortcutClick(v);
        });
        viewBinding.tvWb.setOnClickListener(v -> {
            onInternetCafeShortcutClick(v);
        });
        viewBinding.tvXy.setOnClickListener(v -> {
            onBathhouseShortcutClick(v);
        });
        viewBinding.tvZl.setOnClickListener(v -> {
            onFootMassageShortcutClick(v);
        });
        viewBinding.tvDyy.setOnClickListener(v -> {
            onCinemaShortcutClick(v);
        });
        viewBinding.tvAm.setOnClickListener(v -> {
            onMassageShortcutClick(v);
        });
        viewBinding.tvKTV.setOnClickListener(v -> {
            onKtvShortcutClick(v);
        });
        viewBinding.tvYly.setOnClickListener(v -> {
            onAmusementParkShortcutClick(v);
        });
    }


    /**
     * Each shortcut handler only passes its own keyword to searchKeyword.
     */
    private void onHardwareStoreShortcutClick(View v) {
        searchKeyword("五金店");
    }

    private void onParkingShortcutClick(View v) {
        searchKeyword("停车场");
    }

    private void onBuffetShortcutClick(View v) {
        searchKeyword("自助餐");
    }

    private void onPhotoStudioShortcutClick(View v) {
        searchKeyword("照相馆");
    }

    private void onHotpotShortcutClick(View v) {
        searchKeyword("火锅");
    }

    private void onBarShortcutClick(View v) {
        searchKeyword("酒吧");
    }

    private void onBookstoreShortcutClick(View v) {
        searchKeyword("书店");
    }

    private void onBusStopShortcutClick(View v) {
        searchKeyword("公交站");
    }

    private void onCafeShortcutClick(View v) {
        searchKeyword("咖啡厅");
    }

    private void onStadiumShortcutClick(View v) {
        searchKeyword("体育馆");
    }

    private void onCoachStationShortcutClick(View v) {
        searchKeyword("汽车站");
    }

    private void onWesternFoodShortcutClick(View v) {
        searchKeyword("西餐");
    }

    private void onShoppingShortcutClick(View v) {
        searchKeyword("购物");
    }

    private void onCngStationShortcutClick(View v) {
        searchKeyword("加气站");
    }

    private void onSightsShortcutClick(View v) {
        searchKeyword("景点");
    }

    private void onFoodShortcutClick(View v) {
        searchKeyword("美食");
    }

    private void onServiceAreaShortcutClick(View v) {
        searchKeyword("服务区");
    }

    private void onParkShortcutClick(View v) {
        searchKeyword("公园");
    }

    private void onMallShortcutClick(View v) {
        searchKeyword("商场");
    }

    private void onChargingStationShortcutClick(View v) {
        searchKeyword("充电站");
    }

    private void onHistoricSitesShortcutClick(View v) {
        searchKeyword("名胜古迹");
    }

    private void onShoppingCenterShortcutClick(View v) {
        searchKeyword("购物中心");
    }

    private void onHighSpeedRailStationShortcutClick(View v) {
        searchKeyword("高铁站");
    }

    private void onScenicAreaShortcutClick(View v) {
        searchKeyword("风景区");
    }

    private void onHypermarketShortcutClick(View v) {
        searchKeyword("大型超市");
    }

    private void onRailwayStationShortcutClick(View v) {
        searchKeyword("火车站");
    }

    private void onResortShortcutClick(View v) {
        searchKeyword("度假村");
    }

    private void onPedestrianStreetShortcutClick(View v) {
        searchKeyword("步行街");
    }

    private void onLeisureShortcutClick(View v) {
        searchKeyword("休闲娱乐");
    }

    private void onZooShortcutClick(View v) {
        searchKeyword("动物园");
    }

    private void onWandaPlazaShortcutClick(View v) {
        searchKeyword("万达广场");
    }

    private void onInternetCafeShortcutClick(View v) {
        searchKeyword("网吧");
    }

    private void onBotanicalGardenShortcutClick(View v) {
        searchKeyword("植物园");
    }

    private void onWalmartShortcutClick(View v) {
        searchKeyword("沃尔玛");
    }

    private void onBathhouseShortcutClick(View v) {
        searchKeyword("洗浴");
    }

    private void onMuseumShortcutClick(View v) {
        searchKeyword("博物馆");
    }

    private void onAllNightStoreShortcutClick(View v) {
        searchKeyword("24小时店");
    }

    private void onFastFoodShortcutClick(View v) {
        searchKeyword("快餐");
    }

    private void onHotelShortcutClick(View v) {
        searchKeyword("酒店");
    }

    private void onBankShortcutClick(View v) {
        searchKeyword("银行");
    }

    private void onFootMassageShortcutClick(View v) {
        searchKeyword("足疗");
    }

    private void onGuesthouseShortcutClick(View v) {
        searchKeyword("宾馆");
    }

    private void onAtmShortcutClick(View v) {
        searchKeyword("ATM");
    }

    private void onCinemaShortcutClick(View v) {
        searchKeyword("电影院");
    }

    private void onBudgetHotelShortcutClick(View v) {
        searchKeyword("快捷酒店");
    }

    private void onBankOfChinaShortcutClick(View v) {
        searchKeyword("中国银行");
    }

    private void onMassageShortcutClick(View v) {
        searchKeyword("按摩");
    }

    private void onStarHotelShortcutClick(View v) {
        searchKeyword("星级酒店");
    }

    private void onChineseFoodShortcutClick(View v) {
        searchKeyword("中餐");
    }

    private void onKtvShortcutClick(View v) {
        searchKeyword("KTV");
    }

    private void onDiscountHotelShortcutClick(View v) {
        searchKeyword("特价酒店");
    }

    private void onConstructionBankShortcutClick(View v) {
        searchKeyword("建设银行");
    }

    private void onAmusementParkShortcutClick(View v) {
        searchKeyword("游乐园");
    }

    private void onYouthHostelShortcutClick(View v) {
        searchKeyword("青年旅社");
    }

    private void onIcbcShortcutClick(View v) {
        searchKeyword("工商银行");
    }

    private void onBarbecueShortcutClick(View v) {
        searchKeyword("烧烤");
    }

    private void onApartmentHotelShortcutClick(View v) {
        searchKeyword("公寓酒店");
    }

    private void onMerchantsBankShortcutClick(View v) {
        searchKeyword("招商银行");
    }

    private void onMilkTeaShortcutClick(View v) {
        searchKeyword("奶茶");
    }

    private void onHospitalShortcutClick(View v) {
        searchKeyword("医院");
    }

    private void onAgriculturalBankShortcutClick(View v) {
        searchKeyword("农业银行");
    }

    private void onSupermarketShortcutClick(View v) {
        searchKeyword("超市");
    }

    private void onBankOfCommunicationsShortcutClick(View v) {
        searchKeyword("交通银行");
    }

    private void onPharmacyShortcutClick(View v) {
        searchKeyword("药店");
    }

    private void onChinaPostShortcutClick(View v) {
        searchKeyword("中国邮政");
    }

    private void onToiletShortcutClick(View v) {
        searchKeyword("厕所");
    }

    private void onPingAnBankShortcutClick(View v) {
        searchKeyword("平安银行");
    }

    private void onFoodMarketShortcutClick(View v) {
        searchKeyword("菜市场");
    }

    private void onGasStationShortcutClick(View v) {
        searchKeyword("加油站");
    }

    private void onCourierShortcutClick(View v) {
        searchKeyword("快递");
    }

    private void onSubwayStationShortcutClick(View v) {
        searchKeyword("地铁站");
    }

    private void searchKeyword(String keyword) {
        // Passing false leaves the box untouched, so the keyword set on the next line is kept.
        showMainLayout(false);
        viewBinding.searchEditText.setText(keyword);
        PermissionChecker.hideKeyboard(viewBinding.searchEditText, SearchActivityMain2193.this);
        // A shortcut always starts a fresh search at page 1 in the near or city mode currently
        // selected.
        search(false, mCity);//执行搜索
    }

    /**
     * 0 means the section is open and 1 means closed; each header click flips its own flag.
     */
    private int flagMs;
    private int flagJd;
    private int flagZs;
    private int flagSh;
    private int flagGw;
    private int flagYh;
    private int flagCx;
    private int flagYl;


    private void onClearButtonClick(View view) {
        // Emptying the box hides the clear icon through the watcher; result rows stay until the
        // next search.
        viewBinding.searchEditText.setText("");
    }

    private void onSearchButtonClick(View view) {
        // The keyboard is hidden before the search so it does not cover the results or the no-data
        // view.
        PermissionChecker.hideKeyboard(viewBinding.searchEditText, SearchActivityMain2193.this);
        search(false, mCity);//执行搜索
    }

    private void toPathLineActivity(Context context, PoiBean startPos, PoiBean endPos, int id) {
        // Nothing happens when isPermissdh192() returns false. Otherwise location permission is
        // requested under the label "导航", and only a grant opens PathLineActivity193 with the two
        // points and the id; a denial does nothing.
        if (isPermissdh192()) {
            PermissionUtil.requestPermission(this, "导航", AppConstants.LOCATION_PERMISSIONS, new PermissionUtil.PermissionCallback() {
                @Override
                public void onGranted() {
                    PathLineActivity193.startAc(context, startPos, endPos, id);
                }

                @Override
                public void onDenied() {
                }
            });
        }
    }

    /**
     * Counts how many times isExitClearEdittext has emptied a box that held text.
     */
    public int number;
    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        // event is null for a plain IME action, so it is checked before the key code is read.
        // Returning true consumes the action, so the editor does not handle it as well.
        if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            PermissionChecker.hideKeyboard(viewBinding.searchEditText, SearchActivityMain2193.this);
            search(false, mCity);//执行搜索
            return true;
        }
        return false;
    }

    private boolean isExitClearEdittext() {
        // Only when the box holds text does this reset the box, the clear icon and the result
        // views and return true; an empty or null box returns false and changes nothing.
        if (viewBinding.searchEditText.getText() != null && !TextUtils.isEmpty(viewBinding.searchEditText.getText().toString())) {
            viewBinding.searchEditText.setText("");
            viewBinding.ivClear.setVisibility(View.GONE);
            showViewResult(2);
            number += 1;
            return true;
        }
        return false;
    }

    private void onBackButtonClick(View view) {
        // Back returns to the browse layout, which also empties the box, rather than closing the
        // screen; the close icon calls finish instead.
        PermissionChecker.hideKeyboard(viewBinding.searchEditText, SearchActivityMain2193.this);
        showMainLayout(true);
    }
}
