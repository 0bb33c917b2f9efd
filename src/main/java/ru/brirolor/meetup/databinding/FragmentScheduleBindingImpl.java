/*
 * Binds the schedule screen's views to a ScheduleViewModel and three adapter variables:
 * dayBinding, sectionBinding and sectionAdapter. Setters and observable callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings then snapshots those bits and reads from the
 * view model only the values whose inputs changed. It pushes them into the refresh layout, tab
 * layout, toolbar spinner and view pager. The view model's four observables are re-registered on
 * each pass so later changes come back through onFieldChange, and the flag mapping after the class
 * names each bit.
 */
package ru.brirolor.meetup.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import ru.brirolor.meetup.BR;
import ru.brirolor.meetup.R;
import ru.brirolor.meetup.presentation.schedule.ScheduleViewModel;

public class FragmentScheduleBindingImpl extends FragmentScheduleBinding   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The toolbar is found by its id and lands in slot 5 of the six-slot bindings array, which
        // the private constructor casts to Toolbar.
        sViewsWithIds.put(R.id.toolbar, 5);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x100, the bit that
     * every mask in executeBindings includes.
     */
    private long mDirtyFlags = -1L;

    public FragmentScheduleBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's views into a six-element array, slots 0 to 5, which
        // the private constructor unpacks by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentScheduleBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable fields tracked, matching onFieldChange cases 0 to 3:
        // sections, isLoading, selectedDay and days.
        super(bindingComponent, root, 4
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[3]
            , (android.support.design.widget.TabLayout) bindings[2]
            , (android.support.v7.widget.Toolbar) bindings[5]
            , (android.support.v7.widget.AppCompatSpinner) bindings[1]
            , (android.support.v4.view.ViewPager) bindings[4]
            );
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Tags of the mapped views are reset to null; the root then gets its own tag from
        // setRootTag.
        this.mboundView0.setTag(null);
        this.srlRefresh.setTag(null);
        this.tabLayout.setTag(null);
        this.toolbarSpinner.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; the views show nothing from the view model until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x100 alone is enough because it is part of every mask
                // checked in executeBindings, so every binding reruns.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter or an observable change, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so the caller can tell the variable
        // was ignored.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((ScheduleViewModel) variable);
        }
        else if (BR.dayBinding == variableId) {
            setDayBinding((me.tatarka.bindingcollectionadapter2.ItemBinding) variable);
        }
        else if (BR.sectionBinding == variableId) {
            setSectionBinding((me.tatarka.bindingcollectionadapter2.ItemBinding) variable);
        }
        else if (BR.sectionAdapter == variableId) {
            setSectionAdapter((ru.brirolor.meetup.presentation.schedule.ScheduleSectionAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ScheduleViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // The vm bit 0x10 appears in every mask in executeBindings, because each bound value
            // is read from the view model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setDayBinding(@Nullable me.tatarka.bindingcollectionadapter2.ItemBinding DayBinding) {
        this.mDayBinding = DayBinding;
        synchronized(this) {
            // 0x20 reaches only the days read (mask 0x13c) and the spinner adapter (mask 0x138).
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.dayBinding);
        super.requestRebind();
    }
    @Override
    public void setSectionBinding(@Nullable me.tatarka.bindingcollectionadapter2.ItemBinding SectionBinding) {
        this.mSectionBinding = SectionBinding;
        synchronized(this) {
            // 0x40 reaches only the view pager branch, mask 0x1d1.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.sectionBinding);
        super.requestRebind();
    }
    @Override
    public void setSectionAdapter(@Nullable ru.brirolor.meetup.presentation.schedule.ScheduleSectionAdapter SectionAdapter) {
        this.mSectionAdapter = SectionAdapter;
        synchronized(this) {
            // Like the section binding, 0x80 triggers only the view pager branch, mask 0x1d1.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.sectionAdapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings; any other id
        // falls through and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSections((me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<ru.brirolor.meetup.presentation.schedule.ScheduleSectionViewModel>) object, fieldId);
            case 1 :
                return onChangeVmIsLoading((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmSelectedDay((android.databinding.ObservableField<ru.brirolor.meetup.presentation.schedule.ScheduleDayViewModel>) object, fieldId);
            case 3 :
                return onChangeVmDays((me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<ru.brirolor.meetup.presentation.schedule.ScheduleDayViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSections(me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<ru.brirolor.meetup.presentation.schedule.ScheduleSectionViewModel> VmSections, int fieldId) {
        // Only a whole-object change (BR._all) marks the sections dirty; returning true tells the
        // base class a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsLoading(android.databinding.ObservableBoolean VmIsLoading, int fieldId) {
        // Bit 0x2 drives only the refresh indicator branch, mask 0x112.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectedDay(android.databinding.ObservableField<ru.brirolor.meetup.presentation.schedule.ScheduleDayViewModel> VmSelectedDay, int fieldId) {
        // Bit 0x4 drives the selection branch (0x11c) and, through the days read (0x13c), keeps
        // the days list available to it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDays(me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<ru.brirolor.meetup.presentation.schedule.ScheduleDayViewModel> VmDays, int fieldId) {
        // Bit 0x8 feeds the spinner's enabled state, adapter and selection, masks 0x118, 0x138 and
        // 0x11c.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and zeroes them under the lock, so a change arriving while bindings run
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are copied to locals once, so the whole pass works from one set of values.
        ru.brirolor.meetup.presentation.schedule.ScheduleViewModel vm = mVm;
        me.tatarka.bindingcollectionadapter2.ItemBinding DayBinding = mDayBinding;
        me.tatarka.bindingcollectionadapter2.ItemBinding SectionBinding = mSectionBinding;
        ru.brirolor.meetup.presentation.schedule.ScheduleSectionAdapter SectionAdapter = mSectionAdapter;
        // These defaults are what the views receive when the view model or one of its observables
        // is null: false, 0 or null.
        boolean vmSectionsInt3 = false;
        android.databinding.ObservableBoolean vmIsLoading = null;
        android.databinding.ObservableField<ru.brirolor.meetup.presentation.schedule.ScheduleDayViewModel> vmSelectedDay = null;
        ru.brirolor.meetup.presentation.schedule.ScheduleDayViewModel vmSelectedDayGet = null;
        me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<ru.brirolor.meetup.presentation.schedule.ScheduleDayViewModel> vmDays = null;
        boolean daysSizeInt1 = false;
        me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<ru.brirolor.meetup.presentation.schedule.ScheduleSectionViewModel> vmSections = null;
        int vmSectionsSize = 0;

        boolean vmIsLoadingGet0 = false;
        int vmDaysSize = 0;

        me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter.PageTitles vmPageTitles = null;

        // 0x1ff covers all nine flags, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x1d1 combines the full-rebind, sectionAdapter, sectionBinding, vm and sections
            // bits: every input of the view pager and the tab mode.
            if ((dirtyFlags & 0x1d1L) != 0) {

                    if (vm != null) {
                        // read vm.sections
                        vmSections = vm.getSections();
                    }
                    // Registering slot 0 with the current list moves the listener off any previous
                    // list; a null list leaves slot 0 unobserved.
                    updateRegistration(0, vmSections);


                // Same mask as the enclosing check, so page titles are read whenever the sections
                // are.
                if ((dirtyFlags & 0x1d1L) != 0) {
                        if (vm != null) {
                            // read vm.pageTitles
                            vmPageTitles = vm.getPageTitles();
                        }
                }
                // Tab mode depends only on the section count: 4 sections give 4 > 3, true; 3
                // sections or a null list (size 0) give false.
                if((dirtyFlags & 0x111L) != 0) {

                        if (vmSections != null) {
                            // read vm.sections.size()
                            vmSectionsSize = vmSections.size();
                        }


                        // read ( vm.sections.size() > 3 )
                        vmSectionsInt3 = (vmSectionsSize) > (3);
                }
            }
            // 0x112 combines the full-rebind, vm and isLoading bits.
            if ((dirtyFlags & 0x112L) != 0) {

                    if (vm != null) {
                        // read vm.isLoading
                        vmIsLoading = vm.isLoading();
                    }
                    // Slot 1 watches the loading flag; its changes arrive as onFieldChange case 1.
                    updateRegistration(1, vmIsLoading);


                    if (vmIsLoading != null) {
                        // read vm.isLoading.get()
                        vmIsLoadingGet0 = vmIsLoading.get();
                    }
            }
            // 0x11c includes the days bit because the selection is applied against the days list
            // as well.
            if ((dirtyFlags & 0x11cL) != 0) {

                    if (vm != null) {
                        // read vm.selectedDay
                        vmSelectedDay = vm.getSelectedDay();
                    }
                    updateRegistration(2, vmSelectedDay);


                    if (vmSelectedDay != null) {
                        // read vm.selectedDay.get()
                        vmSelectedDayGet = vmSelectedDay.get();
                    }
            }
            // 0x13c is the union of the masks of the three uses of vm.days: enabled state 0x118,
            // spinner adapter 0x138 and selection 0x11c.
            if ((dirtyFlags & 0x13cL) != 0) {

                    if (vm != null) {
                        // read vm.days
                        vmDays = vm.getDays();
                    }
                    updateRegistration(3, vmDays);


                // The spinner is enabled only with more than one day: 2 days give true; 1 day or a
                // null list give false.
                if((dirtyFlags & 0x118L) != 0) {

                        if (vmDays != null) {
                            // read vm.days.size()
                            vmDaysSize = vmDays.size();
                        }


                        // read ( vm.days.size() ) > (1)
                        daysSizeInt1 = (vmDaysSize) > (1);
                }
            }
        }
        // Each output below runs only when one of its inputs is dirty, using the values prepared
        // above.
        if ((dirtyFlags & 0x112L) != 0) {
            ru.brirolor.meetup.presentation.extensions.BindingsKt.setIsRefreshing(this.srlRefresh, vmIsLoadingGet0);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            ru.brirolor.meetup.presentation.extensions.BindingsKt.setTabFlexibleMode(this.tabLayout, vmSectionsInt3);
        }
        if ((dirtyFlags & 0x118L) != 0) {
            ru.brirolor.meetup.presentation.extensions.BindingsKt.setIsEnabled(this.toolbarSpinner, daysSizeInt1);
        }
        if ((dirtyFlags & 0x138L) != 0) {
            // The spinner adapter is rebuilt from dayBinding and the days list, with
            // view_item_schedule_day_select as the item layout.
            me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.setAdapter(this.toolbarSpinner, DayBinding, null, vmDays, null, R.layout.view_item_schedule_day_select, null, null);
        }
        if ((dirtyFlags & 0x11cL) != 0) {
            // Runs after the adapter call above, so in a pass where both run the selection is
            // applied to the adapter just set.
            ru.brirolor.meetup.presentation.extensions.BindingsKt.setSpinnerSelectedItem(this.toolbarSpinner, vmSelectedDayGet, vmDays);
        }
        if ((dirtyFlags & 0x1d1L) != 0) {
            // The view pager gets the section list, its item binding, the custom adapter and the
            // page titles in one call, so a change to any of them repeats the whole call.
            me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.setAdapter(this.viewPager, SectionBinding, vmSections, SectionAdapter, vmPageTitles);
        }
    }
}
//flag mapping
//flag 0 (0x1L): vm.sections
//flag 1 (0x2L): vm.isLoading
//flag 2 (0x4L): vm.selectedDay
//flag 3 (0x8L): vm.days
//flag 4 (0x10L): vm
//flag 5 (0x20L): dayBinding
//flag 6 (0x40L): sectionBinding
//flag 7 (0x80L): sectionAdapter
//flag 8 (0x100L): null
//flag mapping end
