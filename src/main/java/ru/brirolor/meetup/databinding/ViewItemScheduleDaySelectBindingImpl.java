/*
 * Shows a schedule day's title in one TextView. setItem stores the view model and sets dirty bit
 * 0, invalidateAll sets bit 1, and each one requests a rebind. executeBindings then takes and
 * clears the flags under synchronized(this) and rewrites the text when either bit is set. Unlike
 * the day binding, it shows the title alone, without the prefix.
 */
package ru.brirolor.meetup.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import ru.brirolor.meetup.BR;
import ru.brirolor.meetup.presentation.schedule.ScheduleDayViewModel;

public class ViewItemScheduleDaySelectBindingImpl extends ViewItemScheduleDaySelectBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.widget.TextView mboundView0;

    // bit 0: item, bit 1: invalidate all
    private long mDirtyFlags = -1L;

    public ViewItemScheduleDaySelectBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewItemScheduleDaySelectBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Bit 1 makes the first pass write the text even with no item set yet.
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
            // Clearing under the same lock the setters use means a change made during this pass
            // marks a fresh bit rather than being wiped.
            mDirtyFlags = 0;
        }
        ScheduleDayViewModel itemObject = mItem;
        java.lang.String mboundView0String = null;

        // The title is read only when a bit in 0x3 is set and an item exists; with a null item the
        // text is set to null.
        if ((dirtyFlags & 0x3L) != 0 && itemObject != null) {
            mboundView0String = itemObject.getTitle();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, mboundView0String);
        }
    }
}
