/*
 * Turns Android layout resource ids into binding objects for the data binding runtime.
 * getDataBinder maps a resource id through INTERNAL_LAYOUT_ID_LOOKUP to a small local id, checks
 * the root view's plain tag against the expected "layout/<name>_0" string, and builds that
 * layout's binding class: local ids 1 to 50 go to internalGetViewDataBinding0, and higher ids are
 * handled by a switch inside getDataBinder. getLayoutId works the other way, from a tag string
 * back to a resource id, using reflection on R.layout. The lookup table is filled once in the
 * static block, and the methods that consult it only read it.
 */
package com.meltafen;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.meltafen.databinding.ActivityIntroBindingImpl;
import com.meltafen.databinding.ActivityAuthDataBindingImpl;
import com.meltafen.databinding.ActivityCustomHolderMessagesBindingImpl;
import com.meltafen.databinding.FragmentEmailAuthBindingImpl;
import com.meltafen.databinding.LoginTypeItemBindingImpl;
import com.meltafen.databinding.LoginTypeTextItemBindingImpl;
import com.meltafen.databinding.FragmentAreYouSureAuthBindingImpl;
import com.meltafen.databinding.FragmentCodeVerificationBindingImpl;
import com.meltafen.databinding.FragmentDialogApiPathBindingImpl;
import com.meltafen.databinding.FragmentDialogBlockUserBindingImpl;
import com.meltafen.databinding.FragmentDialogChooseLogoutBindingImpl;
import com.meltafen.databinding.FragmentDialogPromocodeBindingImpl;
import com.meltafen.databinding.FragmentSmsAuthBindingImpl;
import com.meltafen.databinding.FragmentDialCodePickerBindingImpl;
import com.meltafen.databinding.DialCodeListBindingImpl;
import com.meltafen.databinding.ActivityFillDataBindingImpl;
import com.meltafen.databinding.FragmentDateOfBirthRegistrationBindingImpl;
import com.meltafen.databinding.FragmentMainProfileNewTopBindingImpl;
import com.meltafen.databinding.FragmentMainProfileNewBindingImpl;
import com.meltafen.databinding.CameraPhotoSourceItemBindingImpl;
import com.meltafen.databinding.LibraryPhotoSourceItemBindingImpl;
import com.meltafen.databinding.ActivityInfoBindingImpl;
import com.meltafen.databinding.ActivityInfoDetailsBindingImpl;
import com.meltafen.databinding.ActivityMyDatasSettingsBindingImpl;
import com.meltafen.databinding.ActivitySettingsBindingImpl;
import com.meltafen.databinding.FragmentDialogExpressSubscriptionBindingImpl;
import com.meltafen.databinding.FragmentDialogExpressSuperlikeBuyBinding;
import com.meltafen.databinding.FragmentDialogSubscriptionSuccessBinding;
import com.meltafen.databinding.FragmentDialogSuperlikeBuyBinding;
import com.meltafen.databinding.FragmentDialogSuperlikeSuccessBinding;
import com.meltafen.databinding.MappedBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;

