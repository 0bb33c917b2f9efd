/*
 * Fills an own chat message row from a ChatListItemViewModel: user, date and text go into text
 * views, and the isSynchronized flag drives an image's gone state and the date's visibility.
 * setItem only sets bit 0x1 and requests a rebind. executeBindings then reads the item's four
 * values once and writes all five outputs together. No observable fields are registered, so
 * changes inside the item show only after setItem or invalidateAll is called again.
 */
package ru.brirolor.meetup.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import ru.brirolor.meetup.BR;

public class ViewItemChatMessageOwnBindingImpl extends ViewItemChatMessageOwnBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    /**
     * -1L sets every bit until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ViewItemChatMessageOwnBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root layout, 1 user text, 2 date text, 3 image, 4 message text, as the
        // private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewItemChatMessageOwnBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvMessageDate.setTag(null);
        this.tvMessageUser.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; the single mask 0x3 in executeBindings includes it,
                // so every view is rewritten.
                mDirtyFlags = 0x2L;
        }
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
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((ru.brirolor.meetup.presentation.chat.ChatListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ru.brirolor.meetup.presentation.chat.ChatListItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: nothing is registered with updateRegistration, so no field change is
        // handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setItem during binding leaves its bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.brirolor.meetup.presentation.chat.ChatListItemViewModel item = mItem;
        String itemUser = null;
        String itemDate = null;
        String itemText = null;
        // With a null item the texts become null and this flag stays false, which is what
        // setIsGone and setIsVisible then receive.
        boolean itemSynchronized = false;

        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    itemUser = item.getUser();
                    itemDate = item.getDate();
                    itemText = item.getText();
                    itemSynchronized = item.isSynchronized();
                }

        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The same isSynchronized value drives both the image's gone state and the date's
            // visibility.
            ru.brirolor.meetup.presentation.extensions.BindingsKt.setIsGone(this.mboundView3, itemSynchronized);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessageDate, itemDate);
            ru.brirolor.meetup.presentation.extensions.BindingsKt.setIsVisible(this.tvMessageDate, itemSynchronized);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessageUser, itemUser);
        }
    }
}
//flag mapping
//flag 0 (0x1L): item
//flag 1 (0x2L): null
//flag mapping end
