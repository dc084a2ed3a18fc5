/*
 * Holds named int constants whose values rise strictly in the order the names are declared, so no
 * two names share a number. Each is static final and set from a literal, which makes it a
 * compile-time constant that the Java compiler copies into every class reading it. A changed value
 * therefore reaches those classes only after they are recompiled.
 */
package unnamed;

/**
 * The class is final and declares no constructor, so Java supplies a public no-argument one, and
 * all use goes through the static fields. Each field is a constant expression, so it can serve as
 * a switch case label, and the distinct values keep such a switch free of duplicate-label errors.
 */
public final class ViewIds3 {
  /**
   * Values are not consecutive: action0 is 2131296280 but action_bar is 2131296282. Code must
   * never derive one constant from another by adding an offset.
   */
  public static final int action0 = 2131296280;

  public static final int action_bar = 2131296282;

  public static final int action_bar_activity_content = 2131296283;

  public static final int action_bar_container = 2131296284;

  public static final int action_bar_root = 2131296285;

  public static final int action_bar_spinner = 2131296286;

  public static final int action_bar_subtitle = 2131296287;

  public static final int action_bar_title = 2131296288;

  public static final int action_container = 2131296289;

  /**
   * action_content_sort is unrelated in value to gallery_action_content_sort_by_date and
   * gallery_action_content_sort_by_name further down. Shared words in names imply no shared number
   * here.
   */
  public static final int action_content_sort = 2131296290;

  public static final int action_context_bar = 2131296291;

  public static final int action_divider = 2131296292;

  public static final int action_image = 2131296294;

  public static final int action_menu_divider = 2131296295;

  public static final int action_menu_presenter = 2131296296;

  public static final int action_mode_bar = 2131296297;

  public static final int action_mode_bar_stub = 2131296298;

  public static final int action_mode_close_button = 2131296299;

  public static final int action_text = 2131296300;

  public static final int actions = 2131296302;

  public static final int activity_chooser_view_content = 2131296306;

  public static final int add = 2131296313;

  public static final int alertTitle = 2131296325;

  public static final int alignBounds = 2131296326;

  public static final int alignMargins = 2131296327;

  public static final int all = 2131296328;

  public static final int allAlbumsTextView = 2131296329;

  public static final int appBarLayout = 2131296337;

  public static final int async = 2131296338;

  public static final int auto = 2131296339;

  public static final int basic = 2131296345;

  public static final int blocking = 2131296350;

  public static final int bottom = 2131296352;

  public static final int brainIconImageView = 2131296355;

  /**
   * The bucket constants from bucketDetailsLayout to buckets_loader fill the unbroken run
   * 2131296360 to 2131296369. bucket_loader (2131296367) and buckets_loader (2131296369) differ by
   * one letter, so a typo between them still compiles.
   */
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

  public static final int buttonLayout = 2131296372;

  public static final int buttonPanel = 2131296373;

  public static final int cancel_action = 2131296390;

  public static final int center = 2131296397;

  public static final int chains = 2131296401;

  /**
   * checkbox, checkboxLayout and checkboxView are three distinct values, 2131296404 to 2131296406.
   * Because all are plain ints, the compiler cannot catch a call given the wrong one of them.
   */
  public static final int checkbox = 2131296404;

  public static final int checkboxLayout = 2131296405;

  public static final int checkboxView = 2131296406;

  public static final int chronometer = 2131296409;

  public static final int clipView = 2131296410;

  public static final int container = 2131296423;

  public static final int content = 2131296424;

  public static final int contentPanel = 2131296427;

  public static final int coordinator = 2131296430;

  public static final int custom = 2131296432;

  public static final int customPanel = 2131296436;

  public static final int dateAddedView = 2131296440;

  public static final int decor_content_parent = 2131296443;

  public static final int default_activity_button = 2131296446;

  /**
   * The five design_ constants take the consecutive values 2131296450 to 2131296454.
   */
  public static final int design_bottom_sheet = 2131296450;

