/*
 * Turns an inflated fragment_manager_voice tree into its binding. mapBindings walks the root and
 * fills a nine-slot array, putting the eight ids from the static table into slots 1 to 8 and the
 * root into slot 0. The private constructor then casts those slots into the superclass's view
 * arguments. Afterwards mDirtyFlags is the only state, and it marks whether a binding pass, which
 * changes no view, is still pending.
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
public class FragmentManagerVoiceBindingImpl extends FragmentManagerVoiceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings is given null.
        sIncludes = null;
        // Slot 8, player_view, becomes the last constructor argument, playerView; changing these
        // numbers without reordering the casts would feed views to the wrong fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.manager_btn, 1);
        sViewsWithIds.put(R.id.voice_recycler, 2);
        sViewsWithIds.put(R.id.create_ll, 3);
        sViewsWithIds.put(R.id.create_reading_btn, 4);
        sViewsWithIds.put(R.id.delete_ll, 5);
        sViewsWithIds.put(R.id.again_name_btn, 6);
        sViewsWithIds.put(R.id.delete_audio_btn, 7);
        sViewsWithIds.put(R.id.player_view, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentManagerVoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the bindings array size: the root plus the 8 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentManagerVoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapping, before setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and schedules the first pass.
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
            // Read under the lock that invalidateAll and executeBindings also take, so a flag
            // change made on another thread is seen.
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
        // Never reports a change, since 0 local fields were registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
