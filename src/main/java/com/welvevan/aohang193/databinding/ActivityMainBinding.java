/*
 * Collects the main screen's views from its inflated root: a paging container, four tab entries
 * each made of a layout, an icon and a label, a music control bar and an ad container. All lookups
 * run once in the constructor against the whole tree, and setRootTag is called after them.
 * Afterwards the fields are plain references with no binding logic.
 */
package com.welvevan.aohang193.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.vaijf.ditu.daohang.R;
import com.welvevan.aohang193.view.MusicProgressView;

/**
 * Binding for activity_main: the views its screen reads, looked up by id under the root
 * (no variables, nothing to bind).
 */
public class ActivityMainBinding extends LookupBinding {
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final LinearLayout llTabMap;
    @NonNull
    public final LinearLayout llTabNear;
    @NonNull
    public final LinearLayout llTabPager;
    @NonNull
    public final LinearLayout llTabMine;
    @NonNull
    public final LinearLayout llMusicBar;
    @NonNull
    public final LinearLayout llMusicInfo;
    @NonNull
    public final ImageView ivTabMap;
    @NonNull
    public final ImageView ivTabNear;
    @NonNull
    public final ImageView ivTabPager;
    @NonNull
    public final ImageView ivTabMine;
    @NonNull
    public final ImageView ivMusicPlay;
    @NonNull
    public final ImageView ivMusicPrevious;
    @NonNull
    public final ImageView ivMusicNext;
    @NonNull
    public final ImageView ivMusicClose;
    @NonNull
    public final TextView tvTabMap;
    @NonNull
    public final TextView tvTabNear;
    @NonNull
    public final TextView tvTabPager;
    @NonNull
    public final TextView tvTabMine;
    @NonNull
    public final TextView tvMusicName;
    @NonNull
    public final MusicProgressView musicProgressView;

    /**
     * Every field is final and assigned exactly once here. Adding a view to this binding therefore
     * means declaring the field and adding its lookup before setRootTag, or compilation fails.
     */
    public ActivityMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // Each of the 22 lookups walks the tree from root again. Their order does not change the
        // result, and the whole cost is paid once per binding.
        viewPager = root.findViewById(R.id.viewPager);
        adContainer = root.findViewById(R.id.adContainer);
        llTabMap = root.findViewById(R.id.llTabMap);
        llTabNear = root.findViewById(R.id.llTabNear);
        llTabPager = root.findViewById(R.id.llTabPager);
        llTabMine = root.findViewById(R.id.llTabMine);
        llMusicBar = root.findViewById(R.id.llMusicBar);
        llMusicInfo = root.findViewById(R.id.llMusicInfo);
        ivTabMap = root.findViewById(R.id.ivTabMap);
        ivTabNear = root.findViewById(R.id.ivTabNear);
        ivTabPager = root.findViewById(R.id.ivTabPager);
        ivTabMine = root.findViewById(R.id.ivTabMine);
        ivMusicPlay = root.findViewById(R.id.ivMusicPlay);
        ivMusicPrevious = root.findViewById(R.id.ivMusicPrevious);
        ivMusicNext = root.findViewById(R.id.ivMusicNext);
        ivMusicClose = root.findViewById(R.id.ivMusicClose);
        tvTabMap = root.findViewById(R.id.tvTabMap);
        tvTabNear = root.findViewById(R.id.tvTabNear);
        tvTabPager = root.findViewById(R.id.tvTabPager);
        tvTabMine = root.findViewById(R.id.tvTabMine);
        tvMusicName = root.findViewById(R.id.tvMusicName);
        // MusicProgressView is a project view class. The lookup's implicit cast means the layout
        // must declare this id on that class or a subclass, or ClassCastException is thrown while
        // the binding is built.
        musicProgressView = root.findViewById(R.id.musicProgressView);
        setRootTag(root);
    }
}
