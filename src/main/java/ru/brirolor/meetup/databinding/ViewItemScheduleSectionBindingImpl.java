/*
 * Binds a schedule section: its reports fill a RecyclerView through the bindingcollectionadapter
 * library and also feed a TimelineView. The timeline's current time comes from the parent
 * ScheduleViewModel's currentTime ObservableField. setItem, setBinding, setParent, invalidateAll
 * and a change of currentTime each set a dirty bit and request a rebind. executeBindings then
 * takes the bits and refreshes only the parts they affect, with currentTime watched through local
 * field 0 and re-registered whenever the parent changes.
 */
package ru.brirolor.meetup.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import ru.brirolor.meetup.BR;
import ru.brirolor.meetup.R;
import ru.brirolor.meetup.presentation.schedule.ScheduleSectionViewModel;
import ru.brirolor.meetup.presentation.schedule.ScheduleViewModel;

public class ViewItemScheduleSectionBindingImpl extends ViewItemScheduleSectionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps R.id.tvTimelineText to slot 3 so mapBindings finds that view by id; it is the only
     * bound view whose tag is not reset below.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvTimelineText, 3);
    }

    private final android.widget.RelativeLayout mboundView0;
    // bit 0: parent.currentTime, bit 1: item, bit 2: binding, bit 3: parent, bit 4: invalidate all
    private long mDirtyFlags = -1L;

    public ViewItemScheduleSectionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 root layout, 1 report list, 2 timeline, 3 timeline label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewItemScheduleSectionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, slot 0, is reserved for parent.currentTime.
        super(bindingComponent, root, 1
                , (android.support.v7.widget.RecyclerView) bindings[1]
                , (ru.brirolor.meetup.presentation.common.TimelineView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvSectionReportList.setTag(null);
        this.tvSectionTimeline.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            setItem((ru.brirolor.meetup.presentation.schedule.ScheduleSectionViewModel) variable);
        } else if (BR.binding == variableId) {
            setBinding((me.tatarka.bindingcollectionadapter2.ItemBinding) variable);
        } else if (BR.parent == variableId) {
            setParent((ru.brirolor.meetup.presentation.schedule.ScheduleViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(ScheduleSectionViewModel Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * The binding sets bit 2, which reattaches the list adapter but leaves the timeline alone.
     */
    public void setBinding(me.tatarka.bindingcollectionadapter2.ItemBinding Binding) {
        this.mBinding = Binding;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.binding);
        super.requestRebind();
    }

    public void setParent(ScheduleViewModel Parent) {
        this.mParent = Parent;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.parent);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeParentCurrentTime((android.databinding.ObservableField<java.util.Date>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeParentCurrentTime(android.databinding.ObservableField<java.util.Date> ParentCurrentTime, int fieldId) {
        // Only BR._all marks bit 0 and returns true to request a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScheduleSectionViewModel itemObject = mItem;
        ScheduleViewModel parentObject = mParent;
        java.util.Date parentCurrentTime = null;
        android.databinding.ObservableField<java.util.Date> parentCurrentTime1 = null;
        java.util.List<ru.brirolor.meetup.presentation.schedule.ScheduleReportViewModel> itemReports = null;

        // 0x16 is item bit 1 | binding bit 2 | invalidate bit 4; the reports are read for any of
        // these and stay null without an item.
        if ((dirtyFlags & 0x16L) != 0 && itemObject != null) {
            itemReports = itemObject.getReports();
        }
        // 0x19 is currentTime bit 0 | parent bit 3 | invalidate bit 4; registering here after a
        // parent swap moves the listener to the new parent's field.
        if ((dirtyFlags & 0x19L) != 0) {
            parentCurrentTime1 = parentObject != null ? parentObject.getCurrentTime() : null;
            updateRegistration(0, parentCurrentTime1);
            // With no parent or no field, the timeline time is set to null.
            parentCurrentTime = parentCurrentTime1 != null ? parentCurrentTime1.get() : null;
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // The reports and the item binding go to the adapter together, so a change to either
            // one rebinds the list.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvSectionReportList, mBinding, itemReports, null, null, null);
        }
        // Mask 0x12 (item or invalidate) skips redrawing the timeline's reports when only the
        // binding changed.
        if ((dirtyFlags & 0x12L) != 0) {
            ru.brirolor.meetup.presentation.extensions.BindingsKt.setTimelineReports(this.tvSectionTimeline, itemReports);
        }
        // Example: a new parent sets bit 3, so 0x19 matches and the timeline gets the new parent's
        // time, while the list and the timeline reports are left as they are.
        if ((dirtyFlags & 0x19L) != 0) {
            ru.brirolor.meetup.presentation.extensions.BindingsKt.setTimelineTime(this.tvSectionTimeline, parentCurrentTime);
        }
    }
}
