/*
 * Shows the app tools screen from its layout, with a fixed title set in init and a banner ad
 * attached in onResume. It keeps no state of its own, and all of its setup goes through
 * BaseActivity's hooks and the view binding.
 */
package com.welvevan.aohang193.ui;

import android.os.Bundle;

import com.vaijf.ditu.daohang.R;
import com.welvevan.aohang193.databinding.ActivityToolsBinding;

/**
 * 应用工具
 */

public class AppToolsActivity193 extends BaseActivity<ActivityToolsBinding> {
  @Override
  public int initContentViewdh192(Bundle savedInstanceState) {
    return R.layout.activity_tools;
  }

  @Override
  public boolean isUserADControldh192() {
    return true;
  }

  @Override
  public void init() {
    getCustomTitle("应用工具");
  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs on every resume, so the banner is attached again each time the screen comes back into
    // view.
    adControl.showBannerAd(viewBinding.adLinearLayout, this);
  }

  private void set123tat() {

  }

  private void set12112323tat() {

  }

  private void set1212233t3a333t() {

  }

  private void set12123332ta333t() {

  }

  private void set1212333ta333t() {

  }

  private void set121233t3a333t() {

  }

  private void set121233ta333t() {

  }

  private void set12323tat() {

  }

  private void set1232t3123at() {

  }

  private void set123323tat() {

  }

  private void set123t1313213323at() {

  }

  private void set123t3112313323at() {

  }

  private void set123t312313323at() {

  }

  private void set123t3123at() {

  }

  private void set123t31313323at() {

  }

  private void set123t313213323at() {

  }

  private void set123t313313323at() {

  }

  private void set123t4at() {

  }

  public void setA() {

  }

  private void set121233ta333t4() {

  }

  public void se123tT() {

  }
}
