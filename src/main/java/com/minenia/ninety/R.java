package com.minenia.ninety;

public final class R {

    private R() {}

    public static final class attr {

        public static int fastforward_increment = 2130969052;

        public static int rewind_increment = 2130969510;

        public static int show_buffering_spinner = 2130969558;

        private attr() {}
    }

    public static final class color {

        public static int FundoCanais = 2131099648;

        public static int abc_decor_view_status_guard = 2131099654;

        public static int abc_decor_view_status_guard_light = 2131099655;

        public static int abc_search_url_text_normal = 2131099663;

        public static int abc_search_url_text_pressed = 2131099664;

        public static int abc_search_url_text_selected = 2131099665;

        public static int accent_material_dark = 2131099674;

        public static int accent_material_light = 2131099675;

        public static int androidx_core_ripple_material_light = 2131099676;

        public static int androidx_core_secondary_text_default_material_light = 2131099677;

        public static int background_floating_material_dark = 2131099678;

        public static int background_floating_material_light = 2131099679;

        public static int background_material_dark = 2131099680;

        public static int background_material_light = 2131099681;

        public static int background_v3 = 2131099682;

        public static int background_v3_75_percent = 2131099683;

        public static int background_v3_secondary = 2131099684;

        public static int background_v3_secondary2 = 2131099685;

        public static int black = 2131099686;

        public static int blackAssistText = 2131099687;

        public static int blackMainText = 2131099688;

        public static int bright_foreground_disabled_material_dark = 2131099689;

        public static int bright_foreground_disabled_material_light = 2131099690;

        public static int bright_foreground_inverse_material_dark = 2131099691;

        public static int bright_foreground_inverse_material_light = 2131099692;

        public static int bright_foreground_material_dark = 2131099693;

        public static int bright_foreground_material_light = 2131099694;

        public static int button_material_dark = 2131099699;

        public static int button_material_light = 2131099700;

        public static int cardview_dark_background = 2131099703;

        public static int cardview_light_background = 2131099704;

        public static int cardview_shadow_end_color = 2131099705;

        public static int cardview_shadow_start_color = 2131099706;

        public static int channel_bg_un = 2131099707;

        public static int channel_epg_no_addr_txt = 2131099708;

        public static int channel_epg_sub_txt = 2131099709;

        public static int colorAccent = 2131099710;

        public static int colorPrimary = 2131099711;

        public static int colorPrimaryDark = 2131099712;

        public static int design_bottom_navigation_shadow_color = 2131099724;

        public static int design_dark_default_color_background = 2131099726;

        public static int design_dark_default_color_error = 2131099727;

        public static int design_dark_default_color_on_background = 2131099728;

        public static int design_dark_default_color_on_error = 2131099729;

        public static int design_dark_default_color_on_primary = 2131099730;

        public static int design_dark_default_color_on_secondary = 2131099731;

        public static int design_dark_default_color_on_surface = 2131099732;

        public static int design_dark_default_color_primary = 2131099733;

        public static int design_dark_default_color_primary_dark = 2131099734;

        public static int design_dark_default_color_primary_variant = 2131099735;

        public static int design_dark_default_color_secondary = 2131099736;

        public static int design_dark_default_color_secondary_variant = 2131099737;

        public static int design_dark_default_color_surface = 2131099738;

        public static int design_default_color_background = 2131099739;

        public static int design_default_color_error = 2131099740;

        public static int design_default_color_on_background = 2131099741;

        public static int design_default_color_on_error = 2131099742;

        public static int design_default_color_on_primary = 2131099743;

        public static int design_default_color_on_secondary = 2131099744;

        public static int design_default_color_on_surface = 2131099745;

        public static int design_default_color_primary = 2131099746;

        public static int design_default_color_primary_dark = 2131099747;

        public static int design_default_color_primary_variant = 2131099748;

        public static int design_default_color_secondary = 2131099749;

        public static int design_default_color_secondary_variant = 2131099750;

        public static int design_default_color_surface = 2131099751;

