/*
 * Holds a flat table of named int constants, with values running upward by exactly one from
 * 2131296256 for ALT to 2131296875 for yView, so no two names share a value. Nothing here runs or
 * keeps state at run time. Every member is a public static final int set from a literal, so each
 * is a compile-time constant that the Java compiler copies into any class that reads it. Callers
 * can therefore use the names wherever a constant expression is required, such as switch case
 * labels, as well as in ordinary == comparisons.
 */
package unnamed;

/**
 * The class is final and declares no constructor, so the compiler supplies a public no-argument
 * one; an instance would carry no state, and members are read through the class name, as in
 * ViewIds2.toolbar. Reading one of these constant fields does not trigger initialisation of this
 * class, because the value is already fixed in the reading class's own compiled code.
 */
public final class ViewIds2 {
  /**
   * ALT holds the lowest value. From here on, each constant is one more than the one above it, so
   * a constant's distance from 2131296256 gives its position counting from zero. For example,
   * ghost_view is 2131296512, which is 256 past ALT, so it is the 257th entry.
   */
  public static final int ALT = 2131296256;

  public static final int CTRL = 2131296257;

  public static final int FUNCTION = 2131296258;

  public static final int GdprNewUserActivityTitle = 2131296259;

  public static final int META = 2131296260;

  /**
   * Names are case-sensitive, so a reference has to match the upper-case spelling of SHIFT, CTRL,
   * META and the rest exactly. A lower-case form such as ctrl names no field in this class and
   * fails to compile rather than resolving to 2131296257.
   */
  public static final int SHIFT = 2131296261;

  public static final int SYM = 2131296262;

  /**
   * ScrollingTabsLayout (2131296263) and scrollingTabHost (2131296757) are separate constants with
   * different values. Choosing one where the other was intended still compiles but yields a
   * different number.
   */
  public static final int ScrollingTabsLayout = 2131296263;

  /**
   * Where a name sits in this listing has no effect on behaviour; only the literal assigned to it
   * matters. A class compiled against this name holds 2131296264, and that number stays unchanged
   * even if lines are moved around.
   */
  public static final int mitavikAppsTitleTextView = 2131296264;

  public static final int mitavikBlogTextView = 2131296265;

  public static final int aboutTextView = 2131296266;

  public static final int about_build = 2131296267;

  /**
   * about_build (2131296267) and about_build_text_view (2131296268) are neighbours in value but
   * are two distinct identifiers. Code that compares against one will not match the other.
   */
  public static final int about_build_text_view = 2131296268;

  public static final int about_label_copyrights = 2131296269;

  public static final int about_version = 2131296270;

  public static final int acceptAnalyticsButton = 2131296271;

  public static final int acceptButton = 2131296272;

  public static final int accountCloseIV = 2131296273;

  public static final int accountDescriptionATV = 2131296274;

  public static final int accountLoginButton = 2131296275;

  public static final int accountSV = 2131296276;

  public static final int accountSpace = 2131296277;

  public static final int accountTitleATV = 2131296278;

  public static final int accountTopImageAIV = 2131296279;

  public static final int action0 = 2131296280;

  public static final int action_auto_crop = 2131296281;

  public static final int action_bar = 2131296282;

  public static final int action_bar_activity_content = 2131296283;

  public static final int action_bar_container = 2131296284;

  public static final int action_bar_root = 2131296285;

  public static final int action_bar_spinner = 2131296286;

  public static final int action_bar_subtitle = 2131296287;

  public static final int action_bar_title = 2131296288;

  public static final int action_container = 2131296289;

  public static final int action_content_sort = 2131296290;

  public static final int action_context_bar = 2131296291;

  public static final int action_divider = 2131296292;

  public static final int action_done = 2131296293;

  public static final int action_image = 2131296294;

  public static final int action_menu_divider = 2131296295;

  public static final int action_menu_presenter = 2131296296;

  public static final int action_mode_bar = 2131296297;

  public static final int action_mode_bar_stub = 2131296298;

  public static final int action_mode_close_button = 2131296299;

  public static final int action_text = 2131296300;

  public static final int action_to_fill_size = 2131296301;

  public static final int actions = 2131296302;

  public static final int activity_about_end_user_license_agreement_link_button = 2131296303;

  public static final int activity_about_legal_info_link_button = 2131296304;

  public static final int activity_about_privacy_notice_link_button = 2131296305;

  public static final int activity_chooser_view_content = 2131296306;

  public static final int activity_contacts_free_card_count_text_view = 2131296307;