  public static final int design_menu_item_action_area = 2131296451;

  public static final int design_menu_item_action_area_stub = 2131296452;

  public static final int design_menu_item_text = 2131296453;

  public static final int design_navigation_view = 2131296454;

  public static final int edit_query = 2131296459;

  /**
   * emptyDescriptionView through emptyTitleView occupy the consecutive values 2131296464 to
   * 2131296468.
   */
  public static final int emptyDescriptionView = 2131296464;

  public static final int emptyImageView = 2131296465;

  public static final int emptyLayout = 2131296466;

  public static final int emptyTextView = 2131296467;

  public static final int emptyTitleView = 2131296468;

  public static final int end = 2131296470;

  public static final int end_padder = 2131296471;

  public static final int expand_activities_button = 2131296480;

  public static final int expanded_menu = 2131296481;

  public static final int fill = 2131296487;

  public static final int fixed = 2131296493;

  public static final int folderImageView = 2131296496;

  public static final int forever = 2131296499;

  public static final int fragmentBucketImagesLayout = 2131296501;

  public static final int fragmentBucketsLayout = 2131296502;

  public static final int gallery_action_content_sort_by_date = 2131296505;

  public static final int gallery_action_content_sort_by_name = 2131296506;

  public static final int gallery_action_done = 2131296507;

  public static final int ghost_view = 2131296512;

  public static final int hintTextView = 2131296521;

  public static final int home = 2131296522;

  public static final int horizontal = 2131296524;

  public static final int icon = 2131296525;

  public static final int icon_group = 2131296526;

  public static final int image = 2131296530;

  public static final int imageCountView = 2131296532;

  public static final int imageView = 2131296533;

  public static final int info = 2131296543;

  public static final int interestItemCardView = 2131296545;

  public static final int interestItemLoadingLayout = 2131296546;

  public static final int italic = 2131296547;

  public static final int item_touch_helper_previous_elevation = 2131296548;

  public static final int labelNewView = 2131296553;

  public static final int largeLabel = 2131296577;

  public static final int left = 2131296605;

  /**
   * line1 and line3 hold the adjacent values 2131296608 and 2131296609, so the digits in a name do
   * not predict its value.
   */
  public static final int line1 = 2131296608;

  public static final int line3 = 2131296609;

  public static final int listMode = 2131296611;

  public static final int list_item = 2131296612;

  public static final int masked = 2131296618;

  public static final int media_actions = 2131296619;

  public static final int message = 2131296644;

  public static final int mini = 2131296646;

  public static final int multiply = 2131296648;

  public static final int navigation_header_container = 2131296649;

  public static final int neuralNetworkHintItemView = 2131296654;

  public static final int neuralNetworkHintOverlayLayout = 2131296655;

  public static final int neuralNetworkItemLayout = 2131296656;

  public static final int none = 2131296660;

  public static final int normal = 2131296661;

  /**
   * notification_background, notification_main_column and notification_main_column_container are
   * consecutive, 2131296662 to 2131296664.
   */
  public static final int notification_background = 2131296662;

  public static final int notification_main_column = 2131296663;

  public static final int notification_main_column_container = 2131296664;

  public static final int okButton = 2131296668;

  public static final int packed = 2131296672;

  public static final int parallax = 2131296675;

  /**
   * parent, parentPanel and parent_matrix run from 2131296676 to 2131296678 and are not
   * interchangeable.
   */
  public static final int parent = 2131296676;

  public static final int parentPanel = 2131296677;

  public static final int parent_matrix = 2131296678;

  public static final int permissionsDeniedView = 2131296680;

  public static final int pin = 2131296683;

  public static final int poweredByView = 2131296684;

  public static final int preview = 2131296692;

  /**
   * progressBar (2131296696) and progress_bar (2131296697) are different constants despite the
   * same words. The exact spelling must be used, because neither is an alias of the other.
   */
  public static final int progressBar = 2131296696;

  public static final int progress_bar = 2131296697;

