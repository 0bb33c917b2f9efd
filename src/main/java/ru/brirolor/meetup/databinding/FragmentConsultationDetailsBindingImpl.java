/*
 * Fills the consultation-details screen from a ConsultationDetailsViewModel: vm.author and
 * vm.content go into two TextViews, vm.answer into a third, and vm.hasAnswer drives setIsVisible
 * for a View and the last two TextViews. Each of the four observables has its own listener slot
 * and dirty bit (0x1 author, 0x2 hasAnswer, 0x4 content, 0x8 answer), with 0x10 for a new view
 * model and 0x20 for full invalidation. executeBindings takes and clears those bits and, for each
 * observable, re-reads and reapplies it only when its own bit, 0x10 or 0x20 is set.
 */
package ru.brirolor.meetup.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import ru.brirolor.meetup.BR;
import ru.brirolor.meetup.R;

public class FragmentConsultationDetailsBindingImpl extends FragmentConsultationDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar is located by id into slot 6, the last of the 7 slots mapBindings fills.
        sViewsWithIds.put(R.id.toolbar, 6);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public FragmentConsultationDetailsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentConsultationDetailsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable fields are watched, matching the four cases in onFieldChange and the
        // four updateRegistration slots.
        super(bindingComponent, root, 4
            , (android.support.v7.widget.Toolbar) bindings[6]
            );
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // The initial full invalidation makes the first pass set every text and visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is in all four masks (0x31, 0x32, 0x34, 0x38), so every view is
                // reapplied.
                mDirtyFlags = 0x20L;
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
        if (BR.vm == variableId) {
            setVm((ru.brirolor.meetup.presentation.consultation.ConsultationDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable ru.brirolor.meetup.presentation.consultation.ConsultationDetailsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x10 likewise appears in every mask, so a new view model re-reads all four
            // observables and moves each listener slot to the new objects.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the updateRegistration slots: 0 author, 1 hasAnswer, 2 content, 3 answer;
        // unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmAuthor((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmHasAnswer((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmContent((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmAnswer((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmAuthor(android.databinding.ObservableField<java.lang.String> VmAuthor, int fieldId) {
        // Only BR._all notifications mark a field dirty; any other field id returns false, here
        // and in the three handlers below.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHasAnswer(android.databinding.ObservableBoolean VmHasAnswer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmContent(android.databinding.ObservableField<java.lang.String> VmContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAnswer(android.databinding.ObservableField<java.lang.String> VmAnswer, int fieldId) {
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
        // Snapshotting and clearing the flags under the lock keeps changes that arrive during the
        // pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.brirolor.meetup.presentation.consultation.ConsultationDetailsViewModel vm = mVm;
        boolean vmHasAnswerGet1 = false;
        java.lang.String vmContentGet = null;
        java.lang.String vmAuthorGet = null;
        java.lang.String vmAnswerGet = null;
        android.databinding.ObservableField<java.lang.String> vmAuthor = null;
        android.databinding.ObservableBoolean vmHasAnswer = null;
        android.databinding.ObservableField<java.lang.String> vmContent = null;
        android.databinding.ObservableField<java.lang.String> vmAnswer = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // Mask 0x31 is author bit 0x1 plus vm 0x10 and invalidation 0x20; the 0x32, 0x34 and
            // 0x38 blocks below follow the same pattern for hasAnswer, content and answer.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (vm != null) {
                        // read vm.author
                        vmAuthor = vm.getAuthor();
                    }
                    updateRegistration(0, vmAuthor);


                    // With a null vm or vm.author, vmAuthorGet stays null and null is what setText
                    // receives.
                    if (vmAuthor != null) {
                        // read vm.author.get()
                        vmAuthorGet = vmAuthor.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (vm != null) {
                        // read vm.hasAnswer
                        vmHasAnswer = vm.getHasAnswer();
                    }
                    updateRegistration(1, vmHasAnswer);


                    // A null vm or hasAnswer leaves the flag false, so all three answer views get
                    // false from setIsVisible.
                    if (vmHasAnswer != null) {
                        // read vm.hasAnswer.get()
                        vmHasAnswerGet1 = vmHasAnswer.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (vm != null) {
                        // read vm.content
                        vmContent = vm.getContent();
                    }
                    updateRegistration(2, vmContent);


                    if (vmContent != null) {
                        // read vm.content.get()
                        vmContentGet = vmContent.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (vm != null) {
                        // read vm.answer
                        vmAnswer = vm.getAnswer();
                    }
                    updateRegistration(3, vmAnswer);


                    if (vmAnswer != null) {
                        // read vm.answer.get()
                        vmAnswerGet = vmAnswer.get();
                    }
            }
        }
        // Example: if only vm.content changes, bit 0x4 matches mask 0x34 alone, so only
        // mboundView2 is rewritten and the other views are left as they are.
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmAuthorGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmContentGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // mboundView5 shares this visibility with mboundView3 and mboundView4 but takes its
            // text from vm.answer under a separate mask, so its text is updated even while
            // hasAnswer is false.
            ru.brirolor.meetup.presentation.extensions.BindingsKt.setIsVisible(this.mboundView3, vmHasAnswerGet1);
            ru.brirolor.meetup.presentation.extensions.BindingsKt.setIsVisible(this.mboundView4, vmHasAnswerGet1);
            ru.brirolor.meetup.presentation.extensions.BindingsKt.setIsVisible(this.mboundView5, vmHasAnswerGet1);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmAnswerGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
