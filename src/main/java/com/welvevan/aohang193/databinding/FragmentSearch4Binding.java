/*
 * Exposes the search screen's views as final, typed fields, each assigned once in the constructor
 * and never reassigned. The views form repeated groups that share the suffixes Cx, Gw, Jd, Ms, Sh,
 * Yh, Yl and Zs. Each suffix has an arrow image, a title RelativeLayout with a matching line View,
 * and numbered LinearLayout rows. A long run of TextView fields follows, with a few container and
 * scroll views placed before it. The class declares no methods beyond its constructor, so callers
 * reach the views only through these fields.
 */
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
 * algiimg23, algint4, linZs1, nearbtn and toolbab.
 */
public abstract class FragmentSearch4Binding extends ViewDataBinding {
  /**
   * Fields are declared in the same order in which the constructor assigns them. This makes it
   * quicker to check each field against its parameter when the list changes.
   */
  @NonNull
  public final LinearLayout addLine;

  /**
   * Eight arrow images, one per suffix, in the order Cx, Gw, Jd, Ms, Sh, Yh, Yl, Zs. The lin rows
   * and the relClick title pairs further down keep this suffix order.
   */
  @NonNull
  public final ImageView arrowCx;

  @NonNull
  public final ImageView arrowGw;

  @NonNull
  public final ImageView arrowJd;

  @NonNull
  public final ImageView arrowMs;

  @NonNull
  public final ImageView arrowSh;

  @NonNull
  public final ImageView arrowYh;

  @NonNull
  public final ImageView arrowYl;

  @NonNull
  public final ImageView arrowZs;

  /**
   * cardResult, clickRleTops and rootLayout are three RelativeLayouts stored back to back. They
   * share a type, so swapping two of their arguments still compiles.
   */
  @NonNull
  public final RelativeLayout cardResult;

  @NonNull
  public final RelativeLayout clickRleTops;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * The field type is AppCompatEditText rather than EditText. The view stored here must be that
   * class or one of its subclasses.
   */
  @NonNull
  public final AppCompatEditText searchEditText;

  /**
   * imgChecks, imgClickFinish and ivClear are consecutive ImageViews. The id name imgClickFinish
   * also appears in the radar binding's table, where its view is stored as imgClickFinishImage.
   */
  @NonNull
  public final ImageView imgChecks;

  @NonNull
  public final ImageView imgClickFinish;

  @NonNull
  public final ImageView ivClear;

  /**
   * Numbered rows per suffix: Cx, Ms, Sh and Yh have three each, Gw, Jd and Yl have two, and Zs
   * has linZs111 and linZs222.
   */
  @NonNull
  public final LinearLayout linCx1;

  @NonNull
  public final LinearLayout linCx2;

  @NonNull
  public final LinearLayout linCx3;

  @NonNull
  public final LinearLayout linGw1;

  @NonNull
  public final LinearLayout linGw2;

  @NonNull
  public final LinearLayout linJd1;

  @NonNull
  public final LinearLayout linJd2;

  @NonNull
  public final LinearLayout linMs1;

  @NonNull
  public final LinearLayout linMs2;

  @NonNull
  public final LinearLayout linMs3;

  /**
   * linNearBarRight, clickRleTops and tvName share their id names with entries in
   * FragmentNearBindingImpl's table. R.id holds one constant per name, so both screens use the
   * same id values for them.
   */
  @NonNull
  public final LinearLayout linNearBarRight;

  /**
   * linNotDatas is declared as a RelativeLayout, unlike the LinearLayout rows around it. Go by the
   * declared type, not the prefix.
   */
  @NonNull
  public final RelativeLayout linNotDatas;

  @NonNull
  public final LinearLayout linSh1;

  @NonNull
  public final LinearLayout linSh2;

  @NonNull
  public final LinearLayout linSh3;

  @NonNull
  public final LinearLayout linYh1;

  @NonNull
  public final LinearLayout linYh2;

  @NonNull
  public final LinearLayout linYh3;

  @NonNull
  public final LinearLayout linYl1;

  @NonNull
  public final LinearLayout linYl2;

  @NonNull
  public final LinearLayout linZs111;

  @NonNull
  public final LinearLayout linZs222;

