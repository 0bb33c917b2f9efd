/*
 * Keeps the profile screen's views in sync with a ProfileViewModel held in mVm. Each observable
 * read from the view model and each view group has a bit in mDirtyFlags, listed in the flag
 * mapping at the end. Setting the view model, a change to a registered observable, or
 * invalidateAll sets bits and requests a rebind. executeBindings then takes and clears the bits,
 * re-reads only the affected observables, re-registers them under their local ids and pushes
 * values to the views. Clicks on two views come back through _internalCallbackOnClick and are
 * routed to the current view model.
 */
package ru.brirolor.meetup.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import ru.brirolor.meetup.BR;

public class FragmentProfileBindingImpl extends FragmentProfileBinding implements ru.brirolor.meetup.generated.callback.OnClickListener.Listener {

  /**
   * Null means mapBindings has no included layouts to resolve for this root.
   */
  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Views found by id rather than by binding tag; the toolbar is put in slot 12 of the bindings
   * array.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    sViewsWithIds.put(ru.brirolor.meetup.R.id.toolbar, 12);
  }

  // views
  @NonNull
  private final android.support.design.widget.CoordinatorLayout mboundView0;
  /**
   * Ticket container: its background switches between the VIP and regular drawables and it is
   * hidden when ticketContainerGone is true.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView1;
  /**
   * Clicking it calls showBonusDescription on the view model through mCallback1.
   */
  @NonNull
  private final android.widget.ImageView mboundView10;
  /**
   * Clicking it calls navigateModify through mCallback2; its visibility comes from a boolean
   * resource, not from the view model.
   */
  @NonNull
  private final android.support.v7.widget.AppCompatButton mboundView11;
  /**
   * Shows the image at vm.ticketImageUrl, with no placeholder or error drawable passed.
   */
  @NonNull
  private final ru.brirolor.meetup.presentation.common.AspectImageView mboundView2;
  /**
   * mboundView3 to mboundView6 show name, place, the formatted participant code and email, in that
   * order.
   */
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final android.widget.TextView mboundView4;
  @NonNull
  private final android.widget.TextView mboundView5;
  @NonNull
  private final android.widget.TextView mboundView6;
  /**
   * Bonus container, hidden when bonusContainerGone is true.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView7;
  /**
   * Bonus total points text, hidden while bonus info is loading.
   */
  @NonNull
  private final android.widget.TextView mboundView8;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback2;
  /**
   * Each listener carries a source id (1 or 2) that _internalCallbackOnClick switches on.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  /**
   * Starts at -1 (all bits set) so the binding counts as pending before the constructor's
   * invalidateAll replaces it with 0x1000. Every read and write is under synchronized(this)
   * because observables may report changes from other threads.
   */
  private long mDirtyFlags = -1L;

  public FragmentProfileBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root and fills a 13-slot array, indexes 0 to 12, from the layout's binding
    // tags plus sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private FragmentProfileBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 11 is the count of local observable ids, 0 to 10, that onFieldChange dispatches on;
    // bindings[9] (the progress bar) and bindings[12] (the toolbar) become the base class's public
    // fields.
    super(bindingComponent, root, 11
        , (android.widget.ProgressBar) bindings[9]
        , (android.support.v7.widget.Toolbar) bindings[12]
        );
    // Clearing each tag removes the marker mapBindings used to locate the view, so the tag is free
    // for other use.
    this.ProfileUserBonusLoading.setTag(null);
    this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView10 = (android.widget.ImageView) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView11 = (android.support.v7.widget.AppCompatButton) bindings[11];
    this.mboundView11.setTag(null);
    this.mboundView2 = (ru.brirolor.meetup.presentation.common.AspectImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (android.widget.LinearLayout) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (android.widget.TextView) bindings[8];
    this.mboundView8.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new ru.brirolor.meetup.generated.callback.OnClickListener(this, 2);
    mCallback1 = new ru.brirolor.meetup.generated.callback.OnClickListener(this, 1);
    // Schedules the first full bind.
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
      // Only bit 12 is set, but every mask tested in executeBindings includes 0x1000, so this
      // re-reads and re-registers every observable and re-binds every view.
      mDirtyFlags = 0x1000L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.vm is accepted; any other id returns false and leaves the binding unchanged. A
    // non-null value that is not a ProfileViewModel fails the cast with ClassCastException.
    if (BR.vm == variableId) {
      setVm((ru.brirolor.meetup.presentation.profile.ProfileViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable ru.brirolor.meetup.presentation.profile.ProfileViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      // Bit 0x800 is in every data mask, for example 0x1802 and 0x1c00, so swapping the view model
      // re-reads all its observables. The 0x1000 block is not re-run.
      mDirtyFlags |= 0x800L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the id given to updateRegistration in executeBindings, so case 3 is always
    // the isOnline observable. Returning true marks the binding dirty; unknown ids return false.
    switch (localFieldId) {
      case 0 :
        return onChangeVmIsTicketAvailable((android.databinding.ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeVmTicketImageUrl((android.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeVmIsBonusInfoLoading((android.databinding.ObservableBoolean) object, fieldId);
      case 3 :
        return onChangeVmIsOnline((android.databinding.ObservableBoolean) object, fieldId);
      case 4 :
        return onChangeVmIsVip((android.databinding.ObservableBoolean) object, fieldId);
      case 5 :
        return onChangeVmParticipantCode((android.databinding.ObservableInt) object, fieldId);
      case 6 :
        return onChangeVmBonusTotalPoints((android.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 7 :
        return onChangeVmIsBonusAvailable((android.databinding.ObservableBoolean) object, fieldId);
      case 8 :
        return onChangeVmName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 9 :
        return onChangeVmPlace((android.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 10 :
        return onChangeVmEmail((android.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmIsTicketAvailable(android.databinding.ObservableBoolean VmIsTicketAvailable, int fieldId) {
    // Only a whole-object change (BR._all) counts, which is how an ObservableBoolean or
    // ObservableField reports a new value. Bit 0x1 feeds the 0x1809 mask, so the ticket
    // container's visibility is recomputed.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmTicketImageUrl(android.databinding.ObservableField<java.lang.String> VmTicketImageUrl, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x4 matches the 0x1804 mask, which drives both the progress bar and the points text.
   */
  private boolean onChangeVmIsBonusInfoLoading(android.databinding.ObservableBoolean VmIsBonusInfoLoading, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmIsOnline(android.databinding.ObservableBoolean VmIsOnline, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmIsVip(android.databinding.ObservableBoolean VmIsVip, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmParticipantCode(android.databinding.ObservableInt VmParticipantCode, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmBonusTotalPoints(android.databinding.ObservableField<java.lang.String> VmBonusTotalPoints, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmIsBonusAvailable(android.databinding.ObservableBoolean VmIsBonusAvailable, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmName(android.databinding.ObservableField<java.lang.String> VmName, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmPlace(android.databinding.ObservableField<java.lang.String> VmPlace, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmEmail(android.databinding.ObservableField<java.lang.String> VmEmail, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared under the lock, so a change that arrives during this pass
    // sets new bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // With a null vm every read below keeps its default: null strings, false booleans, participant
    // code 0, and true for the negated availability flags.
    ru.brirolor.meetup.presentation.profile.ProfileViewModel vm = mVm;
    java.lang.String vmTicketImageUrlGet = null;
    java.lang.String vmBonusTotalPointsGet = null;
    boolean isOnline = false;
    boolean vmIsBonusInfoLoadingGet = false;
    java.lang.String vmPlaceGet = null;
    java.lang.String vmEmailGet = null;
    java.lang.String vmNameGet = null;
    boolean vmIsTicketAvailableGet = false;
    android.graphics.drawable.Drawable boundviewTicketContainerAndroidDrawableVip = null;
    boolean vmIsBonusAvailableGet = false;
    java.lang.String participantCodeText = null;
    boolean ticketContainerGone = false;
    boolean bonusContainerGone = false;

    // 0x1fff covers source bits 0 to 12; bits 13 to 18 are only derived inside this block.
    if ((dirtyFlags & 0x1fffL) != 0) {

        // 0x1802 is static (0x1000) plus vm (0x800) plus ticketImageUrl (0x2).
        if ((dirtyFlags & 0x1802L) != 0) {
            // read vm.ticketImageUrl.get()
            android.databinding.ObservableField<java.lang.String> vmTicketImageUrl = null;
            if (vm != null) {
                vmTicketImageUrl = vm.getTicketImageUrl();
            }
            // Registering under id 1 routes later changes to onChangeVmTicketImageUrl. Passing
            // null drops any listener left from an earlier view model.
            updateRegistration(1, vmTicketImageUrl);
            if (vmTicketImageUrl != null) {
                vmTicketImageUrlGet = vmTicketImageUrl.get();
            }
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            // read vm.isBonusInfoLoading.get()
            android.databinding.ObservableBoolean vmIsBonusInfoLoading = null;
            if (vm != null) {
                vmIsBonusInfoLoading = vm.isBonusInfoLoading();
            }
            updateRegistration(2, vmIsBonusInfoLoading);
            if (vmIsBonusInfoLoading != null) {
                vmIsBonusInfoLoadingGet = vmIsBonusInfoLoading.get();
            }
        }
        // 0x1889 joins both container masks: isTicketAvailable (0x1), isOnline (0x8),
        // isBonusAvailable (0x80), vm and static. So isOnline is re-read whenever either
        // container's visibility may change.
        if ((dirtyFlags & 0x1889L) != 0) {
            // read vm.isOnline.get()
            android.databinding.ObservableBoolean vmIsOnline = null;
            if (vm != null) {
                vmIsOnline = vm.isOnline();
            }
            updateRegistration(3, vmIsOnline);
            if (vmIsOnline != null) {
                isOnline = vmIsOnline.get();
            }
        // For the bonus container, online sets 0x4000 and offline sets 0x2000; only 0x2000 leads
        // to reading isBonusAvailable, so while online that observable is not read or registered.
        if((dirtyFlags & 0x1888L) != 0) {
            if(isOnline) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
        }
        // Same split for the ticket container: only offline (0x8000) leads to reading
        // isTicketAvailable.
        if((dirtyFlags & 0x1809L) != 0) {
            if(isOnline) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
        }
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            // read vm.isVip.get()
            android.databinding.ObservableBoolean vmIsVip = null;
            if (vm != null) {
                vmIsVip = vm.isVip();
            }
            updateRegistration(4, vmIsVip);
            boolean vmIsVipGet = false;
            if (vmIsVip != null) {
                vmIsVipGet = vmIsVip.get();
            }
        if((dirtyFlags & 0x1810L) != 0) {
            if(vmIsVipGet) {
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x20000L;
            }
        }
                // ticket container background drawable, VIP or regular
                if (vmIsVipGet) {
                        boundviewTicketContainerAndroidDrawableVip = getDrawableFromResource(mboundView1, ru.brirolor.meetup.R.drawable.bg_ticket_vip);
                }
                else {
                        boundviewTicketContainerAndroidDrawableVip = getDrawableFromResource(mboundView1, ru.brirolor.meetup.R.drawable.bg_ticket);
                }
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            // read vm.participantCode.get()
            android.databinding.ObservableInt vmParticipantCode = null;
            if (vm != null) {
                vmParticipantCode = vm.getParticipantCode();
            }
            updateRegistration(5, vmParticipantCode);
            // A null observable gives code 0, which is still formatted and shown.
            int vmParticipantCodeGetInt = vmParticipantCode != null ? vmParticipantCode.get() : 0;
            // participant code string resource formatted with the code
            participantCodeText = mboundView5.getResources().getString(ru.brirolor.meetup.R.string.profile_participant_code, java.lang.Integer.valueOf(vmParticipantCodeGetInt));
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            // read vm.bonusTotalPoints.get()
            android.databinding.ObservableField<java.lang.String> vmBonusTotalPoints = null;
            if (vm != null) {
                vmBonusTotalPoints = vm.getBonusTotalPoints();
            }
            updateRegistration(6, vmBonusTotalPoints);
            if (vmBonusTotalPoints != null) {
                vmBonusTotalPointsGet = vmBonusTotalPoints.get();
            }
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            // read vm.name.get()
            android.databinding.ObservableField<java.lang.String> vmName = null;
            if (vm != null) {
                vmName = vm.getName();
            }
            updateRegistration(8, vmName);
            if (vmName != null) {
                vmNameGet = vmName.get();
            }
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            // read vm.place.get()
            android.databinding.ObservableField<java.lang.String> vmPlace = null;
            if (vm != null) {
                vmPlace = vm.getPlace();
            }
            updateRegistration(9, vmPlace);
            if (vmPlace != null) {
                vmPlaceGet = vmPlace.get();
            }
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            // read vm.email.get()
            android.databinding.ObservableField<java.lang.String> vmEmail = null;
            if (vm != null) {
                vmEmail = vm.getEmail();
            }
            updateRegistration(10, vmEmail);
            if (vmEmail != null) {
                vmEmailGet = vmEmail.get();
            }
        }
    }
        // Tested outside the 0x1fff block because 0x8000 is set above rather than taken from
        // mDirtyFlags. Negated: an available ticket gives false, meaning not gone.
        if ((dirtyFlags & 0x8000L) != 0) {
            // read !vm.isTicketAvailable.get()
            android.databinding.ObservableBoolean vmIsTicketAvailable = null;
            if (vm != null) {
                vmIsTicketAvailable = vm.isTicketAvailable();
            }
            updateRegistration(0, vmIsTicketAvailable);
            // A missing observable gives true, so the ticket container is hidden.
            vmIsTicketAvailableGet = vmIsTicketAvailable != null ? !vmIsTicketAvailable.get() : true;
        }
        if ((dirtyFlags & 0x2000L) != 0) {
            // read !vm.isBonusAvailable.get()
            android.databinding.ObservableBoolean vmIsBonusAvailable = null;
            if (vm != null) {
                vmIsBonusAvailable = vm.isBonusAvailable();
            }
            updateRegistration(7, vmIsBonusAvailable);
            vmIsBonusAvailableGet = vmIsBonusAvailable != null ? !vmIsBonusAvailable.get() : true;
        }
        // Example: offline with isBonusAvailable true gives vmIsBonusAvailableGet false, so
        // bonusContainerGone is false and the container shows; online always gives true and hides
        // it.
        if ((dirtyFlags & 0x1888L) != 0) {
            // vm.isOnline ? true : !vm.isBonusAvailable
            bonusContainerGone = isOnline ? true : vmIsBonusAvailableGet;
        }
        // Example: offline with isTicketAvailable false gives true and hides mboundView1; online
        // hides it regardless.
        if ((dirtyFlags & 0x1809L) != 0) {
            // vm.isOnline ? true : !vm.isTicketAvailable
            ticketContainerGone = isOnline ? true : vmIsTicketAvailableGet;
        }
    // One loading value shows the progress bar and hides the points text, so the two never show at
    // the same time.
    if ((dirtyFlags & 0x1804L) != 0) {
        // api target 1

        ru.brirolor.meetup.presentation.extensions.BindingsKt.setIsVisible(this.ProfileUserBonusLoading, vmIsBonusInfoLoadingGet);
        ru.brirolor.meetup.presentation.extensions.BindingsKt.setIsGone(this.mboundView8, vmIsBonusInfoLoadingGet);
    }
    if ((dirtyFlags & 0x1810L) != 0) {
        // api target 1

        android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, boundviewTicketContainerAndroidDrawableVip);
    }
    if ((dirtyFlags & 0x1809L) != 0) {
        // api target 1

        ru.brirolor.meetup.presentation.extensions.BindingsKt.setIsGone(this.mboundView1, ticketContainerGone);
    }
    // Runs only when bit 0x1000 is set, which only invalidateAll does here, so a new view model
    // does not re-attach listeners or re-read these boolean resources.
    if ((dirtyFlags & 0x1000L) != 0) {
        // api target 1

        this.mboundView10.setOnClickListener(mCallback1);
        this.mboundView11.setOnClickListener(mCallback2);
        ru.brirolor.meetup.presentation.extensions.BindingsKt.setIsVisible(this.mboundView11, this.mboundView11.getResources().getBoolean(ru.brirolor.meetup.R.bool.profile_modify_visible));
        ru.brirolor.meetup.presentation.extensions.BindingsKt.setIsVisible(this.mboundView4, this.mboundView4.getResources().getBoolean(ru.brirolor.meetup.R.bool.profile_place_visible));
        ru.brirolor.meetup.presentation.extensions.BindingsKt.setIsVisible(this.mboundView5, this.mboundView5.getResources().getBoolean(ru.brirolor.meetup.R.bool.profile_participant_code_visible));
    }
        if ((dirtyFlags & 0x1802L) != 0) {
            // api target 1

            ru.brirolor.meetup.presentation.extensions.BindingsKt.setImageUrl(this.mboundView2, vmTicketImageUrlGet, (java.lang.String) null, (android.graphics.drawable.Drawable) null);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmNameGet);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmPlaceGet);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, participantCodeText);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmEmailGet);
        }
        if ((dirtyFlags & 0x1888L) != 0) {
            // api target 1

            ru.brirolor.meetup.presentation.extensions.BindingsKt.setIsGone(this.mboundView7, bonusContainerGone);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmBonusTotalPointsGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
            // mVm is read at click time, so clicks after setVm reach the new view model; with a
            // null vm both clicks do nothing.
            ru.brirolor.meetup.presentation.profile.ProfileViewModel vmJavaLangObjectNull = mVm;

            boolean vmJavaLangObjectNullBoolean = false;

        // sourceId is the id each listener was built with: 1 for mboundView10 and 2 for
        // mboundView11. Any other id is ignored.
        switch(sourceId) {
            case 1: {
                // vm != null ? vm.showBonusDescription() : null

                vmJavaLangObjectNullBoolean = (vmJavaLangObjectNull) != (null);
                if (vmJavaLangObjectNullBoolean) {
                    vmJavaLangObjectNull.showBonusDescription();
                }
                break;
            }
            case 2: {
                // vm != null ? vm.navigateModify() : null

                vmJavaLangObjectNullBoolean = (vmJavaLangObjectNull) != (null);
                if (vmJavaLangObjectNullBoolean) {
                    vmJavaLangObjectNull.navigateModify();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.isTicketAvailable
        flag 1 (0x2L): vm.ticketImageUrl
        flag 2 (0x4L): vm.isBonusInfoLoading
        flag 3 (0x8L): vm.isOnline
        flag 4 (0x10L): vm.isVip
        flag 5 (0x20L): vm.participantCode
        flag 6 (0x40L): vm.bonusTotalPoints
        flag 7 (0x80L): vm.isBonusAvailable
        flag 8 (0x100L): vm.name
        flag 9 (0x200L): vm.place
        flag 10 (0x400L): vm.email
        flag 11 (0x800L): vm
        flag 12 (0x1000L): static bindings
        flag 13 (0x2000L): !vm.isOnline (bonus container)
        flag 14 (0x4000L): vm.isOnline (bonus container)
        flag 15 (0x8000L): !vm.isOnline (ticket container)
        flag 16 (0x10000L): vm.isOnline (ticket container)
        flag 17 (0x20000L): !vm.isVip
        flag 18 (0x40000L): vm.isVip
    flag mapping end*/
}