        public static int design_fab_shadow_end_color = 2131099753;

        public static int design_fab_shadow_mid_color = 2131099754;

        public static int design_fab_shadow_start_color = 2131099755;

        public static int design_fab_stroke_end_inner_color = 2131099756;

        public static int design_fab_stroke_end_outer_color = 2131099757;

        public static int design_fab_stroke_top_inner_color = 2131099758;

        public static int design_fab_stroke_top_outer_color = 2131099759;

        public static int design_snackbar_background_color = 2131099761;

        public static int dialog_btn_text = 2131099762;

        public static int dialog_button = 2131099763;

        public static int dialog_epg_text_body = 2131099764;

        public static int dialog_epg_text_title = 2131099765;

        public static int dialog_message = 2131099766;

        public static int dialog_title = 2131099767;

        public static int dim_foreground_disabled_material_dark = 2131099768;

        public static int dim_foreground_disabled_material_light = 2131099769;

        public static int dim_foreground_material_dark = 2131099770;

        public static int dim_foreground_material_light = 2131099771;

        public static int epg_bg_un = 2131099772;

        public static int error_color_material_dark = 2131099773;

        public static int error_color_material_light = 2131099774;

        public static int et_text_color = 2131099775;

        public static int exo_edit_mode_background_color = 2131099779;

        public static int exo_error_message_background_color = 2131099780;

        public static int foreground_material_dark = 2131099784;

        public static int foreground_material_light = 2131099785;

        public static int frame_item_bg = 2131099786;

        public static int greyKeyboardSolid = 2131099787;

        public static int greySelectedText = 2131099788;

        public static int greyTipsText = 2131099789;

        public static int group_bg_un = 2131099790;

        public static int group_vod_l1_bg_un = 2131099791;

        public static int group_vod_l2_bg_un = 2131099792;

        public static int highlighted_text_material_dark = 2131099793;

        public static int highlighted_text_material_light = 2131099794;

        public static int historybg = 2131099795;

        public static int material_blue_grey_800 = 2131100208;

        public static int material_blue_grey_900 = 2131100209;

        public static int material_blue_grey_950 = 2131100210;

        public static int material_deep_teal_200 = 2131100212;

        public static int material_deep_teal_500 = 2131100213;

        public static int material_grey_100 = 2131100280;

        public static int material_grey_300 = 2131100281;

        public static int material_grey_50 = 2131100282;

        public static int material_grey_600 = 2131100283;

        public static int material_grey_800 = 2131100284;

        public static int material_grey_850 = 2131100285;

        public static int material_grey_900 = 2131100286;

        public static int menu_item_bg_unfocus = 2131100364;

        public static int message_body = 2131100365;

        public static int message_text = 2131100366;

        public static int mtrl_btn_text_color_disabled = 2131100372;

        public static int mtrl_btn_transparent_bg_color = 2131100374;

        public static int mtrl_scrim_color = 2131100406;

        public static int mtrl_textinput_default_box_stroke_color = 2131100417;

        public static int mtrl_textinput_disabled_color = 2131100418;

        public static int mtrl_textinput_filled_box_default_background_color = 2131100419;

        public static int mtrl_textinput_focused_box_stroke_color = 2131100420;

        public static int mtrl_textinput_hovered_box_stroke_color = 2131100421;

        public static int notification_action_color_filter = 2131100422;

        public static int notification_icon_bg_color = 2131100423;

        public static int notification_material_background_media_default_color = 2131100424;

        public static int primary_dark_material_dark = 2131100425;

        public static int primary_dark_material_light = 2131100426;

        public static int primary_material_dark = 2131100427;

        public static int primary_material_light = 2131100428;

        public static int primary_text_default_material_dark = 2131100429;

        public static int primary_text_default_material_light = 2131100430;

        public static int primary_text_disabled_material_dark = 2131100431;

        public static int primary_text_disabled_material_light = 2131100432;

        public static int principal = 2131100433;

        public static int profile_item_selected = 2131100434;