  public static final int activity_contacts_premium_button = 2131296308;

  public static final int activity_contacts_premium_offer_linear_layout = 2131296309;

  public static final int activity_deeplinks_catcher = 2131296310;

  public static final int activity_root = 2131296311;

  public static final int activity_store_toolbar = 2131296312;

  public static final int add = 2131296313;

  public static final int addFieldsToExportMenuItem = 2131296314;

  public static final int addSalesforceFieldEmptyTextView = 2131296315;

  public static final int addSalesforceFieldMenuItem = 2131296316;

  public static final int addSalesforceFieldRecyclerView = 2131296317;

  public static final int addSalesforceFieldToolbar = 2131296318;

  public static final int adjust_height = 2131296319;

  public static final int adjust_width = 2131296320;

  public static final int adsCheckbox = 2131296321;

  public static final int adsReminderRB = 2131296322;

  public static final int adsTextView = 2131296323;

  public static final int agreeAndContinueButton = 2131296324;

  public static final int alertTitle = 2131296325;

  public static final int alignBounds = 2131296326;

  public static final int alignMargins = 2131296327;

  public static final int all = 2131296328;

  public static final int allAlbumsTextView = 2131296329;

  public static final int allLanguagesView = 2131296330;

  public static final int always = 2131296331;

  public static final int analyticsAcceptedTextView = 2131296332;

  /**
   * analyticsAcceptedTextView2 is one above analyticsAcceptedTextView (2131296333 against
   * 2131296332). The trailing digit is part of the name, and the two are not interchangeable.
   */
  public static final int analyticsAcceptedTextView2 = 2131296333;

  public static final int analyticsCheckbox = 2131296334;

  public static final int analyticsReminderRB = 2131296335;

  public static final int analyticsTextView = 2131296336;

  public static final int appBarLayout = 2131296337;

  public static final int async = 2131296338;

  public static final int auto = 2131296339;

  public static final int autoCaptureButton = 2131296340;

  public static final int backButton = 2131296341;

  public static final int back_image_group = 2131296342;

  public static final int bar_landscape = 2131296343;

  public static final int bar_portrait = 2131296344;

  public static final int basic = 2131296345;

  public static final int bcrFieldTextView = 2131296346;

  public static final int bcrFieldTypeTextView = 2131296347;

  public static final int bcrTitleTextView = 2131296348;

  public static final int beginning = 2131296349;

  public static final int blocking = 2131296350;

  public static final int booleanFieldSwitch = 2131296351;

  public static final int bottom = 2131296352;

  public static final int bottomGuideline = 2131296353;

  public static final int bottomLayoutFL = 2131296354;

  public static final int brainIconImageView = 2131296355;

  public static final int btn_add_back_image = 2131296356;

  public static final int btn_cancel = 2131296357;

  public static final int btn_delete_back_image = 2131296358;

  public static final int btn_rotate_right_back_image = 2131296359;

  public static final int bucketDetailsLayout = 2131296360;

  public static final int bucketImageItemCardLayout = 2131296361;

  public static final int bucketImageItemContentLayout = 2131296362;

  public static final int bucketImageLoadingItemLayout = 2131296363;

  public static final int bucketItemCardLayout = 2131296364;

  public static final int bucketItemContentLayout = 2131296365;

  public static final int bucketSpinnerItemLayout = 2131296366;

  public static final int bucket_loader = 2131296367;

  public static final int bucketsSpinnerView = 2131296368;

  public static final int buckets_loader = 2131296369;

  public static final int businessCardImagePreview = 2131296370;

  public static final int buttonBarBorderView = 2131296371;

  public static final int buttonLayout = 2131296372;

  public static final int buttonPanel = 2131296373;

  public static final int button_accept = 2131296374;

  public static final int button_action_cancel = 2131296375;

  public static final int button_action_done = 2131296376;

  public static final int button_action_save = 2131296377;

  public static final int button_action_sync = 2131296378;

  public static final int button_add = 2131296379;

  public static final int button_add_field = 2131296380;

  public static final int button_open_photo = 2131296381;

  public static final int button_refuse = 2131296382;

  public static final int button_remove = 2131296383;

  public static final int button_take_photo = 2131296384;

  public static final int button_type = 2131296385;

  public static final int camera_preview = 2131296386;

  /**
   * Several similarly named constants carry different numbers: cancelButton is 2131296387,
   * btn_cancel is 2131296357, button_action_cancel is 2131296375 and cancel_action is 2131296390.
   * A comparison written with one of them matches only that exact value.
   */
  public static final int cancelButton = 2131296387;

