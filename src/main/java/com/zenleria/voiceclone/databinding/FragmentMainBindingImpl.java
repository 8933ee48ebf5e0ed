/*
 * Builds a FragmentMainBinding from a real view tree. mapBindings walks the root and fills a
 * fourteen-slot array, using the static id table for slots 1 to 13. The private constructor casts
 * those slots, in order, to the superclass's view arguments and keeps slot 0, the root
 * LinearLayout, for itself. Binding passes carry no data; mDirtyFlags only records whether a pass
 * is pending, and executeBindings just resets it.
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
public class FragmentMainBindingImpl extends FragmentMainBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null means mapBindings has no included layouts to bind.
        sIncludes = null;
        // The numbers are slot indexes, not view ids: R.id.et_content lands in slot 4 and becomes
        // the fourth view argument, etContent.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.permission_desc_ll, 1);
        sViewsWithIds.put(R.id.hot_voice_rl_1, 2);
        sViewsWithIds.put(R.id.hot_voice_tv_1, 3);
        sViewsWithIds.put(R.id.et_content, 4);
        sViewsWithIds.put(R.id.tv_number, 5);
        sViewsWithIds.put(R.id.clear_text_btn, 6);
        sViewsWithIds.put(R.id.speech_rate_rl, 7);
        sViewsWithIds.put(R.id.intonation_rl, 8);
        sViewsWithIds.put(R.id.volume_rl, 9);
        sViewsWithIds.put(R.id.play_audio_im, 10);
        sViewsWithIds.put(R.id.create_audio_btn, 11);
        sViewsWithIds.put(R.id.save_btn, 12);
        sViewsWithIds.put(R.id.player_view, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the bindings array size: the root plus the 13 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast throws ClassCastException if the layout's element at that id is not the listed
        // type; slot 13, for example, must hold a PlayerView.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[12]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // The field initializer set all bits to 1; this call replaces them with 0x1 and schedules
        // the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit, since the layout has no variables.
                mDirtyFlags = 0x1L;
        }
        // Runs outside the lock and schedules executeBindings for a later frame instead of calling
        // it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to update, so clearing the flag is the whole pass;
            // hasPendingBindings stays false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
