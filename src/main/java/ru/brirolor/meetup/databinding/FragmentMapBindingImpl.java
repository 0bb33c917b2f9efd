/*
 * Binds a MapViewModel and an ItemBinding to the map screen: the floor list and page titles feed
 * the view pager, the list size switches the tab layout mode, and the loading flag shows a
 * progress bar while hiding the pager. Setters and observable callbacks set dirty bits under the
 * instance lock and request a rebind; executeBindings takes and clears those bits and updates only
 * the views whose inputs changed.
 */
package ru.brirolor.meetup.databinding;

import android.view.View;

import ru.brirolor.meetup.BR;
import ru.brirolor.meetup.presentation.map.MapViewModel;

public class FragmentMapBindingImpl extends FragmentMapBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the toolbar, slot 4, is found by id; it has no bound value and its tag is not
        // cleared.
        sViewsWithIds.put(ru.brirolor.meetup.R.id.toolbar, 4);
    }
    // views
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    private final android.widget.ProgressBar mboundView3;
    // Dirty Flag
    private  long mDirtyFlags = -1L;

    public FragmentMapBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMapBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: floors (0) and isLoading (1).
        super(bindingComponent, root, 2
            , (android.support.design.widget.TabLayout) bindings[1]
            , (android.support.v7.widget.Toolbar) bindings[4]
            , (android.support.v4.view.ViewPager) bindings[2]
            );
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot order from mapBindings: 0 root, 1 tabs, 2 pager, 3 this progress bar, 4 toolbar.
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.tabLayout.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone stands for everything; every mask in executeBindings includes it.
                mDirtyFlags = 0x10L;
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
        if (BR.vm == variableId) {
            setVm((MapViewModel) variable);
        }
        else if (BR.binding == variableId) {
            setBinding((me.tatarka.bindingcollectionadapter2.ItemBinding) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(MapViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 marks a new view model; setBinding uses 0x8 for a new item binding.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setBinding(me.tatarka.bindingcollectionadapter2.ItemBinding Binding) {
        this.mBinding = Binding;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.binding);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the floor list and slot 1 the loading flag; only BR._all notifications set
        // bits 0x1 and 0x2.
        switch (localFieldId) {
            case 0 :
                return onChangeVmFloors((me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<ru.brirolor.meetup.presentation.map.MapFloorViewModel>) object, fieldId);
            case 1 :
                return onChangeVmIsLoading((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmFloors(me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<ru.brirolor.meetup.presentation.map.MapFloorViewModel> Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsLoading(android.databinding.ObservableBoolean Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmIsLoadingGet = false;
        ru.brirolor.meetup.presentation.map.MapViewModel vm = mVm;
        android.databinding.ObservableBoolean vmIsLoading = null;
        me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<ru.brirolor.meetup.presentation.map.MapFloorViewModel> vmFloors = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding binding = mBinding;
        me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter.PageTitles vmPageTitles = null;
        boolean vmFloorsSizeInt3 = false;

        // Bits: 0x1 floors, 0x2 isLoading, 0x4 vm, 0x8 binding, 0x10 all.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x1d includes binding because the adapter needs binding, floors and titles
            // together; titles are read but not registered, so a change to them alone triggers no
            // rebind.
            if ((dirtyFlags & 0x1dL) != 0) {
                        if (vm != null) {
                            // read vm.floors
                            vmFloors = vm.getFloors();
                            // read vm.pageTitles
                            vmPageTitles = vm.getPageTitles();
                        }
                        updateRegistration(0, vmFloors);
                    // Mask 0x15 leaves out binding, since tab mode depends only on the floor
                    // count: 4 floors give true, 3 floors or a null list (size 0) give false.
                    if ((dirtyFlags & 0x15L) != 0) {
                        // read vm.floors.size() > 3
                        vmFloorsSizeInt3 = ((vmFloors != null) ? vmFloors.size() : 0) > 3;
                    }
            }

            // Mask 0x16: isLoading, vm or all; without a vm or flag, loading stays false.
            if ((dirtyFlags & 0x16L) != 0) {

                        if (vm != null) {
                            // read vm.isLoading
                            vmIsLoading = vm.isLoading();
                        }
                        updateRegistration(1, vmIsLoading);


                        if (vmIsLoading != null) {
                            // read vm.isLoading.get()
                            vmIsLoadingGet = vmIsLoading.get();
                        }
            }
        }


        if ((dirtyFlags & 0x16L) != 0) {

            // Both views follow the same flag, so the progress bar is made visible and the pager
            // gone together.
            ru.brirolor.meetup.presentation.extensions.BindingsKt.setIsVisible(this.mboundView3, vmIsLoadingGet);
            ru.brirolor.meetup.presentation.extensions.BindingsKt.setIsGone(this.viewPager, vmIsLoadingGet);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            ru.brirolor.meetup.presentation.extensions.BindingsKt.setTabFlexibleMode(this.tabLayout, vmFloorsSizeInt3);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            // No explicit adapter is passed; the pager gets the item binding, floor list and
            // titles read above.
            me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.setAdapter(this.viewPager, binding, vmFloors, (me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter) null, vmPageTitles);
        }
    }
}
