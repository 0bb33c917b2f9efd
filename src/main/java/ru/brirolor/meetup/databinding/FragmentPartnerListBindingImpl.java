/*
 * Binds a PartnerListViewModel and an item binding to a list screen. The entities list feeds the
 * RecyclerView adapter, isLoading drives the SwipeRefreshLayout, and a text view's gone state
 * depends on both. Bits 0x1–0x8 of mDirtyFlags belong to entities, isLoading, vm and binding, and
 * 0x10 comes from invalidateAll. executeBindings derives two extra local bits from isLoading to
 * decide whether the list size must be read.
 */
package ru.brirolor.meetup.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import ru.brirolor.meetup.BR;
import ru.brirolor.meetup.R;

public class FragmentPartnerListBindingImpl extends FragmentPartnerListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar goes to slot 4 of the bindings array.
        sViewsWithIds.put(R.id.toolbar, 4);
    }
    // views
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    private final android.widget.TextView mboundView3;

    public FragmentPartnerListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 root, 1 refresh layout, 2 recycler view, 3 text view, 4 toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentPartnerListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable fields are watched: entities (local id 0) and isLoading (local id 1).
        super(bindingComponent, root, 2
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[1]
            , (android.support.v7.widget.Toolbar) bindings[4]
            );
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.rvPartners.setTag(null);
        this.srlRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x10, so this forces a full pass.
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
        // Two variables are accepted; any other id returns false.
        if (BR.vm == variableId) {
            setVm((ru.brirolor.meetup.presentation.partner.PartnerListViewModel) variable);
        }
        else if (BR.binding == variableId) {
            setBinding((me.tatarka.bindingcollectionadapter2.ItemBinding) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(ru.brirolor.meetup.presentation.partner.PartnerListViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // vm bit 0x4 is in masks 0x1d, 0x17 and 0x16, so a new view model rebinds the adapter,
            // the text view and the spinner.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setBinding(me.tatarka.bindingcollectionadapter2.ItemBinding Binding) {
        this.mBinding = Binding;
        synchronized(this) {
            // binding bit 0x8 is only in mask 0x1d, so a new item binding only resets the adapter.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.binding);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmEntities((me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<ru.brirolor.meetup.presentation.partner.PartnerListEntityViewModel>) object, fieldId);
            case 1 :
                return onChangeVmIsLoading((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmEntities(me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<ru.brirolor.meetup.presentation.partner.PartnerListEntityViewModel> VmEntities, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Entities bit 0x1 is in masks 0x1d and 0x17, because both the adapter and the
                    // text view depend on the list.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsLoading(android.databinding.ObservableBoolean VmIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // isLoading bit 0x2 is in 0x17 and 0x16 but not 0x1d, so loading changes never
                    // touch the adapter.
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
            // Clearing under the lock keeps any change made during this pass for the next one.
            mDirtyFlags = 0;
        }
        ru.brirolor.meetup.presentation.partner.PartnerListViewModel vm = mVm;
        boolean vmIsLoadingVmEntitiesSizeBoolean0BooleanTrueBooleanFalse = false;
        boolean vmEntitiesSizeInt0IntegerFalseVmEntitiesSizeInt0IntegerTrue = false;
        me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<ru.brirolor.meetup.presentation.partner.PartnerListEntityViewModel> vmEntities = null;
        android.databinding.ObservableBoolean vmIsLoading = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<ru.brirolor.meetup.presentation.partner.PartnerListEntityViewModel> binding = mBinding;
        boolean vmIsLoadingBoolean1 = false;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x1d = full | binding | vm | entities.
            if ((dirtyFlags & 0x1dL) != 0) {

                        // read vm.entities
                        vmEntities = (vm != null) ? vm.getEntities() : null;
                        updateRegistration(0, vmEntities);
            }
            // 0x17 = full | vm | isLoading | entities; entities is included because the text
            // view's state depends on the list size.
            if ((dirtyFlags & 0x17L) != 0) {

                        // read vm.isLoading
                        vmIsLoading = (vm != null) ? vm.isLoading() : null;
                        updateRegistration(1, vmIsLoading);


                        // read vm.isLoading.get()
                        vmIsLoadingBoolean1 = (vmIsLoading != null) ? vmIsLoading.get() : false;
                // 0x40 (loading) and 0x20 (not loading) are set only in the local copy, never in
                // mDirtyFlags, and decide whether the size is read below.
                if(vmIsLoadingBoolean1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // vm.entities.size is only read while vm.isLoading is false
        if ((dirtyFlags & 0x20L) != 0) {
            // The list is read again here because this block can run when only isLoading changed
            // and the 0x1d block did not read it; registering id 0 again keeps size changes
            // reported. A null list counts as size 0.
            if (vm != null) {
                        vmEntities = vm.getEntities();
            }
            updateRegistration(0, vmEntities);

                        // read vm.entities.size > 0
                        vmEntitiesSizeInt0IntegerFalseVmEntitiesSizeInt0IntegerTrue = ((vmEntities != null) ? vmEntities.size() : 0)  > (0) ? true : false;
        }
        if ((dirtyFlags & 0x17L) != 0) {
                // read vm.isLoading || vm.entities.size > 0
                vmIsLoadingVmEntitiesSizeBoolean0BooleanTrueBooleanFalse = (vmIsLoadingBoolean1) ? true : vmEntitiesSizeInt0IntegerFalseVmEntitiesSizeInt0IntegerTrue;
            // Loading short-circuits the size check. Loading false with 0 items passes false;
            // loading false with 3 items passes true; loading true passes true.
            ru.brirolor.meetup.presentation.extensions.BindingsKt.setIsGone(this.mboundView3, vmIsLoadingVmEntitiesSizeBoolean0BooleanTrueBooleanFalse);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // The adapter gets the item binding and the list, with null for the adapter, item ids
            // and view holder factory.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvPartners, binding, vmEntities, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // vmIsLoadingBoolean1 is false when vm or isLoading is null.
            ru.brirolor.meetup.presentation.extensions.BindingsKt.setIsRefreshing(this.srlRefresh, vmIsLoadingBoolean1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
