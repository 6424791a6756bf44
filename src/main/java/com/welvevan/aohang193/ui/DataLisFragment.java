/*
 * Shows a two-column, paged list of scenic spots for one of three tab kinds chosen by the "type"
 * argument, and opens a tapped spot in a web page unless a VIP check blocks it. initData reads the
 * type and calls initViews, which wires the list and its load-more listener. For type 2 it first
 * loads a country tab list and selects the first entry; for the other types it fetches at once.
 * fetchData builds a search request from type, pageIndex and, for type 2, countryId and
 * countryName, then shows a loading dialog. When the answer arrives, the list's data is replaced
 * if pageIndex is 0 and appended otherwise. onLoadMore and a country click both change pageIndex
 * or the country before calling fetchData.
 */
package com.welvevan.aohang193.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.mylhyl.circledialog.CircleDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import app.vip.pay.VipPayDialog;
import app.common.core.util.AppSwitches;

import com.mylhyl.circledialog.BaseCircleDialog;
import com.vaijf.ditu.daohang.R;
import com.welvevan.aohang193.databinding.FragmentItemListTransBinding;
import com.welvevan.aohang193.dialog.DialogVipHint;
import com.welvevan.aohang193.net.CacheUtils;
import com.welvevan.aohang193.net.NRequestManager;
import com.welvevan.aohang193.net.common.dto.SearchScenicSpotDto;
import com.welvevan.aohang193.net.common.vo.CountryVO;
import com.welvevan.aohang193.net.common.vo.ScenicSpotVO;
import com.welvevan.aohang193.net.constants.FeatureEnum;
import com.welvevan.aohang193.ui.adapter.DataListAdapter;
import com.welvevan.aohang193.ui.adapter.ListTabCityAdapter;
import com.welvevan.aohang193.util.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class DataLisFragment extends BaseFragment<FragmentItemListTransBinding> implements OnLoadMoreListener {
    /**
     * Tab kind read from the arguments in initData. Types 1 and 3 load lists with fixed tags, and
     * type 2 loads a country tab bar first. Any other value sends no request.
     */
    public int type = 1;
    public DataListAdapter adapter;
    public ListTabCityAdapter cityAdapter;
    /**
     * Stays -1 until the country list answers, then holds the chosen tab's id. Type-2 requests
     * read it, and their callbacks use it to drop stale answers.
     */
    public long countryId =  -1L;
    /**
     * Null until a country is chosen. fetchData compares it with "中国" for type 2, so type-2
     * fetches must come after initCountryTabs has set it.
     */
    public String countryName;
    /**
     * Holds only the most recent progress dialog. fetchData dismisses the previous one before
     * showing a new one, and each answer dismisses whichever dialog is current.
     */
    public BaseCircleDialog loadingDialog;
    /**
     * Zero-based page sent with each request; 0 makes the answer replace the list and larger
     * values append. onLoadMore raises it, and a country click resets it to 0.
     */
    public int pageIndex = 0;


    /**
     * The type goes into the arguments bundle so it survives fragment re-creation; initData reads
     * it back under the same "type" key.
     */
    public static DataLisFragment newInstance(int type) {
        DataLisFragment tabFragment = new DataLisFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        tabFragment.setArguments(bundle);
        return tabFragment;
    }

    /**
     * Only the result "1" acts. With a stored user name the pay dialog opens, otherwise the login
     * screen starts; any other result does nothing.
     */
    private void onVipHintResult(String result) {
        if (result.equals("1")) {
            if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                VipPayDialog vipPayDialog = new VipPayDialog(requireActivity()) {};
                vipPayDialog.show();
            }else {
                Intent intentNet = new Intent(requireActivity(), LoginDH193Activity.class);
                startActivity(intentNet);
            }
        }
    }

    private void onScenicSpotClick(ScenicSpotVO scenicSpotVO) {
        openScenicSpot(scenicSpotVO);
    }



    /**
     * A spot flagged VIP is gated only when the app switch is on or payment is required, and then
     * only if the BEIDOU feature cannot be used. In that case the hint dialog is shown and the
     * page is not opened; every other case opens the web page directly.
     */
    public final void openScenicSpot(ScenicSpotVO scenicSpotVO) {
        if(scenicSpotVO.isVip() && (AppSwitches.isEnabled() || CacheUtils.isNeedPay())) {
            if ( !CacheUtils.canUse(FeatureEnum.BEIDOU)) {
                DialogVipHint dialogVipHint = DialogVipHint.createVipHintDialog();
                dialogVipHint.setCallBack(result -> {
                    onVipHintResult(result);
                });
                dialogVipHint.show(getChildFragmentManager(), "DialogVipHint");
                return;
            }

        }
        WebActivity42.startMe(requireActivity(), scenicSpotVO);
    }

    /**
     * The callbacks read pageIndex when the answer arrives, not when the request was sent, so the
     * current value decides whether the answer replaces or appends.
     */
    public final void fetchData() {
        // Dismissing first keeps at most one loading dialog on screen when fetches overlap, for
        // example a load-more sent while an earlier request is pending.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        CircleDialog.Builder circleDialogBuilder = new CircleDialog.Builder();
        circleDialogBuilder.setWidth(0.5F);
        // Back and outside touches can close the dialog while the request is still pending; the
        // answer still updates the list afterwards.
        circleDialogBuilder.setCanceledOnTouchOutside(true);
        circleDialogBuilder.setCancelable(true);
        circleDialogBuilder.setProgressText("加载中...");
        circleDialogBuilder.setProgressStyle(1);
        loadingDialog = circleDialogBuilder.show(getChildFragmentManager());
        // The three branches differ only in the request fields. Each callback moves to the UI
        // thread because it updates the adapter and the refresh layout; the list's view runs it
        // only while attached, so an answer that comes after the screen was left is dropped.
        if (type == 3) {
            // Type 3 requests the "720yun" tag without a country or international flag.
            SearchScenicSpotDto searchScenicSpotDto = new SearchScenicSpotDto();
            searchScenicSpotDto.setUserUpload(false);
            searchScenicSpotDto.setKeyword("");
            searchScenicSpotDto.setTag("720yun");
            searchScenicSpotDto.setPageIndex(pageIndex);
            NRequestManager.getStreetListNew(searchScenicSpotDto, new NRequestManager.MainDataCallBack() {
                @Override
                public void callBackCountryData(List<CountryVO> countries) {

                }

                @Override
                public void callBackData(List<ScenicSpotVO> data) {
                    viewBinding.getRoot().post(() -> showData(data));
                }

                private void showData(List<ScenicSpotVO> data) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    if (data != null && !data.isEmpty()) {
                        if (pageIndex == 0) {
                            adapter.setData(data);
                        } else {
                            adapter.addData(data);
                        }
                        // A page of 20 or more items is taken as full. For example, 20 results
                        // keep load-more on, while 13 turn it off and treat that page as the last.
                        viewBinding.refreshLayout.setEnableLoadMore(data.size() >= 20);
                    } else {
                        // A null or empty page turns paging off; only a later answer with 20 or
                        // more items turns it back on.
                        viewBinding.refreshLayout.setEnableLoadMore(false);
                    }
                    // Runs on every path so the footer's loading state ends even when nothing was
                    // added.
                    viewBinding.refreshLayout.finishLoadMore();
                }
            });
        } else if (type == 1) {
            // Same flow as type 3, but with the "baidu" tag and the international flag set to
            // false.
            SearchScenicSpotDto searchScenicSpotDto = new SearchScenicSpotDto();
            searchScenicSpotDto.setUserUpload(false);
            searchScenicSpotDto.setKeyword("");
            searchScenicSpotDto.setTag("baidu");
            searchScenicSpotDto.setInternational(false);
            searchScenicSpotDto.setPageIndex(pageIndex);
            NRequestManager.getStreetListNew(searchScenicSpotDto, new NRequestManager.MainDataCallBack() {
                @Override
                public void callBackData(List<ScenicSpotVO> data) {
                    viewBinding.getRoot().post(() -> showData(data));
                }

                @Override
                public void callBackCountryData(List<CountryVO> countries) {

                }

                private void showData(List<ScenicSpotVO> data) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    if (data != null && !data.isEmpty()) {
                        if (pageIndex == 0) {
                            adapter.setData(data);
                        } else {
                            adapter.addData(data);
                        }
                        viewBinding.refreshLayout.setEnableLoadMore(data.size() >= 20);
                    } else {
                        viewBinding.refreshLayout.setEnableLoadMore(false);
                    }
                    viewBinding.refreshLayout.finishLoadMore();
                }
            });
        } else if (type == 2) {
            SearchScenicSpotDto searchScenicSpotDto = new SearchScenicSpotDto();
            searchScenicSpotDto.setUserUpload(false);
            searchScenicSpotDto.setKeyword("");
            // The international flag is set only when the chosen country is not "中国"; otherwise it
            // keeps the request object's default.
            if (!countryName.equals("中国")) {
                searchScenicSpotDto.setInternational(true);
            }
            searchScenicSpotDto.setCountryId(countryId);
            // Captured now so the callback can compare it with the countryId in force when the
            // answer arrives.
            long requestedCountryId = countryId;
            searchScenicSpotDto.setTag("google");
            searchScenicSpotDto.setPageIndex(pageIndex);
            NRequestManager.getStreetListNew(searchScenicSpotDto, new NRequestManager.MainDataCallBack() {
                @Override
                public void callBackCountryData(List<CountryVO> countries) {

                }

                @Override
                public void callBackData(List<ScenicSpotVO> data) {
                    viewBinding.getRoot().post(() -> showData(data));
                }

                private void showData(List<ScenicSpotVO> data) {
                    // A late answer for a country no longer chosen is dropped.
                    if (requestedCountryId != countryId) {
                        return;
                    }
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    if (data != null && !data.isEmpty()) {
                        if (pageIndex == 0) {
                            adapter.setData(data);
                        } else {
                            adapter.addData(data);
                        }
                        viewBinding.refreshLayout.setEnableLoadMore(data.size() >= 20);
                    } else {
                        viewBinding.refreshLayout.setEnableLoadMore(false);
                    }
                    viewBinding.refreshLayout.finishLoadMore();
                }
            });

        }
    }

    /**
     * Must run after type is set, because it chooses between building the country tab bar and
     * fetching immediately.
     */
    public final void initViews() {
        viewBinding.searchLineClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddressLKSearchActivity42.startIntent(requireActivity(), type);
            }
        });

        // Spot taps go through onScenicSpotClick, so the VIP gate in openScenicSpot applies to
        // every list item.
        adapter = new DataListAdapter(this::onScenicSpotClick);
        viewBinding.recyclerView.setAdapter(adapter);
        viewBinding.recyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 2));

        viewBinding.refreshLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh is off and only bottom load-more is used, so the first page comes from
        // the initial fetch or a country change.
        viewBinding.refreshLayout.setEnableRefresh(false);

        // Type 2 waits for the country list before fetching, because its request needs countryId
        // and countryName.
        if (type == 2) {
            initCountryTabs();
        } else {
            fetchData();
            viewBinding.tabGwRelRoot.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a one-column country tab list. A tab click makes that country current, resets to page
     * 0 and refetches. The country-list answer selects the first entry and fetches for it.
     */
    public final void initCountryTabs() {
        GridLayoutManager tabgridLayoutManager = new GridLayoutManager(requireActivity(), 1);
        cityAdapter = new ListTabCityAdapter(new ListTabCityAdapter.OnCountryClickListener() {
            @Override
            public void onCountryClick(CountryVO countryVO) {
                countryId = countryVO.getId();
                countryName = countryVO.getName();
                cityAdapter.setSelectedId(countryId);
                // Reset before fetching so the new country's answer replaces the old items instead
                // of being appended to them.
                pageIndex = 0;
                fetchData();
            }
        });
        viewBinding.recyclerViewTab.addItemDecoration(new SpaceItemDecoration(10));
        viewBinding.recyclerViewTab.setLayoutManager(tabgridLayoutManager);
        viewBinding.recyclerViewTab.setAdapter(cityAdapter);

        NRequestManager.getCouListNet(new NRequestManager.MainDataCallBack() {
            @Override
            public void callBackData(List<ScenicSpotVO> data) {

            }

            @Override
            public void callBackCountryData(List<CountryVO> countries) {
                viewBinding.getRoot().post(new Runnable() {
                    @Override
                    public void run() {
                        // With no countries, no tab is selected and no spot list is fetched, so
                        // the list stays empty.
                        if (countries == null || countries.size() <= 0) {
                            return;
                        }
                        // China, if present, goes to the front of the tab list
                        CountryVO countryChina = null;
                        int chinaIndex = -1;
                        List<CountryVO> countryList = new ArrayList<>();
                        // If several entries share the name "中国", the loop keeps overwriting, so
                        // the last one is used.
                        for (int i = 0; i < countries.size(); i++) {
                            if (countries.get(i).getName().equals("中国")) {
                                countryChina = countries.get(i);
                                chinaIndex = i;
                            }
                        }
                        if (countryChina != null) {
                            // Removing the entry from the received list before copying keeps it
                            // from being listed twice. For example, [A, 中国, B] becomes [中国, A, B].
                            countries.remove(chinaIndex);
                            countryList.addAll(countries);
                            countryList.add(0, countryChina);
                        } else {
                            countryList.addAll(countries);
                        }
                        // The first tab is the default selection, so China is the starting country
                        // whenever it is present.
                        countryId = countryList.get(0).getId();

                        cityAdapter.setData(countryList);
                        cityAdapter.setSelectedId(countryId);
                        countryName = countryList.get(0).getName();
                        fetchData();


                    }
                });

            }
        });

    }


    @Override
    public void initData() {
        super.initData();
        // The value comes from newInstance, and it must be read before initViews, which branches
        // on it.
        type = getArguments().getInt("type");
        viewBinding.etAddress.setHint("请输入您要查询的景点");
        initViews();
    }

    @Override
    public int initContentView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return R.layout.fragment_item_list_trans;
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advances the page before fetching, so the answer is appended because pageIndex is then
        // above 0.
        pageIndex++;
        fetchData();
    }
}