  public static final int cancelIconIV = 2131296388;

  public static final int cancelPurchase = 2131296389;

  public static final int cancel_action = 2131296390;

  public static final int captureView = 2131296391;

  public static final int captureViewCenterGuideline = 2131296392;

  public static final int cardFrameLayout = 2131296393;

  public static final int cardImageView = 2131296394;

  public static final int cardSalesforceExported = 2131296395;

  public static final int cardView = 2131296396;

  public static final int center = 2131296397;

  public static final int centerGuideline = 2131296398;

  public static final int center_horizontal = 2131296399;

  public static final int center_vertical = 2131296400;

  public static final int chains = 2131296401;

  public static final int changeLanguagesButton = 2131296402;

  public static final int check_save_choice = 2131296403;

  /**
   * checkbox (2131296404), checkboxLayout (2131296405), checkboxView (2131296406) and
   * checkbox_select_file (2131296407) are four consecutive but separate values. contact_checkbox
   * sits apart at 2131296417.
   */
  public static final int checkbox = 2131296404;

  public static final int checkboxLayout = 2131296405;

  public static final int checkboxView = 2131296406;

  public static final int checkbox_select_file = 2131296407;

  public static final int chosenLanguagesView = 2131296408;

  public static final int chronometer = 2131296409;

  public static final int clipView = 2131296410;

  public static final int clip_horizontal = 2131296411;

  public static final int clip_vertical = 2131296412;

  public static final int closeImageView = 2131296413;

  public static final int collapseActionView = 2131296414;

  public static final int constraintLayout = 2131296415;

  public static final int contactUsTextView = 2131296416;

  public static final int contact_checkbox = 2131296417;

  public static final int contact_data = 2131296418;

  public static final int contact_name = 2131296419;

  public static final int contact_organization_company_name = 2131296420;

  public static final int contact_organization_job_title = 2131296421;

  public static final int contacts_listview = 2131296422;

  public static final int container = 2131296423;

  /**
   * Because content is a constant variable, a class that reads ViewIds2.content stores the literal
   * 2131296424 in its own compiled code. A changed number here reaches that class only after that
   * class is itself recompiled; until then it keeps comparing against the old value.
   */
  public static final int content = 2131296424;

  public static final int contentFrameLayout = 2131296425;

  public static final int contentLL = 2131296426;

  public static final int contentPanel = 2131296427;

  public static final int contentScrollView = 2131296428;

  public static final int continueButton = 2131296429;

  public static final int coordinator = 2131296430;

  public static final int crop_content = 2131296431;

  public static final int custom = 2131296432;

  public static final int customOcrPromoUrl = 2131296433;

  public static final int customOcrServerUrlRB = 2131296434;

  public static final int customOldLogin = 2131296435;

  public static final int customPanel = 2131296436;

  public static final int customSyncServerUrlRB = 2131296437;

  public static final int customSyncUrl = 2131296438;

  public static final int dark = 2131296439;

  public static final int dateAddedView = 2131296440;

  public static final int debugFreezeTimeDialogCB = 2131296441;

  public static final int debugShowWhatsNewDialogCB = 2131296442;

  public static final int decor_content_parent = 2131296443;

  public static final int defaultServerRB = 2131296444;

  public static final int defaultSyncServerRB = 2131296445;

  public static final int default_activity_button = 2131296446;

  public static final int deleteMappingButton = 2131296447;

  public static final int descriptionATV = 2131296448;

  public static final int descriptionView = 2131296449;

  public static final int design_bottom_sheet = 2131296450;

  public static final int design_menu_item_action_area = 2131296451;

  public static final int design_menu_item_action_area_stub = 2131296452;

  public static final int design_menu_item_text = 2131296453;

  public static final int design_navigation_view = 2131296454;

  public static final int disableHome = 2131296455;

  public static final int divider = 2131296456;

  public static final int doneButton = 2131296457;

  public static final int edit_entry_field = 2131296458;

  public static final int edit_query = 2131296459;

  public static final int edit_text = 2131296460;

  public static final int editor = 2131296461;

  public static final int edittext_key_search = 2131296462;

  public static final int emailReminderRB = 2131296463;

  public static final int emptyDescriptionView = 2131296464;

  public static final int emptyImageView = 2131296465;

  public static final int emptyLayout = 2131296466;

  public static final int emptyTextView = 2131296467;

  public static final int emptyTitleView = 2131296468;

  public static final int empty_contacts = 2131296469;