        public static int ripple_material_dark = 2131100435;

        public static int ripple_material_light = 2131100436;

        public static int scrollview_focused = 2131100437;

        public static int secondary_text_default_material_dark = 2131100438;

        public static int secondary_text_default_material_light = 2131100439;

        public static int secondary_text_disabled_material_dark = 2131100440;

        public static int secondary_text_disabled_material_light = 2131100441;

        public static int seekbar_back = 2131100442;

        public static int seekbar_second = 2131100443;

        public static int selectorVods = 2131100444;

        public static int sort_item_text_focus = 2131100445;

        public static int subtitle_focus_bg = 2131100446;

        public static int subtitle_outline = 2131100447;

        public static int subtitle_unfocus_bg = 2131100448;

        public static int switch_thumb_disabled_material_dark = 2131100449;

        public static int switch_thumb_disabled_material_light = 2131100450;

        public static int switch_thumb_normal_material_dark = 2131100453;

        public static int switch_thumb_normal_material_light = 2131100454;

        public static int tooltip_background_dark = 2131100455;

        public static int tooltip_background_light = 2131100456;

        public static int user_center_item_bg = 2131100457;

        public static int user_center_item_bg_down = 2131100458;

        public static int user_center_quit_color = 2131100459;

        public static int user_login_bg = 2131100460;

        public static int username_login_bg = 2131100461;

        public static int white = 2131100462;

        public static int white_50_percent = 2131100463;

        public static int white_75_percent = 2131100464;

        public static int white_message_text = 2131100465;

        private color() {}
    }

    public static final class dimen {

        public static int settings_card_height = 2131165988;

        public static int settings_card_width = 2131165989;

        public static int settings_center_anchor = 2131165990;

        private dimen() {}
    }

    public static final class drawable {

        public static int account = 2131230839;

        public static int account_info_date = 2131230840;

        public static int account_info_user = 2131230841;

        public static int banner = 2131230844;

        public static int botao = 2131230845;

        public static int button_background = 2131230854;

        public static int cardview_selector = 2131230855;

        public static int category_item_selected_bg = 2131230856;

        public static int channel_item_selected_bg = 2131230857;

        public static int channel_selector = 2131230858;

        public static int cut_off_line = 2131230878;

        public static int dash_selected = 2131230879;

        public static int didlogin_btn_select = 2131230885;

        public static int exo_icon_play = 2131230924;

        public static int ic_apps = 2131230967;

        public static int ic_apps_checked = 2131230968;

        public static int ic_apps_focused = 2131230969;

        public static int ic_cast = 2131230977;

        public static int ic_clear_cache = 2131230979;

        public static int ic_dash_checked = 2131230981;

        public static int ic_dash_focused = 2131230982;

        public static int ic_dashboard = 2131230983;

        public static int ic_default_avatar = 2131230984;

        public static int ic_default_avatar_settings = 2131230985;

        public static int ic_history = 2131230986;

        public static int ic_history_checked = 2131230987;

        public static int ic_history_focused = 2131230988;

        public static int ic_live = 2131230990;

        public static int ic_live_checked = 2131230991;

        public static int ic_live_focused = 2131230992;

        public static int ic_lock_24dp = 2131230993;

        public static int ic_person_24dp = 2131231001;

        public static int ic_player = 2131231002;

        public static int ic_settings = 2131231004;

        public static int ic_settings_checked = 2131231005;

        public static int ic_settings_focused = 2131231006;

        public static int ic_version_update = 2131231007;

        public static int ic_vod = 2131231008;

        public static int ic_vod_checked = 2131231009;

        public static int ic_vod_focused = 2131231010;

        public static int live = 2131231011;

        public static int loading = 2131231012;

        public static int login_submit_bg = 2131231013;

        public static int login_submit_bg_selector = 2131231014;

        public static int login_submit_focused_bg = 2131231015;

        public static int logo = 2131231016;

        public static int movie_detail_separator = 2131231038;

        public static int new_profile_name_bg = 2131231077;