  /**
   * Titles and lines come in pairs: a RelativeLayout, then a field with the same name plus Line.
   * The line field is typed only as View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final RelativeLayout relClickCxTitle;

  @NonNull
  public final View relClickCxTitleLine;

  @NonNull
  public final RelativeLayout relClickGwTitle;

  @NonNull
  public final View relClickGwTitleLine;

  @NonNull
  public final RelativeLayout relClickJdTitle;

  @NonNull
  public final View relClickJdTitleLine;

  @NonNull
  public final RelativeLayout relClickMsTitle;

  @NonNull
  public final View relClickMsTitleLine;

  @NonNull
  public final RelativeLayout relClickShTitle;

  @NonNull
  public final View relClickShTitleLine;

  @NonNull
  public final RelativeLayout relClickYhTitle;

  @NonNull
  public final View relClickYhTitleLine;

  @NonNull
  public final RelativeLayout relClickYlTitle;

  @NonNull
  public final View relClickYlTitleLine;

  @NonNull
  public final RelativeLayout relClickZsTitle;

  @NonNull
  public final View relClickZsTitleLine;

  /**
   * backIconImage, root2, scrollView and resultListView are the last views before the TextView
   * run. root2 is a LinearLayout, while rootLayout above is a RelativeLayout.
   */
  @NonNull
  public final ImageView backIconImage;

  @NonNull
  public final LinearLayout root2;

  /**
   * scrollView is an androidx NestedScrollView, not a plain ScrollView. Its parameter has the same
   * type, so a plain ScrollView cannot be passed in.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * LoadMoreListView comes from this app's com.welvevan.aohang193.view package. Renaming or moving
   * that class breaks this import as well as the field and its parameter.
   */
  @NonNull
  public final LoadMoreListView resultListView;

  /**
   * The TextView fields from tv24 to tvZzc are sorted by the character order of their names:
   * digits, then capitals, then lower case. That is why tv24 leads and tvATM comes before tvAm,
   * and tvKTV before tvKc. Inserting a new text view at its sorted place in the fields, the
   * parameters and the assignments keeps all three aligned.
   */
  @NonNull
  public final TextView tv24;

  @NonNull
  public final TextView tvATM;

  @NonNull
  public final TextView tvAm;

  @NonNull
  public final TextView tvBg;

  @NonNull
  public final TextView tvBwg;

  @NonNull
  public final TextView tvBxj;

  @NonNull
  public final TextView tvCdz;

  @NonNull
  public final TextView tvCs;

  /**
   * tvCs, tvCs2 and tvCsc show how names with a shared start sort: the shorter name first, then
   * one ending in a digit, then one ending in a letter.
   */
  @NonNull
  public final TextView tvCs2;

  @NonNull
  public final TextView tvCsc;

  @NonNull
  public final TextView tvDjc;

  @NonNull
  public final TextView tvDtz;

  @NonNull
  public final TextView tvDwy;

  @NonNull
  public final TextView tvDxcs;

  @NonNull
  public final TextView tvDyy;

  @NonNull
  public final TextView tvFjq;

  @NonNull
  public final TextView tvFwq;

  @NonNull
  public final TextView tvGjz;

  @NonNull
  public final TextView tvGsyh;

  @NonNull
  public final TextView tvGtz;

  @NonNull
  public final TextView tvGw;

  @NonNull
  public final TextView tvGwzx;

  @NonNull
  public final TextView tvGy;

  @NonNull
  public final TextView tvGyjd;

  @NonNull
  public final TextView tvHcz;

  @NonNull
  public final TextView tvHg;

  @NonNull
  public final TextView tvJb;

  @NonNull
  public final TextView tvJd;

  @NonNull
  public final TextView tvJd2;

  @NonNull
  public final TextView tvJqz;

  @NonNull
  public final TextView tvJsyh;

  @NonNull
  public final TextView tvJtyh;

  @NonNull
  public final TextView tvJyz;

  @NonNull
  public final TextView tvKTV;

  @NonNull
  public final TextView tvKc;

  @NonNull
  public final TextView tvKd;

  @NonNull
  public final TextView tvKft;

  @NonNull
  public final TextView tvKjjd;

  @NonNull
  public final TextView tvMs;

