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

import com.meltafen.databinding.ActivityAuthDataBindingImpl;
import com.meltafen.databinding.ActivityContextMenuBindingImpl;
import com.meltafen.databinding.ActivityContextMessageMenuBindingImpl;
import com.meltafen.databinding.ActivityDetailsBindingImpl;
import com.meltafen.databinding.ActivityEditProfileBindingImpl;
import com.meltafen.databinding.ActivityFillDataBindingImpl;
import com.meltafen.databinding.ActivityInfoBindingImpl;
import com.meltafen.databinding.ActivityInfoDetailsBindingImpl;
import com.meltafen.databinding.ActivityIntroBindingImpl;
import com.meltafen.databinding.ActivityLanguageSettingsBindingImpl;
import com.meltafen.databinding.ActivityLoginBindingImpl;
import com.meltafen.databinding.ActivityMainBindingImpl;
import com.meltafen.databinding.ActivityMatchBindingImpl;
import com.meltafen.databinding.ActivityMessageBindingImpl;
import com.meltafen.databinding.ActivityMyDatasSettingsBindingImpl;
import com.meltafen.databinding.ActivitySettingsBindingImpl;
import com.meltafen.databinding.BenefitHeaderRuleItemBindingImpl;
import com.meltafen.databinding.BenefitRuleItemBindingImpl;
import com.meltafen.databinding.CameraPhotoSourceItemBindingImpl;
import com.meltafen.databinding.ConfessionTypeItemBindingImpl;
import com.meltafen.databinding.ContextOptionItemBindingImpl;
import com.meltafen.databinding.DialCodeListBindingImpl;
import com.meltafen.databinding.DialogListHeaderItemBindingImpl;
import com.meltafen.databinding.DialogListItemBindingImpl;
import com.meltafen.databinding.FirstSubExpressItemBindingImpl;
import com.meltafen.databinding.FirstSubItemBindingImpl;
import com.meltafen.databinding.FragmentAreYouSureAuthBindingImpl;
import com.meltafen.databinding.FragmentCityRegistrationBindingImpl;
import com.meltafen.databinding.FragmentCodeVerificationBindingImpl;
import com.meltafen.databinding.FragmentConfessionRegistrationBindingImpl;
import com.meltafen.databinding.FragmentDateOfBirthRegistrationBindingImpl;
import com.meltafen.databinding.FragmentDialCodePickerBindingImpl;
import com.meltafen.databinding.FragmentDialogApiPathBindingImpl;
import com.meltafen.databinding.FragmentDialogBlockUserBindingImpl;
import com.meltafen.databinding.FragmentDialogChooseLogoutBindingImpl;
import com.meltafen.databinding.FragmentDialogChoosePhotoBindingImpl;
import com.meltafen.databinding.FragmentDialogCompressorTestBindingImpl;
import com.meltafen.databinding.FragmentDialogEnableNotificationsBindingImpl;
import com.meltafen.databinding.FragmentDialogExpressSubscriptionBindingImpl;
import com.meltafen.databinding.FragmentDialogExpressSuperlikeBuyBindingImpl;
import com.meltafen.databinding.FragmentDialogLoginModalBindingImpl;
import com.meltafen.databinding.FragmentDialogLogoutBindingImpl;
import com.meltafen.databinding.FragmentDialogOptionSelectionBindingImpl;
import com.meltafen.databinding.FragmentDialogPhotoRulesBindingImpl;
import com.meltafen.databinding.FragmentDialogPhotoViewerBindingImpl;
import com.meltafen.databinding.FragmentDialogPremiumRulesBindingImpl;
import com.meltafen.databinding.FragmentDialogPromocodeBindingImpl;
import com.meltafen.databinding.FragmentDialogSaleSubscriptionBindingImpl;
import com.meltafen.databinding.FragmentDialogSubscriptionInviteBindingImpl;
import com.meltafen.databinding.FragmentDialogSubscriptionSuccessBindingImpl;
import com.meltafen.databinding.FragmentDialogSuperlikeBuyBindingImpl;
import com.meltafen.databinding.FragmentDialogSuperlikeSuccessBindingImpl;
import com.meltafen.databinding.FragmentDialogTapEditingBindingImpl;
import com.meltafen.databinding.FragmentDialogUkrainianLanguageBindingImpl;
import com.meltafen.databinding.FragmentEmailAuthBindingImpl;
import com.meltafen.databinding.FragmentExpressSubscriptionBindingImpl;
import com.meltafen.databinding.FragmentFeedbackDialogBindingImpl;
import com.meltafen.databinding.FragmentFinishRegistrationBindingImpl;
import com.meltafen.databinding.FragmentFirstNameRegistrationBindingImpl;
import com.meltafen.databinding.FragmentGenderRegistrationBindingImpl;
import com.meltafen.databinding.FragmentHeightRegistrationBindingImpl;
import com.meltafen.databinding.FragmentLikeBindingImpl;
import com.meltafen.databinding.FragmentMainCardsBindingImpl;
import com.meltafen.databinding.FragmentMainDialogsBindingImpl;
import com.meltafen.databinding.FragmentMainLikesBindingImpl;
import com.meltafen.databinding.FragmentMainProfileBindingImpl;
import com.meltafen.databinding.FragmentMainProfileNewBindingImpl;
import com.meltafen.databinding.FragmentMainProfileNewTopBindingImpl;
import com.meltafen.databinding.FragmentMorePhotoRegistrationBindingImpl;
import com.meltafen.databinding.FragmentPhotoRegistrationBindingImpl;
import com.meltafen.databinding.FragmentReportDialogBindingImpl;
import com.meltafen.databinding.FragmentReportSuccessDialogBindingImpl;
import com.meltafen.databinding.FragmentSmsAuthBindingImpl;
import com.meltafen.databinding.FragmentTapsRegistrationBindingImpl;
import com.meltafen.databinding.GenderTypeItemBindingImpl;
import com.meltafen.databinding.HeaderLikeItemBindingImpl;
import com.meltafen.databinding.ImageItemBindingImpl;
import com.meltafen.databinding.ImageItemNoRoundBindingImpl;
import com.meltafen.databinding.ImagePhotoItemBindingImpl;
import com.meltafen.databinding.LanguageSettingsItemBindingImpl;
import com.meltafen.databinding.LibraryPhotoSourceItemBindingImpl;
import com.meltafen.databinding.LikesListItemBindingImpl;
import com.meltafen.databinding.LoginTypeEmailItemBindingImpl;
import com.meltafen.databinding.LoginTypeItemBindingImpl;
import com.meltafen.databinding.LoginTypeSmsItemBindingImpl;
import com.meltafen.databinding.LoginTypeTextItemBindingImpl;
import com.meltafen.databinding.PhotoRuleHeaderItemBindingImpl;
import com.meltafen.databinding.PhotoRuleItemBindingImpl;
import com.meltafen.databinding.PremiumRuleItemBindingImpl;
import com.meltafen.databinding.RemoveAccountSourceItemBindingImpl;
import com.meltafen.databinding.ReportListItemBindingImpl;
import com.meltafen.databinding.ReworkedSubscriptionBindingImpl;
import com.meltafen.databinding.SecondSubExpressItemBindingImpl;
import com.meltafen.databinding.SecondSubItemBindingImpl;
import com.meltafen.databinding.ThirdSubExpressItemBindingImpl;
import com.meltafen.databinding.ThirdSubItemBindingImpl;
import com.meltafen.utils.view.SnackBarView;
import com.meltafen.view.custom.CircularCardView;
import com.meltafen.view.custom.MaxHeightConstraintLayout;
import com.meltafen.view.custom.TapEmailDomainView;
import com.meltafen.view.custom.TapFlow;
import com.meltafen.view.custom.touchview.TouchImageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;
import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesList;
import com.yalantis.ucrop.view.TopCropImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps layout resource ids to generated binding classes for this module's data-binding layouts;
 * any layout it does not know is left to the mappers listed in collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids are dense and start at 1 so that 0 can mean "not found" in the lookup and the block
   * index can be derived by division. Keep them contiguous when adding layouts.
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

  private static final int LAYOUT_FRAGMENTDIALOGSUBSCRIPTIONSUCCESS = 50;

  private static final int LAYOUT_FRAGMENTDIALOGSUPERLIKEBUY = 51;

  private static final int LAYOUT_FRAGMENTDIALOGSUPERLIKESUCCESS = 52;

  private static final int LAYOUT_FRAGMENTDIALOGTAPEDITING = 53;

  private static final int LAYOUT_FRAGMENTDIALOGUKRAINIANLANGUAGE = 54;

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
   * The capacity of 96 equals the number of LAYOUT_ constants. Every constant must be put here
   * once, or getDataBinder will never reach its case.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(96);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auth_data, LAYOUT_ACTIVITYAUTHDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_context_menu, LAYOUT_ACTIVITYCONTEXTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_context_message_menu, LAYOUT_ACTIVITYCONTEXTMESSAGEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_details, LAYOUT_ACTIVITYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fill_data, LAYOUT_ACTIVITYFILLDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_info, LAYOUT_ACTIVITYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_info_details, LAYOUT_ACTIVITYINFODETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intro, LAYOUT_ACTIVITYINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_language_settings, LAYOUT_ACTIVITYLANGUAGESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_match, LAYOUT_ACTIVITYMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_datas_settings, LAYOUT_ACTIVITYMYDATASSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.benefit_header_rule_item, LAYOUT_BENEFITHEADERRULEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.benefit_rule_item, LAYOUT_BENEFITRULEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_photo_source_item, LAYOUT_CAMERAPHOTOSOURCEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.confession_type_item, LAYOUT_CONFESSIONTYPEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.context_option_item, LAYOUT_CONTEXTOPTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dial_code_list, LAYOUT_DIALCODELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_list_header_item, LAYOUT_DIALOGLISTHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_list_item, LAYOUT_DIALOGLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.first_sub_express_item, LAYOUT_FIRSTSUBEXPRESSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.first_sub_item, LAYOUT_FIRSTSUBITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_are_you_sure_auth, LAYOUT_FRAGMENTAREYOUSUREAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_city_registration, LAYOUT_FRAGMENTCITYREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_code_verification, LAYOUT_FRAGMENTCODEVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_confession_registration, LAYOUT_FRAGMENTCONFESSIONREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_date_of_birth_registration, LAYOUT_FRAGMENTDATEOFBIRTHREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dial_code_picker, LAYOUT_FRAGMENTDIALCODEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_api_path, LAYOUT_FRAGMENTDIALOGAPIPATH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_block_user, LAYOUT_FRAGMENTDIALOGBLOCKUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_choose_logout, LAYOUT_FRAGMENTDIALOGCHOOSELOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_choose_photo, LAYOUT_FRAGMENTDIALOGCHOOSEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_compressor_test, LAYOUT_FRAGMENTDIALOGCOMPRESSORTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_enable_notifications, LAYOUT_FRAGMENTDIALOGENABLENOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_express_subscription, LAYOUT_FRAGMENTDIALOGEXPRESSSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_express_superlike_buy, LAYOUT_FRAGMENTDIALOGEXPRESSSUPERLIKEBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_login_modal, LAYOUT_FRAGMENTDIALOGLOGINMODAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_logout, LAYOUT_FRAGMENTDIALOGLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_option_selection, LAYOUT_FRAGMENTDIALOGOPTIONSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_photo_rules, LAYOUT_FRAGMENTDIALOGPHOTORULES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_photo_viewer, LAYOUT_FRAGMENTDIALOGPHOTOVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_premium_rules, LAYOUT_FRAGMENTDIALOGPREMIUMRULES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_promocode, LAYOUT_FRAGMENTDIALOGPROMOCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_sale_subscription, LAYOUT_FRAGMENTDIALOGSALESUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_subscription_invite, LAYOUT_FRAGMENTDIALOGSUBSCRIPTIONINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_subscription_success, LAYOUT_FRAGMENTDIALOGSUBSCRIPTIONSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_superlike_buy, LAYOUT_FRAGMENTDIALOGSUPERLIKEBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_superlike_success, LAYOUT_FRAGMENTDIALOGSUPERLIKESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_tap_editing, LAYOUT_FRAGMENTDIALOGTAPEDITING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_ukrainian_language, LAYOUT_FRAGMENTDIALOGUKRAINIANLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_email_auth, LAYOUT_FRAGMENTEMAILAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_express_subscription, LAYOUT_FRAGMENTEXPRESSSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback_dialog, LAYOUT_FRAGMENTFEEDBACKDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_finish_registration, LAYOUT_FRAGMENTFINISHREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_first_name_registration, LAYOUT_FRAGMENTFIRSTNAMEREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gender_registration, LAYOUT_FRAGMENTGENDERREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_height_registration, LAYOUT_FRAGMENTHEIGHTREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_like, LAYOUT_FRAGMENTLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_cards, LAYOUT_FRAGMENTMAINCARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_dialogs, LAYOUT_FRAGMENTMAINDIALOGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_likes, LAYOUT_FRAGMENTMAINLIKES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_profile, LAYOUT_FRAGMENTMAINPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_profile_new, LAYOUT_FRAGMENTMAINPROFILENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_profile_new_top, LAYOUT_FRAGMENTMAINPROFILENEWTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more_photo_registration, LAYOUT_FRAGMENTMOREPHOTOREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_photo_registration, LAYOUT_FRAGMENTPHOTOREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_report_dialog, LAYOUT_FRAGMENTREPORTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_report_success_dialog, LAYOUT_FRAGMENTREPORTSUCCESSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sms_auth, LAYOUT_FRAGMENTSMSAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_taps_registration, LAYOUT_FRAGMENTTAPSREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gender_type_item, LAYOUT_GENDERTYPEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_like_item, LAYOUT_HEADERLIKEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_item, LAYOUT_IMAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_item_no_round, LAYOUT_IMAGEITEMNOROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_photo_item, LAYOUT_IMAGEPHOTOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.language_settings_item, LAYOUT_LANGUAGESETTINGSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.library_photo_source_item, LAYOUT_LIBRARYPHOTOSOURCEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.likes_list_item, LAYOUT_LIKESLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_type_email_item, LAYOUT_LOGINTYPEEMAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_type_item, LAYOUT_LOGINTYPEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_type_sms_item, LAYOUT_LOGINTYPESMSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_type_text_item, LAYOUT_LOGINTYPETEXTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_rule_header_item, LAYOUT_PHOTORULEHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_rule_item, LAYOUT_PHOTORULEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.premium_rule_item, LAYOUT_PREMIUMRULEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remove_account_source_item, LAYOUT_REMOVEACCOUNTSOURCEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_list_item, LAYOUT_REPORTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reworked_subscription, LAYOUT_REWORKEDSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.second_sub_express_item, LAYOUT_SECONDSUBEXPRESSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.second_sub_item, LAYOUT_SECONDSUBITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.third_sub_express_item, LAYOUT_THIRDSUBEXPRESSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.third_sub_item, LAYOUT_THIRDSUBITEM);
  }

  public static ViewDataBinding internalGetViewDataBinding0(int localizedLayoutId, View view, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYAUTHDATA: {
        // The tag must equal this exact string. Any other value for this layout throws instead of
        // returning null, so a tag mismatch fails loudly rather than silently skipping binding.
        if ("layout/activity_auth_data_0".equals(tag)) {
          // The count passed to mapBindings is the size of the returned array. Every index read in
          // the constructor call below must be less than it, here only index 0.
          Object[] bindings = ViewDataBinding.mapBindings(view, 2, null, ActivityAuthDataBindingImpl.sViewsWithIds);
          ActivityAuthDataBindingImpl binding = new ActivityAuthDataBindingImpl(null, view, (ConstraintLayout) bindings[0]);
          // mark every binding as dirty so the first executePendingBindings binds all
          binding.mDirtyFlags = -1L;
          // The root's layout tag is cleared so the generated marker string does not remain
          // visible as the view's ordinary tag.
          binding.container.setTag(null);
          // Attaches the binding to the root view so later lookups on the same view find this
          // binding instead of creating another.
          binding.setRootTag(view);
          // Requests a full rebind so the first pending-bindings pass sets every bound property.
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for activity_auth_data is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTEXTMENU: {
        if ("layout/activity_context_menu_0".equals(tag)) {
          // The single-argument constructor does its own view mapping. Nothing else is prepared
          // here for this layout.
          return new ActivityContextMenuBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for activity_context_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTEXTMESSAGEMENU: {
        if ("layout/activity_context_message_menu_0".equals(tag)) {
          // Eight slots are mapped. The constructor reads indexes 0 through 7, so changing the
          // layout's view count means changing both the count and the indexes.
          Object[] bindings = ViewDataBinding.mapBindings(view, 8, null, ActivityContextMessageMenuBindingImpl.sViewsWithIds);
          ActivityContextMessageMenuBindingImpl binding = new ActivityContextMessageMenuBindingImpl(null, view,
              (RecyclerView) bindings[7], (ConstraintLayout) bindings[0], (View) bindings[2],
              (FrameLayout) bindings[1], (ConstraintLayout) bindings[6], (View) bindings[4], (View) bindings[3]);
          // All bits set, so every tracked expression counts as changed until the first bind
          // clears them.
          binding.mDirtyFlags = -1L;
          binding.contextMenuContainer.setTag(null);
          binding.messageFrame.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for activity_context_message_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDETAILS: {
        if ("layout/activity_details_0".equals(tag)) {
          return new ActivityDetailsBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for activity_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITPROFILE: {
        if ("layout/activity_edit_profile_0".equals(tag)) {
          return new ActivityEditProfileBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFILLDATA: {
        if ("layout/activity_fill_data_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(view, 2, null, ActivityFillDataBindingImpl.sViewsWithIds);
          ActivityFillDataBindingImpl binding = new ActivityFillDataBindingImpl(null, view, (ConstraintLayout) bindings[0]);
          binding.mDirtyFlags = -1L;
          binding.container.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for activity_fill_data is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINFO: {
        if ("layout/activity_info_0".equals(tag)) {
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
      case  LAYOUT_ACTIVITYINTRO: {
        if ("layout/activity_intro_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(view, 6, null, ActivityIntroBindingImpl.sViewsWithIds);
          ActivityIntroBindingImpl binding = new ActivityIntroBindingImpl(null, view, (Button) bindings[5],
              (ProgressBar) bindings[4], (TextView) bindings[1], (TextView) bindings[3]);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.textViewNoInternet.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLANGUAGESETTINGS: {
        if ("layout/activity_language_settings_0".equals(tag)) {
          return new ActivityLanguageSettingsBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for activity_language_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(view, 13, null, ActivityLoginBindingImpl.sViewsWithIds);
          ActivityLoginBindingImpl binding = new ActivityLoginBindingImpl(null, view, (MaterialButton) bindings[4],
              (MaterialButton) bindings[11], (TextView) bindings[12], (ConstraintLayout) bindings[0],
              (TextView) bindings[2], (MaterialButton) bindings[3], (ImageView) bindings[6],
              (TextView) bindings[10], (TextView) bindings[1]);
          binding.mDirtyFlags = -1L;
          binding.button.setTag(null);
          binding.loginConstraintContainerA.setTag(null);
          binding.quoteTextView.setTag(null);
          binding.regByPhoneLayout.setTag(null);
          binding.welcomeTextView.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMATCH: {
        if ("layout/activity_match_0".equals(tag)) {
          return new ActivityMatchBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for activity_match is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGE: {
        if ("layout/activity_message_0".equals(tag)) {
          // 32 slots are mapped and the highest index read is 31. The argument order must match
          // the constructor's parameter order exactly, since many arguments share a type.
          Object[] bindings = ViewDataBinding.mapBindings(view, 32, null, ActivityMessageBindingImpl.sViewsWithIds);
          ActivityMessageBindingImpl binding = new ActivityMessageBindingImpl(null, view, (ImageView) bindings[2],
              (LinearLayout) bindings[28], (CardView) bindings[21], (CardView) bindings[15], (Button) bindings[30],
              (ImageView) bindings[7], (TextView) bindings[13], (Group) bindings[14], (MessageInput) bindings[27],
              (TopCropImageView) bindings[4], (TopCropImageView) bindings[10], (MessagesList) bindings[8],
              (TextView) bindings[12], (ImageView) bindings[5], (ImageView) bindings[11], (CardView) bindings[3],
              (CardView) bindings[9], (MaterialButton) bindings[24], (ConstraintLayout) bindings[0],
              (CoordinatorLayout) bindings[31], (Group) bindings[19], (TextView) bindings[20],
              (TextView) bindings[22], (TapFlow) bindings[18], (MaxHeightConstraintLayout) bindings[17],
              (TextView) bindings[16], (TextView) bindings[29], (TextView) bindings[6], (TextView) bindings[23]);
          binding.mDirtyFlags = -1L;
          binding.rootContainer.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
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
      case  LAYOUT_BENEFITHEADERRULEITEM: {
        if ("layout/benefit_header_rule_item_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(view, 5, null, BenefitHeaderRuleItemBindingImpl.sViewsWithIds);
          BenefitHeaderRuleItemBindingImpl binding = new BenefitHeaderRuleItemBindingImpl(null, view,
              (TextView) bindings[3], (ConstraintLayout) bindings[0], (TextView) bindings[4], (TextView) bindings[1]);
          binding.mDirtyFlags = -1L;
          binding.benefitItemRoot.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for benefit_header_rule_item is invalid. Received: " + tag);
      }
      case  LAYOUT_BENEFITRULEITEM: {
        if ("layout/benefit_rule_item_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(view, 8, null, BenefitRuleItemBindingImpl.sViewsWithIds);
          BenefitRuleItemBindingImpl binding = new BenefitRuleItemBindingImpl(null, view, (View) bindings[7],
              (ConstraintLayout) bindings[0], (TextView) bindings[1], (ImageView) bindings[5], (TextView) bindings[4]);
          binding.mDirtyFlags = -1L;
          binding.benefitItemRoot.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for benefit_rule_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CAMERAPHOTOSOURCEITEM: {
        if ("layout/camera_photo_source_item_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(view, 3, null, CameraPhotoSourceItemBindingImpl.sViewsWithIds);
          // The trailing null fills the constructor's last parameter. Unlike most cases, this
          // constructor takes no leading component argument.
          CameraPhotoSourceItemBindingImpl binding = new CameraPhotoSourceItemBindingImpl(view,
              (LinearLayout) bindings[1], (TextView) bindings[2], null);
          binding.mDirtyFlags = -1L;
          binding.buttonLayout.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for camera_photo_source_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CONFESSIONTYPEITEM: {
        if ("layout/confession_type_item_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(view, 2, null, ConfessionTypeItemBindingImpl.sViewsWithIds);
          ConfessionTypeItemBindingImpl binding = new ConfessionTypeItemBindingImpl(view, (LinearLayout) bindings[0],
              (TextView) bindings[1], null);
          binding.mDirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for confession_type_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTEXTOPTIONITEM: {
        if ("layout/context_option_item_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(view, 4, null, ContextOptionItemBindingImpl.sViewsWithIds);
          ContextOptionItemBindingImpl binding = new ContextOptionItemBindingImpl(null, view, (ImageView) bindings[2],
              (TextView) bindings[1], (ConstraintLayout) bindings[0]);
          binding.mDirtyFlags = -1L;
          binding.contextChatOptionContainer.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for context_option_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALCODELIST: {
        if ("layout/dial_code_list_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(view, 3, null, DialCodeListBindingImpl.sViewsWithIds);
          DialCodeListBindingImpl binding = new DialCodeListBindingImpl(null, view, (TextView) bindings[2],
              (TextView) bindings[1], (RelativeLayout) bindings[0]);
          binding.mDirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for dial_code_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLISTHEADERITEM: {
        if ("layout/dialog_list_header_item_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(view, 8, null, DialogListHeaderItemBindingImpl.sViewsWithIds);
          DialogListHeaderItemBindingImpl binding = new DialogListHeaderItemBindingImpl(null, view,
              (ConstraintLayout) bindings[0], (TextView) bindings[7], (TextView) bindings[6], (ImageView) bindings[3],
              (Chip) bindings[4], (ProgressBar) bindings[5]);
          binding.mDirtyFlags = -1L;
          binding.dialogContainers.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for dialog_list_header_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLISTITEM: {
        if ("layout/dialog_list_item_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(view, 15, null, DialogListItemBindingImpl.sViewsWithIds);
          DialogListItemBindingImpl binding = new DialogListItemBindingImpl(null, view, (ImageView) bindings[10],
              (CardView) bindings[1], (Chip) bindings[14], (TopCropImageView) bindings[4], (CardView) bindings[3],
              (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[0], (TextView) bindings[9],
              (TextView) bindings[11], (TextView) bindings[7], (ImageView) bindings[13], (ImageView) bindings[5],
              (ProgressBar) bindings[6], (Chip) bindings[8]);
          binding.mDirtyFlags = -1L;
          binding.dialogContainers.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for dialog_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FIRSTSUBEXPRESSITEM: {
        if ("layout/first_sub_express_item_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(view, 27, null, FirstSubExpressItemBindingImpl.sViewsWithIds);
          FirstSubExpressItemBindingImpl binding = new FirstSubExpressItemBindingImpl(null, view,
              (ConstraintLayout) bindings[0]);
          binding.mDirtyFlags = -1L;
          binding.containerTransition.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for first_sub_express_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FIRSTSUBITEM: {
        if ("layout/first_sub_item_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(view, 26, null, FirstSubItemBindingImpl.sViewsWithIds);
          FirstSubItemBindingImpl binding = new FirstSubItemBindingImpl(null, view, (ConstraintLayout) bindings[0]);
          binding.mDirtyFlags = -1L;
          binding.containerTransition.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for first_sub_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAREYOUSUREAUTH: {
        if ("layout/fragment_are_you_sure_auth_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(view, 8, null, FragmentAreYouSureAuthBindingImpl.sViewsWithIds);
          FragmentAreYouSureAuthBindingImpl binding = new FragmentAreYouSureAuthBindingImpl(null, view,
              (ImageView) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[5],
              (RelativeLayout) bindings[4], (Button) bindings[6], (TextView) bindings[3], (TextView) bindings[2]);
          binding.mDirtyFlags = -1L;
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
      case  LAYOUT_FRAGMENTCITYREGISTRATION: {
        if ("layout/fragment_city_registration_0".equals(tag)) {
          return new FragmentCityRegistrationBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_city_registration is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCODEVERIFICATION: {
        if ("layout/fragment_code_verification_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(view, 14, null, FragmentCodeVerificationBindingImpl.sViewsWithIds);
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
      case  LAYOUT_FRAGMENTCONFESSIONREGISTRATION: {
        if ("layout/fragment_confession_registration_0".equals(tag)) {
          return new FragmentConfessionRegistrationBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_confession_registration is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDATEOFBIRTHREGISTRATION: {
        if ("layout/fragment_date_of_birth_registration_0".equals(tag)) {
          return new FragmentDateOfBirthRegistrationBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_date_of_birth_registration is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALCODEPICKER: {
        if ("layout/fragment_dial_code_picker_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(view, 3, null, FragmentDialCodePickerBindingImpl.sViewsWithIds);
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
      case  LAYOUT_FRAGMENTDIALOGAPIPATH: {
        if ("layout/fragment_dialog_api_path_0".equals(tag)) {
          return new FragmentDialogApiPathBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_api_path is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGBLOCKUSER: {
        if ("layout/fragment_dialog_block_user_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(view, 8, null, FragmentDialogBlockUserBindingImpl.sViewsWithIds);
          FragmentDialogBlockUserBindingImpl binding = new FragmentDialogBlockUserBindingImpl(null, view,
              (TopCropImageView) bindings[3], (TextView) bindings[5], (RecyclerView) bindings[6], (TextView) bindings[4]);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_block_user is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGCHOOSELOGOUT: {
        if ("layout/fragment_dialog_choose_logout_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(view, 5, null, FragmentDialogChooseLogoutBindingImpl.sViewsWithIds);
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
      case  LAYOUT_FRAGMENTDIALOGCHOOSEPHOTO: {
        if ("layout/fragment_dialog_choose_photo_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(view, 6, null, FragmentDialogChoosePhotoBindingImpl.sViewsWithIds);
          FragmentDialogChoosePhotoBindingImpl binding = new FragmentDialogChoosePhotoBindingImpl(null, view,
              (SnackBarView) bindings[4], (RecyclerView) bindings[3], (TextView) bindings[2]);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_choose_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGCOMPRESSORTEST: {
        if ("layout/fragment_dialog_compressor_test_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(view, 10, null, FragmentDialogCompressorTestBindingImpl.sViewsWithIds);
          FragmentDialogCompressorTestBindingImpl binding = new FragmentDialogCompressorTestBindingImpl(null, view,
              (MaterialButton) bindings[1], (TextInputEditText) bindings[4], (TextInputEditText) bindings[9],
              (TextInputEditText) bindings[6], (TextInputEditText) bindings[5], (TextInputEditText) bindings[3],
              (TextInputEditText) bindings[7], (TextInputEditText) bindings[8], (EditText) bindings[2]);
          binding.mDirtyFlags = -1L;
          binding.button.setTag(null);
          ((FrameLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_compressor_test is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGENABLENOTIFICATIONS: {
        if ("layout/fragment_dialog_enable_notifications_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(view, 10, null, FragmentDialogEnableNotificationsBindingImpl.sViewsWithIds);
          FragmentDialogEnableNotificationsBindingImpl binding = new FragmentDialogEnableNotificationsBindingImpl(null,
              view, (RelativeLayout) bindings[5], (TextView) bindings[4], (Button) bindings[7],
              (ImageView) bindings[9], (TextView) bindings[6], (TextView) bindings[3]);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_enable_notifications is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGEXPRESSSUBSCRIPTION: {
        if ("layout/fragment_dialog_express_subscription_0".equals(tag)) {
          // No views-with-ids table is passed, so only tagged views are mapped. Index 0 is the
          // root container, which is the only view this binding needs.
          FrameLayout container = (FrameLayout) ViewDataBinding.mapBindings(view, 1, null, null)[0];
          FragmentDialogExpressSubscriptionBindingImpl binding = new FragmentDialogExpressSubscriptionBindingImpl(null,
              view, container);
          binding.mDirtyFlags = -1L;
          binding.fragmentExpressContainer.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_express_subscription is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGEXPRESSSUPERLIKEBUY: {
        if ("layout/fragment_dialog_express_superlike_buy_0".equals(tag)) {
          return new FragmentDialogExpressSuperlikeBuyBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_express_superlike_buy is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGLOGINMODAL: {
        if ("layout/fragment_dialog_login_modal_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(view, 5, null, FragmentDialogLoginModalBindingImpl.sViewsWithIds);
          FragmentDialogLoginModalBindingImpl binding = new FragmentDialogLoginModalBindingImpl(null, view,
              (ImageView) bindings[1], (RecyclerView) bindings[4], (TextView) bindings[2]);
          binding.mDirtyFlags = -1L;
          binding.imageVieClose.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.topTitle.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_login_modal is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGLOGOUT: {
        if ("layout/fragment_dialog_logout_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(view, 6, null, FragmentDialogLogoutBindingImpl.sViewsWithIds);
          FragmentDialogLogoutBindingImpl binding = new FragmentDialogLogoutBindingImpl(null, view,
              (TextView) bindings[3], (RecyclerView) bindings[4], (TextView) bindings[2]);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_logout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGOPTIONSELECTION: {
        if ("layout/fragment_dialog_option_selection_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(view, 5, null, FragmentDialogOptionSelectionBindingImpl.sViewsWithIds);
          FragmentDialogOptionSelectionBindingImpl binding = new FragmentDialogOptionSelectionBindingImpl(null, view,
              (RecyclerView) bindings[3], (TextView) bindings[2]);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_option_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGPHOTORULES: {
        if ("layout/fragment_dialog_photo_rules_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(view, 6, null, FragmentDialogPhotoRulesBindingImpl.sViewsWithIds);
          FragmentDialogPhotoRulesBindingImpl binding = new FragmentDialogPhotoRulesBindingImpl(null, view,
              (ImageView) bindings[4], (RecyclerView) bindings[3], (CoordinatorLayout) bindings[5],
              (TextView) bindings[2]);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_photo_rules is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGPHOTOVIEWER: {
        if ("layout/fragment_dialog_photo_viewer_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(view, 4, null, FragmentDialogPhotoViewerBindingImpl.sViewsWithIds);
          FragmentDialogPhotoViewerBindingImpl binding = new FragmentDialogPhotoViewerBindingImpl(null, view,
              (ImageView) bindings[1], (ConstraintLayout) bindings[0], (ViewPager2) bindings[2],
              (CoordinatorLayout) bindings[3]);
          binding.mDirtyFlags = -1L;
          binding.backButtonImageView.setTag(null);
          binding.photoContainerLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_photo_viewer is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGPREMIUMRULES: {
        if ("layout/fragment_dialog_premium_rules_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(view, 8, null, FragmentDialogPremiumRulesBindingImpl.sViewsWithIds);
          FragmentDialogPremiumRulesBindingImpl binding = new FragmentDialogPremiumRulesBindingImpl(null, view,
              (ImageView) bindings[6], (RecyclerView) bindings[3], (CoordinatorLayout) bindings[7],
              (RelativeLayout) bindings[4], (TextView) bindings[5], (TextView) bindings[2]);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_premium_rules is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGPROMOCODE: {
        if ("layout/fragment_dialog_promocode_0".equals(tag)) {
          return new FragmentDialogPromocodeBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_promocode is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGSALESUBSCRIPTION: {
        if ("layout/fragment_dialog_sale_subscription_0".equals(tag)) {
          return new FragmentDialogSaleSubscriptionBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_sale_subscription is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGSUBSCRIPTIONINVITE: {
        if ("layout/fragment_dialog_subscription_invite_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(view, 22, null, FragmentDialogSubscriptionInviteBindingImpl.sViewsWithIds);
          FragmentDialogSubscriptionInviteBindingImpl binding = new FragmentDialogSubscriptionInviteBindingImpl(null,
              view, (LinearLayout) bindings[18], (LinearLayout) bindings[10], (TextView) bindings[3],
              (LinearLayout) bindings[16], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[2],
              (Button) bindings[9], (CoordinatorLayout) bindings[21], (RelativeLayout) bindings[8],
              (TextView) bindings[20], (LinearLayout) bindings[12], (TextView) bindings[4], (TextView) bindings[1],
              (TextView) bindings[7]);
          binding.mDirtyFlags = -1L;
          binding.expressTextView.setTag(null);
          binding.feedTextView.setTag(null);
          binding.likeTextView.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.meetTextView.setTag(null);
          binding.otherWaysTextView.setTag(null);
          binding.subscribeButton.setTag(null);
          binding.superLikeTextView.setTag(null);
          binding.topTextView.setTag(null);
          binding.worldTextView.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_subscription_invite is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGSUBSCRIPTIONSUCCESS: {
        if ("layout/fragment_dialog_subscription_success_0".equals(tag)) {
          return new FragmentDialogSubscriptionSuccessBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_subscription_success is invalid. Received: " + tag);
      }
    }
    // An id that falls in block 0 but matches no case ends here as null.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, and the local ids start at 1. So 0 always
    // means the layout is not one of ours, and the method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // Data-binding layouts are inflated with a "layout/<name>_0" tag on the root. A null tag
        // means the view was not inflated from a binding layout, so there is nothing to match.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in blocks of 50; ids start at 1
      int methodIndex = (localizedLayoutId - 1) / 50;
      if (methodIndex == 0) {
        return internalGetViewDataBinding0(localizedLayoutId, view, tag);
      }
      // Ids 51 through 96 are handled inline below rather than in a separate helper method.
      if (methodIndex == 1) {
        switch(localizedLayoutId) {
          // This is id 51, the first id in block 1. Its case must stay in this switch, because
          // block 0's method would return null for it.
          case  LAYOUT_FRAGMENTDIALOGSUPERLIKEBUY: {
            if ("layout/fragment_dialog_superlike_buy_0".equals(tag)) {
              return new FragmentDialogSuperlikeBuyBindingImpl(view);
            }
            throw new IllegalArgumentException("The tag for fragment_dialog_superlike_buy is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTDIALOGSUPERLIKESUCCESS: {
            if ("layout/fragment_dialog_superlike_success_0".equals(tag)) {
              return new FragmentDialogSuperlikeSuccessBindingImpl(view);
            }
            throw new IllegalArgumentException("The tag for fragment_dialog_superlike_success is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTDIALOGTAPEDITING: {
            if ("layout/fragment_dialog_tap_editing_0".equals(tag)) {
              return new FragmentDialogTapEditingBindingImpl(view);
            }
            throw new IllegalArgumentException("The tag for fragment_dialog_tap_editing is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTDIALOGUKRAINIANLANGUAGE: {
            if ("layout/fragment_dialog_ukrainian_language_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.mapBindings(view, 10, null, FragmentDialogUkrainianLanguageBindingImpl.sViewsWithIds);
              FragmentDialogUkrainianLanguageBindingImpl binding = new FragmentDialogUkrainianLanguageBindingImpl(null,
                  view, (RelativeLayout) bindings[5], (TextView) bindings[4], (Button) bindings[7],
                  (ImageView) bindings[9], (TextView) bindings[6], (TextView) bindings[3]);
              binding.mDirtyFlags = -1L;
              ((ConstraintLayout) bindings[0]).setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException("The tag for fragment_dialog_ukrainian_language is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTEMAILAUTH: {
            if ("layout/fragment_email_auth_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.mapBindings(view, 11, null, FragmentEmailAuthBindingImpl.sViewsWithIds);
              FragmentEmailAuthBindingImpl binding = new FragmentEmailAuthBindingImpl(null, view,
                  (TextView) bindings[9], (ImageView) bindings[1], (LinearLayout) bindings[8],
                  (ConstraintLayout) bindings[0], (AppCompatEditText) bindings[3], (TextView) bindings[5],
                  (RelativeLayout) bindings[4], (TapEmailDomainView) bindings[10], (TextView) bindings[6],
                  (TextView) bindings[2]);
              binding.mDirtyFlags = -1L;
              binding.backButtonImageView.setTag(null);
              binding.constraintRoot.setTag(null);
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
          case  LAYOUT_FRAGMENTEXPRESSSUBSCRIPTION: {
            if ("layout/fragment_express_subscription_0".equals(tag)) {
              return new FragmentExpressSubscriptionBindingImpl(view);
            }
            throw new IllegalArgumentException("The tag for fragment_express_subscription is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTFEEDBACKDIALOG: {
            if ("layout/fragment_feedback_dialog_0".equals(tag)) {
              return new FragmentFeedbackDialogBindingImpl(view);
            }
            throw new IllegalArgumentException("The tag for fragment_feedback_dialog is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTFINISHREGISTRATION: {
            if ("layout/fragment_finish_registration_0".equals(tag)) {
              return new FragmentFinishRegistrationBindingImpl(view);
            }
            throw new IllegalArgumentException("The tag for fragment_finish_registration is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTFIRSTNAMEREGISTRATION: {
            if ("layout/fragment_first_name_registration_0".equals(tag)) {
              return new FragmentFirstNameRegistrationBindingImpl(view);
            }
            throw new IllegalArgumentException("The tag for fragment_first_name_registration is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTGENDERREGISTRATION: {
            if ("layout/fragment_gender_registration_0".equals(tag)) {
              return new FragmentGenderRegistrationBindingImpl(view);
            }
            throw new IllegalArgumentException("The tag for fragment_gender_registration is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTHEIGHTREGISTRATION: {
            if ("layout/fragment_height_registration_0".equals(tag)) {
              return new FragmentHeightRegistrationBindingImpl(view);
            }
            throw new IllegalArgumentException("The tag for fragment_height_registration is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTLIKE: {
            if ("layout/fragment_like_0".equals(tag)) {
              return new FragmentLikeBindingImpl(view);
            }
            throw new IllegalArgumentException("The tag for fragment_like is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMAINCARDS: {
            if ("layout/fragment_main_cards_0".equals(tag)) {
              return new FragmentMainCardsBindingImpl(view);
            }
            throw new IllegalArgumentException("The tag for fragment_main_cards is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMAINDIALOGS: {
            if ("layout/fragment_main_dialogs_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.mapBindings(view, 23, null, FragmentMainDialogsBindingImpl.sViewsWithIds);
              FragmentMainDialogsBindingImpl binding = new FragmentMainDialogsBindingImpl(null, view,
                  (RelativeLayout) bindings[18], (TextView) bindings[7], (ImageView) bindings[19],
                  (TextView) bindings[6], (RecyclerView) bindings[12], (Group) bindings[16], (ImageView) bindings[10],
                  (ImageView) bindings[13], (ImageView) bindings[9], (ConstraintLayout) bindings[20],
                  (ImageView) bindings[21], (TextView) bindings[4], (ConstraintLayout) bindings[17],
                  (RelativeLayout) bindings[15], (ConstraintLayout) bindings[0], (RelativeLayout) bindings[22],
                  (SwipeRefreshLayout) bindings[11], (TextView) bindings[3], (TextView) bindings[2],
                  (TextView) bindings[8], (TextView) bindings[1], (TextView) bindings[5]);
              binding.mDirtyFlags = -1L;
              binding.buttonNotificationSnackbarText.setTag(null);
              binding.descrNotificationSnackbar.setTag(null);
              binding.infoButtonText.setTag(null);
              binding.relativeLayoutChat.setTag(null);
              binding.textViewEmptyDialogsDescr.setTag(null);
              binding.textViewEmptyDialogsTitle.setTag(null);
              binding.textViewInfoInet.setTag(null);
              binding.textViewTitle.setTag(null);
              binding.titleNotificationSnackbar.setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException("The tag for fragment_main_dialogs is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMAINLIKES: {
            if ("layout/fragment_main_likes_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.mapBindings(view, 16, null, FragmentMainLikesBindingImpl.sViewsWithIds);
              FragmentMainLikesBindingImpl binding = new FragmentMainLikesBindingImpl(null, view,
                  (TextView) bindings[1], (Chip) bindings[2], (Chip) bindings[9], (Chip) bindings[3],
                  (Chip) bindings[11], (HorizontalScrollView) bindings[6], (Chip) bindings[4], (Chip) bindings[13],
                  (FrameLayout) bindings[8], (FrameLayout) bindings[10], (ViewPager2) bindings[14],
                  (ConstraintLayout) bindings[0], (FrameLayout) bindings[12], (View) bindings[15]);
              binding.mDirtyFlags = -1L;
              binding.allLikesTitle.setTag(null);
              binding.chipLikes.setTag(null);
              binding.chipMutualLikes.setTag(null);
              binding.chipSuperlikes.setTag(null);
              binding.relativeLaoyutLikes.setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException("The tag for fragment_main_likes is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMAINPROFILE: {
            if ("layout/fragment_main_profile_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.mapBindings(view, 35, null, FragmentMainProfileBindingImpl.sViewsWithIds);
              FragmentMainProfileBindingImpl binding = new FragmentMainProfileBindingImpl(null, view,
                  (TextView) bindings[3], (TopCropImageView) bindings[11], (CircularCardView) bindings[2],
                  (RelativeLayout) bindings[12], (Button) bindings[7], (CardView) bindings[23],
                  (CardView) bindings[19], (ConstraintLayout) bindings[8], (ImageView) bindings[24],
                  (Group) bindings[28], (Group) bindings[27], (Button) bindings[10], (ImageView) bindings[9],
                  (ImageView) bindings[4], (ImageView) bindings[1], (TextView) bindings[33], (TextView) bindings[30],
                  (TextView) bindings[29], (SwipeRefreshLayout) bindings[0], (RelativeLayout) bindings[14],
                  (RelativeLayout) bindings[32], (Button) bindings[5], (TextView) bindings[6],
                  (TextView) bindings[21], (TextView) bindings[15], (TextView) bindings[16], (TextView) bindings[17],
                  (TextView) bindings[31], (TextView) bindings[25], (TextView) bindings[22]);
              binding.mDirtyFlags = -1L;
              binding.addPhotoButton.setTag(null);
              binding.avatarImageViewLayout.setTag(null);
              binding.bottomSubscribedShowPremiumRules.setTag(null);
              binding.imageViewProfileSettings.setTag(null);
              binding.imageViewSettings.setTag(null);
              binding.profileSwipeContainer.setTag(null);
              binding.showSubscriptionDetails.setTag(null);
              binding.subscribedText.setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException("The tag for fragment_main_profile is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMAINPROFILENEW: {
            if ("layout/fragment_main_profile_new_0".equals(tag)) {
              return new FragmentMainProfileNewBindingImpl(view);
            }
            throw new IllegalArgumentException("The tag for fragment_main_profile_new is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMAINPROFILENEWTOP: {
            if ("layout/fragment_main_profile_new_top_0".equals(tag)) {
              return new FragmentMainProfileNewTopBindingImpl(view);
            }
            throw new IllegalArgumentException("The tag for fragment_main_profile_new_top is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMOREPHOTOREGISTRATION: {
            if ("layout/fragment_more_photo_registration_0".equals(tag)) {
              return new FragmentMorePhotoRegistrationBindingImpl(view);
            }
            throw new IllegalArgumentException("The tag for fragment_more_photo_registration is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPHOTOREGISTRATION: {
            if ("layout/fragment_photo_registration_0".equals(tag)) {
              return new FragmentPhotoRegistrationBindingImpl(view);
            }
            throw new IllegalArgumentException("The tag for fragment_photo_registration is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTREPORTDIALOG: {
            if ("layout/fragment_report_dialog_0".equals(tag)) {
              return new FragmentReportDialogBindingImpl(view);
            }
            throw new IllegalArgumentException("The tag for fragment_report_dialog is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTREPORTSUCCESSDIALOG: {
            if ("layout/fragment_report_success_dialog_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.mapBindings(view, 6, null, FragmentReportSuccessDialogBindingImpl.sViewsWithIds);
              FragmentReportSuccessDialogBindingImpl binding = new FragmentReportSuccessDialogBindingImpl(null, view,
                  (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[4],
                  (ConstraintLayout) bindings[0], (TextView) bindings[1]);
              binding.mDirtyFlags = -1L;
              binding.description.setTag(null);
              binding.rootProgressView.setTag(null);
              binding.title.setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException("The tag for fragment_report_success_dialog is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSMSAUTH: {
            if ("layout/fragment_sms_auth_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.mapBindings(view, 12, null, FragmentSmsAuthBindingImpl.sViewsWithIds);
              FragmentSmsAuthBindingImpl binding = new FragmentSmsAuthBindingImpl(null, view,
                  (TextView) bindings[11], (ImageView) bindings[1], (LinearLayout) bindings[10],
                  (ConstraintLayout) bindings[0], (AppCompatEditText) bindings[7], (AppCompatEditText) bindings[3],
                  (TextView) bindings[5], (RelativeLayout) bindings[4], (TextView) bindings[8],
                  (TextView) bindings[2]);
              binding.mDirtyFlags = -1L;
              binding.backButtonImageView.setTag(null);
              binding.constraintRoot.setTag(null);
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
          case  LAYOUT_FRAGMENTTAPSREGISTRATION: {
            if ("layout/fragment_taps_registration_0".equals(tag)) {
              return new FragmentTapsRegistrationBindingImpl(view);
            }
            throw new IllegalArgumentException("The tag for fragment_taps_registration is invalid. Received: " + tag);
          }
          case  LAYOUT_GENDERTYPEITEM: {
            if ("layout/gender_type_item_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.mapBindings(view, 3, null, GenderTypeItemBindingImpl.sViewsWithIds);
              GenderTypeItemBindingImpl binding = new GenderTypeItemBindingImpl(null, view, (ImageView) bindings[1],
                  (LinearLayout) bindings[0], (TextView) bindings[2]);
              binding.mDirtyFlags = -1L;
              binding.rootLayout.setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException("The tag for gender_type_item is invalid. Received: " + tag);
          }
          case  LAYOUT_HEADERLIKEITEM: {
            if ("layout/header_like_item_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.mapBindings(view, 2, null, HeaderLikeItemBindingImpl.sViewsWithIds);
              HeaderLikeItemBindingImpl binding = new HeaderLikeItemBindingImpl(null, view,
                  (ConstraintLayout) bindings[0], (TextView) bindings[1]);
              binding.mDirtyFlags = -1L;
              binding.dialogContainers.setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException("The tag for header_like_item is invalid. Received: " + tag);
          }
          case  LAYOUT_IMAGEITEM: {
            if ("layout/image_item_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.mapBindings(view, 5, null, ImageItemBindingImpl.sViewsWithIds);
              // Only the root is taken from the mapped array, so its tag can be cleared. The
              // constructor receives no mapped child views.
              ImageItemBindingImpl binding = new ImageItemBindingImpl(0, view, null);
              binding.mDirtyFlags = -1L;
              ((RelativeLayout) bindings[0]).setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException("The tag for image_item is invalid. Received: " + tag);
          }
          case  LAYOUT_IMAGEITEMNOROUND: {
            if ("layout/image_item_no_round_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.mapBindings(view, 5, null, ImageItemNoRoundBindingImpl.sViewsWithIds);
              ImageItemNoRoundBindingImpl binding = new ImageItemNoRoundBindingImpl(0, view, null);
              binding.mDirtyFlags = -1L;
              ((RelativeLayout) bindings[0]).setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException("The tag for image_item_no_round is invalid. Received: " + tag);
          }
          case  LAYOUT_IMAGEPHOTOITEM: {
            if ("layout/image_photo_item_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.mapBindings(view, 3, null, ImagePhotoItemBindingImpl.sViewsWithIds);
              ImagePhotoItemBindingImpl binding = new ImagePhotoItemBindingImpl(null, view,
                  (ConstraintLayout) bindings[0], (TouchImageView) bindings[1], (ImageView) bindings[2]);
              binding.mDirtyFlags = -1L;
              binding.container.setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException("The tag for image_photo_item is invalid. Received: " + tag);
          }
          case  LAYOUT_LANGUAGESETTINGSITEM: {
            if ("layout/language_settings_item_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.mapBindings(view, 8, null, LanguageSettingsItemBindingImpl.sViewsWithIds);
              LanguageSettingsItemBindingImpl binding = new LanguageSettingsItemBindingImpl(null, view,
                  (View) bindings[7], (View) bindings[6], (TextView) bindings[4], (TextView) bindings[3],
                  (RelativeLayout) bindings[2], (ImageView) bindings[5], (View) bindings[1]);
              binding.mDirtyFlags = -1L;
              ((LinearLayout) bindings[0]).setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException("The tag for language_settings_item is invalid. Received: " + tag);
          }
          case  LAYOUT_LIBRARYPHOTOSOURCEITEM: {
            if ("layout/library_photo_source_item_0".equals(tag)) {
              // A null views-with-ids table means only views carrying binding tags are collected.
              // Index 1 is the button and index 0 is the root.
              Object[] bindings = ViewDataBinding.mapBindings(view, 2, null, null);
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
          case  LAYOUT_LIKESLISTITEM: {
            if ("layout/likes_list_item_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.mapBindings(view, 10, null, LikesListItemBindingImpl.sViewsWithIds);
              LikesListItemBindingImpl binding = new LikesListItemBindingImpl(null, view,
                  (TopCropImageView) bindings[3], (TopCropImageView) bindings[2], (ConstraintLayout) bindings[0],
                  (TextView) bindings[8], (FrameLayout) bindings[5], (TextView) bindings[6],
                  (ProgressBar) bindings[9], (TextView) bindings[7]);
              binding.mDirtyFlags = -1L;
              binding.dialogContainers.setTag(null);
              // Stores the binding directly under the library's dataBinding tag id on the root
              // view. This is the key that DataBindingUtil.getBinding reads.
              view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException("The tag for likes_list_item is invalid. Received: " + tag);
          }
          case  LAYOUT_LOGINTYPEEMAILITEM: {
            if ("layout/login_type_email_item_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.mapBindings(view, 4, null, LoginTypeEmailItemBindingImpl.sViewsWithIds);
              LoginTypeEmailItemBindingImpl binding = new LoginTypeEmailItemBindingImpl(view,
                  (LinearLayout) bindings[1], (TextView) bindings[3], null);
              binding.mDirtyFlags = -1L;
              binding.buttonLayout.setTag(null);
              ((ConstraintLayout) bindings[0]).setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException("The tag for login_type_email_item is invalid. Received: " + tag);
          }
          case  LAYOUT_LOGINTYPEITEM: {
            if ("layout/login_type_item_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.mapBindings(view, 2, null, null);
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
          case  LAYOUT_LOGINTYPESMSITEM: {
            if ("layout/login_type_sms_item_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.mapBindings(view, 4, null, LoginTypeSmsItemBindingImpl.sViewsWithIds);
              LoginTypeSmsItemBindingImpl binding = new LoginTypeSmsItemBindingImpl(view,
                  (LinearLayout) bindings[1], (TextView) bindings[3], null);
              binding.mDirtyFlags = -1L;
              binding.buttonLayout.setTag(null);
              ((ConstraintLayout) bindings[0]).setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException("The tag for login_type_sms_item is invalid. Received: " + tag);
          }
          case  LAYOUT_LOGINTYPETEXTITEM: {
            if ("layout/login_type_text_item_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.mapBindings(view, 2, null, null);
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
          case  LAYOUT_PHOTORULEHEADERITEM: {
            if ("layout/photo_rule_header_item_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.mapBindings(view, 2, null, PhotoRuleHeaderItemBindingImpl.sViewsWithIds);
              PhotoRuleHeaderItemBindingImpl binding = new PhotoRuleHeaderItemBindingImpl(null, view,
                  (TextView) bindings[1]);
              binding.mDirtyFlags = -1L;
              ((LinearLayout) bindings[0]).setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException("The tag for photo_rule_header_item is invalid. Received: " + tag);
          }
          case  LAYOUT_PHOTORULEITEM: {
            if ("layout/photo_rule_item_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.mapBindings(view, 3, null, PhotoRuleItemBindingImpl.sViewsWithIds);
              PhotoRuleItemBindingImpl binding = new PhotoRuleItemBindingImpl(null, view, (ImageView) bindings[1],
                  (TextView) bindings[2]);
              binding.mDirtyFlags = -1L;
              ((LinearLayout) bindings[0]).setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException("The tag for photo_rule_item is invalid. Received: " + tag);
          }
          case  LAYOUT_PREMIUMRULEITEM: {
            if ("layout/premium_rule_item_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.mapBindings(view, 6, null, PremiumRuleItemBindingImpl.sViewsWithIds);
              PremiumRuleItemBindingImpl binding = new PremiumRuleItemBindingImpl(null, view, (TextView) bindings[3],
                  (ImageView) bindings[1], (Button) bindings[5], (TextView) bindings[4], (TextView) bindings[2]);
              binding.mDirtyFlags = -1L;
              ((LinearLayout) bindings[0]).setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException("The tag for premium_rule_item is invalid. Received: " + tag);
          }
          case  LAYOUT_REMOVEACCOUNTSOURCEITEM: {
            if ("layout/remove_account_source_item_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.mapBindings(view, 2, null, null);
              RemoveAccountSourceItemBindingImpl binding = new RemoveAccountSourceItemBindingImpl(null, view,
                  (MaterialButton) bindings[1]);
              binding.mDirtyFlags = -1L;
              binding.button.setTag(null);
              ((ConstraintLayout) bindings[0]).setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException("The tag for remove_account_source_item is invalid. Received: " + tag);
          }
          case  LAYOUT_REPORTLISTITEM: {
            if ("layout/report_list_item_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.mapBindings(view, 3, null, ReportListItemBindingImpl.sViewsWithIds);
              ReportListItemBindingImpl binding = new ReportListItemBindingImpl(null, view, (ImageView) bindings[2],
                  (TextView) bindings[1]);
              binding.mDirtyFlags = -1L;
              ((ConstraintLayout) bindings[0]).setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException("The tag for report_list_item is invalid. Received: " + tag);
          }
          case  LAYOUT_REWORKEDSUBSCRIPTION: {
            if ("layout/reworked_subscription_0".equals(tag)) {
              return new ReworkedSubscriptionBindingImpl(view);
            }
            throw new IllegalArgumentException("The tag for reworked_subscription is invalid. Received: " + tag);
          }
          case  LAYOUT_SECONDSUBEXPRESSITEM: {
            if ("layout/second_sub_express_item_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.mapBindings(view, 29, null, SecondSubExpressItemBindingImpl.sViewsWithIds);
              SecondSubExpressItemBindingImpl binding = new SecondSubExpressItemBindingImpl(null, view,
                  (ConstraintLayout) bindings[0]);
              binding.mDirtyFlags = -1L;
              binding.containerTransition.setTag(null);
              // Same direct tag store as in the likes list case. It must come before invalidateAll
              // so that a lookup during binding can find the binding.
              view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException("The tag for second_sub_express_item is invalid. Received: " + tag);
          }
          case  LAYOUT_SECONDSUBITEM: {
            if ("layout/second_sub_item_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.mapBindings(view, 28, null, SecondSubItemBindingImpl.sViewsWithIds);
              SecondSubItemBindingImpl binding = new SecondSubItemBindingImpl(null, view,
                  (ConstraintLayout) bindings[0]);
              binding.mDirtyFlags = -1L;
              binding.containerTransition.setTag(null);
              view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException("The tag for second_sub_item is invalid. Received: " + tag);
          }
          case  LAYOUT_THIRDSUBEXPRESSITEM: {
            if ("layout/third_sub_express_item_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.mapBindings(view, 29, null, ThirdSubExpressItemBindingImpl.sViewsWithIds);
              ThirdSubExpressItemBindingImpl binding = new ThirdSubExpressItemBindingImpl(null, view,
                  (ConstraintLayout) bindings[0]);
              binding.mDirtyFlags = -1L;
              binding.containerTransition.setTag(null);
              view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException("The tag for third_sub_express_item is invalid. Received: " + tag);
          }
          case  LAYOUT_THIRDSUBITEM: {
            if ("layout/third_sub_item_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.mapBindings(view, 28, null, ThirdSubItemBindingImpl.sViewsWithIds);
              ThirdSubItemBindingImpl binding = new ThirdSubItemBindingImpl(null, view,
                  (ConstraintLayout) bindings[0]);
              binding.mDirtyFlags = -1L;
              binding.containerTransition.setTag(null);
              view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException("The tag for third_sub_item is invalid. Received: " + tag);
          }
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty view array yields null instead of indexing views[0].
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. It must be non-null for a known layout id.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two dependency mappers added below. These mappers are consulted for
    // layout ids that this class does not map.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.yalantis.ucrop.DataBinderMapperImpl());
    return result;
  }
}
