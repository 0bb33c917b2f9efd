/*
 * Drives a promotion list screen from a PromotionListViewModel. The recycler shows vm.promotions
 * through the supplied ItemBinding, and a pull-to-refresh spinner follows the loading flag. An
 * empty-state text depends on loading and list size, and a panel with a count caption depends on
 * the number of selected promotions. Setters and observable callbacks OR bits into mDirtyFlags;
 * executeBindings snapshots them, derives values and updates only the affected views. A click on
 * the request button calls sendSelectedPromotionsRequest on the current model.
 */
package ru.brirolor.meetup.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import ru.brirolor.meetup.BR;
import ru.brirolor.meetup.presentation.promotion.PromotionListViewModel;

public class FragmentPromotionListBindingImpl extends FragmentPromotionListBinding implements ru.brirolor.meetup.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar is mapped by id to slot 7, after the seven tagged views in slots 0 to 6.
        sViewsWithIds.put(ru.brirolor.meetup.R.id.toolbar, 7);
    }

    // views
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    private final android.widget.TextView mboundView3;
    private final android.widget.LinearLayout mboundView4;
    private final android.widget.TextView mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback8;

    public FragmentPromotionListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots: root 0, refresh layout 1, recycler 2, empty text 3, selection panel 4,
        // caption 5, request button 6, toolbar 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentPromotionListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed fields, promotions, selectedPromotions and isLoading, registered as local
        // ids 0, 1 and 2.
        super(bindingComponent, root, 3
                , (android.support.v7.widget.AppCompatButton) bindings[6]
                , (android.support.v7.widget.RecyclerView) bindings[2]
                , (android.support.v4.widget.SwipeRefreshLayout) bindings[1]
                , (android.support.v7.widget.Toolbar) bindings[7]
        );
        this.appCompatButton.setTag(null);
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.rvPromotions.setTag(null);
        this.srlRefresh.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new ru.brirolor.meetup.generated.callback.OnClickListener(this, 1);
        // Overwrites the all-ones field initializer with the full-refresh bit 0x20 and schedules
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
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
        if (BR.vm == variableId) {
            setVm((ru.brirolor.meetup.presentation.promotion.PromotionListViewModel) variable);
        } else if (BR.binding == variableId) {
            setBinding((me.tatarka.bindingcollectionadapter2.ItemBinding) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(PromotionListViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * The item binding sets bit 0x10, which only the adapter step tests. A new binding therefore
     * re-feeds the recycler without recomputing the other values.
     */
    public void setBinding(me.tatarka.bindingcollectionadapter2.ItemBinding Binding) {
        this.mBinding = Binding;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.binding);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers match the updateRegistration ids: 0 promotions, 1 selectedPromotions, 2
        // isLoading.
        switch (localFieldId) {
            case 0:
                return onChangeVmPromotions((me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<ru.brirolor.meetup.presentation.promotion.PromotionListItemViewModel>) object, fieldId);
            case 1:
                return onChangeVmSelectedPromotions((me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<ru.brirolor.meetup.presentation.promotion.PromotionListItemViewModel>) object, fieldId);
            case 2:
                return onChangeVmIsLoading((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmPromotions(me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<ru.brirolor.meetup.presentation.promotion.PromotionListItemViewModel> VmPromotions, int fieldId) {
        // Only BR._all notifications mark the list dirty with 0x1; other field ids return false
        // and trigger nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmSelectedPromotions(me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<ru.brirolor.meetup.presentation.promotion.PromotionListItemViewModel> VmSelectedPromotions, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmIsLoading(android.databinding.ObservableBoolean VmIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits: 0x1 promotions, 0x2 selected list, 0x4 loading, 0x8 model, 0x10 item binding, 0x20
        // full refresh. The local bits 0x40/0x80 record a zero or positive selected count, and
        // 0x100/0x200 record not loading or loading.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear happen under the lock, so changes raised during the pass set new
            // bits for another pass.
            mDirtyFlags = 0;
        }
        // vm.promotions
        me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<ru.brirolor.meetup.presentation.promotion.PromotionListItemViewModel> vmPromotions = null;
        // (vm.selectedPromotions.size()) > 0
        boolean vmSelectedPromotionsSizeGt0 = false;
        // quantity string for vm.selectedPromotions.size()
        java.lang.String mboundView5AndroidResourcesGetQuantityString = null;
        // bottom padding of rvPromotions
        float rvPromotionsPaddingBottom = 0;
        // vm
        PromotionListViewModel vm = mVm;
        // vm.isLoading().get()
        boolean vmIsLoadingGet = false;
        // (vm.promotions.size()) > 0
        boolean vmPromotionsSizeGt0 = false;
        // (vm.isLoading().get()) || ((vm.promotions.size()) > 0)
        boolean vmIsLoadingOrPromotionsSizeGt0 = false;

        if ((dirtyFlags & 0x3fL) != 0) {


            // Mask 0x39 covers promotions, item binding, model and full refresh, the inputs of the
            // adapter.
            if ((dirtyFlags & 0x39L) != 0) {

                    if ((vm) != (null)) {
                        // read vm.promotions
                        vmPromotions = vm.getPromotions();
                    }

                    updateRegistration(0, vmPromotions);
            }
            // Mask 0x2a covers the selected list, model and full refresh; a null model or null
            // list counts as zero selected.
            if ((dirtyFlags & 0x2aL) != 0) {
                // vm.selectedPromotions
                me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<ru.brirolor.meetup.presentation.promotion.PromotionListItemViewModel> vmSelectedPromotions = null;
                // vm.selectedPromotions.size()
                int vmSelectedPromotionsSize = 0;

                    if ((vm) != (null)) {
                        // read vm.selectedPromotions
                        vmSelectedPromotions = vm.getSelectedPromotions();
                    }

                    updateRegistration(1, vmSelectedPromotions);

                if ((vmSelectedPromotions) != (null)) {
                        // read vm.selectedPromotions.size()
                        vmSelectedPromotionsSize = vmSelectedPromotions.size();
                }

                    mboundView5.getResources().getQuantityString(ru.brirolor.meetup.R.plurals.promotions_selected, vmSelectedPromotionsSize, vmSelectedPromotionsSize);
                    // getQuantityString picks the plural form for the count and formats the same
                    // count into it; with 3 selected, the form for 3 is chosen and 3 is inserted.
                    mboundView5AndroidResourcesGetQuantityString = mboundView5.getResources().getQuantityString(ru.brirolor.meetup.R.plurals.promotions_selected, vmSelectedPromotionsSize, vmSelectedPromotionsSize);

                    // read (vm.selectedPromotions.size()) > 0
                    vmSelectedPromotionsSizeGt0 = (vmSelectedPromotionsSize) > (0);

                // The count drives the panel's visibility, the caption and the recycler's bottom
                // padding. The padding uses the selected dimension only when the count is
                // positive, and getDimension returns pixels.
                if (vmSelectedPromotionsSizeGt0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }

                    // leave room for the request panel while promotions are selected
                    rvPromotionsPaddingBottom = rvPromotions.getResources().getDimension(vmSelectedPromotionsSizeGt0 ? ru.brirolor.meetup.R.dimen.promotion_list_padding_bottom_selected : ru.brirolor.meetup.R.dimen.promotion_list_padding_bottom);
            }
            // Mask 0x2d covers loading, promotions, model and full refresh, because the
            // empty-state test combines loading with list size.
            if ((dirtyFlags & 0x2dL) != 0) {
                // vm.isLoading()
                android.databinding.ObservableBoolean vmIsLoading = null;

                    if ((vm) != (null)) {
                        // read vm.isLoading()
                        vmIsLoading = vm.isLoading();
                    }

                    updateRegistration(2, vmIsLoading);

                if ((vmIsLoading) != (null)) {
                        // read vm.isLoading().get()
                        vmIsLoadingGet = vmIsLoading.get();
                }

                // Loading is recorded as 0x200 and not loading as 0x100; only 0x100 leads to the
                // list-size read below.
                if (vmIsLoadingGet) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }

        // the promotions are only counted when not loading
        if ((dirtyFlags & 0x100L) != 0) {

                // While loading, the size test stays false, which cannot change the result because
                // the loading flag already makes the OR true.
                if ((vm) != (null)) {
                    // read vm.promotions
                    vmPromotions = vm.getPromotions();
                }

                updateRegistration(0, vmPromotions);

                // read (vm.promotions.size()) > 0
                vmPromotionsSizeGt0 = (((vmPromotions) != (null)) ? (vmPromotions.size()) : (0)) > (0);
        }
        // Example: not loading with 0 promotions gives false for setIsGone on the empty text;
        // loading, or at least one promotion, gives true.
        if ((dirtyFlags & 0x2dL) != 0) {

                // read (vm.isLoading().get()) || ((vm.promotions.size()) > 0)
                vmIsLoadingOrPromotionsSizeGt0 = (vmIsLoadingGet) || (vmPromotionsSizeGt0);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // Caption, panel visibility and padding change together, and only when the selection,
            // the model or a full refresh is dirty.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mboundView5AndroidResourcesGetQuantityString);
            ru.brirolor.meetup.presentation.extensions.BindingsKt.setIsVisible(this.mboundView4, vmSelectedPromotionsSizeGt0);
            android.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.rvPromotions, rvPromotionsPaddingBottom);
        }
        // The listener is attached only on bit 0x20, which invalidateAll sets, so model changes
        // never reattach it.
        if ((dirtyFlags & 0x20L) != 0) {

            this.appCompatButton.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x39L) != 0) {

            // Null adapter, item-id and view-holder-factory arguments leave those choices to the
            // library; a null model passes a null list.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvPromotions, mBinding, vmPromotions, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0x2dL) != 0) {

            ru.brirolor.meetup.presentation.extensions.BindingsKt.setIsGone(this.mboundView3, vmIsLoadingOrPromotionsSizeGt0);
        }
        // Mask 0x2c omits the promotions bit because the refresh spinner depends only on loading.
        if ((dirtyFlags & 0x2cL) != 0) {

            ru.brirolor.meetup.presentation.extensions.BindingsKt.setIsRefreshing(this.srlRefresh, vmIsLoadingGet);
        }
    }

    /**
     * With a null model the click is ignored; otherwise the model sends the request for its
     * selected promotions.
     */
    @Override
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        PromotionListViewModel vm = mVm;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.sendSelectedPromotionsRequest();
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