  public static final int end = 2131296470;

  public static final int end_padder = 2131296471;

  public static final int enterAlways = 2131296472;

  public static final int enterAlwaysCollapsed = 2131296473;

  public static final int errorTextView = 2131296474;

  public static final int eulaAndPrivacyPolicyCheckbox = 2131296475;

  public static final int eulaAndPrivacyPolicyTextView = 2131296476;

  public static final int eula_checkbox = 2131296477;

  public static final int eula_textview = 2131296478;

  public static final int exitUntilCollapsed = 2131296479;

  public static final int expand_activities_button = 2131296480;

  public static final int expanded_menu = 2131296481;

  public static final int exportMenuItem = 2131296482;

  public static final int exportValueEditText = 2131296483;

  public static final int faqTextView = 2131296484;

  public static final int fieldAndValueRecyclerView = 2131296485;

  public static final int fieldAndValueToolbar = 2131296486;

  public static final int fill = 2131296487;

  public static final int fill_horizontal = 2131296488;

  public static final int fill_vertical = 2131296489;

  public static final int findUsOnFacebookTextView = 2131296490;

  public static final int find_in_button = 2131296491;

  public static final int fineReaderTextView = 2131296492;

  public static final int fixed = 2131296493;

  public static final int flashlightButton = 2131296494;

  public static final int flavorLayout = 2131296495;

  public static final int folderImageView = 2131296496;

  public static final int followUsOnTwitterTextView = 2131296497;

  public static final int forceCrashCB = 2131296498;

  public static final int forever = 2131296499;

  public static final int fragmentAccountLayout = 2131296500;

  public static final int fragmentBucketImagesLayout = 2131296501;

  public static final int fragmentBucketsLayout = 2131296502;

  public static final int fragment_store_features_recyclerview = 2131296503;

  public static final int frameLayout = 2131296504;

  public static final int gallery_action_content_sort_by_date = 2131296505;

  public static final int gallery_action_content_sort_by_name = 2131296506;

  public static final int gallery_action_done = 2131296507;

  public static final int gdprDialogContentTV = 2131296508;

  public static final int gdprDialogHeaderIV = 2131296509;

  public static final int gdprDialogTitleTV = 2131296510;

  public static final int gdprNewUserActivityMessage = 2131296511;

  public static final int ghost_view = 2131296512;

  public static final int group = 2131296513;

  public static final int group_button = 2131296514;

  public static final int group_container = 2131296515;

  public static final int group_header = 2131296516;

  public static final int group_label = 2131296517;

  public static final int groups_listview = 2131296518;

  public static final int guideline = 2131296519;

  public static final int headerImageView = 2131296520;

  public static final int hintTextView = 2131296521;

  public static final int home = 2131296522;

  public static final int homeAsUp = 2131296523;

  public static final int horizontal = 2131296524;

  public static final int icon = 2131296525;

  public static final int icon_group = 2131296526;

  public static final int icon_lite = 2131296527;

  public static final int icon_only = 2131296528;

  public static final int ifRoom = 2131296529;

  public static final int image = 2131296530;

  public static final int imageAIV = 2131296531;

  public static final int imageCountView = 2131296532;

  public static final int imageView = 2131296533;

  public static final int image_account_icon = 2131296534;

  public static final int image_contact = 2131296535;

  public static final int image_contact_container = 2131296536;

  public static final int image_contact_salesforce_exported = 2131296537;

  public static final int image_preview = 2131296538;

  /**
   * image_view (2131296539) and imageView (2131296533) differ only by underscore and capital
   * letter, yet they are six apart in value. image and imageAIV (2131296530 and 2131296531) are
   * further distinct entries nearby.
   */
  public static final int image_view = 2131296539;

  public static final int imageview_action_sms = 2131296540;

  public static final int importFromGalleryButton = 2131296541;

  public static final int include = 2131296542;

  public static final int info = 2131296543;

  public static final int innerConstraintLayout = 2131296544;

  public static final int interestItemCardView = 2131296545;

  public static final int interestItemLoadingLayout = 2131296546;

  public static final int italic = 2131296547;

  public static final int item_touch_helper_previous_elevation = 2131296548;

  public static final int iv_card_back = 2131296549;

  public static final int kloudlessSignInProgressContainer = 2131296550;

  public static final int kloudlessWebView = 2131296551;

  public static final int label = 2131296552;

  public static final int labelNewView = 2131296553;

  public static final int label_mitavik = 2131296554;

  public static final int label_adress = 2131296555;

