/*
 * Fills a FragmentRecordBinding from an inflated fragment_record. The static table maps each view
 * id to a slot, mapBindings fills a 14-slot array from the root, and the private constructor casts
 * slots 1 to 13 into the base class's fields in order. Slot 0 is the root LinearLayout. The
 * binding has no variables, so its only state is a dirty flag: the constructor sets it through
 * invalidateAll, and executeBindings clears it under the binding's lock.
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
public class FragmentRecordBindingImpl extends FragmentRecordBinding {

    /**
     * Null because fragment_record has no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each put ties an id to its slot; for example R.id.stop_rec_btn goes to bindings[13],
        // which becomes stopRecBtn, and mode_1 to mode_3 take slots 4 to 6 for mode1 to mode3.
        sViewsWithIds.put(R.id.permission_desc_ll, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_tips, 3);
        sViewsWithIds.put(R.id.mode_1, 4);
        sViewsWithIds.put(R.id.mode_2, 5);
        sViewsWithIds.put(R.id.mode_3, 6);
        sViewsWithIds.put(R.id.msg_body_tv, 7);
        sViewsWithIds.put(R.id.change_example_btn, 8);
        sViewsWithIds.put(R.id.ic_reading_2, 9);
        sViewsWithIds.put(R.id.recding_iv, 10);
        sViewsWithIds.put(R.id.tv_time, 11);
        sViewsWithIds.put(R.id.start_rec_btn, 12);
        sViewsWithIds.put(R.id.stop_rec_btn, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the bindings array size: the root plus the 13 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, so slot 7 must hold a TextView
        // for msgBodyTv and slot 8 a Button for changeExampleBtn.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's own tag is cleared before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag once so the first pass has something to clear.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit, since the layout has no variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings has run, since invalidateAll leaves 0x1
            // set.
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
        // With a local field count of 0, no observable field exists to report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a pass does, because no view value depends on a variable.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
