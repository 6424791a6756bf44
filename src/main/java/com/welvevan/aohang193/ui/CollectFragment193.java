/*
 * Shows the saved favourite places loaded from ListCacheConfig under TAG_COLLECT, with an edit
 * mode for multi-select deletion and a navigate action on each item. initData wires the buttons
 * and adapter, and onResume reloads the list, leaves edit mode and shows a banner ad. Edit mode
 * lives in two places, the bar visibility set by setEditMode and the adapter's editMode flag, and
 * resetEditMode updates both. refreshEmptyState swaps between the empty view and the content and
 * turns edit mode off whenever the list is empty. Navigation needs GPS on and location permission
 * granted, then opens the route screen from the application's stored position to the chosen item.
 */
package com.welvevan.aohang193.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import base.lib.app.util.AppConstants;
import base.lib.app.util.PermissionUtil;
import common.lib.app.util.ToastUtils;

import com.vaijf.ditu.daohang.R;
import com.welvevan.aohang193.MyApplication;
import com.welvevan.aohang193.databinding.FragmentCollectBinding;
import com.welvevan.aohang193.dialog.PublicDialog;
import com.welvevan.aohang193.entity.IDialogCallBack;
import com.welvevan.aohang193.entity.ListCacheConfig;
import com.welvevan.aohang193.entity.PoiBean;
import com.welvevan.aohang193.ui.adapter.CollectAdapter;

import java.util.List;

public class CollectFragment193 extends BaseFragment<FragmentCollectBinding> {
    /**
     * Created in initData; onResume checks it for null before reloading.
     */
    public CollectAdapter adapter;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_collect;
    }

    @Override
    public void initData() {
        super.initData();
        // Selection state lives in the adapter; these buttons only forward to it.
        viewBinding.selectAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.selectAll();
            }
        });
        viewBinding.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteSelected();
            }
        });
        viewBinding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetEditMode();
                // Cancel only leaves edit mode: nothing is deleted, and the selection stays in the
                // adapter until the next edit clears it.
                refreshEmptyState(adapter.getDataList());
            }
        });
        /*
        RecyclerView初始化
         */
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        viewBinding.recyclerView.setLayoutManager(layoutManager);
        // First read of the favourites cache; onResume reads it again, so changes made elsewhere
        // show when the fragment returns.
        List<PoiBean> beans = ListCacheConfig.getFavoriteList(ListCacheConfig.TAG_COLLECT);
        adapter = new CollectAdapter(requireActivity(), beans, new CollectAdapter.OnNavigateListener() {
            @Override
            public void onNavigate(PoiBean item) {
                // If GPS is off, isPermiss42 has already shown its prompt and navigation stops;
                // otherwise location permission is requested before the route screen opens.
                if (isPermiss42()) {
                    PermissionUtil.requestPermission(CollectFragment193.this, "导航", AppConstants.LOCATION_PERMISSIONS, new PermissionUtil.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            // The start point is the position held by MyApplication and the end
                            // point is the tapped item; the last argument is passed as 0.
                            PathLineActivity193.startAc(requireActivity(), MyApplication.getInstance().getPoiBean(), item, 0);
                        }

                        @Override
                        public void onDenied() {

                        }
                    });
                }
            }
        });
        viewBinding.recyclerView.setAdapter(adapter);
        /*
        编辑点击事件
         */
        viewBinding.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the edit bar and the adapter flag switch on, and any earlier selection is
                // cleared so each edit starts empty.
                setEditMode(true);
                adapter.editMode = true;
                adapter.clearSelection();
                // With an empty list this turns edit mode straight back off.
                refreshEmptyState(adapter.getDataList());
            }
        });
        refreshEmptyState(beans);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            List<PoiBean> list = ListCacheConfig.getFavoriteList(ListCacheConfig.TAG_COLLECT);
            if (adapter != null)
                adapter.setData(list);
            refreshEmptyState(list);
            resetEditMode();
            // The banner goes into adContainer; an exception from any step in this block is caught
            // and printed, so onResume itself does not fail.
            adControl.showBanner(viewBinding.adContainer, requireActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
    删除点击
     */
    public void deleteSelected() {
        // Deletion runs only after the confirmation dialog's OK; with nothing selected a toast is
        // shown instead.
        PublicDialog publicDialog = PublicDialog.createPublicDialog(1);
        publicDialog.setCallBack(new IDialogCallBack() {
            @Override
            public void ok(String text) {
                List<PoiBean> poiBeans = null;
                if (adapter != null) {
                    poiBeans = adapter.getSelectedList();
                }
                if (poiBeans != null && poiBeans.size() > 0) {
                    setEditMode(false);
                    for (int i = 0; i < poiBeans.size(); i++) {
                        // Each selected item is removed from the stored favourites and from the
                        // adapter's in-memory list, so the screen matches the cache without
                        // reloading.
                        ListCacheConfig.deleteFavorite(poiBeans.get(i), 0);
                        adapter.getDataList().remove(poiBeans.get(i));
                    }
                    adapter.editMode = false;
                    // One full refresh after the loop; the empty view then shows if every item was
                    // deleted.
                    adapter.notifyDataSetChanged();
                    refreshEmptyState(adapter.getDataList());
                } else {
                    ToastUtils.showToast(requireActivity(), "\u8bf7\u9009\u62e9\u8981\u5220\u9664\u7684\u5730\u70b9\u6570\u636e");
                }

            }
        });
        publicDialog.show(getChildFragmentManager(), "PublicDialog1");
    }

    /**
     * Leaves edit mode in both the bar and the adapter; before the adapter exists only the bar is
     * updated.
     */
    public final void resetEditMode() {
        setEditMode(false);
        if (adapter != null) {
            adapter.editMode = false;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Null and empty lists are treated alike: after deleting the last of 3 items the size is 0, so
     * the empty view shows and resetEditMode runs.
     */
    public final void refreshEmptyState(List<PoiBean> cacheList) {
        if (cacheList != null && cacheList.size() > 0) {
            viewBinding.emptyView.setVisibility(View.GONE);
            viewBinding.contentLayout.setVisibility(View.VISIBLE);
        } else {
            viewBinding.emptyView.setVisibility(View.VISIBLE);
            viewBinding.contentLayout.setVisibility(View.GONE);
            resetEditMode();
        }
    }

    public final void setEditMode(boolean isEdit) {
        viewBinding.editBar.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        // In edit mode the edit button turns INVISIBLE rather than GONE, so it keeps its place in
        // the layout.
        viewBinding.editButton.setVisibility(isEdit ? View.INVISIBLE : View.VISIBLE);
    }
}