  public static final int label_adress_layout = 2131296556;

  public static final int label_contact_company_name = 2131296557;

  public static final int label_contact_job_title = 2131296558;

  public static final int label_contact_name = 2131296559;

  public static final int label_contacts_count = 2131296560;

  public static final int label_email_layout = 2131296561;

  public static final int label_email_type = 2131296562;

  public static final int label_email_value = 2131296563;

  public static final int label_file_date = 2131296564;

  public static final int label_file_name = 2131296565;

  public static final int label_first_account_line = 2131296566;

  public static final int label_group_name = 2131296567;

  public static final int label_phone_type = 2131296568;

  public static final int label_phone_value = 2131296569;

  public static final int label_progress = 2131296570;

  public static final int label_second_account_line = 2131296571;

  public static final int label_website_layout = 2131296572;

  public static final int label_website_type = 2131296573;

  public static final int label_website_value = 2131296574;

  public static final int languageCodeView = 2131296575;

  public static final int languageNameView = 2131296576;

  public static final int largeLabel = 2131296577;

  public static final int largeLogoImageView = 2131296578;

  /**
   * The 24 names beginning layout_activity_store_ take the unbroken stretch 2131296579 to
   * 2131296602. They are followed directly by layout_store_price_view_content_container at
   * 2131296603.
   */
  public static final int layout_activity_store_buy_button = 2131296579;

  public static final int layout_activity_store_discount = 2131296580;

  public static final int layout_activity_store_features_container = 2131296581;

  public static final int layout_activity_store_features_tab_layout = 2131296582;

  public static final int layout_activity_store_features_view_pager = 2131296583;

  public static final int layout_activity_store_ic_close_image_view = 2131296584;

  public static final int layout_activity_store_ic_faq_image_view = 2131296585;

  public static final int layout_activity_store_inventory_loading_error_container = 2131296586;

  public static final int layout_activity_store_inventory_loading_error_primary_text_view = 2131296587;

  public static final int layout_activity_store_inventory_loading_error_secondary_text_view = 2131296588;

  public static final int layout_activity_store_inventory_loading_progress_bar = 2131296589;

  public static final int layout_activity_store_premium_activated_container = 2131296590;

  public static final int layout_activity_store_premium_activated_primary_text_view = 2131296591;

  public static final int layout_activity_store_premium_activated_secondary_text_view = 2131296592;

  public static final int layout_activity_store_purchase_state_container = 2131296593;

  public static final int layout_activity_store_recycler_view = 2131296594;

  public static final int layout_activity_store_recycler_view_container = 2131296595;

  public static final int layout_activity_store_regular_price_text_view = 2131296596;

  public static final int layout_activity_store_regular_subtitle_view = 2131296597;

  public static final int layout_activity_store_regular_title_view = 2131296598;

  public static final int layout_activity_store_separator_view = 2131296599;

  public static final int layout_activity_store_smartphone = 2131296600;

  public static final int layout_activity_store_try_again_button = 2131296601;

  public static final int layout_activity_store_welcome_text_container = 2131296602;

  public static final int layout_store_price_view_content_container = 2131296603;

  public static final int learnFeaturesTextView = 2131296604;

  public static final int left = 2131296605;

  public static final int left_part = 2131296606;

  public static final int light = 2131296607;

  public static final int line1 = 2131296608;

  public static final int line3 = 2131296609;

  public static final int lingvoTextView = 2131296610;

  public static final int listMode = 2131296611;

  public static final int list_item = 2131296612;

  public static final int lockedView = 2131296613;

  public static final int login_edit = 2131296614;

  public static final int mailFl = 2131296615;

  public static final int mainCL = 2131296616;

  public static final int mappingTitleBottomGuideline = 2131296617;

  public static final int masked = 2131296618;

  public static final int media_actions = 2131296619;

  /**
   * The names starting menu_ run from menu_add at 2131296620 to menu_support at 2131296643, which
   * is 24 consecutive values. Because all of them are distinct constants, a single switch can list
   * any of them as case labels. If two were ever given the same number, such a switch would fail
   * to compile with a duplicate label.
   */
  public static final int menu_add = 2131296620;

  public static final int menu_delete = 2131296621;

  public static final int menu_edit = 2131296622;

  public static final int menu_edit_groups = 2131296623;

  public static final int menu_edit_in_menu = 2131296624;

  public static final int menu_export = 2131296625;

  public static final int menu_help = 2131296626;

  public static final int menu_import = 2131296627;

  public static final int menu_item_about = 2131296628;