        public static int quadro_background = 2131231090;

        public static int rb_apps_ic_selector = 2131231091;

        public static int rb_dash_ic_selector = 2131231092;

        public static int rb_history_ic_selector = 2131231093;

        public static int rb_live_ic_selector = 2131231094;

        public static int rb_settings_ic_selector = 2131231095;

        public static int rb_vod_ic_selector = 2131231096;

        public static int settings_profile_card_bg = 2131231097;

        public static int username_login_btn_select = 2131231101;

        private drawable() {}
    }

    public static final class font {

        public static int open_sans_bold = 2131296256;

        public static int open_sans_italic = 2131296257;

        public static int open_sans_light = 2131296258;

        public static int open_sans_regular = 2131296259;

        public static int open_sans_semibold = 2131296260;

        private font() {}
    }

    public static final class id {

        public static int Duracao = 2131361796;

        public static int Genero = 2131361798;

        public static int alert_image = 2131361869;

        public static int alert_message = 2131361870;

        public static int backdropImageView = 2131361886;

        public static int botnNao = 2131361893;

        public static int botnSim = 2131361894;

        public static int btnNao = 2131361905;

        public static int btnSim = 2131361906;

        public static int button_play_pause = 2131361908;

        public static int cancelButton = 2131361911;

        public static int cardAtualizacao = 2131361914;

        public static int cardLimpar = 2131361915;

        public static int cardPlayer = 2131361916;

        public static int cardautostart = 2131361917;

        public static int category_list = 2131361919;

        public static int channelTextView = 2131361928;

        public static int channel_logo = 2131361929;

        public static int channel_name = 2131361930;

        public static int date_header_item = 2131361958;

        public static int durationTextView = 2131361988;

        public static int episodeButton = 2131362002;

        public static int episodeTextView = 2131362003;

        public static int episodesLayout = 2131362004;

        public static int exoplayer_view = 2131362055;

        public static int groupsLayout = 2131362087;

        public static int hora = 2131362093;

        public static int icon = 2131362095;

        public static int imageView = 2131362102;

        public static int imageView2 = 2131362103;

        public static int imageView3 = 2131362104;

        public static int imageViewLogo = 2131362105;

        public static int imageViewPlayback = 2131362106;

        public static int imagemImageView = 2131362107;

        public static int linha1 = 2131362128;

        public static int linha2 = 2131362129;

        public static int list_view = 2131362132;

        public static int loadingText = 2131362133;

        public static int loading_progress_bar = 2131362134;

        public static int login_button = 2131362135;

        public static int logoTime1 = 2131362136;

        public static int logoTime2 = 2131362137;

        public static int mainLayout = 2131362139;

        public static int main_rb = 2131362140;

        public static int movieImage = 2131362178;

        public static int movieTitle = 2131362179;

        public static int moviesRecyclerView = 2131362180;

        public static int nomeTextView = 2131362217;

        public static int nomeTime1 = 2131362218;

        public static int nomeTime2 = 2131362219;

        public static int overviewTextView = 2131362233;

        public static int passwordEditText = 2131362240;

        public static int password_edit_text = 2131362241;

        public static int playerView = 2131362248;

        public static int player_view = 2131362249;

        public static int posterImageView = 2131362253;

        public static int program_list = 2131362255;

        public static int progressBar = 2131362256;

        public static int rb_app = 2131362261;

        public static int rb_dashboard = 2131362262;

        public static int rb_live = 2131362263;

        public static int rb_setting = 2131362264;

        public static int rb_vod = 2131362265;

        public static int recyclerView = 2131362267;

        public static int recyclerViewCategoria = 2131362268;

        public static int recycler_view_categories = 2131362269;

        public static int recycler_view_channels = 2131362270;

        public static int recycler_view_programs = 2131362271;

        public static int searchEditText = 2131362289;

        public static int seasonTextView = 2131362314;

        public static int seasonsContainer = 2131362315;

        public static int seasonsLayout = 2131362316;

