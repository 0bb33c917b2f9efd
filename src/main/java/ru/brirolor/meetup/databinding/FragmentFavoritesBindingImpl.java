/*
 * Binds a favorites screen to a FavoritesViewModel and two item-binding variables. It fills a
 * report list, a pull-to-refresh indicator, an empty-state text and a toolbar day spinner. The
 * setters and the observable-change callbacks OR bits into the shared mask mDirtyFlags while
 * holding this object's lock, then ask for a rebind. executeBindings takes a copy of the mask,
 * clears it, and updates only the views whose inputs are marked dirty. Each observable read from
 * the view model is registered under a local field id from 0 to 3, so later changes come back
 * through onFieldChange under that id.
 */
package ru.brirolor.meetup.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import ru.brirolor.meetup.BR;
import ru.brirolor.meetup.R;

public class FragmentFavoritesBindingImpl extends FragmentFavoritesBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The toolbar has no binding expression, so it is mapped here by id to slot 5 of the bindings
     * array; the other bound views are found by their layout tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 5);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;

    public FragmentFavoritesBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the six views into an array indexed 0 to 5, which the private
        // constructor below unpacks by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentFavoritesBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observables this class registers (ids 0 to 3 in onFieldChange);
        // the array positions are 3 for the RecyclerView, 2 for the SwipeRefreshLayout, 5 for the
        // toolbar and 1 for the spinner.
        super(bindingComponent, root, 4
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[2]
            , (android.support.v7.widget.Toolbar) bindings[5]
            , (android.support.v7.widget.AppCompatSpinner) bindings[1]
            );
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // The tag used to locate this view during mapping is cleared once the view reference has
        // been captured.
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.rvFavorites.setTag(null);
        this.srlRefresh.setTag(null);
        this.toolbarSpinner.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is flag 7, and every mask tested in executeBindings contains 0x80, so this
                // one bit forces every branch to run; plain assignment is enough because it
                // already covers all other bits.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means some view is still waiting for an update.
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
        if (BR.vm == variableId) {
            setVm((ru.brirolor.meetup.presentation.favorites.FavoritesViewModel) variable);
        }
        else if (BR.reportBinding == variableId) {
            setReportBinding((me.tatarka.bindingcollectionadapter2.ItemBinding<ru.brirolor.meetup.presentation.schedule.ScheduleReportViewModel>) variable);
        }
        else if (BR.dayBinding == variableId) {
            setDayBinding((me.tatarka.bindingcollectionadapter2.ItemBinding<ru.brirolor.meetup.presentation.schedule.ScheduleDayViewModel>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 is part of every view-model mask (0xb1, 0x92, 0x9c, 0xdc), so replacing the view
     * model re-reads and re-registers all four observables.
     */
    public void setVm(@Nullable ru.brirolor.meetup.presentation.favorites.FavoritesViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Bit 0x20 appears only in 0xb1, so a new item binding re-reads the reports and resets the
     * RecyclerView adapter, but leaves the empty-state check (0x91) alone.
     */
    public void setReportBinding(@Nullable me.tatarka.bindingcollectionadapter2.ItemBinding<ru.brirolor.meetup.presentation.schedule.ScheduleReportViewModel> ReportBinding) {
        this.mReportBinding = ReportBinding;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.reportBinding);
        super.requestRebind();
    }
    /**
     * Bit 0x40 appears in 0xdc and 0xd8, so the days list is re-read and the spinner adapter is
     * reset; the enabled state (0x98) is not recomputed.
     */
    public void setDayBinding(@Nullable me.tatarka.bindingcollectionadapter2.ItemBinding<ru.brirolor.meetup.presentation.schedule.ScheduleDayViewModel> DayBinding) {
        this.mDayBinding = DayBinding;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.dayBinding);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration in executeBindings; an unknown id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmReports((me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<ru.brirolor.meetup.presentation.schedule.ScheduleReportViewModel>) object, fieldId);
            case 1 :
                return onChangeVmIsLoading((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmSelectedDay((android.databinding.ObservableField<ru.brirolor.meetup.presentation.schedule.ScheduleDayViewModel>) object, fieldId);
            case 3 :
                return onChangeVmDays((me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<ru.brirolor.meetup.presentation.schedule.ScheduleDayViewModel>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to BR._all, that is, to the whole observable changing; returning true reports
     * that a rebind is needed, and other property ids are ignored.
     */
    private boolean onChangeVmReports(me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<ru.brirolor.meetup.presentation.schedule.ScheduleReportViewModel> VmReports, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsLoading(android.databinding.ObservableBoolean VmIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectedDay(android.databinding.ObservableField<ru.brirolor.meetup.presentation.schedule.ScheduleDayViewModel> VmSelectedDay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDays(me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<ru.brirolor.meetup.presentation.schedule.ScheduleDayViewModel> VmDays, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed under the lock, so a change that arrives during this pass
        // sets fresh bits and starts another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.brirolor.meetup.presentation.favorites.FavoritesViewModel vm = mVm;
        me.tatarka.bindingcollectionadapter2.ItemBinding<ru.brirolor.meetup.presentation.schedule.ScheduleReportViewModel> reportBinding = mReportBinding;
        me.tatarka.bindingcollectionadapter2.ItemBinding<ru.brirolor.meetup.presentation.schedule.ScheduleDayViewModel> dayBinding = mDayBinding;
        me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<ru.brirolor.meetup.presentation.schedule.ScheduleReportViewModel> vmReports = null;
        boolean vmReportsEmpty = false;
        boolean vmIsLoading = false;
        ru.brirolor.meetup.presentation.schedule.ScheduleDayViewModel vmSelectedDay = null;
        me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<ru.brirolor.meetup.presentation.schedule.ScheduleDayViewModel> vmDays = null;
        boolean vmDaysCount1 = false;

        if ((dirtyFlags & 0xffL) != 0) {


            // This block runs on the reports bit, the view-model bit, the item-binding bit or the
            // full-invalidate bit, because the adapter call below needs vmReports even when only
            // reportBinding changed.
            if ((dirtyFlags & 0xb1L) != 0) {
                        // read Vm.reports
                        vmReports = vm != null ? vm.getReports() : null;
                        // Subscribes to the current list under id 0; a null view model registers
                        // null here.
                        updateRegistration(0, vmReports);


                        // Emptiness is recomputed only when the list, the view model or the
                        // full-invalidate bit is dirty, because it does not depend on
                        // reportBinding.
                        if ((dirtyFlags & 0x91L) != 0) {
                            // read Vm.reports.count
                            vmReportsEmpty = (((vmReports != null) ? vmReports.size() : 0)) == (0);
                        }
            }
            // With a null view model or a null observable this reads false, so the refresh
            // indicator is turned off.
            if ((dirtyFlags & 0x92L) != 0) {

                        // read Vm.isLoading
                        android.databinding.ObservableBoolean vmIsLoadingObservable = vm != null ? vm.isLoading() : null;
                        updateRegistration(1, vmIsLoadingObservable);


                        // read Vm.isLoading.get()
                        vmIsLoading = vmIsLoadingObservable != null ? vmIsLoadingObservable.get() : false;
            }
            // The mask 0x9c includes the days bit 0x8, so the selected day is also re-read
            // whenever the days list changes.
            if ((dirtyFlags & 0x9cL) != 0) {

                        // read Vm.selectedDay
                        android.databinding.ObservableField<ru.brirolor.meetup.presentation.schedule.ScheduleDayViewModel> vmSelectedDayField = vm != null ? vm.getSelectedDay() : null;
                        updateRegistration(2, vmSelectedDayField);


                        // read Vm.selectedDay.get()
                        vmSelectedDay = vmSelectedDayField != null ? vmSelectedDayField.get() : null;
            }
            // The mask 0xdc includes bits 0x40 and 0x4, because the spinner adapter (0xd8) and the
            // selection (0x9c) both need the current days list.
            if ((dirtyFlags & 0xdcL) != 0) {

                        // read Vm.days
                        vmDays = vm != null ? vm.getDays() : null;
                        updateRegistration(3, vmDays);


                        // True only for more than one day: with 1 day it is 1 > 1, which is false,
                        // and with 2 days it is true; a null list counts as 0.
                        if ((dirtyFlags & 0x98L) != 0) {
                            // read Vm.days.count
                            vmDaysCount1 = (((vmDays != null) ? vmDays.size() : 0)) > (1);
                        }
            }
        }

        if ((dirtyFlags & 0x91L) != 0) {

            // The empty-state text is visible when the list is null or has size 0; for example a
            // null view model gives size 0, so the text is shown.
            ru.brirolor.meetup.presentation.extensions.BindingsKt.setIsVisible(this.mboundView4, vmReportsEmpty);
        }
        if ((dirtyFlags & 0xb1L) != 0) {

            // Re-runs on any change to the list, the report item binding or the view model; the
            // adapter, item-id and view-holder-factory arguments are passed as null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvFavorites, reportBinding, vmReports, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds<? super ru.brirolor.meetup.presentation.schedule.ScheduleReportViewModel>)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
        if ((dirtyFlags & 0x92L) != 0) {

            ru.brirolor.meetup.presentation.extensions.BindingsKt.setIsRefreshing(this.srlRefresh, vmIsLoading);
        }
        if ((dirtyFlags & 0x98L) != 0) {

            // The day spinner is enabled only when there are at least two days to choose from.
            ru.brirolor.meetup.presentation.extensions.BindingsKt.setIsEnabled(this.toolbarSpinner, vmDaysCount1);
        }
        if ((dirtyFlags & 0xd8L) != 0) {

            // Attaches the days to the spinner with the day item binding and the
            // view_item_schedule_day_select layout resource; the item-type count, adapter, item-id
            // and enabled arguments are null.
            me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.setAdapter(this.toolbarSpinner, dayBinding, (java.lang.Integer)null, vmDays, (me.tatarka.bindingcollectionadapter2.BindingListViewAdapter)null, R.layout.view_item_schedule_day_select, (me.tatarka.bindingcollectionadapter2.BindingListViewAdapter.ItemIds<? super ru.brirolor.meetup.presentation.schedule.ScheduleDayViewModel>)null, (me.tatarka.bindingcollectionadapter2.BindingListViewAdapter.ItemIsEnabled<? super ru.brirolor.meetup.presentation.schedule.ScheduleDayViewModel>)null);
        }
        if ((dirtyFlags & 0x9cL) != 0) {

            // Runs after the adapter call in the same pass, so when both are dirty the spinner
            // already holds the new days list when the selection is applied.
            ru.brirolor.meetup.presentation.extensions.BindingsKt.setSpinnerSelectedItem(this.toolbarSpinner, vmSelectedDay, vmDays);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.reports
        flag 1 (0x2L): vm.isLoading
        flag 2 (0x4L): vm.selectedDay
        flag 3 (0x8L): vm.days
        flag 4 (0x10L): vm
        flag 5 (0x20L): reportBinding
        flag 6 (0x40L): dayBinding
        flag 7 (0x80L): null
    flag mapping end*/
}
