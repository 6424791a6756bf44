package com.welvevan.aohang193.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.welvevan.aohang193.view.LoadMoreListView;

/**
 * Holds typed references to the search screen views. Several constructor arguments are not stored:
 * extraIconImage, extraTitleText, extraRowLayout1, extraRowLayout2 and extraRelativeLayout.
 */
public abstract class FragmentSearch4Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout searchContainerLayout;

  @NonNull
  public final ImageView leftIconImageB;

  @NonNull
  public final ImageView leftIconImageC;

  @NonNull
  public final ImageView leftIconImageD;

  @NonNull
  public final ImageView leftIconImageE;

  @NonNull
  public final ImageView leftIconImageF;

  @NonNull
  public final ImageView leftIconImageG;

  @NonNull
  public final ImageView leftIconImageH;

  @NonNull
  public final ImageView leftIconImageI;

  @NonNull
  public final RelativeLayout searchRelativeJ;

  @NonNull
  public final RelativeLayout searchRelativeK;

  @NonNull
  public final RelativeLayout searchRelativeL;

  @NonNull
  public final AppCompatEditText searchEditText;

  @NonNull
  public final ImageView clearIconImageN;

  @NonNull
  public final ImageView clearIconImageO;

  @NonNull
  public final ImageView clearIconImageP;

  @NonNull
  public final LinearLayout resultRowLayoutQ;

  @NonNull
  public final LinearLayout resultRowLayoutR;

  @NonNull
  public final LinearLayout resultRowLayoutS;

  @NonNull
  public final LinearLayout resultRowLayoutT;

  @NonNull
  public final LinearLayout resultRowLayoutU;

  @NonNull
  public final LinearLayout resultRowLayoutV;

  @NonNull
  public final LinearLayout resultRowLayoutW;

  @NonNull
  public final LinearLayout resultRowLayoutX;

  @NonNull
  public final LinearLayout resultRowLayoutY;

  @NonNull
  public final LinearLayout resultRowLayoutZ;

  @NonNull
  public final LinearLayout historyRowLayoutA;

  @NonNull
  public final RelativeLayout historyRelativeB;

  @NonNull
  public final LinearLayout historyRowLayoutC;

  @NonNull
  public final LinearLayout historyRowLayoutD;

  @NonNull
  public final LinearLayout historyRowLayoutE;

  @NonNull
  public final LinearLayout historyRowLayoutF;

  @NonNull
  public final LinearLayout historyRowLayoutG;

  @NonNull
  public final LinearLayout historyRowLayoutH;

  @NonNull
  public final LinearLayout historyRowLayoutI;

  @NonNull
  public final LinearLayout historyRowLayoutJ;

  @NonNull
  public final LinearLayout historyRowLayoutK;

  @NonNull
  public final LinearLayout historyRowLayoutL;

  @NonNull
  public final RelativeLayout itemRelativeM;

  @NonNull
  public final View itemDividerN;

  @NonNull
  public final RelativeLayout itemRelativeO;

  @NonNull
  public final View itemDividerP;

  @NonNull
  public final RelativeLayout itemRelativeQ;

  @NonNull
  public final View itemDividerR;

  @NonNull
  public final RelativeLayout itemRelativeS;

  @NonNull
  public final View itemDividerT;

  @NonNull
  public final RelativeLayout itemRelativeU;

  @NonNull
  public final View itemDividerV;

  @NonNull
  public final RelativeLayout itemRelativeW;

  @NonNull
  public final View itemDividerX;

  @NonNull
  public final RelativeLayout itemRelativeY;

  @NonNull
  public final View itemDividerZ;

  @NonNull
  public final RelativeLayout itemRelativeA0;

  @NonNull
  public final View itemDividerB0;

  @NonNull
  public final ImageView backIconImage;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LoadMoreListView resultListView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView hoursText;

  @NonNull
  public final TextView openStatusText;

  @NonNull
  public final TextView reviewCountText;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final TextView districtText;

  @NonNull
  public final TextView streetText;

  @NonNull
  public final TextView landmarkText;

  @NonNull
  public final TextView walkTimeText;

  @NonNull
  public final TextView driveTimeText;

  @NonNull
  public final TextView busLineText;

  @NonNull
  public final TextView metroLineText;

  @NonNull
  public final TextView extraInfoTextA0;

  @NonNull
  public final TextView extraInfoTextB0;

  @NonNull
  public final TextView extraInfoTextC0;

  @NonNull
  public final TextView extraInfoTextD0;

  @NonNull
  public final TextView extraInfoTextE0;

  @NonNull
  public final TextView extraInfoTextF0;

  @NonNull
  public final TextView extraInfoTextG0;

  @NonNull
  public final TextView extraInfoTextH0;

  @NonNull
  public final TextView extraInfoTextI0;

  @NonNull
  public final TextView extraInfoTextJ0;

  @NonNull
  public final TextView extraInfoTextK0;

  @NonNull
  public final TextView extraInfoTextL0;

  @NonNull
  public final TextView extraInfoTextM0;

  @NonNull
  public final TextView extraInfoTextN0;

  @NonNull
  public final TextView extraInfoTextO0;

  @NonNull
  public final TextView extraInfoTextP0;

  @NonNull
  public final TextView extraInfoTextQ0;

  @NonNull
  public final TextView extraInfoTextR0;

  @NonNull
  public final TextView extraInfoTextS0;

  @NonNull
  public final TextView extraInfoTextT0;

  @NonNull
  public final TextView extraInfoTextU0;

  @NonNull
  public final TextView extraInfoTextV0;

  @NonNull
  public final TextView extraInfoTextW0;

  @NonNull
  public final TextView extraInfoTextX0;

  @NonNull
  public final TextView extraInfoTextY0;

  @NonNull
  public final TextView extraInfoTextZ0;

  @NonNull
  public final TextView detailTextA1;

  @NonNull
  public final TextView detailTextB1;

  @NonNull
  public final TextView detailTextC1;

  @NonNull
  public final TextView detailTextD1;

  @NonNull
  public final TextView detailTextE1;

  @NonNull
  public final TextView detailTextF1;

  @NonNull
  public final TextView detailTextG1;

  @NonNull
  public final TextView detailTextH1;

  @NonNull
  public final TextView detailTextI1;

  @NonNull
  public final TextView detailTextJ1;

  @NonNull
  public final TextView detailTextK1;

  @NonNull
  public final TextView detailTextL1;

  @NonNull
  public final TextView detailTextM1;

  @NonNull
  public final TextView detailTextN1;

  @NonNull
  public final TextView detailTextO1;

  @NonNull
  public final TextView detailTextP1;

  @NonNull
  public final TextView detailTextQ1;

  @NonNull
  public final TextView detailTextR1;

  @NonNull
  public final TextView detailTextS1;

  @NonNull
  public final TextView detailTextT1;

  @NonNull
  public final TextView detailTextU1;

  @NonNull
  public final TextView detailTextV1;

  @NonNull
  public final TextView detailTextW1;

  @NonNull
  public final TextView detailTextX1;

  @NonNull
  public final TextView detailTextY1;

  @NonNull
  public final TextView detailTextZ1;

  @NonNull
  public final TextView detailTextA11;

  /**
   * Arguments are positional, so any caller must pass views in exactly this order. The five extra*
   * parameters sit between stored ones and are dropped, so shifting one argument misassigns every
   * later field. The field types must match the casts made by the caller.
   */
  public FragmentSearch4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout searchContainerLayout, ImageView extraIconImage, TextView extraTitleText,
      ImageView leftIconImageB, ImageView leftIconImageC, ImageView leftIconImageD,
      ImageView leftIconImageE, ImageView leftIconImageF, ImageView leftIconImageG,
      ImageView leftIconImageH, ImageView leftIconImageI, RelativeLayout searchRelativeJ,
      RelativeLayout searchRelativeK, RelativeLayout searchRelativeL,
      AppCompatEditText searchEditText, ImageView clearIconImageN, ImageView clearIconImageO,
      ImageView clearIconImageP, LinearLayout resultRowLayoutQ, LinearLayout resultRowLayoutR,
      LinearLayout resultRowLayoutS, LinearLayout resultRowLayoutT, LinearLayout resultRowLayoutU,
      LinearLayout resultRowLayoutV, LinearLayout resultRowLayoutW, LinearLayout resultRowLayoutX,
      LinearLayout resultRowLayoutY, LinearLayout resultRowLayoutZ, LinearLayout historyRowLayoutA,
      RelativeLayout historyRelativeB, LinearLayout historyRowLayoutC,
      LinearLayout historyRowLayoutD, LinearLayout historyRowLayoutE,
      LinearLayout historyRowLayoutF, LinearLayout historyRowLayoutG,
      LinearLayout historyRowLayoutH, LinearLayout historyRowLayoutI,
      LinearLayout historyRowLayoutJ, LinearLayout extraRowLayout1,
      LinearLayout historyRowLayoutK, LinearLayout historyRowLayoutL,
      LinearLayout extraRowLayout2, RelativeLayout itemRelativeM, View itemDividerN,
      RelativeLayout itemRelativeO, View itemDividerP, RelativeLayout itemRelativeQ,
      View itemDividerR, RelativeLayout itemRelativeS, View itemDividerT,
      RelativeLayout itemRelativeU, View itemDividerV, RelativeLayout itemRelativeW,
      View itemDividerX, RelativeLayout itemRelativeY, View itemDividerZ,
      RelativeLayout itemRelativeA0, View itemDividerB0, ImageView backIconImage,
      LinearLayout footerLayout, NestedScrollView scrollView, LoadMoreListView resultListView,
      RelativeLayout extraRelativeLayout, TextView titleText, TextView subtitleText,
      TextView addressText, TextView distanceText, TextView ratingText, TextView priceText,
      TextView tagText, TextView phoneText, TextView hoursText, TextView openStatusText,
      TextView reviewCountText, TextView categoryText, TextView cityText, TextView districtText,
      TextView streetText, TextView landmarkText, TextView walkTimeText, TextView driveTimeText,
      TextView busLineText, TextView metroLineText, TextView extraInfoTextA0,
      TextView extraInfoTextB0, TextView extraInfoTextC0, TextView extraInfoTextD0,
      TextView extraInfoTextE0, TextView extraInfoTextF0, TextView extraInfoTextG0,
      TextView extraInfoTextH0, TextView extraInfoTextI0, TextView extraInfoTextJ0,
      TextView extraInfoTextK0, TextView extraInfoTextL0, TextView extraInfoTextM0,
      TextView extraInfoTextN0, TextView extraInfoTextO0, TextView extraInfoTextP0,
      TextView extraInfoTextQ0, TextView extraInfoTextR0, TextView extraInfoTextS0,
      TextView extraInfoTextT0, TextView extraInfoTextU0, TextView extraInfoTextV0,
      TextView extraInfoTextW0, TextView extraInfoTextX0, TextView extraInfoTextY0,
      TextView extraInfoTextZ0, TextView detailTextA1, TextView detailTextB1,
      TextView detailTextC1, TextView detailTextD1, TextView detailTextE1, TextView detailTextF1,
      TextView detailTextG1, TextView detailTextH1, TextView detailTextI1, TextView detailTextJ1,
      TextView detailTextK1, TextView detailTextL1, TextView detailTextM1, TextView detailTextN1,
      TextView detailTextO1, TextView detailTextP1, TextView detailTextQ1, TextView detailTextR1,
      TextView detailTextS1, TextView detailTextT1, TextView detailTextU1, TextView detailTextV1,
      TextView detailTextW1, TextView detailTextX1, TextView detailTextY1, TextView detailTextZ1,
      TextView detailTextA11) {
    // Only the superclass state is set up here; the remaining assignments copy the view references
    // one for one.
    super(_bindingComponent, _root, _localFieldCount);
    // searchContainerLayout is kept, but extraIconImage and extraTitleText, which follow it, are
    // skipped.
    this.searchContainerLayout = searchContainerLayout;
    this.leftIconImageB = leftIconImageB;
    this.leftIconImageC = leftIconImageC;
    this.leftIconImageD = leftIconImageD;
    this.leftIconImageE = leftIconImageE;
    this.leftIconImageF = leftIconImageF;
    this.leftIconImageG = leftIconImageG;
    this.leftIconImageH = leftIconImageH;
    this.leftIconImageI = leftIconImageI;
    this.searchRelativeJ = searchRelativeJ;
    this.searchRelativeK = searchRelativeK;
    this.searchRelativeL = searchRelativeL;
    this.searchEditText = searchEditText;
    this.clearIconImageN = clearIconImageN;
    this.clearIconImageO = clearIconImageO;
    this.clearIconImageP = clearIconImageP;
    this.resultRowLayoutQ = resultRowLayoutQ;
    this.resultRowLayoutR = resultRowLayoutR;
    this.resultRowLayoutS = resultRowLayoutS;
    this.resultRowLayoutT = resultRowLayoutT;
    this.resultRowLayoutU = resultRowLayoutU;
    this.resultRowLayoutV = resultRowLayoutV;
    this.resultRowLayoutW = resultRowLayoutW;
    this.resultRowLayoutX = resultRowLayoutX;
    this.resultRowLayoutY = resultRowLayoutY;
    this.resultRowLayoutZ = resultRowLayoutZ;
    this.historyRowLayoutA = historyRowLayoutA;
    this.historyRelativeB = historyRelativeB;
    this.historyRowLayoutC = historyRowLayoutC;
    this.historyRowLayoutD = historyRowLayoutD;
    this.historyRowLayoutE = historyRowLayoutE;
    this.historyRowLayoutF = historyRowLayoutF;
    this.historyRowLayoutG = historyRowLayoutG;
    this.historyRowLayoutH = historyRowLayoutH;
    this.historyRowLayoutI = historyRowLayoutI;
    this.historyRowLayoutJ = historyRowLayoutJ;
    // extraRowLayout1, which sits before historyRowLayoutK, is not stored.
    this.historyRowLayoutK = historyRowLayoutK;
    this.historyRowLayoutL = historyRowLayoutL;
    // extraRowLayout2, which sits before itemRelativeM, is not stored.
    this.itemRelativeM = itemRelativeM;
    this.itemDividerN = itemDividerN;
    this.itemRelativeO = itemRelativeO;
    this.itemDividerP = itemDividerP;
    this.itemRelativeQ = itemRelativeQ;
    this.itemDividerR = itemDividerR;
    this.itemRelativeS = itemRelativeS;
    this.itemDividerT = itemDividerT;
    this.itemRelativeU = itemRelativeU;
    this.itemDividerV = itemDividerV;
    this.itemRelativeW = itemRelativeW;
    this.itemDividerX = itemDividerX;
    this.itemRelativeY = itemRelativeY;
    this.itemDividerZ = itemDividerZ;
    this.itemRelativeA0 = itemRelativeA0;
    this.itemDividerB0 = itemDividerB0;
    this.backIconImage = backIconImage;
    this.footerLayout = footerLayout;
    this.scrollView = scrollView;
    // extraRelativeLayout, which falls between resultListView and titleText, is not stored.
    this.resultListView = resultListView;
    // The text views from here to detailTextA11 are assigned in the same order as their
    // parameters, and none of them is skipped.
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.addressText = addressText;
    this.distanceText = distanceText;
    this.ratingText = ratingText;
    this.priceText = priceText;
    this.tagText = tagText;
    this.phoneText = phoneText;
    this.hoursText = hoursText;
    this.openStatusText = openStatusText;
    this.reviewCountText = reviewCountText;
    this.categoryText = categoryText;
    this.cityText = cityText;
    this.districtText = districtText;
    this.streetText = streetText;
    this.landmarkText = landmarkText;
    this.walkTimeText = walkTimeText;
    this.driveTimeText = driveTimeText;
    this.busLineText = busLineText;
    this.metroLineText = metroLineText;
    this.extraInfoTextA0 = extraInfoTextA0;
    this.extraInfoTextB0 = extraInfoTextB0;
    this.extraInfoTextC0 = extraInfoTextC0;
    this.extraInfoTextD0 = extraInfoTextD0;
    this.extraInfoTextE0 = extraInfoTextE0;
    this.extraInfoTextF0 = extraInfoTextF0;
    this.extraInfoTextG0 = extraInfoTextG0;
    this.extraInfoTextH0 = extraInfoTextH0;
    this.extraInfoTextI0 = extraInfoTextI0;
    this.extraInfoTextJ0 = extraInfoTextJ0;
    this.extraInfoTextK0 = extraInfoTextK0;
    this.extraInfoTextL0 = extraInfoTextL0;
    this.extraInfoTextM0 = extraInfoTextM0;
    this.extraInfoTextN0 = extraInfoTextN0;
    this.extraInfoTextO0 = extraInfoTextO0;
    this.extraInfoTextP0 = extraInfoTextP0;
    this.extraInfoTextQ0 = extraInfoTextQ0;
    this.extraInfoTextR0 = extraInfoTextR0;
    this.extraInfoTextS0 = extraInfoTextS0;
    this.extraInfoTextT0 = extraInfoTextT0;
    this.extraInfoTextU0 = extraInfoTextU0;
    this.extraInfoTextV0 = extraInfoTextV0;
    this.extraInfoTextW0 = extraInfoTextW0;
    this.extraInfoTextX0 = extraInfoTextX0;
    this.extraInfoTextY0 = extraInfoTextY0;
    this.extraInfoTextZ0 = extraInfoTextZ0;
    this.detailTextA1 = detailTextA1;
    this.detailTextB1 = detailTextB1;
    this.detailTextC1 = detailTextC1;
    this.detailTextD1 = detailTextD1;
    this.detailTextE1 = detailTextE1;
    this.detailTextF1 = detailTextF1;
    this.detailTextG1 = detailTextG1;
    this.detailTextH1 = detailTextH1;
    this.detailTextI1 = detailTextI1;
    this.detailTextJ1 = detailTextJ1;
    this.detailTextK1 = detailTextK1;
    this.detailTextL1 = detailTextL1;
    this.detailTextM1 = detailTextM1;
    this.detailTextN1 = detailTextN1;
    this.detailTextO1 = detailTextO1;
    this.detailTextP1 = detailTextP1;
    this.detailTextQ1 = detailTextQ1;
    this.detailTextR1 = detailTextR1;
    this.detailTextS1 = detailTextS1;
    this.detailTextT1 = detailTextT1;
    this.detailTextU1 = detailTextU1;
    this.detailTextV1 = detailTextV1;
    this.detailTextW1 = detailTextW1;
    this.detailTextX1 = detailTextX1;
    this.detailTextY1 = detailTextY1;
    this.detailTextZ1 = detailTextZ1;
    this.detailTextA11 = detailTextA11;
  }
}
