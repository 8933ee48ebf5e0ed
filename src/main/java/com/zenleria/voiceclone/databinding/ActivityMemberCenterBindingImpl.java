/*
 * Finds the views of activity_member_center, passes them to ActivityMemberCenterBinding, and keeps
 * a one-bit dirty state that a binding pass only clears. The static table maps each view id to a
 * slot number. mapBindings walks the root and fills a 12-slot array by that table, and slot 0
 * holds the root LinearLayout. The private constructor casts slots 1 to 11 in the order of the
 * parent constructor's parameters, records the binding on the root, and calls invalidateAll. As a
 * result, hasPendingBindings reports true until executeBindings runs.
 */
package com.zenleria.voiceclone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenleria.voiceclone.R;

/**
 * Binds only the layout's views. The layout declares no variables, so binding passes never
 * change the views.
 */
public class ActivityMemberCenterBindingImpl extends ActivityMemberCenterBinding {

    /**
     * Null because the layout has no include tags, so mapBindings has no nested bindings to
     * create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must match the cast positions in the private constructor. Swapping two ids
        // here puts the wrong view in a field, or throws ClassCastException when the two views
        // have different types.
        sViewsWithIds.put(R.id.back_btn, 1);
        sViewsWithIds.put(R.id.user_name_tv, 2);
        sViewsWithIds.put(R.id.is_vip_im, 3);
        sViewsWithIds.put(R.id.vip_state_tv, 4);
        sViewsWithIds.put(R.id.set_menu_rv, 5);
        sViewsWithIds.put(R.id.rl_pay_wx, 6);
        sViewsWithIds.put(R.id.iv_tick_wx, 7);
        sViewsWithIds.put(R.id.rl_pay_zfb, 8);
        sViewsWithIds.put(R.id.iv_tick_zfb, 9);
        sViewsWithIds.put(R.id.set_money_tv, 10);
        sViewsWithIds.put(R.id.pay_btn, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMemberCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the bindings array size: the root plus the 11 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * The array comes from mapBindings; index i holds the view whose id maps to i in
     * sViewsWithIds.
     */
    private ActivityMemberCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A field count of 0 means no observable fields are tracked, which is why onFieldChange
        // has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Button) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding on that root returns
        // this instance.
        setRootTag(root);
        // Sets the dirty bit and asks for a rebind, so the first executeBindings pass is scheduled
        // right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit, since the layout has no variables.
                mDirtyFlags = 0x1L;
        }
        // Runs outside the lock, so scheduling the rebind does not hold this binding's monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is 0x1 after invalidateAll and 0 after executeBindings, so this reports
            // whether a scheduled pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so no id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change can reach this method and nothing is
        // rebound.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass because no view takes a value from a variable;
            // after this, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
