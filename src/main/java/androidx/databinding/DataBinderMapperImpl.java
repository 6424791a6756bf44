/*
 * Translates between layout resource ids, binding objects and root tags for the data-binding
 * runtime. The View overload of getDataBinder builds the binding for a single-root layout.
 * getLayoutId turns a root tag back into a layout id. Both switches list the same 27 layouts (19
 * activity, 8 fragment) and must stay in step. A layout added to only one of them can be bound
 * from its id but not from its tag, or the other way round. The array overload and
 * convertBrIdToString answer null for every input.
 */
package androidx.databinding;

import android.view.View;

import com.vaijf.ditu.daohang.R;
import com.welvevan.aohang193.databinding.*;

/**
 * Written by hand in place of the data-binding compiler's output: maps each binding layout to its
 * binding class, and a root tag "layout/<name>_0" to the layout id (DataBindingUtil.bind needs it).
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Builds the binding for a layout whose root is the single view given. The component is passed
     * straight to the binding's constructor and may be null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Each case constructs a new binding, so calling this twice for the same view gives two
        // separate objects. The first eleven layouts map to classes named "...Binding", the rest
        // to "...BindingImpl"; every one takes the same (component, view) arguments.
        switch (layoutId) {
            case R.layout.activity_about_me:
                return new ActivityAboutMeBinding(component, view);
            case R.layout.activity_feed_back:
                return new ActivityFeedBackBinding(component, view);
            case R.layout.activity_get_position:
                return new ActivityGetPositionBinding(component, view);
            case R.layout.activity_hbjwd:
                return new ActivityHbjwdBinding(component, view);
            case R.layout.activity_horizontal:
                return new ActivityHorizontalBinding(component, view);
            case R.layout.activity_line_details:
                return new ActivityLineDetailsBinding(component, view);
            case R.layout.activity_main:
                return new ActivityMainBinding(component, view);
            case R.layout.activity_path_line:
                return new ActivityPathLineBinding(component, view);
            case R.layout.activity_privacy:
                return new ActivityPrivacyBinding(component, view);
            case R.layout.activity_register_daohang19:
                return new ActivityRegisterDaohang19Binding(component, view);
            case R.layout.activity_sea_add_lk:
                return new ActivitySeaAddLkBinding(component, view);
            case R.layout.activity_search3:
                return new ActivitySearch3BindingImpl(component, view);
            case R.layout.activity_search_two:
                return new ActivitySearchTwoBindingImpl(component, view);
            case R.layout.activity_share_app:
                return new ActivityShareAppBindingImpl(component, view);
            case R.layout.activity_spl_launch:
                return new ActivitySplLaunchBindingImpl(component, view);
            case R.layout.activity_text_speed:
                return new ActivityTextSpeedBindingImpl(component, view);
            case R.layout.activity_tools:
                return new ActivityToolsBindingImpl(component, view);
            case R.layout.activity_viewpager:
                return new ActivityViewpagerBindingImpl(component, view);
            case R.layout.activity_web:
                return new ActivityWebBindingImpl(component, view);
            case R.layout.fragment_collect:
                return new FragmentCollectBindingImpl(component, view);
            case R.layout.fragment_item_list_trans:
                return new FragmentItemListTransBindingImpl(component, view);
            case R.layout.fragment_mainyd:
                return new FragmentMainydBindingImpl(component, view);
            case R.layout.fragment_maptab2:
                return new FragmentMaptab2BindingImpl(component, view);
            case R.layout.fragment_mine:
                return new FragmentMineBindingImpl(component, view);
            case R.layout.fragment_near:
                return new FragmentNearBindingImpl(component, view);
            case R.layout.fragment_radar:
                return new FragmentRadarBindingImpl(component, view);
            case R.layout.fragment_search_4:
                return new FragmentSearch4BindingImpl(component, view);
            // Any id not listed here, such as a layout without a binding, gets null rather than an
            // exception.
            default:
                return null;
        }
    }

    /**
     * This overload serves layouts whose root holds several views; it returns null for every id.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // no <merge> binding layouts
        return null;
    }

    /**
     * Tags follow the pattern "layout/<name>_0". For example, "layout/activity_main_0" gives
     * R.layout.activity_main, and "layout/activity_main_1" gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // Checked first because a switch on a null String throws NullPointerException.
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/activity_about_me_0":
                return R.layout.activity_about_me;
            case "layout/activity_feed_back_0":
                return R.layout.activity_feed_back;
            case "layout/activity_get_position_0":
                return R.layout.activity_get_position;
            case "layout/activity_hbjwd_0":
                return R.layout.activity_hbjwd;
            case "layout/activity_horizontal_0":
                return R.layout.activity_horizontal;
            case "layout/activity_line_details_0":
                return R.layout.activity_line_details;
            case "layout/activity_main_0":
                return R.layout.activity_main;
            case "layout/activity_path_line_0":
                return R.layout.activity_path_line;
            case "layout/activity_privacy_0":
                return R.layout.activity_privacy;
            case "layout/activity_register_daohang19_0":
                return R.layout.activity_register_daohang19;
            case "layout/activity_sea_add_lk_0":
                return R.layout.activity_sea_add_lk;
            case "layout/activity_search3_0":
                return R.layout.activity_search3;
            case "layout/activity_search_two_0":
                return R.layout.activity_search_two;
            case "layout/activity_share_app_0":
                return R.layout.activity_share_app;
            case "layout/activity_spl_launch_0":
                return R.layout.activity_spl_launch;
            case "layout/activity_text_speed_0":
                return R.layout.activity_text_speed;
            case "layout/activity_tools_0":
                return R.layout.activity_tools;
            case "layout/activity_viewpager_0":
                return R.layout.activity_viewpager;
            case "layout/activity_web_0":
                return R.layout.activity_web;
            case "layout/fragment_collect_0":
                return R.layout.fragment_collect;
            case "layout/fragment_item_list_trans_0":
                return R.layout.fragment_item_list_trans;
            case "layout/fragment_mainyd_0":
                return R.layout.fragment_mainyd;
            case "layout/fragment_maptab2_0":
                return R.layout.fragment_maptab2;
            case "layout/fragment_mine_0":
                return R.layout.fragment_mine;
            case "layout/fragment_near_0":
                return R.layout.fragment_near;
            case "layout/fragment_radar_0":
                return R.layout.fragment_radar;
            case "layout/fragment_search_4_0":
                return R.layout.fragment_search_4;
            // 0 is never a valid resource id, so callers can test for it to mean "no binding
            // layout".
            default:
                return 0;
        }
    }

    /**
     * Returns null for every id, including ids that no variable uses.
     */
    @Override
    public String convertBrIdToString(int id) {
        // no binding variables (no BR)
        return null;
    }
}