  @NonNull
  public final TextView tvMsgj;

  /**
   * tvName is sorted into the run between tvMsgj and tvNc rather than grouped with the containers
   * above.
   */
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNc;

  @NonNull
  public final TextView tvNyyh;

  @NonNull
  public final TextView tvPayh;

  @NonNull
  public final TextView tvQcz;

  @NonNull
  public final TextView tvQnls;

  @NonNull
  public final TextView tvSc;

  @NonNull
  public final TextView tvSd;

  @NonNull
  public final TextView tvSearchs;

  @NonNull
  public final TextView tvSk;

  @NonNull
  public final TextView tvTcc;

  @NonNull
  public final TextView tvTjjd;

  @NonNull
  public final TextView tvTyg;

  @NonNull
  public final TextView tvWb;

  @NonNull
  public final TextView tvWdgc;

  @NonNull
  public final TextView tvWem;

  @NonNull
  public final TextView tvWjd;

  @NonNull
  public final TextView tvXc;

  @NonNull
  public final TextView tvXjjd;

  @NonNull
  public final TextView tvXxyl;

  @NonNull
  public final TextView tvXy;

  @NonNull
  public final TextView tvYd;

  @NonNull
  public final TextView tvYh;

  @NonNull
  public final TextView tvYly;

  @NonNull
  public final TextView tvYy;

  @NonNull
  public final TextView tvZc;

  @NonNull
  public final TextView tvZgyh;

  @NonNull
  public final TextView tvZgyz;

  @NonNull
  public final TextView tvZl;

  @NonNull
  public final TextView tvZsyh;

  @NonNull
  public final TextView tvZwy;

  @NonNull
  public final TextView tvZxg;

  /**
   * tvZzc is both the last field and the last constructor parameter.
   */
  @NonNull
  public final TextView tvZzc;

