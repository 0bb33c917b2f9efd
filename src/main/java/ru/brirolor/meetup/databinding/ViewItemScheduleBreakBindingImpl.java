/*
 * Shows a schedule break as one line in the root text view. The line is built by joining the
 * item's title and period with a space and trimming the result. Bit 0x1 marks a replaced item and
 * 0x2 a full refresh, and either one triggers the same recompute. The item is not observed, so
 * edits to its title or period show only after setItem or invalidateAll.
 */
package ru.brirolor.meetup.databinding;

import android.view.View;

import ru.brirolor.meetup.BR;

public class ViewItemScheduleBreakBindingImpl extends ViewItemScheduleBreakBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.TextView mboundView0;

    public ViewItemScheduleBreakBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Collects one view, the root text view at index 0, and reserves no observable slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewItemScheduleBreakBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so the first pass sets the text.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((ru.brirolor.meetup.presentation.schedule.ScheduleReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(ru.brirolor.meetup.presentation.schedule.ScheduleReportViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // There is no equality check, so every call rebinds, even with the same item.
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
        // Copying and clearing under the lock keeps any change made during the pass for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitleItemPeriodItemTitle = null;
        java.lang.String stringFormatMboundView0TextItemTitleItemPeriod = null;
        ru.brirolor.meetup.presentation.schedule.ScheduleReportViewModel item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                    // read item != null
                    boolean itemJavaLangObjectNull = false;
                    // read item.title
                    java.lang.String itemTitle1 = null;
                    // read item != null ? item.title : null
                    java.lang.String itemTitle2 = null;
                    // read item.period
                    java.lang.String itemPeriod1 = null;
                    // read item != null ? item.period : null
                    java.lang.String itemPeriod2 = null;
                    // read "%s %s" % (item != null ? item.title : null, item != null ? item.period : null)
                    java.lang.String stringFormatMboundView0TextItemTitleItemPeriod1 = null;
                    // read ("%s %s" % (item != null ? item.title : null, item != null ? item.period : null)).trim()
                    java.lang.String stringFormatMboundView0TextItemTitleItemPeriodTrim = null;


                    itemJavaLangObjectNull = (item) != (null);
                    if (itemJavaLangObjectNull) {



                        // Both values are read only when an item is present. Otherwise they go
                        // into the format call as null.
                        itemPeriod1 = item.getPeriod();
                        itemTitle1 = item.getTitle();

                        itemTitle2 = itemTitle1;
                        itemPeriod2 = itemPeriod1;
                    }


                    // For example, title "Lunch" and period "12:00" give "Lunch 12:00". With an
                    // empty period the format gives "Lunch ", which the trim below reduces to
                    // "Lunch".
                    stringFormatMboundView0TextItemTitleItemPeriod1 = java.lang.String.format("%s %s", itemTitle2, itemPeriod2);
                    stringFormatMboundView0TextItemTitleItemPeriod = stringFormatMboundView0TextItemTitleItemPeriod1;
                    // Trimming removes the separating space left behind when either part is empty.
                    stringFormatMboundView0TextItemTitleItemPeriodTrim = stringFormatMboundView0TextItemTitleItemPeriod!=null?stringFormatMboundView0TextItemTitleItemPeriod.trim():null;
                    stringFormatMboundView0TextItemTitleItemPeriod1 = stringFormatMboundView0TextItemTitleItemPeriodTrim;
            if ((dirtyFlags & 0x3L) != 0) {

                        itemTitleItemPeriodItemTitle = stringFormatMboundView0TextItemTitleItemPeriod1;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The trimmed text is applied only when bit 0x1 or 0x2 is set.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, itemTitleItemPeriodItemTitle);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