        public static int seek_bar = 2131362317;

        public static int subgroupsLayout = 2131362358;

        public static int submitPasswordButton = 2131362360;

        public static int switch1 = 2131362364;

        public static int textViewCategory = 2131362386;

        public static int textViewChannel = 2131362387;

        public static int textViewCurrentProgram = 2131362388;

        public static int textViewDate = 2131362389;

        public static int textViewDateHeader = 2131362390;

        public static int textViewEndTime = 2131362391;

        public static int textViewEndTimes = 2131362392;

        public static int textViewProgram = 2131362393;

        public static int textViewTime = 2131362394;

        public static int textViewUsernames = 2131362395;

        public static int text_duration = 2131362396;

        public static int text_end_time = 2131362397;

        public static int text_status = 2131362401;

        public static int text_view_current_program = 2131362402;

        public static int text_view_program_name = 2131362403;

        public static int text_view_program_time = 2131362404;

        public static int titleTextView = 2131362415;

        public static int tvCampeonato = 2131362429;

        public static int username_edit_text = 2131362435;

        public static int versionTextView = 2131362436;

        public static int voltarButton = 2131362447;

        public static int watchButton = 2131362448;

        private id() {}
    }

    public static final class layout {

        public static int account_item = 2131558428;

        public static int activity_home = 2131558429;

        public static int activity_main = 2131558430;

        public static int activity_series = 2131558431;

        public static int activity_series_detail = 2131558432;

        public static int activity_settings = 2131558433;

        public static int activity_splash = 2131558434;

        public static int activity_video_player = 2131558435;

        public static int activity_vod = 2131558436;

        public static int activity_vod_detail = 2131558437;

        public static int category_item = 2131558440;

        public static int channel_item = 2131558441;

        public static int custom_alert_dialog = 2131558442;

        public static int custom_episode_button = 2131558444;

        public static int dashboard = 2131558445;

        public static int date_header_item = 2131558446;

        public static int dialog_exit_tv = 2131558462;

        public static int exo_view = 2131558474;

        public static int item_channel = 2131558475;

        public static int item_episode = 2131558476;

        public static int item_grid = 2131558477;

        public static int item_logo = 2131558478;

        public static int item_quadro = 2131558479;

        public static int list_item_channel = 2131558480;

        public static int list_item_episode = 2131558481;

        public static int list_item_program = 2131558482;

        public static int list_item_season = 2131558483;

        public static int login_activity = 2131558484;

        public static int movie_item = 2131558504;

        public static int password_dialog = 2131558552;

        public static int program_day_item = 2131558553;

        public static int program_item = 2131558554;

        public static int sair_app = 2131558555;

        private layout() {}
    }

    public static final class mipmap {

        public static int keychoose = 2131689472;

        public static int keylogin = 2131689473;

        public static int splash = 2131689474;

        public static int team_logo_2026 = 2131689475;

        public static int team_logo_2029 = 2131689476;

        public static int team_logo_819 = 2131689477;

        public static int team_logo_874 = 2131689478;

        public static int username_login_bg = 2131689479;

        public static int username_login_bg_unfocus = 2131689480;

        private mipmap() {}
    }

    public static final class string {

        public static int abc_action_bar_home_description = 2131886080;

        public static int abc_action_bar_up_description = 2131886081;

        public static int abc_action_menu_overflow_description = 2131886082;

        public static int abc_action_mode_done = 2131886083;

        public static int abc_activity_chooser_view_see_all = 2131886084;

        public static int abc_activitychooserview_choose_application = 2131886085;

        public static int abc_capital_off = 2131886086;

        public static int abc_capital_on = 2131886087;

        public static int abc_menu_alt_shortcut_label = 2131886088;

        public static int abc_menu_ctrl_shortcut_label = 2131886089;

        public static int abc_menu_delete_shortcut_label = 2131886090;

        public static int abc_menu_enter_shortcut_label = 2131886091;

        public static int abc_menu_function_shortcut_label = 2131886092;