  public static final int menu_item_settings = 2131296629;

  public static final int menu_make_first = 2131296630;

  public static final int menu_move = 2131296631;

  public static final int menu_move_down = 2131296632;

  public static final int menu_move_to = 2131296633;

  public static final int menu_move_to_group = 2131296634;

  public static final int menu_move_up = 2131296635;

  public static final int menu_products = 2131296636;

  public static final int menu_rate = 2131296637;

  public static final int menu_rename = 2131296638;

  public static final int menu_save_to_contacts = 2131296639;

  public static final int menu_send = 2131296640;

  public static final int menu_send_in_menu = 2131296641;

  public static final int menu_sort = 2131296642;

  public static final int menu_support = 2131296643;

  public static final int message = 2131296644;

  public static final int middle = 2131296645;

  public static final int mini = 2131296646;

  public static final int more_layout = 2131296647;

  public static final int multiply = 2131296648;

  public static final int navigation_header_container = 2131296649;

  public static final int need_permission_hint_message = 2131296650;

  public static final int need_permission_hint_title = 2131296651;

  public static final int need_permissions_hint_view = 2131296652;

  public static final int nestedScrollView = 2131296653;

  public static final int neuralNetworkHintItemView = 2131296654;

  public static final int neuralNetworkHintOverlayLayout = 2131296655;

  public static final int neuralNetworkItemLayout = 2131296656;

  public static final int never = 2131296657;

  public static final int newMainOcrServerRB = 2131296658;

  public static final int nextButton = 2131296659;

  public static final int none = 2131296660;

  public static final int normal = 2131296661;

  public static final int notification_background = 2131296662;

  public static final int notification_main_column = 2131296663;

  public static final int notification_main_column_container = 2131296664;

  public static final int ocrServerRG = 2131296665;

  public static final int ocrTestOneRB = 2131296666;

  public static final int ocrTestSecondRB = 2131296667;

  public static final int okButton = 2131296668;

  public static final int onboardingExtraContentAIV = 2131296669;

  public static final int onboardingMainLL = 2131296670;

  public static final int orderId = 2131296671;

  public static final int packed = 2131296672;

  public static final int pageIndicator = 2131296673;

  public static final int pager = 2131296674;

  public static final int parallax = 2131296675;

  public static final int parent = 2131296676;

  public static final int parentPanel = 2131296677;

  public static final int parent_matrix = 2131296678;

  public static final int password_edit = 2131296679;

  public static final int permissionsDeniedView = 2131296680;

  public static final int pickBcrValueRadioGroup = 2131296681;

  public static final int pickBcrValueToolbar = 2131296682;

  public static final int pin = 2131296683;

  public static final int poweredByView = 2131296684;

  public static final int preSignInButton = 2131296685;

  public static final int preSignInProgressBar = 2131296686;

  public static final int preSignInTextView = 2131296687;

  public static final int preSignInToolbar = 2131296688;

  public static final int preSignTitleTextView = 2131296689;

  public static final int preference_account = 2131296690;

  public static final int premiumAccountTextView = 2131296691;

  public static final int preview = 2131296692;

  public static final int privacy_checkbox = 2131296693;

  public static final int privacy_textview = 2131296694;

  public static final int progress = 2131296695;

  /**
   * progressBar (2131296696) sits between progress (2131296695) and progress_bar (2131296697).
   * These three spellings are separate constants, so swapping one for another still compiles but
   * produces a different number.
   */
  public static final int progressBar = 2131296696;

  public static final int progress_bar = 2131296697;

  public static final int progress_circular = 2131296698;

  public static final int progress_horizontal = 2131296699;

  public static final int progress_loading = 2131296700;

  public static final int progress_number = 2131296701;

  public static final int progress_percent = 2131296702;

  public static final int promocodeEditText = 2131296703;

  public static final int promocodeTextInputLayout = 2131296704;

  public static final int radio = 2131296705;

  public static final int radioGroupTitleTextView = 2131296706;

  public static final int rateUsTextView = 2131296707;

  public static final int rating_bar = 2131296708;

  public static final int recaptureButton = 2131296709;

  public static final int recognitionQualityDialogCB = 2131296710;

  public static final int recommendToFriendTextView = 2131296711;

  public static final int recyclerView = 2131296712;

  public static final int refresh_contacts = 2131296713;

  public static final int reminderRG = 2131296714;

  public static final int repeat_password_edit = 2131296715;

  public static final int requestPermissionsButton = 2131296716;

