/*
 * Writes a schedule day's prefix and title, joined by a space, into one TextView. setItem marks
 * dirty bit 0 and invalidateAll marks bit 1, and each one requests a rebind. executeBindings then
 * takes and clears the bits under synchronized(this) and rewrites the text when either bit is set.
 */
package ru.brirolor.meetup.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import ru.brirolor.meetup.BR;
import ru.brirolor.meetup.presentation.schedule.ScheduleDayViewModel;

public class ViewItemScheduleDayBindingImpl extends ViewItemScheduleDayBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.widget.TextView mboundView0;

    // bit 0: item, bit 1: invalidate all
    private long mDirtyFlags = -1L;

    public ViewItemScheduleDayBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewItemScheduleDayBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields are reserved, so only setItem or invalidateAll start a new
        // pass.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Bit 1 makes the first pass fill the text even before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((ru.brirolor.meetup.presentation.schedule.ScheduleDayViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setItem(ScheduleDayViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the setters' lock means a setItem arriving mid-pass sets a
            // fresh bit and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        ScheduleDayViewModel itemObject = mItem;
        java.lang.String itemPrefix = null;
        java.lang.String itemTitle = null;
        java.lang.String mboundView0String = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (itemObject != null) {
                itemTitle = itemObject.getTitle();
                itemPrefix = itemObject.getPrefix();
            }
            // Shown as "<prefix> <title>"
            mboundView0String = java.lang.String.format("%s %s", itemPrefix, itemTitle);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, mboundView0String);
        }
    }
}
