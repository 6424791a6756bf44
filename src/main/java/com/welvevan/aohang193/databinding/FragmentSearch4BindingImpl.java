/*
 * Connects the search fragment's layout to the view fields declared in FragmentSearch4Binding; it
 * has no variables or observable fields to update. A static table maps each layout view ID to a
 * slot in an array of 136 found views. The first constructor fills that array through mapBindings
 * and passes it to the second constructor, which hands each slot, cast to its widget type, to the
 * superclass. Pending work is tracked in mDirtyFlags under the instance lock: invalidateAll sets
 * it and asks for a rebind, executeBindings clears it, and hasPendingBindings reports whether it
 * is nonzero.
 */
package com.welvevan.aohang193.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vaijf.ditu.daohang.R;

/**
 * A binding with no bound expressions: every view reference reaches the superclass through the
 * constructor, and the bind cycle only sets and clears one flag.
 */
public class FragmentSearch4BindingImpl extends FragmentSearch4Binding  {

    /**
     * Null because this layout has no included layouts that need their own binding; it is passed
     * as is to mapBindings.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view resource IDs and values are slots in the bindings array, from 1 to 135. Slot 0
     * is not listed because it holds the root RelativeLayout. Each slot must be unique and smaller
     * than the size given to mapBindings.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    /**
     * The root RelativeLayout taken from slot 0. Its tag is cleared in the constructor.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Starts with all bits set, so a binding counts as pending from the moment it exists. The
     * constructor then sets it to 1 through invalidateAll. Any nonzero value means a bind is
     * pending, and it is only read or written while holding the instance lock.
     */
    public long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: rootview goes to slot 1, and the second constructor later casts bindings[1] to
        // a NestedScrollView.
        sViewsWithIds.put(R.id.rootview, 1);
        sViewsWithIds.put(R.id.toolbab, 2);
        sViewsWithIds.put(R.id.imgClickFinish, 3);
        sViewsWithIds.put(R.id.linNearBarRight, 4);
        sViewsWithIds.put(R.id.clickRleTops, 5);
        sViewsWithIds.put(R.id.tvName, 6);
        sViewsWithIds.put(R.id.nearbtn, 7);
        sViewsWithIds.put(R.id.imgChecks, 8);
        sViewsWithIds.put(R.id.relClickMsTitle, 9);
        sViewsWithIds.put(R.id.arrowMs, 10);
        sViewsWithIds.put(R.id.relClickMsTitleLine, 11);
        sViewsWithIds.put(R.id.linMs1, 12);
        sViewsWithIds.put(R.id.tvMs, 13);
        sViewsWithIds.put(R.id.tvZc, 14);
        sViewsWithIds.put(R.id.tvHg, 15);
        sViewsWithIds.put(R.id.tvKc, 16);
        sViewsWithIds.put(R.id.linMs2, 17);
        sViewsWithIds.put(R.id.tvSk, 18);
        sViewsWithIds.put(R.id.tvNc, 19);
        sViewsWithIds.put(R.id.tvZzc, 20);
        sViewsWithIds.put(R.id.tvJb, 21);
        sViewsWithIds.put(R.id.linMs3, 22);
        sViewsWithIds.put(R.id.tvKft, 23);
        sViewsWithIds.put(R.id.tvXc, 24);
        sViewsWithIds.put(R.id.relClickJdTitle, 25);
        sViewsWithIds.put(R.id.arrowJd, 26);
        sViewsWithIds.put(R.id.relClickJdTitleLine, 27);
        sViewsWithIds.put(R.id.linJd1, 28);
        sViewsWithIds.put(R.id.tvJd, 29);
        sViewsWithIds.put(R.id.tvGy, 30);
        sViewsWithIds.put(R.id.tvMsgj, 31);
        sViewsWithIds.put(R.id.tvFjq, 32);
        sViewsWithIds.put(R.id.linJd2, 33);
        sViewsWithIds.put(R.id.tvDjc, 34);
        sViewsWithIds.put(R.id.tvDwy, 35);
        sViewsWithIds.put(R.id.tvZwy, 36);
        sViewsWithIds.put(R.id.tvBwg, 37);
        sViewsWithIds.put(R.id.linZs1, 38);
        sViewsWithIds.put(R.id.relClickZsTitle, 39);
        sViewsWithIds.put(R.id.arrowZs, 40);
        sViewsWithIds.put(R.id.relClickZsTitleLine, 41);
        sViewsWithIds.put(R.id.linZs111, 42);
        sViewsWithIds.put(R.id.tvJd2, 43);
        sViewsWithIds.put(R.id.tvBg, 44);
        sViewsWithIds.put(R.id.tvKjjd, 45);
        sViewsWithIds.put(R.id.tvXjjd, 46);
        sViewsWithIds.put(R.id.linZs222, 47);
        sViewsWithIds.put(R.id.tvTjjd, 48);
        sViewsWithIds.put(R.id.tvQnls, 49);
        sViewsWithIds.put(R.id.tvGyjd, 50);
        sViewsWithIds.put(R.id.relClickShTitle, 51);
        sViewsWithIds.put(R.id.arrowSh, 52);
        sViewsWithIds.put(R.id.relClickShTitleLine, 53);
        sViewsWithIds.put(R.id.linSh1, 54);
        sViewsWithIds.put(R.id.tvYy, 55);
        sViewsWithIds.put(R.id.tvCs, 56);
        sViewsWithIds.put(R.id.tvYd, 57);
        sViewsWithIds.put(R.id.tvCs2, 58);
        sViewsWithIds.put(R.id.linSh2, 59);
        sViewsWithIds.put(R.id.tvCsc, 60);
        sViewsWithIds.put(R.id.tvKd, 61);
        sViewsWithIds.put(R.id.tvWjd, 62);
        sViewsWithIds.put(R.id.tvZxg, 63);
        sViewsWithIds.put(R.id.linSh3, 64);
        sViewsWithIds.put(R.id.tvSd, 65);
        sViewsWithIds.put(R.id.tvTyg, 66);
        sViewsWithIds.put(R.id.relClickGwTitle, 67);
        sViewsWithIds.put(R.id.arrowGw, 68);
        sViewsWithIds.put(R.id.relClickGwTitleLine, 69);
        sViewsWithIds.put(R.id.linGw1, 70);
        sViewsWithIds.put(R.id.tvGw, 71);
        sViewsWithIds.put(R.id.tvSc, 72);
        sViewsWithIds.put(R.id.tvGwzx, 73);
        sViewsWithIds.put(R.id.tvDxcs, 74);
        sViewsWithIds.put(R.id.linGw2, 75);
        sViewsWithIds.put(R.id.tvBxj, 76);
        sViewsWithIds.put(R.id.tvWdgc, 77);
        sViewsWithIds.put(R.id.tvWem, 78);
        sViewsWithIds.put(R.id.tv24, 79);
        sViewsWithIds.put(R.id.relClickYhTitle, 80);
        sViewsWithIds.put(R.id.arrowYh, 81);
        sViewsWithIds.put(R.id.relClickYhTitleLine, 82);
        sViewsWithIds.put(R.id.linYh1, 83);
        sViewsWithIds.put(R.id.tvYh, 84);
        sViewsWithIds.put(R.id.tvATM, 85);
        sViewsWithIds.put(R.id.tvZgyh, 86);
        sViewsWithIds.put(R.id.tvJsyh, 87);
        sViewsWithIds.put(R.id.linYh2, 88);
        sViewsWithIds.put(R.id.tvGsyh, 89);
        sViewsWithIds.put(R.id.tvZsyh, 90);
        sViewsWithIds.put(R.id.tvNyyh, 91);
        sViewsWithIds.put(R.id.tvJtyh, 92);
        sViewsWithIds.put(R.id.linYh3, 93);
        sViewsWithIds.put(R.id.tvZgyz, 94);
        sViewsWithIds.put(R.id.tvPayh, 95);
        sViewsWithIds.put(R.id.relClickCxTitle, 96);
        sViewsWithIds.put(R.id.arrowCx, 97);
        sViewsWithIds.put(R.id.relClickCxTitleLine, 98);
        sViewsWithIds.put(R.id.linCx1, 99);
        sViewsWithIds.put(R.id.tvJyz, 100);
        sViewsWithIds.put(R.id.tvDtz, 101);
        sViewsWithIds.put(R.id.tvTcc, 102);
        sViewsWithIds.put(R.id.tvGjz, 103);
        sViewsWithIds.put(R.id.linCx2, 104);
        sViewsWithIds.put(R.id.tvQcz, 105);
        sViewsWithIds.put(R.id.tvJqz, 106);
        sViewsWithIds.put(R.id.tvFwq, 107);
        sViewsWithIds.put(R.id.tvCdz, 108);
        sViewsWithIds.put(R.id.linCx3, 109);
        sViewsWithIds.put(R.id.tvGtz, 110);
        sViewsWithIds.put(R.id.tvHcz, 111);
        sViewsWithIds.put(R.id.relClickYlTitle, 112);
        sViewsWithIds.put(R.id.arrowYl, 113);
        sViewsWithIds.put(R.id.relClickYlTitleLine, 114);
        sViewsWithIds.put(R.id.linYl1, 115);
        sViewsWithIds.put(R.id.tvXxyl, 116);
        sViewsWithIds.put(R.id.tvWb, 117);
        sViewsWithIds.put(R.id.tvXy, 118);
        sViewsWithIds.put(R.id.tvZl, 119);
        sViewsWithIds.put(R.id.linYl2, 120);
        sViewsWithIds.put(R.id.tvDyy, 121);
        sViewsWithIds.put(R.id.tvAm, 122);
        sViewsWithIds.put(R.id.tvKTV, 123);
        sViewsWithIds.put(R.id.tvYly, 124);
        sViewsWithIds.put(R.id.root2, 125);
        sViewsWithIds.put(R.id.returnFinish, 126);
        sViewsWithIds.put(R.id.etAddress, 127);
        sViewsWithIds.put(R.id.ivClear, 128);
        sViewsWithIds.put(R.id.tvSearchs, 129);
        sViewsWithIds.put(R.id.cardResult, 130);
        sViewsWithIds.put(R.id.algint4, 131);
        sViewsWithIds.put(R.id.searListView, 132);
        sViewsWithIds.put(R.id.linNotDatas, 133);
        sViewsWithIds.put(R.id.algiimg23, 134);
        // The highest slot, 135, is why 136 slots are requested from mapBindings.
        sViewsWithIds.put(R.id.addLine, 135);
    }

    /**
     * mapBindings walks the inflated view tree and stores each view whose ID appears in
     * sViewsWithIds at its mapped slot, with the root at slot 0. The resulting array feeds the
     * second constructor.
     */
    public FragmentSearch4BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count must be the highest slot plus one (135 + 1 = 136). Adding a view with a new
        // slot means raising this number, or the array will be too short for it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 136, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 as the number of observed local fields, which matches onFieldChange never reacting.
     */
    public FragmentSearch4BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must follow the superclass constructor's parameter order. Each cast
        // must match the widget type in the layout, or a ClassCastException is thrown. Example:
        // slot 135 (addLine) goes first, as a LinearLayout.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[135]
            , (android.widget.ImageView) bindings[134]
            , (android.widget.TextView) bindings[131]
            , (android.widget.ImageView) bindings[97]
            , (android.widget.ImageView) bindings[68]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[81]
            , (android.widget.ImageView) bindings[113]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.RelativeLayout) bindings[130]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[127]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[128]
            , (android.widget.LinearLayout) bindings[99]
            , (android.widget.LinearLayout) bindings[104]
            , (android.widget.LinearLayout) bindings[109]
            , (android.widget.LinearLayout) bindings[70]
            , (android.widget.LinearLayout) bindings[75]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[133]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.LinearLayout) bindings[83]
            , (android.widget.LinearLayout) bindings[88]
            , (android.widget.LinearLayout) bindings[93]
            , (android.widget.LinearLayout) bindings[115]
            , (android.widget.LinearLayout) bindings[120]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[96]
            , (android.view.View) bindings[98]
            , (android.widget.RelativeLayout) bindings[67]
            , (android.view.View) bindings[69]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.view.View) bindings[27]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.view.View) bindings[11]
            , (android.widget.RelativeLayout) bindings[51]
            , (android.view.View) bindings[53]
            , (android.widget.RelativeLayout) bindings[80]
            , (android.view.View) bindings[82]
            , (android.widget.RelativeLayout) bindings[112]
            , (android.view.View) bindings[114]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.view.View) bindings[41]
            , (android.widget.ImageView) bindings[126]
            , (android.widget.LinearLayout) bindings[125]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (com.welvevan.aohang193.view.LoadMoreListView) bindings[132]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[85]
            , (android.widget.TextView) bindings[122]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[108]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[101]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[121]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[107]
            , (android.widget.TextView) bindings[103]
            , (android.widget.TextView) bindings[89]
            , (android.widget.TextView) bindings[110]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[111]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[106]
            , (android.widget.TextView) bindings[87]
            , (android.widget.TextView) bindings[92]
            , (android.widget.TextView) bindings[100]
            , (android.widget.TextView) bindings[123]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[91]
            , (android.widget.TextView) bindings[95]
            , (android.widget.TextView) bindings[105]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[129]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[102]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[117]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[116]
            , (android.widget.TextView) bindings[118]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[84]
            , (android.widget.TextView) bindings[124]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[86]
            , (android.widget.TextView) bindings[94]
            , (android.widget.TextView) bindings[119]
            , (android.widget.TextView) bindings[90]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[20]
            );
        // The same view also went to the superclass as bindings[0]. Here it is kept as the root
        // field, and its tag is cleared so it carries none after mapping.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Called last so that every field is assigned before a rebind is requested.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit while holding the lock, then calls requestRebind outside the lock
     * so the monitor is not held while the rebind is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this class uses; with no variables, one bit covers the
                // whole layout.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings clears the flags, and again after each
     * later invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and reports every variable ID and value as handled.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * Nothing is observed here, so no field change ever marks the binding dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags to 0, because there are no expressions to apply to views. After this,
     * hasPendingBindings returns false until invalidateAll runs again.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