  public static final int requiredSalesforceFieldTextView = 2131296717;

  /**
   * The twelve names beginning rescanMigration occupy 2131296718 through 2131296729 without a
   * break. They run from rescanMigrationAcceptButton here to rescanMigrationSuccessTV.
   */
  public static final int rescanMigrationAcceptButton = 2131296718;

  public static final int rescanMigrationAllowTV = 2131296719;

  public static final int rescanMigrationDeclineButton = 2131296720;

  public static final int rescanMigrationInterruptAcceptButton = 2131296721;

  public static final int rescanMigrationInterruptButton = 2131296722;

  public static final int rescanMigrationInterruptTV = 2131296723;

  public static final int rescanMigrationPrePB = 2131296724;

  public static final int rescanMigrationProgressBar = 2131296725;

  public static final int rescanMigrationProgressTV = 2131296726;

  public static final int rescanMigrationSuccessButton = 2131296727;

  public static final int rescanMigrationSuccessIV = 2131296728;

  public static final int rescanMigrationSuccessTV = 2131296729;

  public static final int resetMappingMenuItem = 2131296730;

  public static final int reset_password = 2131296731;

  public static final int resultPreview = 2131296732;

  public static final int right = 2131296733;

  public static final int rightView = 2131296734;

  public static final int right_icon = 2131296735;

  public static final int right_part = 2131296736;

  public static final int right_side = 2131296737;

  public static final int salesforceBackgroundView = 2131296738;

  public static final int salesforceExportContainer = 2131296739;

  public static final int salesforceFieldBooleanTextView = 2131296740;

  public static final int salesforceFieldTextView = 2131296741;

  public static final int salesforceMappingBackground = 2131296742;

  public static final int salesforceNameTextView = 2131296743;

  public static final int salesforceTitleTextView = 2131296744;

  public static final int salesforce_arrow = 2131296745;

  public static final int saveBcrValueMenuItem = 2131296746;

  public static final int saveTextValueMenuItem = 2131296747;

  public static final int save_image_matrix = 2131296748;

  public static final int save_non_transition_alpha = 2131296749;

  public static final int save_scale_type = 2131296750;

  public static final int screen = 2131296751;

  public static final int scroll = 2131296752;

  public static final int scrollIndicatorDown = 2131296753;

  public static final int scrollIndicatorUp = 2131296754;

  public static final int scrollView = 2131296755;

  public static final int scrollable = 2131296756;

  /**
   * scrollingTabHost starts with a lower-case letter and is a different field from
   * ScrollingTabsLayout near the top, whose value is 2131296263.
   */
  public static final int scrollingTabHost = 2131296757;

  public static final int search_badge = 2131296758;

  public static final int search_bar = 2131296759;

  public static final int search_button = 2131296760;

  public static final int search_close_btn = 2131296761;

  public static final int search_edit_frame = 2131296762;

  public static final int search_go_btn = 2131296763;

  public static final int search_mag_icon = 2131296764;

  public static final int search_plate = 2131296765;

  public static final int search_src_text = 2131296766;

  public static final int search_voice_btn = 2131296767;

  public static final int second_line_view = 2131296768;

  public static final int seeAllButton = 2131296769;

  public static final int select_dialog_listview = 2131296770;

  public static final int separator_primary = 2131296771;

  public static final int separator_secondary = 2131296772;

  public static final int sepatare_sync = 2131296773;

  public static final int shortcut = 2131296774;

  public static final int showCustom = 2131296775;

  public static final int showHome = 2131296776;

  public static final int showTitle = 2131296777;

  public static final int signOutMenuItem = 2131296778;

  public static final int skipAnalyticsButton = 2131296779;

  public static final int smallLabel = 2131296780;

  public static final int snackbar_action = 2131296781;

  public static final int snackbar_text = 2131296782;

  public static final int snap = 2131296783;

  public static final int social_icon = 2131296784;

  public static final int social_name = 2131296785;

  public static final int spacer = 2131296786;

  public static final int split_action_bar = 2131296787;

  public static final int spread = 2131296788;

  public static final int spread_inside = 2131296789;

  public static final int src_atop = 2131296790;

  public static final int src_in = 2131296791;

  public static final int src_over = 2131296792;

  public static final int standard = 2131296793;

  public static final int standartReminderRB = 2131296794;

  public static final int start = 2131296795;

  public static final int status_bar_latest_event_content = 2131296796;

  public static final int store_feature_description_text = 2131296797;

  public static final int store_feature_icon = 2131296798;