        public static int abc_menu_meta_shortcut_label = 2131886093;

        public static int abc_menu_shift_shortcut_label = 2131886094;

        public static int abc_menu_space_shortcut_label = 2131886095;

        public static int abc_menu_sym_shortcut_label = 2131886096;

        public static int abc_prepend_shortcut_label = 2131886097;

        public static int abc_search_hint = 2131886098;

        public static int abc_searchview_description_clear = 2131886099;

        public static int abc_searchview_description_query = 2131886100;

        public static int abc_searchview_description_search = 2131886101;

        public static int abc_searchview_description_submit = 2131886102;

        public static int abc_searchview_description_voice = 2131886103;

        public static int abc_shareactionprovider_share_with = 2131886104;

        public static int abc_shareactionprovider_share_with_application = 2131886105;

        public static int abc_toolbar_collapse_description = 2131886106;

        public static int app_name = 2131886108;

        public static int bottomsheet_action_expand_halfway = 2131886113;

        public static int character_counter_content_description = 2131886123;

        public static int character_counter_overflowed_content_description = 2131886124;

        public static int clear_text_end_icon_content_description = 2131886126;

        public static int common_google_play_services_unknown_issue = 2131886135;

        public static int data = 2131886146;

        public static int default_web_client_id = 2131886147;

        public static int error_icon_content_description = 2131886149;

        public static int exposed_dropdown_menu_content_description = 2131886203;

        public static int gcm_defaultSenderId = 2131886210;

        public static int google_api_key = 2131886211;

        public static int google_app_id = 2131886212;

        public static int google_crash_reporting_api_key = 2131886213;

        public static int google_storage_bucket = 2131886214;

        public static int icon_content_description = 2131886216;

        public static int item_view_role_description = 2131886217;

        public static int login = 2131886218;

        public static int login_error = 2131886219;

        public static int login_submit = 2131886220;

        public static int login_with_device_id = 2131886221;

        public static int login_with_username = 2131886222;

        public static int material_clock_toggle_content_description = 2131886239;

        public static int material_hour_selection = 2131886241;

        public static int material_hour_suffix = 2131886242;

        public static int material_minute_selection = 2131886243;

        public static int material_minute_suffix = 2131886244;

        public static int material_timepicker_am = 2131886253;

        public static int material_timepicker_clock_mode_description = 2131886254;

        public static int material_timepicker_hour = 2131886255;

        public static int material_timepicker_minute = 2131886256;

        public static int material_timepicker_pm = 2131886257;

        public static int material_timepicker_select_time = 2131886258;

        public static int material_timepicker_text_input_mode_description = 2131886259;

        public static int mtrl_badge_numberless_content_description = 2131886260;

        public static int mtrl_chip_close_icon_content_description = 2131886272;

        public static int mtrl_exceed_max_badge_number_content_description = 2131886273;

        public static int mtrl_picker_a11y_next_month = 2131886275;

        public static int mtrl_picker_a11y_prev_month = 2131886276;

        public static int mtrl_picker_announce_current_selection = 2131886278;

        public static int mtrl_picker_confirm = 2131886281;

        public static int mtrl_picker_date_header_selected = 2131886282;

        public static int mtrl_picker_date_header_title = 2131886283;

        public static int mtrl_picker_date_header_unselected = 2131886284;

        public static int mtrl_picker_day_of_week_column_header = 2131886285;

        public static int mtrl_picker_invalid_format = 2131886287;

        public static int mtrl_picker_invalid_format_example = 2131886288;

        public static int mtrl_picker_invalid_format_use = 2131886289;

        public static int mtrl_picker_invalid_range = 2131886290;

        public static int mtrl_picker_navigate_to_year_description = 2131886292;

        public static int mtrl_picker_out_of_range = 2131886293;

        public static int mtrl_picker_range_header_only_end_selected = 2131886294;

        public static int mtrl_picker_range_header_only_start_selected = 2131886295;

        public static int mtrl_picker_range_header_selected = 2131886296;

        public static int mtrl_picker_range_header_title = 2131886297;