  public static final int progress_circular = 2131296698;

  public static final int progress_horizontal = 2131296699;

  public static final int radio = 2131296705;

  public static final int recyclerView = 2131296712;

  public static final int requestPermissionsButton = 2131296716;

  /**
   * right, rightView and right_icon are consecutive, but right_side jumps to 2131296737.
   */
  public static final int right = 2131296733;

  public static final int rightView = 2131296734;

  public static final int right_icon = 2131296735;

  public static final int right_side = 2131296737;

  public static final int save_image_matrix = 2131296748;

  public static final int save_non_transition_alpha = 2131296749;

  public static final int save_scale_type = 2131296750;

  public static final int screen = 2131296751;

  public static final int scrollIndicatorDown = 2131296753;

  public static final int scrollIndicatorUp = 2131296754;

  public static final int scrollView = 2131296755;

  public static final int scrollable = 2131296756;

  /**
   * The search_ constants from search_badge to search_voice_btn form a run of ten consecutive
   * values, 2131296758 to 2131296767.
   */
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

  public static final int seeAllButton = 2131296769;

  public static final int select_dialog_listview = 2131296770;

  public static final int shortcut = 2131296774;

  public static final int smallLabel = 2131296780;

  public static final int snackbar_action = 2131296781;

  public static final int snackbar_text = 2131296782;

  public static final int spacer = 2131296786;

  public static final int split_action_bar = 2131296787;

  public static final int spread = 2131296788;

  public static final int spread_inside = 2131296789;

  public static final int src_atop = 2131296790;

  public static final int src_in = 2131296791;

  public static final int src_over = 2131296792;

  public static final int start = 2131296795;

  public static final int status_bar_latest_event_content = 2131296796;

  public static final int submenuarrow = 2131296802;

  public static final int submit_area = 2131296804;

  public static final int tabMode = 2131296814;

  public static final int tag_transition_group = 2131296817;

  /**
   * text (2131296818) and text2 (2131296820) are two separate values, two apart.
   */
  public static final int text = 2131296818;

  public static final int text2 = 2131296820;

  public static final int textSpacerNoButtons = 2131296822;

  public static final int textSpacerNoTitle = 2131296823;

  public static final int text_input_password_toggle = 2131296828;

  public static final int textinput_counter = 2131296829;

  public static final int textinput_error = 2131296830;

  public static final int time = 2131296831;

  /**
   * title, titleView and title_template are three distinct values, 2131296832, 2131296837 and
   * 2131296839, with titleDividerNoCustom between them.
   */
  public static final int title = 2131296832;

  public static final int titleDividerNoCustom = 2131296835;

  public static final int titleView = 2131296837;

  public static final int title_template = 2131296839;

  public static final int toolbar = 2131296840;

  public static final int toolbarTitleView = 2131296842;

  public static final int top = 2131296843;

  public static final int topPanel = 2131296844;

  public static final int touch_outside = 2131296845;

  /**
   * The five transition_ constants take the consecutive values 2131296846 to 2131296850.
   */
  public static final int transition_current_scene = 2131296846;

  public static final int transition_layout_save = 2131296847;

  public static final int transition_position = 2131296848;

  public static final int transition_scene_layoutid_cache = 2131296849;

  public static final int transition_transform = 2131296850;

  public static final int uniform = 2131296859;

  public static final int up = 2131296860;

  public static final int vertical = 2131296863;

  public static final int view_offset_helper = 2131296865;

  public static final int visible = 2131296867;

  /**
   * wrap (2131296872) and wrap_content (2131296873) are separate ids, not aliases.
   */
  public static final int wrap = 2131296872;

  public static final int wrap_content = 2131296873;

  /**
   * xView and yView hold the two highest values, 2131296874 and 2131296875. A new name sorted
   * after them keeps the ascending order only if it gets a larger value, which must stay within
   * Integer.MAX_VALUE, 2147483647.
   */
  public static final int xView = 2131296874;

  public static final int yView = 2131296875;
}