  /**
   * Arguments are positional, so any caller must pass views in exactly this order. The five unstored
   * parameters sit between stored ones and are dropped, so shifting one argument misassigns every
   * later field. The field types must match the casts made by the caller.
   */
  public FragmentSearch4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addLine, ImageView algiimg23, TextView algint4,
      ImageView arrowCx, ImageView arrowGw, ImageView arrowJd,
      ImageView arrowMs, ImageView arrowSh, ImageView arrowYh,
      ImageView arrowYl, ImageView arrowZs, RelativeLayout cardResult,
      RelativeLayout clickRleTops, RelativeLayout rootLayout,
      AppCompatEditText searchEditText, ImageView imgChecks, ImageView imgClickFinish,
      ImageView ivClear, LinearLayout linCx1, LinearLayout linCx2,
      LinearLayout linCx3, LinearLayout linGw1, LinearLayout linGw2,
      LinearLayout linJd1, LinearLayout linJd2, LinearLayout linMs1,
      LinearLayout linMs2, LinearLayout linMs3, LinearLayout linNearBarRight,
      RelativeLayout linNotDatas, LinearLayout linSh1,
      LinearLayout linSh2, LinearLayout linSh3,
      LinearLayout linYh1, LinearLayout linYh2,
      LinearLayout linYh3, LinearLayout linYl1,
      LinearLayout linYl2, LinearLayout linZs1,
      LinearLayout linZs111, LinearLayout linZs222,
      LinearLayout nearbtn, RelativeLayout relClickCxTitle, View relClickCxTitleLine,
      RelativeLayout relClickGwTitle, View relClickGwTitleLine, RelativeLayout relClickJdTitle,
      View relClickJdTitleLine, RelativeLayout relClickMsTitle, View relClickMsTitleLine,
      RelativeLayout relClickShTitle, View relClickShTitleLine, RelativeLayout relClickYhTitle,
      View relClickYhTitleLine, RelativeLayout relClickYlTitle, View relClickYlTitleLine,
      RelativeLayout relClickZsTitle, View relClickZsTitleLine, ImageView backIconImage,
      LinearLayout root2, NestedScrollView scrollView, LoadMoreListView resultListView,
      RelativeLayout toolbab, TextView tv24, TextView tvATM,
      TextView tvAm, TextView tvBg, TextView tvBwg, TextView tvBxj,
      TextView tvCdz, TextView tvCs, TextView tvCs2, TextView tvCsc,
      TextView tvDjc, TextView tvDtz, TextView tvDwy, TextView tvDxcs,
      TextView tvDyy, TextView tvFjq, TextView tvFwq, TextView tvGjz,
      TextView tvGsyh, TextView tvGtz, TextView tvGw,
      TextView tvGwzx, TextView tvGy, TextView tvGyjd,
      TextView tvHcz, TextView tvHg, TextView tvJb,
      TextView tvJd, TextView tvJd2, TextView tvJqz,
      TextView tvJsyh, TextView tvJtyh, TextView tvJyz,
      TextView tvKTV, TextView tvKc, TextView tvKd,
      TextView tvKft, TextView tvKjjd, TextView tvMs,
      TextView tvMsgj, TextView tvName, TextView tvNc,
      TextView tvNyyh, TextView tvPayh, TextView tvQcz,
      TextView tvQnls, TextView tvSc, TextView tvSd,
      TextView tvSearchs, TextView tvSk, TextView tvTcc, TextView tvTjjd,
      TextView tvTyg, TextView tvWb, TextView tvWdgc, TextView tvWem,
      TextView tvWjd, TextView tvXc, TextView tvXjjd, TextView tvXxyl,
      TextView tvXy, TextView tvYd, TextView tvYh, TextView tvYly,
      TextView tvYy, TextView tvZc, TextView tvZgyh, TextView tvZgyz,
      TextView tvZl, TextView tvZsyh, TextView tvZwy, TextView tvZxg,
      TextView tvZzc) {
    // Only the component, the root and the local field count reach ViewDataBinding. The view
    // arguments after them are used only in this constructor.
    super(_bindingComponent, _root, _localFieldCount);
    // addLine is kept, but algiimg23 and algint4, which follow it, are skipped.
    this.addLine = addLine;
    // The eight arrow ImageViews are assigned in suffix order. A misplaced argument among them
    // still compiles, because all eight share a type.
    this.arrowCx = arrowCx;
    this.arrowGw = arrowGw;
    this.arrowJd = arrowJd;
    this.arrowMs = arrowMs;
    this.arrowSh = arrowSh;
    this.arrowYh = arrowYh;
    this.arrowYl = arrowYl;
    this.arrowZs = arrowZs;
    this.cardResult = cardResult;
    this.clickRleTops = clickRleTops;
    this.rootLayout = rootLayout;
    this.searchEditText = searchEditText;
    this.imgChecks = imgChecks;
    this.imgClickFinish = imgClickFinish;
    this.ivClear = ivClear;
    // The lin rows are assigned suffix by suffix. linNearBarRight and linNotDatas fall between the
    // Ms and Sh groups, matching their place in the parameter list.
    this.linCx1 = linCx1;
    this.linCx2 = linCx2;
    this.linCx3 = linCx3;
    this.linGw1 = linGw1;
    this.linGw2 = linGw2;
    this.linJd1 = linJd1;
    this.linJd2 = linJd2;
    this.linMs1 = linMs1;
    this.linMs2 = linMs2;
    this.linMs3 = linMs3;
    this.linNearBarRight = linNearBarRight;
    this.linNotDatas = linNotDatas;
    this.linSh1 = linSh1;
    this.linSh2 = linSh2;
    this.linSh3 = linSh3;
    this.linYh1 = linYh1;
    this.linYh2 = linYh2;
    this.linYh3 = linYh3;
    this.linYl1 = linYl1;
    this.linYl2 = linYl2;
    // linZs1, which sits before linZs111, is not stored.
    this.linZs111 = linZs111;
    // linZs222 ends the lin rows, and the relClick pairs start next.
    this.linZs222 = linZs222;
    // nearbtn, which sits before relClickCxTitle, is not stored.
    this.relClickCxTitle = relClickCxTitle;
    // Each title is assigned just before its line, the same alternation used in the parameter
    // list. There is no array or map keyed by suffix, so each pair is reached only through its two
    // named fields.
    this.relClickCxTitleLine = relClickCxTitleLine;
    this.relClickGwTitle = relClickGwTitle;
    this.relClickGwTitleLine = relClickGwTitleLine;
    this.relClickJdTitle = relClickJdTitle;
    this.relClickJdTitleLine = relClickJdTitleLine;
    this.relClickMsTitle = relClickMsTitle;
    this.relClickMsTitleLine = relClickMsTitleLine;
    this.relClickShTitle = relClickShTitle;
    this.relClickShTitleLine = relClickShTitleLine;
    this.relClickYhTitle = relClickYhTitle;
    this.relClickYhTitleLine = relClickYhTitleLine;
    this.relClickYlTitle = relClickYlTitle;
    this.relClickYlTitleLine = relClickYlTitleLine;
    this.relClickZsTitle = relClickZsTitle;
    this.relClickZsTitleLine = relClickZsTitleLine;
    this.backIconImage = backIconImage;
    this.root2 = root2;
    // scrollView is assigned before resultListView, which keeps the assignments in field order.
    this.scrollView = scrollView;
    // toolbab, which falls between resultListView and tv24, is not stored.
    this.resultListView = resultListView;
    // The text views from here to tvZzc are assigned in the same order as their
    // parameters, and none of them is skipped.
    this.tv24 = tv24;
    // tvATM is assigned before tvAm, for the same character-order reason as in the field list.
    this.tvATM = tvATM;
    this.tvAm = tvAm;
    this.tvBg = tvBg;
    this.tvBwg = tvBwg;
    this.tvBxj = tvBxj;
    this.tvCdz = tvCdz;
    this.tvCs = tvCs;
    this.tvCs2 = tvCs2;
    this.tvCsc = tvCsc;
    this.tvDjc = tvDjc;
    this.tvDtz = tvDtz;
    this.tvDwy = tvDwy;
    this.tvDxcs = tvDxcs;
    this.tvDyy = tvDyy;
    this.tvFjq = tvFjq;
    this.tvFwq = tvFwq;
    this.tvGjz = tvGjz;
    this.tvGsyh = tvGsyh;
    this.tvGtz = tvGtz;
    this.tvGw = tvGw;
    this.tvGwzx = tvGwzx;
    this.tvGy = tvGy;
    this.tvGyjd = tvGyjd;
    this.tvHcz = tvHcz;
    this.tvHg = tvHg;
    this.tvJb = tvJb;
    this.tvJd = tvJd;
    this.tvJd2 = tvJd2;
    this.tvJqz = tvJqz;
    this.tvJsyh = tvJsyh;
    this.tvJtyh = tvJtyh;
    this.tvJyz = tvJyz;
    this.tvKTV = tvKTV;
    this.tvKc = tvKc;
    this.tvKd = tvKd;
    this.tvKft = tvKft;
    this.tvKjjd = tvKjjd;
    this.tvMs = tvMs;
    this.tvMsgj = tvMsgj;
    this.tvName = tvName;
    this.tvNc = tvNc;
    this.tvNyyh = tvNyyh;
    this.tvPayh = tvPayh;
    this.tvQcz = tvQcz;
    this.tvQnls = tvQnls;
    this.tvSc = tvSc;
    this.tvSd = tvSd;
    this.tvSearchs = tvSearchs;
    this.tvSk = tvSk;
    this.tvTcc = tvTcc;
    this.tvTjjd = tvTjjd;
    this.tvTyg = tvTyg;
    this.tvWb = tvWb;
    this.tvWdgc = tvWdgc;
    this.tvWem = tvWem;
    this.tvWjd = tvWjd;
    this.tvXc = tvXc;
    this.tvXjjd = tvXjjd;
    this.tvXxyl = tvXxyl;
    this.tvXy = tvXy;
    this.tvYd = tvYd;
    this.tvYh = tvYh;
    this.tvYly = tvYly;
    this.tvYy = tvYy;
    this.tvZc = tvZc;
    this.tvZgyh = tvZgyh;
    this.tvZgyz = tvZgyz;
    this.tvZl = tvZl;
    this.tvZsyh = tvZsyh;
    this.tvZwy = tvZwy;
    this.tvZxg = tvZxg;
    // The assignments are the constructor's last step, and it does not check its arguments. The
    // @NonNull annotations on the fields are not enforced at runtime, so a null passed in is
    // stored as given.
    this.tvZzc = tvZzc;
  }
}