        public static int mtrl_picker_range_header_unselected = 2131886298;

        public static int mtrl_picker_save = 2131886299;

        public static int mtrl_picker_text_input_date_hint = 2131886301;

        public static int mtrl_picker_text_input_date_range_end_hint = 2131886302;

        public static int mtrl_picker_text_input_date_range_start_hint = 2131886303;

        public static int mtrl_picker_text_input_day_abbr = 2131886304;

        public static int mtrl_picker_text_input_month_abbr = 2131886305;

        public static int mtrl_picker_text_input_year_abbr = 2131886306;

        public static int mtrl_picker_toggle_to_calendar_input_mode = 2131886308;

        public static int mtrl_picker_toggle_to_day_selection = 2131886309;

        public static int mtrl_picker_toggle_to_text_input_mode = 2131886310;

        public static int mtrl_picker_toggle_to_year_selection = 2131886311;

        public static int password_hint = 2131886322;

        public static int password_toggle_content_description = 2131886323;

        public static int project_id = 2131886328;

        public static int search_menu_title = 2131886329;

        public static int status_bar_notification_info_overflow = 2131886335;

        public static int username_hint = 2131886336;

        private string() {}
    }

    public static final class style {

        public static int AlertDialogTheme = 2131951618;

        public static int AppTheme = 2131951626;

        public static int AppTheme_NoActionBar = 2131951627;

        public static int ExoStyledControls = 2131951911;

        public static int ExoStyledControls_Button = 2131951912;

        public static int ExoStyledControls_Button_Bottom = 2131951913;

        public static int ExoStyledControls_Button_Bottom_AudioTrack = 2131951914;

        public static int ExoStyledControls_Button_Bottom_CC = 2131951915;

        public static int ExoStyledControls_Button_Bottom_FullScreen = 2131951916;

        public static int ExoStyledControls_Button_Bottom_OverflowHide = 2131951917;

        public static int ExoStyledControls_Button_Bottom_OverflowShow = 2131951918;

        public static int ExoStyledControls_Button_Bottom_PlaybackSpeed = 2131951919;

        public static int ExoStyledControls_Button_Bottom_RepeatToggle = 2131951920;

        public static int ExoStyledControls_Button_Bottom_Settings = 2131951921;

        public static int ExoStyledControls_Button_Bottom_Shuffle = 2131951922;

        public static int ExoStyledControls_Button_Bottom_VR = 2131951923;

        public static int ExoStyledControls_Button_Center = 2131951924;

        public static int ExoStyledControls_Button_Center_FfwdWithAmount = 2131951925;

        public static int ExoStyledControls_Button_Center_Next = 2131951926;

        public static int ExoStyledControls_Button_Center_PlayPause = 2131951927;

        public static int ExoStyledControls_Button_Center_Previous = 2131951928;

        public static int ExoStyledControls_Button_Center_RewWithAmount = 2131951929;

        public static int ExoStyledControls_TimeBar = 2131951930;

        public static int ExoStyledControls_TimeText = 2131951931;

        public static int ExoStyledControls_TimeText_Duration = 2131951932;

        public static int ExoStyledControls_TimeText_Position = 2131951933;

        public static int ExoStyledControls_TimeText_Separator = 2131951934;

        public static int SeekBarCustomStyle = 2131951986;

        public static int Settings = 2131951987;

        public static int ThemeSplash = 2131952385;

        public static int WhiteOpenSans = 2131952386;

        private style() {}
    }

    public static final class styleable {

        public static int[] ExoPlayer = {2130969052, 2130969510, 2130969558};

        public static int ExoPlayer_fastforward_increment = 0;

        public static int ExoPlayer_rewind_increment = 1;

        public static int ExoPlayer_show_buffering_spinner = 2;

        private styleable() {}
    }

    public static final class xml {

        public static int backup_rules = 2132082688;

        public static int file_paths = 2132082689;

        public static int provider_paths = 2132082691;

        private xml() {}
    }
}