  public static final int store_feature_text = 2131296799;

  public static final int store_pad_600_portrait = 2131296800;

  public static final int store_pad_landscape = 2131296801;

  public static final int submenuarrow = 2131296802;

  public static final int submitPromocode = 2131296803;

  public static final int submit_area = 2131296804;

  public static final int syncServerRG = 2131296805;

  public static final int syncServerUrlTitleTV = 2131296806;

  public static final int syncTestOneRB = 2131296807;

  public static final int syncTestSecondRB = 2131296808;

  public static final int syncTestThirdRB = 2131296809;

  public static final int sync_panel = 2131296810;

  public static final int sync_progress = 2131296811;

  public static final int sync_progress_layout = 2131296812;

  public static final int sync_status = 2131296813;

  public static final int tabMode = 2131296814;

  public static final int tab_icon = 2131296815;

  public static final int tab_item = 2131296816;

  public static final int tag_transition_group = 2131296817;

  public static final int text = 2131296818;

  /**
   * text (2131296818), text1 (2131296819) and text2 (2131296820) form one group. text_1
   * (2131296826) and text_2 (2131296827) differ from text1 and text2 only by the underscore, yet
   * carry different values.
   */
  public static final int text1 = 2131296819;

  public static final int text2 = 2131296820;

  public static final int textGrabberTextView = 2131296821;

  public static final int textSpacerNoButtons = 2131296822;

  public static final int textSpacerNoTitle = 2131296823;

  /**
   * textView22 and textView3 are plain names whose digits carry no numeric meaning. Their values,
   * 2131296824 and 2131296825, come from their place in the run, not from those digits.
   */
  public static final int textView22 = 2131296824;

  public static final int textView3 = 2131296825;

  public static final int text_1 = 2131296826;

  public static final int text_2 = 2131296827;

  public static final int text_input_password_toggle = 2131296828;

  public static final int textinput_counter = 2131296829;

  public static final int textinput_error = 2131296830;

  public static final int time = 2131296831;

  public static final int title = 2131296832;

  public static final int titleATV = 2131296833;

  public static final int titleDivider = 2131296834;

  public static final int titleDividerNoCustom = 2131296835;

  public static final int titleDividerTop = 2131296836;

  public static final int titleView = 2131296837;

  public static final int title_container = 2131296838;

  public static final int title_template = 2131296839;

  public static final int toolbar = 2131296840;

  public static final int toolbarTextView = 2131296841;

  public static final int toolbarTitleView = 2131296842;

  public static final int top = 2131296843;

  public static final int topPanel = 2131296844;

  public static final int touch_outside = 2131296845;

  public static final int transition_current_scene = 2131296846;

  public static final int transition_layout_save = 2131296847;

  public static final int transition_position = 2131296848;

  public static final int transition_scene_layoutid_cache = 2131296849;

  public static final int transition_transform = 2131296850;

  public static final int triangle = 2131296851;

  public static final int tv_back_image_group_label = 2131296852;

  public static final int tv_notes_text = 2131296853;

  public static final int uic_image_capture_boundary_view = 2131296854;

  public static final int uic_image_capture_capture_image_manually_button = 2131296855;

  public static final int uic_image_capture_flashlight = 2131296856;

  public static final int uic_image_capture_hint_text_view = 2131296857;

  public static final int underline = 2131296858;

  public static final int uniform = 2131296859;

  public static final int up = 2131296860;

  public static final int useLogo = 2131296861;

  public static final int vatWarningTextView = 2131296862;

  public static final int vertical = 2131296863;

  public static final int viewPager = 2131296864;

  public static final int view_offset_helper = 2131296865;

  public static final int view_pager_indicator = 2131296866;

  public static final int visible = 2131296867;

  /**
   * vp_image_pager (2131296868), viewPager (2131296864) and pager (2131296674) are three unrelated
   * constants. Code holding one of these values matches only the name that was assigned it.
   */
  public static final int vp_image_pager = 2131296868;

  public static final int webview = 2131296869;

  public static final int wide = 2131296870;

  public static final int withText = 2131296871;

  public static final int wrap = 2131296872;

  public static final int wrap_content = 2131296873;

  public static final int xView = 2131296874;

  /**
   * yView ends the run at 2131296875, which is 619 above ALT, giving 620 constants in all. Any int
   * v with 2131296256 <= v <= 2131296875 therefore equals exactly one name here. The largest int
   * is 2147483647, leaving 16186772 values above yView that still fit in an int.
   */
  public static final int yView = 2131296875;
}
