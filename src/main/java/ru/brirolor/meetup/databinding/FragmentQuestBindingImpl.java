/*
 * Keeps the quest screen's views in step with a QuestViewModel. setVm and the view model's ten
 * observables set bits in mDirtyFlags, and requestRebind leads to executeBindings. That method
 * snapshots the bits, rereads only the values whose bits are set, and pushes them into the views.
 * Each observable is registered in a local slot 0 to 9 that matches a case of onFieldChange, so a
 * change in it sets only its own bit. Three click listeners route taps on two cards and a button
 * back through _internalCallbackOnClick to whatever view model is current. Every field mask in
 * executeBindings contains 0x400 (vm) and 0x800 (first pass), so either bit refreshes every view.
 */
package ru.brirolor.meetup.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import ru.brirolor.meetup.BR;
import ru.brirolor.meetup.R;

/**
 * Implementing the Listener interface lets each OnClickListener made with `this` and an id call
 * back into _internalCallbackOnClick, where the id picks the view-model action.
 */
public class FragmentQuestBindingImpl extends FragmentQuestBinding implements ru.brirolor.meetup.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the toolbar and nsvWrapper ids to slots 14 and 15 of the bindings array, so those two
     * views are located by id rather than by binding tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 14);
        sViewsWithIds.put(R.id.nsvWrapper, 15);
    }
    // views
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    private final android.support.v7.widget.AppCompatButton mboundView10;
    private final android.widget.ProgressBar mboundView11;
    private final android.widget.LinearLayout mboundView12;
    private final android.widget.TextView mboundView13;
    private final android.widget.LinearLayout mboundView2;
    private final android.widget.LinearLayout mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.support.v7.widget.CardView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.support.v7.widget.CardView mboundView7;
    private final android.widget.TextView mboundView8;
    private final android.widget.TextView mboundView9;

    public FragmentQuestBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills a 16-slot array: slots 0 to 13 are bound
        // views, and slots 14 and 15 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentQuestBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable slots, which matches onFieldChange cases 0 to 9 and the
        // updateRegistration calls. Slots 15, 1 and 14 become the base class's scroll view,
        // refresh layout and toolbar.
        super(bindingComponent, root, 10
            , (android.support.v4.widget.NestedScrollView) bindings[15]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[1]
            , (android.support.v7.widget.Toolbar) bindings[14]
            );
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Each bound view's tag is cleared once it has been mapped into its slot.
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.support.v7.widget.AppCompatButton) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ProgressBar) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.support.v7.widget.CardView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.support.v7.widget.CardView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.srlRefresh.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new ru.brirolor.meetup.generated.callback.OnClickListener(this, 1);
        mCallback21 = new ru.brirolor.meetup.generated.callback.OnClickListener(this, 3);
        mCallback20 = new ru.brirolor.meetup.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x800 lies in every field mask, so this one bit
                // rereads every value and also attaches the click listeners, which makes any
                // earlier bits redundant.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is still set, including the all-ones start value and bits that
            // arrive after the last executeBindings snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is accepted, and any other id returns false. An object of the wrong
        // type fails in the cast with a ClassCastException.
        if (BR.vm == variableId) {
            setVm((ru.brirolor.meetup.presentation.quest.QuestViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(ru.brirolor.meetup.presentation.quest.QuestViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x400 lies in every field mask, so a new vm rereads all ten observables and moves
            // each slot's registration to the new vm's objects. The listeners are not reattached,
            // but they read mVm on every click anyway.
            mDirtyFlags |= 0x400L;
        }
        // Tells observers of this binding itself that vm changed, apart from the view rebind
        // requested next.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. Returning true
        // asks for a rebind, while an unknown slot returns false and changes nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsResultSending((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmCompletedText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmIsCodeScanCompleted((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmIsCompleted((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVmIsCompletedAndSent((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeVmInfoText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmQuestionnaireStateText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmIsLoading((android.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeVmQrCodeText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeVmIsQrCodeEnabled((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsResultSending(android.databinding.ObservableBoolean VmIsResultSending, int fieldId) {
        // Only a whole-value change (BR._all) marks the bit. Any other fieldId is ignored and
        // returns false, and the handlers below follow the same pattern, each with its own bit.
        if (fieldId == ru.brirolor.meetup.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCompletedText(android.databinding.ObservableField<java.lang.String> VmCompletedText, int fieldId) {
        if (fieldId == ru.brirolor.meetup.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsCodeScanCompleted(android.databinding.ObservableBoolean VmIsCodeScanCompleted, int fieldId) {
        if (fieldId == ru.brirolor.meetup.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 appears only in mask 0xc09, so a change in isCompleted rereads isResultSending and
     * recomputes the send button's visibility.
     */
    private boolean onChangeVmIsCompleted(android.databinding.ObservableBoolean VmIsCompleted, int fieldId) {
        if (fieldId == ru.brirolor.meetup.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsCompletedAndSent(android.databinding.ObservableBoolean VmIsCompletedAndSent, int fieldId) {
        if (fieldId == ru.brirolor.meetup.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmInfoText(android.databinding.ObservableField<java.lang.String> VmInfoText, int fieldId) {
        if (fieldId == ru.brirolor.meetup.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmQuestionnaireStateText(android.databinding.ObservableField<java.lang.String> VmQuestionnaireStateText, int fieldId) {
        if (fieldId == ru.brirolor.meetup.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsLoading(android.databinding.ObservableBoolean VmIsLoading, int fieldId) {
        if (fieldId == ru.brirolor.meetup.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmQrCodeText(android.databinding.ObservableField<java.lang.String> VmQrCodeText, int fieldId) {
        if (fieldId == ru.brirolor.meetup.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsQrCodeEnabled(android.databinding.ObservableBoolean VmIsQrCodeEnabled, int fieldId) {
        if (fieldId == ru.brirolor.meetup.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock means a change that arrives mid-pass sets fresh
            // bits for the next pass instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mVm is read once so that the whole pass uses one view model. With a null vm, every
        // observable stays null, every string null and every boolean false.
        ru.brirolor.meetup.presentation.quest.QuestViewModel vm = mVm;
        android.databinding.ObservableBoolean vmIsResultSending = null;
        boolean vmIsResultSending1 = false;
        android.databinding.ObservableField<java.lang.String> vmCompletedText = null;
        java.lang.String vmCompletedText1 = null;
        android.databinding.ObservableBoolean vmIsCodeScanCompleted = null;
        boolean vmIsCodeScanCompleted1 = false;
        java.lang.String vmIsCodeScanCompletedText = null;
        android.databinding.ObservableBoolean vmIsCompletedAndSent = null;
        boolean vmIsCompletedAndSent1 = false;
        android.databinding.ObservableField<java.lang.String> vmInfoText = null;
        java.lang.String vmInfoText1 = null;
        android.databinding.ObservableField<java.lang.String> vmQuestionnaireStateText = null;
        java.lang.String vmQuestionnaireStateText1 = null;
        android.databinding.ObservableBoolean vmIsLoading = null;
        boolean vmIsLoading1 = false;
        android.databinding.ObservableField<java.lang.String> vmQrCodeText = null;
        java.lang.String vmQrCodeText1 = null;
        android.databinding.ObservableBoolean vmIsQrCodeEnabled = null;
        boolean vmIsQrCodeEnabled1 = false;
        android.databinding.ObservableBoolean vmIsCompleted = null;
        boolean vmIsNotCompleted = false;
        boolean vmIsResultSendingOrNotCompleted = false;

        // 0xfff covers bits 0 to 11, the change bits. Bits 12 to 15 are only set inside this
        // block, from values read here.
        if ((dirtyFlags & 0xfffL) != 0) {


            // 0xc09 is 0x800 | 0x400 | 0x8 | 0x1. isResultSending is reread when isCompleted
            // changes too, because the send button's visibility combines both values.
            if ((dirtyFlags & 0xc09L) != 0) {
                    if (vm != null) {
                        // read vm.isResultSending
                        vmIsResultSending = vm.isResultSending();
                    }
                // Points slot 0 at the current observable so its later changes reach onFieldChange
                // case 0. With a null vm, null is passed here.
                updateRegistration(0, vmIsResultSending);


                    if (vmIsResultSending != null) {
                        // read vm.isResultSending.get()
                        vmIsResultSending1 = vmIsResultSending.get();
                    }
                if((dirtyFlags & 0xc09L) != 0) {
                    if(vmIsResultSending1) {
                            // The outcome is recorded in the local bits. Bit 0x4000 (not sending)
                            // is what later causes isCompleted to be read, so isCompleted is read
                            // and registered only when no result is being sent.
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }


            if ((dirtyFlags & 0xc02L) != 0) {
                    if (vm != null) {
                        // read vm.completedText
                        vmCompletedText = vm.getCompletedText();
                    }
                updateRegistration(1, vmCompletedText);


                if (vmCompletedText != null) {
                    // read vm.completedText.get()
                    vmCompletedText1 = vmCompletedText.get();
                }
            }


            if ((dirtyFlags & 0xc04L) != 0) {
                    if (vm != null) {
                        // read vm.isCodeScanCompleted
                        vmIsCodeScanCompleted = vm.isCodeScanCompleted();
                    }
                updateRegistration(2, vmIsCodeScanCompleted);


                    if (vmIsCodeScanCompleted != null) {
                        // read vm.isCodeScanCompleted.get()
                        vmIsCodeScanCompleted1 = vmIsCodeScanCompleted.get();
                    }
                if((dirtyFlags & 0xc04L) != 0) {
                    if(vmIsCodeScanCompleted1) {
                            // Bits 0x2000 and 0x1000 record the scan outcome; the label below is
                            // picked from the same boolean through mboundView9's resources.
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // button text depends on whether the code has already been scanned
                    vmIsCodeScanCompletedText = ((vmIsCodeScanCompleted1) ? (mboundView9.getResources().getString(R.string.quest_code_scanned)) : (mboundView9.getResources().getString(R.string.quest_code_scan)));
            }


            if ((dirtyFlags & 0xc10L) != 0) {
                    if (vm != null) {
                        // read vm.isCompletedAndSent
                        vmIsCompletedAndSent = vm.isCompletedAndSent();
                    }
                updateRegistration(4, vmIsCompletedAndSent);


                    if (vmIsCompletedAndSent != null) {
                        // read vm.isCompletedAndSent.get()
                        vmIsCompletedAndSent1 = vmIsCompletedAndSent.get();
                    }
            }


            if ((dirtyFlags & 0xc20L) != 0) {
                    if (vm != null) {
                        // read vm.infoText
                        vmInfoText = vm.getInfoText();
                    }
                updateRegistration(5, vmInfoText);


                if (vmInfoText != null) {
                    // read vm.infoText.get()
                    vmInfoText1 = vmInfoText.get();
                }
            }


            if ((dirtyFlags & 0xc40L) != 0) {
                    if (vm != null) {
                        // read vm.questionnaireStateText
                        vmQuestionnaireStateText = vm.getQuestionnaireStateText();
                    }
                updateRegistration(6, vmQuestionnaireStateText);


                if (vmQuestionnaireStateText != null) {
                    // read vm.questionnaireStateText.get()
                    vmQuestionnaireStateText1 = vmQuestionnaireStateText.get();
                }
            }


            if ((dirtyFlags & 0xc80L) != 0) {
                    if (vm != null) {
                        // read vm.isLoading
                        vmIsLoading = vm.isLoading();
                    }
                updateRegistration(7, vmIsLoading);


                    if (vmIsLoading != null) {
                        // read vm.isLoading.get()
                        vmIsLoading1 = vmIsLoading.get();
                    }
            }


            // 0xd00 is 0x800 | 0x400 | 0x100: the QR text is reread for the first pass, a new vm,
            // or a change in qrCodeText.
            if ((dirtyFlags & 0xd00L) != 0) {
                    if (vm != null) {
                        // read vm.qrCodeText
                        vmQrCodeText = vm.getQrCodeText();
                    }
                updateRegistration(8, vmQrCodeText);


                if (vmQrCodeText != null) {
                    // read vm.qrCodeText.get()
                    vmQrCodeText1 = vmQrCodeText.get();
                }
            }


            // 0xe00 is 0x800 | 0x400 | 0x200, which covers the QR-enabled flag that shows or hides
            // the code-scan card.
            if ((dirtyFlags & 0xe00L) != 0) {
                    if (vm != null) {
                        // read vm.isQrCodeEnabled
                        vmIsQrCodeEnabled = vm.isQrCodeEnabled();
                    }
                updateRegistration(9, vmIsQrCodeEnabled);


                    if (vmIsQrCodeEnabled != null) {
                        // read vm.isQrCodeEnabled.get()
                        vmIsQrCodeEnabled1 = vmIsQrCodeEnabled.get();
                    }
            }
        }

        // Reached only when isResultSending read false. A null isCompleted counts as not
        // completed, so the button stays gone until completion is known.
        if ((dirtyFlags & 0x4000L) != 0) {
                if (vm != null) {
                    // read vm.isCompleted
                    vmIsCompleted = vm.isCompleted();
                }
            // Registers slot 3 so that a later change in isCompleted sets bit 0x8 and recomputes
            // this value.
            updateRegistration(3, vmIsCompleted);

                // read !vm.isCompleted.get(), true when there is nothing to read
                vmIsNotCompleted = ((vmIsCompleted != null) ? (!vmIsCompleted.get()) : (true));
        }
        // Example: sending true gives true without reading isCompleted. Sending false with
        // isCompleted true gives false, so the button shows. Sending false with isCompleted false
        // gives true.
        if ((dirtyFlags & 0xc09L) != 0) {

                // read vm.isResultSending.get() ? true : !vm.isCompleted.get()
                vmIsResultSendingOrNotCompleted = ((vmIsResultSending1) ? (true) : (vmIsNotCompleted));
        }
        // Only the first pass (0x800) attaches the listeners. setVm sets only 0x400, so the
        // listeners stay in place for the binding's life.
        if ((dirtyFlags & 0x800L) != 0) {
            this.mboundView10.setOnClickListener(mCallback21);
            this.mboundView5.setOnClickListener(mCallback19);
            this.mboundView7.setOnClickListener(mCallback20);
        }
        if ((dirtyFlags & 0xc09L) != 0) {
            // The send button is gone while a result is being sent or the quest is not completed.
            ru.brirolor.meetup.presentation.extensions.BindingsKt.setIsGone(this.mboundView10, vmIsResultSendingOrNotCompleted);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            // Mask 0xc01 leaves out bit 0x8 because the progress bar depends on isResultSending
            // alone: it shows while sending.
            ru.brirolor.meetup.presentation.extensions.BindingsKt.setIsVisible(this.mboundView11, vmIsResultSending1);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            // The two panels swap on the same value: mboundView12 shows and mboundView3 is gone
            // once the quest is completed and sent.
            ru.brirolor.meetup.presentation.extensions.BindingsKt.setIsVisible(this.mboundView12, vmIsCompletedAndSent1);
            ru.brirolor.meetup.presentation.extensions.BindingsKt.setIsGone(this.mboundView3, vmIsCompletedAndSent1);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, vmCompletedText1);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            // Loading hides the content block mboundView2 and drives the swipe-refresh spinner
            // from the same boolean.
            ru.brirolor.meetup.presentation.extensions.BindingsKt.setIsGone(this.mboundView2, vmIsLoading1);
            ru.brirolor.meetup.presentation.extensions.BindingsKt.setIsRefreshing(this.srlRefresh, vmIsLoading1);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmInfoText1);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmQuestionnaireStateText1);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            // The code-scan card mboundView7, whose click runs navigateCodeScan, is visible only
            // while isQrCodeEnabled is true.
            ru.brirolor.meetup.presentation.extensions.BindingsKt.setIsVisible(this.mboundView7, vmIsQrCodeEnabled1);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmQrCodeText1);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, vmIsCodeScanCompletedText);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback20;
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id fixed when each OnClickListener was built, which ties taps on
        // mboundView5, mboundView7 and mboundView10 to the three cases.
        switch(sourceId) {
            case 1: {
                // vm.navigateQuestionnaire()
                boolean vmJavaLangObjectNull = false;
                // vm
                ru.brirolor.meetup.presentation.quest.QuestViewModel vm = mVm;


                // mVm is read at click time, so a tap always reaches the current view model, and a
                // tap with no view model set does nothing.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.navigateQuestionnaire();
                }
                break;
            }
            case 3: {
                // vm.sendQuestResult()
                boolean vmJavaLangObjectNull = false;
                // vm
                ru.brirolor.meetup.presentation.quest.QuestViewModel vm = mVm;


                // Same null guard as case 1: sendQuestResult runs only when a view model is set.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.sendQuestResult();
                }
                break;
            }
            case 2: {
                // vm.navigateCodeScan()
                boolean vmJavaLangObjectNull = false;
                // vm
                ru.brirolor.meetup.presentation.quest.QuestViewModel vm = mVm;


                // Same null guard: navigateCodeScan runs only when a view model is set.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.navigateCodeScan();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isResultSending
        flag 1 (0x2L): vm.completedText
        flag 2 (0x4L): vm.isCodeScanCompleted
        flag 3 (0x8L): vm.isCompleted
        flag 4 (0x10L): vm.isCompletedAndSent
        flag 5 (0x20L): vm.infoText
        flag 6 (0x40L): vm.questionnaireStateText
        flag 7 (0x80L): vm.isLoading
        flag 8 (0x100L): vm.qrCodeText
        flag 9 (0x200L): vm.isQrCodeEnabled
        flag 10 (0x400L): vm
        flag 11 (0x800L): null
        flag 12 (0x1000L): vm.isCodeScanCompleted.get() is false
        flag 13 (0x2000L): vm.isCodeScanCompleted.get() is true
        flag 14 (0x4000L): vm.isResultSending.get() is false
        flag 15 (0x8000L): vm.isResultSending.get() is true
    flag mapping end*/
}
