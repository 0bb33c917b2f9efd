/*
 * Binds a report-questions screen to a ReportQuestionsViewModel. It drives a two-way text field
 * for the user's question, a send icon that calls vm.sendQuestion(), a questions list with an item
 * divider, a refresh indicator tied to vm.isLoading, and a text view that is hidden while loading
 * or when more than one question exists. Setters and onFieldChange set bits of mDirtyFlags and
 * request a rebind. executeBindings snapshots and clears those bits, then re-reads only the
 * affected observables. Edits in the text field flow back through
 * mboundView4androidTextAttrChanged into vm.userQuestion.
 */
package ru.brirolor.meetup.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList;

import ru.brirolor.meetup.BR;
import ru.brirolor.meetup.R;
import ru.brirolor.meetup.generated.callback.OnClickListener;
import ru.brirolor.meetup.presentation.extensions.BindingsKt;
import ru.brirolor.meetup.presentation.report.ReportQuestionEntityViewModel;
import ru.brirolor.meetup.presentation.report.ReportQuestionsViewModel;

/**
 * The bits of mDirtyFlags are 0x1 userQuestion, 0x2 isLoading, 0x4 questions, 0x8 vm, 0x10 binding
 * and 0x20 full refresh. Bits 0x40 and 0x80 are never stored in the field. executeBindings sets
 * them only on its local copy to record whether isLoading was false or true.
 */
