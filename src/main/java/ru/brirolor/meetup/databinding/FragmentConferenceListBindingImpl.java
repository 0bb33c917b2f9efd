/*
 * Binds the conference-list screen to a ConferenceListViewModel and an ItemBinding. The view
 * model's conference list feeds the RecyclerView adapter, its loading flag drives the
 * swipe-refresh indicator, and the two together decide the value passed to setIsGone for a
 * TextView. Setters and observable callbacks set bits in mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits under the object lock and reapplies just the
 * bindings whose inputs changed. Bits 0x1 and 0x2 mark list and loading changes, 0x4 and 0x8 the
 * two variables, and 0x10 a full invalidation. Bits 0x20 and 0x40 are set only on the local copy
 * during a pass.
 */
package ru.brirolor.meetup.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

import ru.brirolor.meetup.BR;
import ru.brirolor.meetup.R;

public class FragmentConferenceListBindingImpl extends FragmentConferenceListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar is located by its id into slot 4 of the bindings array.
        sViewsWithIds.put(R.id.toolbar, 4);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    /**
     * mapBindings fills 5 slots: indices 0 to 3 hold the bound layout views and index 4 the
     * toolbar.
     */
    public FragmentConferenceListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentConferenceListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable fields watched, vm.conferences and vm.isLoading,
        // matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[1]
            , (android.support.v7.widget.Toolbar) bindings[4]
            );
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.rvConferences.setTag(null);
        this.srlRefresh.setTag(null);
        setRootTag(root);
        // Starting with a full invalidation makes the first executeBindings pass fill every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is in every mask executeBindings tests (0x1d, 0x17, 0x16), so a full
                // invalidation reapplies all bindings; it replaces the flags rather than OR-ing
                // into them.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than vm or binding returns false and leaves the variable unset.
        if (BR.vm == variableId) {
            setVm((ru.brirolor.meetup.presentation.conference.ConferenceListViewModel) variable);
        }
        else if (BR.binding == variableId) {
            setBinding((me.tatarka.bindingcollectionadapter2.ItemBinding) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable ru.brirolor.meetup.presentation.conference.ConferenceListViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 is in all three masks, so a new view model re-reads both observables, moves
            // their listeners and reapplies every binding.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setBinding(@Nullable me.tatarka.bindingcollectionadapter2.ItemBinding Binding) {
        this.mBinding = Binding;
        synchronized(this) {
            // Bit 0x8 appears only in mask 0x1d, so changing the item binding resets only the
            // RecyclerView adapter.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.binding);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 and 1 are the slots passed to updateRegistration in executeBindings;
        // any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmConferences((me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<ru.brirolor.meetup.presentation.conference.ConferenceListEntityViewModel>) object, fieldId);
            case 1 :
                return onChangeVmIsLoading((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmConferences(me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<ru.brirolor.meetup.presentation.conference.ConferenceListEntityViewModel> VmConferences, int fieldId) {
        // Only a whole-object notification (BR._all) marks the list dirty; any other field id
        // returns false and changes nothing, and the loading handler below follows the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsLoading(android.databinding.ObservableBoolean VmIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 matches masks 0x17 and 0x16, so the TextView state and refresh
                    // indicator are recomputed but the adapter is not.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change arriving while views are
        // updated sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.brirolor.meetup.presentation.conference.ConferenceListViewModel vm = mVm;
        me.tatarka.bindingcollectionadapter2.ItemBinding binding = mBinding;
        me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<ru.brirolor.meetup.presentation.conference.ConferenceListEntityViewModel> vmConferences = null;
        boolean vmIsLoadingOrConferencesNotEmpty = false;
        android.databinding.ObservableBoolean vmIsLoading = null;
        boolean vmConferencesSizeGtZero = false;
        boolean vmIsLoadingGet = false;
        int vmConferencesSize = 0;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x1d is list, view model, item binding or full invalidation: exactly the inputs
            // of the adapter binding.
            if ((dirtyFlags & 0x1dL) != 0) {

                    if (vm != null) {
                        // read vm.conferences
                        vmConferences = vm.getConferences();
                    }
                    // Slot 0 is given the current list, which is null when vm is null, so later
                    // list changes come back through onFieldChange id 0.
                    updateRegistration(0, vmConferences);
            }
            // Mask 0x17 includes the list bit 0x1 as well as loading, because the TextView state
            // also depends on the list size.
            if ((dirtyFlags & 0x17L) != 0) {

                    if (vm != null) {
                        // read vm.isLoading
                        vmIsLoading = vm.isLoading();
                    }
                    updateRegistration(1, vmIsLoading);


                    if (vmIsLoading != null) {
                        // read vm.isLoading.get()
                        vmIsLoadingGet = vmIsLoading.get();
                    }
                // 0x40: still loading; 0x20: not loading, so vm.conferences decides
                if((dirtyFlags & 0x17L) != 0) {
                    if(vmIsLoadingGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
        }
        // The list size is read only when not loading, since while loading the result below is
        // true without it; the list is fetched again here because the 0x1d block is skipped when
        // only the loading bit changed.
        if ((dirtyFlags & 0x20L) != 0) {

                if (vm != null) {
                    // read vm.conferences
                    vmConferences = vm.getConferences();
                }
                updateRegistration(0, vmConferences);


                // A null list leaves the size at 0, so it counts as empty.
                if (vmConferences != null) {
                    // read vm.conferences.size
                    vmConferencesSize = vmConferences.size();
                }


                // read vm.conferences.size > 0
                vmConferencesSizeGtZero = (vmConferencesSize) > (0);
        }
        if ((dirtyFlags & 0x17L) != 0) {
                // read vm.isLoading.get() ? true : vm.conferences.size > 0
                vmIsLoadingOrConferencesNotEmpty = ((vmIsLoadingGet) ? (true) : (vmConferencesSizeGtZero));
        }
        if ((dirtyFlags & 0x17L) != 0) {

            ru.brirolor.meetup.presentation.extensions.BindingsKt.setIsGone(this.mboundView3, vmIsLoadingOrConferencesNotEmpty);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            // Passes null for the optional adapter, item-ids and view-holder-factory arguments;
            // vmConferences is null when vm is null.
            BindingRecyclerViewAdapters.setAdapter(this.rvConferences, binding, vmConferences, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // Mask 0x16 omits the list bit, so list changes never touch the refresh indicator;
            // with no vm or loading flag this passes false.
            ru.brirolor.meetup.presentation.extensions.BindingsKt.setIsRefreshing(this.srlRefresh, vmIsLoadingGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