import com.meltafen.view.custom.TapEmailDomainView;
import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesList;
import com.yalantis.ucrop.view.TopCropImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance fields, so every instance behaves the same. All mapping data lives in static
 * constants and the static lookup table.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 97 with no gaps. 0 stays free because SparseIntArray.get returns 0 for
   * a missing key, and getDataBinder and getLayoutId both read 0 as "not mapped".
   */
  private static final int LAYOUT_ACTIVITYAUTHDATA = 1;

  private static final int LAYOUT_ACTIVITYCONTEXTMENU = 2;

  private static final int LAYOUT_ACTIVITYCONTEXTMESSAGEMENU = 3;

  private static final int LAYOUT_ACTIVITYDETAILS = 4;

  private static final int LAYOUT_ACTIVITYEDITPROFILE = 5;

  private static final int LAYOUT_ACTIVITYFILLDATA = 6;

  private static final int LAYOUT_ACTIVITYINFO = 7;

  private static final int LAYOUT_ACTIVITYINFODETAILS = 8;

  private static final int LAYOUT_ACTIVITYINTRO = 9;

  private static final int LAYOUT_ACTIVITYLANGUAGESETTINGS = 10;

  private static final int LAYOUT_ACTIVITYLOGIN = 11;

  private static final int LAYOUT_ACTIVITYMAIN = 12;

  private static final int LAYOUT_ACTIVITYMATCH = 13;

  private static final int LAYOUT_ACTIVITYMESSAGE = 14;

  private static final int LAYOUT_ACTIVITYMYDATASSETTINGS = 15;

  private static final int LAYOUT_ACTIVITYSETTINGS = 16;

  private static final int LAYOUT_BENEFITHEADERRULEITEM = 17;

  private static final int LAYOUT_BENEFITRULEITEM = 18;

  private static final int LAYOUT_CAMERAPHOTOSOURCEITEM = 19;

  private static final int LAYOUT_CONFESSIONTYPEITEM = 20;

  private static final int LAYOUT_CONTEXTOPTIONITEM = 21;

  private static final int LAYOUT_DIALCODELIST = 22;

  private static final int LAYOUT_DIALOGLISTHEADERITEM = 23;

  private static final int LAYOUT_DIALOGLISTITEM = 24;

  private static final int LAYOUT_FIRSTSUBEXPRESSITEM = 25;

  private static final int LAYOUT_FIRSTSUBITEM = 26;

  private static final int LAYOUT_FRAGMENTAREYOUSUREAUTH = 27;

  private static final int LAYOUT_FRAGMENTCITYREGISTRATION = 28;

  private static final int LAYOUT_FRAGMENTCODEVERIFICATION = 29;

  private static final int LAYOUT_FRAGMENTCONFESSIONREGISTRATION = 30;

  private static final int LAYOUT_FRAGMENTDATEOFBIRTHREGISTRATION = 31;

  private static final int LAYOUT_FRAGMENTDIALCODEPICKER = 32;

  private static final int LAYOUT_FRAGMENTDIALOGAPIPATH = 33;

  private static final int LAYOUT_FRAGMENTDIALOGBLOCKUSER = 34;

  private static final int LAYOUT_FRAGMENTDIALOGCHOOSELOGOUT = 35;

  private static final int LAYOUT_FRAGMENTDIALOGCHOOSEPHOTO = 36;

  private static final int LAYOUT_FRAGMENTDIALOGCOMPRESSORTEST = 37;

  private static final int LAYOUT_FRAGMENTDIALOGENABLENOTIFICATIONS = 38;

  private static final int LAYOUT_FRAGMENTDIALOGEXPRESSSUBSCRIPTION = 39;

  private static final int LAYOUT_FRAGMENTDIALOGEXPRESSSUPERLIKEBUY = 40;

  private static final int LAYOUT_FRAGMENTDIALOGLOGINMODAL = 41;

  private static final int LAYOUT_FRAGMENTDIALOGLOGOUT = 42;

  private static final int LAYOUT_FRAGMENTDIALOGOPTIONSELECTION = 43;

  private static final int LAYOUT_FRAGMENTDIALOGPHOTORULES = 44;

  private static final int LAYOUT_FRAGMENTDIALOGPHOTOVIEWER = 45;

  private static final int LAYOUT_FRAGMENTDIALOGPREMIUMRULES = 46;

  private static final int LAYOUT_FRAGMENTDIALOGPROMOCODE = 47;

  private static final int LAYOUT_FRAGMENTDIALOGSALESUBSCRIPTION = 48;

  private static final int LAYOUT_FRAGMENTDIALOGSUBSCRIPTIONINVITE = 49;

  /**
   * This is the last id in block 0: (50 - 1) / 50 = 0, so internalGetViewDataBinding0 builds the
   * subscription-success binding.
   */
  private static final int LAYOUT_FRAGMENTDIALOGSUBSCRIPTIONSUCCESS = 50;

  /**
   * This is the first id in block 1: (51 - 1) / 50 = 1, so this id and every higher one are
   * matched only by the inline switch in getDataBinder.
   */
  private static final int LAYOUT_FRAGMENTDIALOGSUPERLIKEBUY = 51;

  private static final int LAYOUT_FRAGMENTDIALOGSUPERLIKESUCCESS = 52;

  private static final int LAYOUT_FRAGMENTDIALOGTAPEDITING = 53;

  private static final int LAYOUT_FRAGMENTDIALOGUKRAINIANLANGUAGE = 54;

  /**
   * (55 - 1) / 50 = 1, so email auth is built inside getDataBinder, not by
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_FRAGMENTEMAILAUTH = 55;

  private static final int LAYOUT_FRAGMENTEXPRESSSUBSCRIPTION = 56;

  private static final int LAYOUT_FRAGMENTFEEDBACKDIALOG = 57;

  private static final int LAYOUT_FRAGMENTFINISHREGISTRATION = 58;

  private static final int LAYOUT_FRAGMENTFIRSTNAMEREGISTRATION = 59;

  private static final int LAYOUT_FRAGMENTGENDERREGISTRATION = 60;

  private static final int LAYOUT_FRAGMENTHEIGHTREGISTRATION = 61;

  private static final int LAYOUT_FRAGMENTLIKE = 62;

  private static final int LAYOUT_FRAGMENTMAINCARDS = 63;

  private static final int LAYOUT_FRAGMENTMAINDIALOGS = 64;

  private static final int LAYOUT_FRAGMENTMAINLIKES = 65;

  private static final int LAYOUT_FRAGMENTMAINPROFILE = 66;

  private static final int LAYOUT_FRAGMENTMAINPROFILENEW = 67;

  private static final int LAYOUT_FRAGMENTMAINPROFILENEWTOP = 68;

  private static final int LAYOUT_FRAGMENTMOREPHOTOREGISTRATION = 69;

  private static final int LAYOUT_FRAGMENTPHOTOREGISTRATION = 70;

  private static final int LAYOUT_FRAGMENTREPORTDIALOG = 71;

  private static final int LAYOUT_FRAGMENTREPORTSUCCESSDIALOG = 72;

  private static final int LAYOUT_FRAGMENTSMSAUTH = 73;

  private static final int LAYOUT_FRAGMENTTAPSREGISTRATION = 74;

  private static final int LAYOUT_GENDERTYPEITEM = 75;

  private static final int LAYOUT_HEADERLIKEITEM = 76;

  private static final int LAYOUT_IMAGEITEM = 77;

  private static final int LAYOUT_IMAGEITEMNOROUND = 78;

  private static final int LAYOUT_IMAGEPHOTOITEM = 79;

  private static final int LAYOUT_LANGUAGESETTINGSITEM = 80;

  private static final int LAYOUT_LIBRARYPHOTOSOURCEITEM = 81;

  private static final int LAYOUT_LIKESLISTITEM = 82;

  private static final int LAYOUT_LOGINTYPEEMAILITEM = 83;

  private static final int LAYOUT_LOGINTYPEITEM = 84;

  private static final int LAYOUT_LOGINTYPESMSITEM = 85;

  private static final int LAYOUT_LOGINTYPETEXTITEM = 86;

  private static final int LAYOUT_PHOTORULEHEADERITEM = 87;

  private static final int LAYOUT_PHOTORULEITEM = 88;

  private static final int LAYOUT_PREMIUMRULEITEM = 89;

  private static final int LAYOUT_REMOVEACCOUNTSOURCEITEM = 90;

  private static final int LAYOUT_REPORTLISTITEM = 91;

  private static final int LAYOUT_REWORKEDSUBSCRIPTION = 92;

  private static final int LAYOUT_SECONDSUBEXPRESSITEM = 93;

  private static final int LAYOUT_SECONDSUBITEM = 94;

  private static final int LAYOUT_THIRDSUBEXPRESSITEM = 95;

  private static final int LAYOUT_THIRDSUBITEM = 96;

  /**
   * The highest local id. (97 - 1) / 50 = 1 routes it to the inline switch in getDataBinder, even
   * though it is put into the lookup near the start of the static block.
   */
  private static final int LAYOUT_ACTIVITYCUSTOMHOLDERMESSAGES = 97;

  /**
   * Every layout that has a case must be put here once, or getDataBinder will never reach its
   * case.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(96);

  static {
    // Keys are R.layout resource ids and values are the local constants. put replaces any earlier
    // value for the same key, so a duplicated resource id would keep only its last mapping. The
    // initial capacity of 96 is only a sizing hint for the array. Only these 30 layouts can be
    // reached: getLayoutId also answers 0 for any layout left out.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auth_data, LAYOUT_ACTIVITYAUTHDATA);
    // The order of the puts does not matter. SparseIntArray keeps its keys sorted and finds them
    // by binary search, so this id-97 entry can sit among the low ids.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_custom_holder_messages, LAYOUT_ACTIVITYCUSTOMHOLDERMESSAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fill_data, LAYOUT_ACTIVITYFILLDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_info, LAYOUT_ACTIVITYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_info_details, LAYOUT_ACTIVITYINFODETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_datas_settings, LAYOUT_ACTIVITYMYDATASSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intro, LAYOUT_ACTIVITYINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_photo_source_item, LAYOUT_CAMERAPHOTOSOURCEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dial_code_list, LAYOUT_DIALCODELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_are_you_sure_auth, LAYOUT_FRAGMENTAREYOUSUREAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_code_verification, LAYOUT_FRAGMENTCODEVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_date_of_birth_registration, LAYOUT_FRAGMENTDATEOFBIRTHREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dial_code_picker, LAYOUT_FRAGMENTDIALCODEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_api_path, LAYOUT_FRAGMENTDIALOGAPIPATH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_block_user, LAYOUT_FRAGMENTDIALOGBLOCKUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_choose_logout, LAYOUT_FRAGMENTDIALOGCHOOSELOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_promocode, LAYOUT_FRAGMENTDIALOGPROMOCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_express_subscription, LAYOUT_FRAGMENTDIALOGEXPRESSSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_express_superlike_buy, LAYOUT_FRAGMENTDIALOGEXPRESSSUPERLIKEBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_subscription_success, LAYOUT_FRAGMENTDIALOGSUBSCRIPTIONSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_superlike_buy, LAYOUT_FRAGMENTDIALOGSUPERLIKEBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_superlike_success, LAYOUT_FRAGMENTDIALOGSUPERLIKESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_email_auth, LAYOUT_FRAGMENTEMAILAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_profile_new, LAYOUT_FRAGMENTMAINPROFILENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_profile_new_top, LAYOUT_FRAGMENTMAINPROFILENEWTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sms_auth, LAYOUT_FRAGMENTSMSAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.library_photo_source_item, LAYOUT_LIBRARYPHOTOSOURCEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_type_item, LAYOUT_LOGINTYPEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_type_text_item, LAYOUT_LOGINTYPETEXTITEM);
  }

  /**
   * Builds the binding for a local id in block 0. Each case compares the tag with one exact string
   * and throws IllegalArgumentException if it differs. A local id with no case falls out of the
   * switch and returns null. The method is public and static, so it can be called without going
   * through the lookup. A caller doing that must pass a local id, not an R.layout id.
   */
  public static ViewDataBinding internalGetViewDataBinding0(int localizedLayoutId, View view, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYINTRO: {
        // The comparison calls equals on the literal, so a null tag or a tag that is not a String
        // fails the match and reaches the throw below without a NullPointerException.
        if ("layout/activity_intro_0".equals(tag)) {
          // The count passed to mapBindings is larger than every array index read below (6 here,
          // highest index 5). The cases below follow the same rule, though some counts exceed the
          // highest index by more than one.
          Object[] bindings = MappedBinding.mapBindings(view, 6, null, ActivityIntroBindingImpl.sViewsWithIds);
          // Each cast must match the view type at that array position. If the layout puts a
          // different view type there, a ClassCastException is thrown here before any tag is
          // touched.
          ActivityIntroBindingImpl binding = new ActivityIntroBindingImpl(null, view, (Button) bindings[5],
              (ProgressBar) bindings[4], (TextView) bindings[1], (TextView) bindings[3]);
          // -1L has all 64 bits set in two's complement, so every bit of the dirty mask starts on.
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          // Only the no-internet text view and the root have their tags cleared. The button, the
          // progress bar and the other text view passed to the constructor keep their tags.
          binding.textViewNoInternet.setTag(null);
          // Attaches the binding to the root view under the data binding key, which is separate
          // from the plain tag that getTag returned.
          binding.setRootTag(view);
          // Requests a full rebind, so the first pending-bindings pass writes every bound value
          // into the views.
          binding.invalidateAll();
          return binding;
        }
        // A wrong tag fails loudly here, while an unknown local id quietly returns null. For
        // example, a view tagged "layout/activity_intro_1" under this id throws.
        throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUTHDATA: {
        if ("layout/activity_auth_data_0".equals(tag)) {
          Object[] bindings = MappedBinding.mapBindings(view, 2, null, ActivityAuthDataBindingImpl.sViewsWithIds);
          // The constructor takes only the view at position 0, even though mapBindings was asked
          // for two entries.
          ActivityAuthDataBindingImpl binding = new ActivityAuthDataBindingImpl(null, view, (ConstraintLayout) bindings[0]);
          // mark every binding as dirty so the first executePendingBindings binds all
          binding.mDirtyFlags = -1L;
          // container is the same object as bindings[0], so this clears the root constraint
          // layout's plain tag.
          binding.container.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for activity_auth_data is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAREYOUSUREAUTH: {
        if ("layout/fragment_are_you_sure_auth_0".equals(tag)) {
          // Seven views are passed to the constructor, and each of the seven has its tag cleared
          // below.
          Object[] bindings = MappedBinding.mapBindings(view, 8, null, FragmentAreYouSureAuthBindingImpl.sViewsWithIds);
          FragmentAreYouSureAuthBindingImpl binding = new FragmentAreYouSureAuthBindingImpl(null, view,
              (ImageView) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[5],
              (RelativeLayout) bindings[4], (Button) bindings[6], (TextView) bindings[3], (TextView) bindings[2]);
          binding.mDirtyFlags = -1L;
          // These tag clears reach the views through the binding's fields, which the constructor
          // filled from the array positions above.
          binding.backButtonImageView.setTag(null);
          binding.constraintRoot.setTag(null);
          binding.proceedTextView.setTag(null);
          binding.relativeLayoutNext.setTag(null);
          binding.resendSmsTextView.setTag(null);
          binding.resultTextView.setTag(null);
          binding.topTextView.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_are_you_sure_auth is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCODEVERIFICATION: {
        if ("layout/fragment_code_verification_0".equals(tag)) {
          // 14 entries are requested and index 13 is the highest read, so the count here is
          // exactly one past the last position used.
          Object[] bindings = MappedBinding.mapBindings(view, 14, null, FragmentCodeVerificationBindingImpl.sViewsWithIds);
          // Twelve views are passed, but only eight have their tags cleared below. The edit text
          // and the remaining views keep theirs.
          FragmentCodeVerificationBindingImpl binding = new FragmentCodeVerificationBindingImpl(null, view,
              (TextView) bindings[3], (TextView) bindings[13], (ImageView) bindings[1], (LinearLayout) bindings[12],
              (AppCompatEditText) bindings[9], (ConstraintLayout) bindings[0], (TextView) bindings[6],
              (RelativeLayout) bindings[5], (Button) bindings[7], (TextView) bindings[10], (TextView) bindings[4],
              (TextView) bindings[2]);
          binding.mDirtyFlags = -1L;
          binding.additionalTextView.setTag(null);
          binding.backButtonImageView.setTag(null);
          binding.constraintRoot.setTag(null);
          binding.proceedTextView.setTag(null);
          binding.relativeLayoutNext.setTag(null);
          binding.resendSmsTextView.setTag(null);
          binding.topDescrTextView.setTag(null);
          binding.topTextView.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_code_verification is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGAPIPATH: {
        if ("layout/fragment_dialog_api_path_0".equals(tag)) {
          // This layout uses a constructor that takes only the view. After the tag check, this
          // method does no mapping, sets no dirty mask and clears no tags for it, leaving any of
          // that to the binding class.
          return new FragmentDialogApiPathBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_api_path is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGBLOCKUSER: {
        if ("layout/fragment_dialog_block_user_0".equals(tag)) {
          Object[] bindings = MappedBinding.mapBindings(view, 8, null, FragmentDialogBlockUserBindingImpl.sViewsWithIds);
          // The constructor receives no reference to the root. The root is reached only through
          // bindings[0] below, so the cast to ConstraintLayout there must hold for this layout.
          FragmentDialogBlockUserBindingImpl binding = new FragmentDialogBlockUserBindingImpl(null, view,
              (TopCropImageView) bindings[3], (TextView) bindings[5], (RecyclerView) bindings[6], (TextView) bindings[4]);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          // The same sequence as the cases above: tag clears first, then the root binding tag,
          // then the full rebind request.
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_block_user is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGCHOOSELOGOUT: {
        if ("layout/fragment_dialog_choose_logout_0".equals(tag)) {
          Object[] bindings = MappedBinding.mapBindings(view, 5, null, FragmentDialogChooseLogoutBindingImpl.sViewsWithIds);
          // Two views are passed, from positions 3 and 2. The root at position 0 is handled only
          // by the cast on the next line.
          FragmentDialogChooseLogoutBindingImpl binding = new FragmentDialogChooseLogoutBindingImpl(null, view,
              (RecyclerView) bindings[3], (TextView) bindings[2]);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_choose_logout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALCODEPICKER: {
        if ("layout/fragment_dial_code_picker_0".equals(tag)) {
          // Three entries are requested for a root, a list and a search edit text at positions 0,
          // 2 and 1.
          Object[] bindings = MappedBinding.mapBindings(view, 3, null, FragmentDialCodePickerBindingImpl.sViewsWithIds);
          FragmentDialCodePickerBindingImpl binding = new FragmentDialCodePickerBindingImpl(null, view,
              (RecyclerView) bindings[2], (AppCompatEditText) bindings[1]);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_dial_code_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALCODELIST: {
        if ("layout/dial_code_list_0".equals(tag)) {
          Object[] bindings = MappedBinding.mapBindings(view, 3, null, DialCodeListBindingImpl.sViewsWithIds);
          // The root of this list row is a RelativeLayout at position 0. It is passed to the
          // constructor and cleared through binding.rootLayout.
          DialCodeListBindingImpl binding = new DialCodeListBindingImpl(null, view, (TextView) bindings[2],
              (TextView) bindings[1], (RelativeLayout) bindings[0]);
          binding.mDirtyFlags = -1L;
          // This clears the tag on the same object as bindings[0], so the root loses its
          // "layout/dial_code_list_0" tag.
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for dial_code_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFILLDATA: {
        if ("layout/activity_fill_data_0".equals(tag)) {
          Object[] bindings = MappedBinding.mapBindings(view, 2, null, ActivityFillDataBindingImpl.sViewsWithIds);
          // Same shape as activity_auth_data: a single root constraint layout at position 0 out of
          // two requested entries.
          ActivityFillDataBindingImpl binding = new ActivityFillDataBindingImpl(null, view, (ConstraintLayout) bindings[0]);
          binding.mDirtyFlags = -1L;
          binding.container.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for activity_fill_data is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDATEOFBIRTHREGISTRATION: {
        if ("layout/fragment_date_of_birth_registration_0".equals(tag)) {
          // The view-only constructor again. Nothing in this method touches the view's tag or the
          // dirty mask for this layout.
          return new FragmentDateOfBirthRegistrationBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_date_of_birth_registration is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGPROMOCODE: {
        if ("layout/fragment_dialog_promocode_0".equals(tag)) {
          return new FragmentDialogPromocodeBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_promocode is invalid. Received: " + tag);
      }
      case  LAYOUT_CAMERAPHOTOSOURCEITEM: {
        if ("layout/camera_photo_source_item_0".equals(tag)) {
          Object[] bindings = MappedBinding.mapBindings(view, 3, null, CameraPhotoSourceItemBindingImpl.sViewsWithIds);
          // Unlike the other constructors, this one takes the view first and a null last, instead
          // of a leading null component.
          CameraPhotoSourceItemBindingImpl binding = new CameraPhotoSourceItemBindingImpl(view,
              (LinearLayout) bindings[1], (TextView) bindings[2], null);
          // The button layout and the root have their tags cleared. The text view at position 2
          // keeps its tag.
          binding.mDirtyFlags = -1L;
          binding.buttonLayout.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for camera_photo_source_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINFO: {
        if ("layout/activity_info_0".equals(tag)) {
          // The remaining cases in this switch all use view-only constructors, so building them
          // here is just the tag check and one new.
          return new ActivityInfoBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for activity_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINFODETAILS: {
        if ("layout/activity_info_details_0".equals(tag)) {
          return new ActivityInfoDetailsBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for activity_info_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYDATASSETTINGS: {
        if ("layout/activity_my_datas_settings_0".equals(tag)) {
          return new ActivityMyDatasSettingsBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for activity_my_datas_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGS: {
        if ("layout/activity_settings_0".equals(tag)) {
          return new ActivitySettingsBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGEXPRESSSUBSCRIPTION: {
        if ("layout/fragment_dialog_express_subscription_0".equals(tag)) {
          return new FragmentDialogExpressSubscriptionBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_express_subscription is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGEXPRESSSUPERLIKEBUY: {
        if ("layout/fragment_dialog_express_superlike_buy_0".equals(tag)) {
          // The class built here has no Impl suffix, unlike most of the others, but it is returned
          // as a ViewDataBinding all the same.
          return new FragmentDialogExpressSuperlikeBuyBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_express_superlike_buy is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGSUBSCRIPTIONSUCCESS: {
        if ("layout/fragment_dialog_subscription_success_0".equals(tag)) {
          return new FragmentDialogSubscriptionSuccessBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_subscription_success is invalid. Received: " + tag);
      }
    }
    // Reached when the local id matches no case above. This returns null instead of throwing, and
    // getDataBinder passes that null straight back.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unmapped layoutId reads back as 0, fails the check below, and skips straight to the final
    // return null without the view's tag being read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // This is the plain tag from View.getTag. The cases compare it with the "layout/<name>_0"
      // strings.
      final Object tag = view.getTag();
      if(tag == null) {
        // A mapped layout whose view carries no tag counts as an error, not as an unknown layout,
        // so this throws instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in blocks of 50; ids start at 1
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Example: activity_intro maps to local id 9, and (9 - 1) / 50 = 0, so
      // internalGetViewDataBinding0 builds it.
      if (methodIndex == 0) {
        return internalGetViewDataBinding0(localizedLayoutId, view, tag);
      }
      // Ids from 51 on are handled inline below rather than in a separate helper method.
      if (methodIndex == 1) {
        // Example: login_type_item maps to 84, and (84 - 1) / 50 = 1, so it is matched here. Local
        // ids above 97 do not exist, so no block after 1 is needed.
        switch(localizedLayoutId) {
          case  LAYOUT_FRAGMENTDIALOGSUPERLIKEBUY: {
            // The same tag rule as in internalGetViewDataBinding0: equals on the literal, and any
            // mismatch throws.
            if ("layout/fragment_dialog_superlike_buy_0".equals(tag)) {
              return new FragmentDialogSuperlikeBuyBinding(view);
            }
            throw new IllegalArgumentException("The tag for fragment_dialog_superlike_buy is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTDIALOGSUPERLIKESUCCESS: {
            if ("layout/fragment_dialog_superlike_success_0".equals(tag)) {
              return new FragmentDialogSuperlikeSuccessBinding(view);
            }
            throw new IllegalArgumentException("The tag for fragment_dialog_superlike_success is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTEMAILAUTH: {
            if ("layout/fragment_email_auth_0".equals(tag)) {
              // Eleven entries are requested. The custom email-domain view sits at position 10,
              // the highest index read.
              Object[] bindings = MappedBinding.mapBindings(view, 11, null, FragmentEmailAuthBindingImpl.sViewsWithIds);
              // The cast to TapEmailDomainView requires that exact custom view class at position
              // 10 of the layout.
              FragmentEmailAuthBindingImpl binding = new FragmentEmailAuthBindingImpl(null, view,
                  (TextView) bindings[9], (ImageView) bindings[1], (LinearLayout) bindings[8],
                  (ConstraintLayout) bindings[0], (AppCompatEditText) bindings[3], (TextView) bindings[5],
                  (RelativeLayout) bindings[4], (TapEmailDomainView) bindings[10], (TextView) bindings[6],
                  (TextView) bindings[2]);
              // All bits are set here too, as in the block-0 cases, before the tags are cleared.
              binding.mDirtyFlags = -1L;
              binding.backButtonImageView.setTag(null);
              binding.constraintRoot.setTag(null);
              // Besides the usual back button, root, proceed, next and title views, the email edit
              // text also has its tag cleared.
              binding.emailEditText.setTag(null);
              binding.proceedTextView.setTag(null);
              binding.relativeLayoutNext.setTag(null);
              binding.topTextView.setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException("The tag for fragment_email_auth is invalid. Received: " + tag);
          }
          case  LAYOUT_LOGINTYPEITEM: {
            if ("layout/login_type_item_0".equals(tag)) {
              // This passes null where the other cases pass the binding class's sViewsWithIds.
              // Positions 0 and 1 are read below.
              Object[] bindings = MappedBinding.mapBindings(view, 2, null, null);
              LoginTypeItemBindingImpl binding = new LoginTypeItemBindingImpl(null, view, (MaterialButton) bindings[1]);
              binding.mDirtyFlags = -1L;
              binding.button.setTag(null);
              ((ConstraintLayout) bindings[0]).setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException("The tag for login_type_item is invalid. Received: " + tag);
          }
          case  LAYOUT_LOGINTYPETEXTITEM: {
            if ("layout/login_type_text_item_0".equals(tag)) {
              Object[] bindings = MappedBinding.mapBindings(view, 2, null, null);
              LoginTypeTextItemBindingImpl binding = new LoginTypeTextItemBindingImpl(null, view,
                  (MaterialButton) bindings[1]);
              binding.mDirtyFlags = -1L;
              binding.button.setTag(null);
              ((ConstraintLayout) bindings[0]).setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException("The tag for login_type_text_item is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSMSAUTH: {
            if ("layout/fragment_sms_auth_0".equals(tag)) {
              // The layout has two edit texts, at positions 7 and 3. Only the one stored as
              // phoneNumberEditText has its tag cleared below.
              Object[] bindings = MappedBinding.mapBindings(view, 12, null, FragmentSmsAuthBindingImpl.sViewsWithIds);
              // Position 9 is not among the ten views passed. The highest index read is 11, within
              // the 12 requested.
              FragmentSmsAuthBindingImpl binding = new FragmentSmsAuthBindingImpl(null, view,
                  (TextView) bindings[11], (ImageView) bindings[1], (LinearLayout) bindings[10],
                  (ConstraintLayout) bindings[0], (AppCompatEditText) bindings[7], (AppCompatEditText) bindings[3],
                  (TextView) bindings[5], (RelativeLayout) bindings[4], (TextView) bindings[8],
                  (TextView) bindings[2]);
              binding.mDirtyFlags = -1L;
              binding.backButtonImageView.setTag(null);
              binding.constraintRoot.setTag(null);
              // The other edit text, at position 7, keeps its tag.
              binding.phoneNumberEditText.setTag(null);
              binding.proceedTextView.setTag(null);
              binding.relativeLayoutNext.setTag(null);
              binding.topTextView.setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException("The tag for fragment_sms_auth is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMAINPROFILENEWTOP: {
            if ("layout/fragment_main_profile_new_top_0".equals(tag)) {
              // This layout and the next use view-only constructors, as in block 0.
              return new FragmentMainProfileNewTopBindingImpl(view);
            }
            throw new IllegalArgumentException("The tag for fragment_main_profile_new_top is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMAINPROFILENEW: {
            if ("layout/fragment_main_profile_new_0".equals(tag)) {
              return new FragmentMainProfileNewBindingImpl(view);
            }
            throw new IllegalArgumentException("The tag for fragment_main_profile_new is invalid. Received: " + tag);
          }
          case  LAYOUT_LIBRARYPHOTOSOURCEITEM: {
            if ("layout/library_photo_source_item_0".equals(tag)) {
              // Same shape as login_type_item: one button at position 1 and the root at position
              // 0, with no sViewsWithIds passed.
              Object[] bindings = MappedBinding.mapBindings(view, 2, null, null);
              LibraryPhotoSourceItemBindingImpl binding = new LibraryPhotoSourceItemBindingImpl(null, view,
                  (MaterialButton) bindings[1]);
              binding.mDirtyFlags = -1L;
              binding.button.setTag(null);
              ((ConstraintLayout) bindings[0]).setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException("The tag for library_photo_source_item is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCUSTOMHOLDERMESSAGES: {
            if ("layout/activity_custom_holder_messages_0".equals(tag)) {
              // Nine entries are requested. The root RelativeLayout is at position 0, and the
              // message list and input sit at positions 7 and 8.
              Object[] bindings = MappedBinding.mapBindings(view, 9, null, ActivityCustomHolderMessagesBindingImpl.sViewsWithIds);
              // This constructor takes the view first and no leading null component, like the
              // camera-source case.
              ActivityCustomHolderMessagesBindingImpl binding = new ActivityCustomHolderMessagesBindingImpl(view,
                  (AppBarLayout) bindings[1], (ImageView) bindings[3], (MessageInput) bindings[8],
                  (TopCropImageView) bindings[5], (MessagesList) bindings[7], (ProgressBar) bindings[6],
                  (RelativeLayout) bindings[0], (TextView) bindings[4], (Toolbar) bindings[2]);
              // rootContainer is bindings[0], so only the root loses its tag. The toolbar, app bar
              // and message views keep theirs.
              binding.rootContainer.setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              // Returns with only the invalidateAll request made above, like the other full cases.
              return binding;
            }
            throw new IllegalArgumentException("The tag for activity_custom_holder_messages is invalid. Received: " + tag);
          }
        }
      }
    }
    // Returned for unmapped ids and for mapped block-1 ids with no case in the switch.
    return null;
  }

  /**
   * Variant for a layout given as several root views. An empty array returns null before the
   * lookup. For a mapped id, only the first view's tag is checked, and a null tag throws. Every
   * path that does not throw ends in null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check comes before views[0] is read below, so an empty array cannot cause an
    // ArrayIndexOutOfBoundsException.
    if(views.length == 0) {
      return null;
    }
    // The same zero-means-absent rule as the single-view method.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is read. The other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // The same error text as the single-view method, so both report a missing tag the same
        // way.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both for unmapped ids and for mapped ids whose first view has a tag.
    return null;
  }

  /**
   * Example: for "layout/fragment_sms_auth_0", the prefix is 7 characters and lastIndexOf('_')
   * finds the underscore before "0", so the name is "fragment_sms_auth". That name is resolved to
   * its R.layout field and checked against the lookup.
   */
  @Override
  public int getLayoutId(String tag) {
    // "layout/<name>_0" names the layout
    if (tag == null || !tag.startsWith("layout/")) {
      // A null tag, or one without the prefix, answers 0, the same value used for "no such
      // layout".
      return 0;
    }
    // The text after the last underscore is not checked. "layout/dial_code_list" gives the name
    // "dial_code". A tag with no underscore after the prefix, such as "layout/intro", makes
    // substring throw StringIndexOutOfBoundsException, which the catch below does not cover.
    String name = tag.substring("layout/".length(), tag.lastIndexOf('_'));
    try {
      // getField finds only public fields. Because the field is static, getInt takes null as its
      // receiver.
      int layoutId = R.layout.class.getField(name).getInt(null);
      // A real layout id is returned only if the lookup maps it. A layout that exists in R.layout
      // but was not put into the lookup still answers 0.
      return INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 ? layoutId : 0;
    } catch (ReflectiveOperationException e) {
      // Covers NoSuchFieldException when the name is not a layout field and
      // IllegalAccessException. Both give 0 instead of an exception.
      return 0;
    }
  }

  /**
   * Returns null, not an exception, for every non-zero id, so callers must handle null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // no layout here declares a variable, so only the "all" id has a name
    return localId == 0 ? "_all" : null;
  }

  /**
   * Builds a new list holding a new mapper on each call. The capacity of 1 matches the single
   * entry added.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The dependency mapper added below is consulted for layout ids that this class does not map.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The mapper is named by its full package because its simple name is the same as this class's.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Callers receive the list itself and may change it, since nothing else keeps a reference to
    // it.
    return result;
  }
}