public class FragmentReportQuestionsBindingImpl extends FragmentReportQuestionsBinding implements ru.brirolor.meetup.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        // These id-mapped views fill slots 6 and 7 of the eight-slot array read by the private
        // constructor.
        sViewsWithIds.put(R.id.llReportQuestionSend, 7);
    }
    // views
    private final CoordinatorLayout mboundView0;
    private final TextView mboundView2;
    private final EditText mboundView4;
    private final ImageView mboundView5;
    // listeners
    private final View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change in mboundView4 once the text watcher is installed, and copies
        // the text into vm.userQuestion. A null view model or field drops the edit. Setting the
        // field raises bit 0x1, so the next pass writes that text back into the EditText.
        @Override
        public void onChange() {
            // Inverse of vm.userQuestion
            //         is vm.userQuestion.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // vm.userQuestion
            ObservableField<String> vmUserQuestion = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            ReportQuestionsViewModel vm = mVm;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmUserQuestion = vm.getUserQuestion();
                // vm.userQuestion != null
                boolean vmUserQuestionJavaLangObjectNull = false;


                vmUserQuestionJavaLangObjectNull = (vmUserQuestion) != (null);
                if (vmUserQuestionJavaLangObjectNull) {




                    vmUserQuestion.set(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentReportQuestionsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentReportQuestionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are three observable slots: 0 userQuestion, 1 isLoading and 2 questions, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (LinearLayout) bindings[7]
            , (RecyclerView) bindings[3]
            , (SwipeRefreshLayout) bindings[1]
            , (Toolbar) bindings[6]
            );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.rvReportQuestions.setTag(null);
        this.srlRefresh.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // The initial full-refresh bit 0x20 is the only trigger that installs the text watcher,
        // the click listener and the divider.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((ReportQuestionsViewModel) variable);
        }
        else if (BR.binding == variableId) {
            setBinding((ItemBinding) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(ReportQuestionsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 is in every value mask, so a new view model re-reads and re-registers all three
            // observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setBinding(ItemBinding Binding) {
        this.mBinding = Binding;
        synchronized(this) {
            // 0x10 appears only in 0x3c, so a new ItemBinding only rebuilds the questions adapter.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.binding);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmUserQuestion((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeVmIsLoading((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmQuestions((MergeObservableList<ReportQuestionEntityViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmUserQuestion(ObservableField<String> VmUserQuestion, int fieldId) {
        // Only whole-object notifications mark the field dirty. Other field ids return false and
        // cause no rebind. The next two handlers follow the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsLoading(ObservableBoolean VmIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmQuestions(MergeObservableList<ReportQuestionEntityViewModel> VmQuestions, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means notifications arriving during this
            // pass set fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmQuestionsSize = 0;
        boolean vmIsLoadingGet = false;
        String vmUserQuestionGet = null;
        ReportQuestionsViewModel vm = mVm;
        boolean mboundView2Gone = false;
        boolean vmQuestionsSizeGreaterThan1 = false;
        MergeObservableList<ReportQuestionEntityViewModel> vmQuestions = null;
        ItemBinding<ReportQuestionEntityViewModel> binding = mBinding;
        ObservableField<String> vmUserQuestion = null;
        ObservableBoolean vmIsLoading = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x29L) != 0) {

                    if (vm != null) {
                        // read vm.userQuestion
                        vmUserQuestion = vm.getUserQuestion();
                    }
                    updateRegistration(0, vmUserQuestion);


                    if (vmUserQuestion != null) {
                        // read vm.userQuestion.get()
                        vmUserQuestionGet = vmUserQuestion.get();
                    }
            }
            // 0x2e includes the questions bit as well as isLoading, because mboundView2Gone below
            // depends on both.
            if ((dirtyFlags & 0x2eL) != 0) {

                    if (vm != null) {
                        // read vm.isLoading
                        vmIsLoading = vm.isLoading();
                    }
                    updateRegistration(1, vmIsLoading);


                    if (vmIsLoading != null) {
                        // read vm.isLoading.get()
                        vmIsLoadingGet = vmIsLoading.get();
                    }


                // The loading state is recorded on the local copy: 0x80 when loading, 0x40 when
                // not. Only 0x40 is tested later, because the list size matters to mboundView2Gone
                // only when not loading.
                if ((dirtyFlags & 0x2eL) != 0) {
                    if (vmIsLoadingGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            if ((dirtyFlags & 0x3cL) != 0) {

                    if (vm != null) {
                        // read vm.questions
                        vmQuestions = vm.getQuestions();
                    }
                    updateRegistration(2, vmQuestions);


            // 0x2c leaves out the binding bit, because a new ItemBinding alone cannot change the
            // size.
            if ((dirtyFlags & 0x2cL) != 0) {

                        if (vmQuestions != null) {
                            // read vm.questions.size()
                            vmQuestionsSize = vmQuestions.size();
                        }


                        // read (vm.questions.size()) > (1)
                        vmQuestionsSizeGreaterThan1 = (vmQuestionsSize) > (1);
                }
            }
        }
        // This block covers a change to isLoading alone. Example: isLoading turns false, so the
        // stored flags are 0x2. 0x2 & 0x2c is zero and the size block above is skipped, but 0x40
        // was just set, so the size is read here and mboundView2Gone gets a real value instead of
        // the default false.
        if ((dirtyFlags & 0x40L) != 0) {

                if (vm != null) {
                    // read vm.questions
                    vmQuestions = vm.getQuestions();
                }
                updateRegistration(2, vmQuestions);


                if (vmQuestions != null) {
                    // read vm.questions.size()
                    vmQuestionsSize = vmQuestions.size();
                }


                // read (vm.questions.size()) > (1)
                vmQuestionsSizeGreaterThan1 = (vmQuestionsSize) > (1);
        }
        // Example: not loading with one question gives false, so mboundView2 shows. With three
        // questions, or while loading, it is hidden. A null list counts as size 0.
        if ((dirtyFlags & 0x2eL) != 0) {

                // read vm.isLoading.get() ? true : (vm.questions.size()) > (1)
                mboundView2Gone = vmIsLoadingGet ? true : vmQuestionsSizeGreaterThan1;
        }

        if ((dirtyFlags & 0x2eL) != 0) {

            BindingsKt.setIsGone(this.mboundView2, mboundView2Gone);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, vmUserQuestionGet);
        }
        // The text watcher, click listener and divider depend on no variable, so they are set only
        // on a full refresh.
        if ((dirtyFlags & 0x20L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.mboundView4, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            this.mboundView5.setOnClickListener(mCallback1);
            BindingsKt.setItemDivider(this.rvReportQuestions, true);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // The list shows only when it holds more than one item. While not loading, exactly one
            // of the list and mboundView2 is shown.
            BindingsKt.setIsVisible(this.rvReportQuestions, vmQuestionsSizeGreaterThan1);
        }
        if ((dirtyFlags & 0x3cL) != 0) {

            BindingRecyclerViewAdapters.setAdapter(this.rvReportQuestions, binding, vmQuestions, null, null, null);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // 0x2a covers isLoading, vm and full refresh, so the refresh indicator does not react
            // to list changes.
            BindingsKt.setIsRefreshing(this.srlRefresh, vmIsLoadingGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // vm
        ReportQuestionsViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // mVm is read once, so the null check and the call use the same reference. sourceId is
        // ignored because mCallback1 on the send icon is the only click callback. Nothing happens
        // while no view model is set.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.sendQuestion();
        }
    }
}
