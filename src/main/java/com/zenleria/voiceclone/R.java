package com.zenleria.voiceclone;

public final class R {

    public static final class anim {
        public static int shake = 2130772015;
        public static int slide_in_left = 2130772016;
        public static int slide_in_right = 2130772017;
        public static int slide_out_left = 2130772018;
        public static int slide_out_right = 2130772019;

        private anim() {
        }
    }

    public static final class attr {
        public static int aspectRatioX = 2130968637;
        public static int aspectRatioY = 2130968638;
        public static int border_color = 2130968699;
        public static int border_width = 2130968700;
        public static int fixAspectRatio = 2130969056;
        public static int guidelines = 2130969111;
        public static int hint = 2130969127;
        public static int hintColor = 2130969129;
        public static int imageResource = 2130969152;
        public static int inputType = 2130969164;
        public static int leftIcon = 2130969283;
        public static int leftIconHighLight = 2130969284;
        public static int middleEtBg = 2130969393;
        public static int rightIcon = 2130969541;
        public static int rightIconHighLight = 2130969542;
        public static int rightIconVisibility = 2130969543;
        public static int textColor = 2130969745;
        public static int textSize = 2130969763;

        private attr() {
        }
    }

    public static final class color {
        public static int black = 2131099704;
        public static int black_323232 = 2131099706;
        public static int black_44 = 2131099707;
        public static int black_80 = 2131099708;
        public static int bottom_selector_color = 2131099709;
        public static int color_2D2932 = 2131099722;
        public static int color_505050 = 2131099724;
        public static int color_867BA9 = 2131099725;
        public static int color_rad = 2131099727;
        public static int color_red = 2131099728;
        public static int gray_e1e1e1 = 2131099786;
        public static int purple_200 = 2131100430;
        public static int purple_500 = 2131100431;
        public static int purple_700 = 2131100432;
        public static int selector_getcode_btn_color = 2131100439;
        public static int teal_200 = 2131100446;
        public static int teal_700 = 2131100447;
        public static int transparent = 2131100450;
        public static int white = 2131100451;

        private color() {
        }
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 2131165265;
        public static int activity_vertical_margin = 2131165266;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int bg_check_login_agre = 2131230842;
        public static int ic_launcher_background = 2131230954;
        public static int ic_launcher_foreground = 2131230955;
        public static int ic_magnifier = 2131230960;
        public static int icon_three_dots_in_circle = 2131230966;
        public static int select_password_state = 2131231075;
        public static int selector_bottom_navigation = 2131231076;
        public static int selector_eye_cbx_bg = 2131231077;
        public static int selector_eye_gray_bg = 2131231078;
        public static int selector_set_menu_item_bg = 2131231080;
        public static int shape_circular_btn_bg = 2131231092;
        public static int shape_confirm_cancle_bg = 2131231094;
        public static int shape_edit_text_bg = 2131231097;
        public static int shape_gray_btn_bg = 2131231099;
        public static int shape_gray_dots = 2131231100;
        public static int shape_home_btn_bg = 2131231101;
        public static int shape_item_left_bg = 2131231102;
        public static int shape_item_view_bg = 2131231103;
        public static int shape_login_btn_bg = 2131231104;
        public static int shape_mine_title_bg = 2131231105;
        public static int shape_no_select_page_bg = 2131231106;
        public static int shape_rad_dots = 2131231107;
        public static int shape_select_page_bg = 2131231108;
        public static int shape_vip_text_bg = 2131231109;
        public static int shape_white_bg = 2131231110;

        private drawable() {
        }
    }

    public static final class id {
        public static int GONE = 2131361801;
        public static int NOT_PASSWORD = 2131361803;
        public static int PASSWORD = 2131361805;
        public static int VISIBLE = 2131361813;
        public static int again_name_btn = 2131361873;
        public static int again_rec_btn = 2131361874;
        public static int back_btn = 2131361891;
        public static int bean_tv = 2131361896;
        public static int bottomNavigationView = 2131361903;
        public static int button = 2131361912;
        public static int button1 = 2131361913;
        public static int change_example_btn = 2131361930;
        public static int change_phone_ll = 2131361931;
        public static int change_psw_ll = 2131361932;
        public static int change_vioce_ll = 2131361933;
        public static int chinese_play_img = 2131361936;
        public static int cid_number_tv = 2131361938;
        public static int clear_text_btn = 2131361942;
        public static int code_et = 2131361947;
        public static int collect_im = 2131361949;
        public static int collect_tv = 2131361950;
        public static int complete_btn = 2131361951;
        public static int complete_layout = 2131361952;
        public static int confirm_btn = 2131361954;
        public static int confirm_cancle_btn = 2131361956;
        public static int confirm_psw_et = 2131361957;
        public static int connect_number = 2131361958;
        public static int connect_state_tv = 2131361959;
        public static int contact_ll = 2131361961;
        public static int cp_step_1_view = 2131361972;
        public static int cp_step_2_view = 2131361973;
        public static int cp_step_3_view = 2131361974;
        public static int create_audio_btn = 2131361976;
        public static int create_ll = 2131361977;
        public static int create_reading_btn = 2131361978;
        public static int delete_audio_btn = 2131361989;
        public static int delete_ll = 2131361990;
        public static int edit_name_et = 2131362026;
        public static int end_time = 2131362033;
        public static int englilsh_play_img = 2131362034;
        public static int et_content = 2131362037;
        public static int first_time = 2131362096;
        public static int fl_container = 2131362106;
        public static int forget_psw_btn = 2131362110;
        public static int getcode_btn = 2131362115;
        public static int hot_voice_im_1 = 2131362131;
        public static int hot_voice_rl_1 = 2131362132;
        public static int hot_voice_tv_1 = 2131362133;
        public static int hot_voice_tv_3 = 2131362134;
        public static int hot_voice_tv_4 = 2131362135;
        public static int ic_reading_2 = 2131362136;
        public static int image_go = 2131362144;
        public static int img_loading = 2131362150;
        public static int input_number_et = 2131362157;
        public static int intonation_im = 2131362158;
        public static int intonation_rl = 2131362159;
        public static int introduce_tv = 2131362160;
        public static int is_vip_im = 2131362163;
        public static int item_main_right_ll = 2131362165;
        public static int iv_close = 2131362168;
        public static int iv_email = 2131362169;
        public static int iv_tick_wx = 2131362172;
        public static int iv_tick_zfb = 2131362173;
        public static int iv_vip = 2131362174;
        public static int loading_cancle = 2131362194;
        public static int login_btn = 2131362197;
        public static int login_ll = 2131362198;
        public static int logoff_tips_tv = 2131362199;
        public static int logoff_user_ll = 2131362200;
        public static int logon_btn = 2131362201;
        public static int manager_btn = 2131362203;
        public static int manager_select_iv = 2131362204;
        public static int menu_home = 2131362253;
        public static int menu_image = 2131362254;
        public static int menu_main = 2131362255;
        public static int menu_mine = 2131362256;
        public static int mode_1 = 2131362261;
        public static int mode_2 = 2131362262;
        public static int mode_3 = 2131362263;
        public static int msg_body_tv = 2131362272;
        public static int name_tv = 2131362297;
        public static int next_btn = 2131362308;
        public static int off = 2131362317;
        public static int on = 2131362318;
        public static int onTouch = 2131362322;
        public static int one_rv = 2131362324;
        public static int password_btn = 2131362334;
        public static int password_et = 2131362335;
        public static int pay_btn = 2131362339;
        public static int pay_layout_1 = 2131362340;
        public static int permission_desc_ll = 2131362343;
        public static int phone_number_et = 2131362344;
        public static int phone_number_tv = 2131362345;
        public static int play_audio_im = 2131362347;
        public static int play_chinese_btn = 2131362348;
        public static int play_english_btn = 2131362349;
        public static int play_im = 2131362350;
        public static int play_ll = 2131362351;
        public static int play_tv = 2131362352;
        public static int player_view = 2131362353;
        public static int priv_agr_ll = 2131362358;
        public static int r_psw_et = 2131362364;
        public static int rb_login_agre = 2131362368;
        public static int recding_iv = 2131362369;
        public static int register_btn = 2131362371;
        public static int result_number = 2131362372;
        public static int rl_pay_wx = 2131362379;
        public static int rl_pay_zfb = 2131362380;
        public static int save_btn = 2131362383;
        public static int save_vioce_btn = 2131362386;
        public static int search_et = 2131362401;
        public static int search_result_rv = 2131362405;
        public static int secure_user_ll = 2131362421;
        public static int set_menu_money_tv = 2131362427;
        public static int set_menu_name_tv = 2131362428;
        public static int set_menu_rv = 2131362429;
        public static int set_money_tv = 2131362430;
        public static int shared_bug_info_ll = 2131362433;
        public static int speech_rate_im = 2131362449;
        public static int speech_rate_rl = 2131362450;
        public static int speech_rate_tv = 2131362451;
        public static int start_rec_btn = 2131362468;
        public static int start_time = 2131362469;
        public static int stop_rec_btn = 2131362474;
        public static int test_ll = 2131362494;
        public static int think_again_btn = 2131362515;
        public static int thxuanz_tv = 2131362516;
        public static int title_tv = 2131362521;
        public static int tv_content = 2131362538;
        public static int tv_loadingMsg = 2131362540;
        public static int tv_number = 2131362543;
        public static int tv_time = 2131362545;
        public static int tv_tips = 2131362546;
        public static int tv_title = 2131362547;
        public static int tv_update = 2131362549;
        public static int tv_version = 2131362550;
        public static int two_rv = 2131362551;
        public static int type = 2131362552;
        public static int type_index = 2131362553;
        public static int upviewsion_ll = 2131362559;
        public static int us_email_tv = 2131362560;
        public static int user_agr_ll = 2131362562;
        public static int user_ll = 2131362563;
        public static int user_name_tv = 2131362564;
        public static int verify_phone_ll = 2131362565;
        public static int verify_psw_ll = 2131362566;
        public static int version_tv = 2131362567;
        public static int vip_icon_im = 2131362578;
        public static int vip_ll = 2131362579;
        public static int vip_state_tv = 2131362580;
        public static int voice_icon_im = 2131362583;
        public static int voice_image = 2131362584;
        public static int voice_index_tv = 2131362585;
        public static int voice_recycler = 2131362586;
        public static int volume_im = 2131362587;
        public static int volume_rl = 2131362588;
        public static int wv_tl = 2131362599;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_change_password = 2131558428;
        public static int activity_change_phone = 2131558429;
        public static int activity_clone_complete = 2131558430;
        public static int activity_contact_us = 2131558431;
        public static int activity_create_reading = 2131558432;
        public static int activity_find_password = 2131558433;
        public static int activity_hot_voice_list_acticity = 2131558434;
        public static int activity_login = 2131558435;
        public static int activity_logoff_user = 2131558436;
        public static int activity_main = 2131558437;
        public static int activity_member_center = 2131558438;
        public static int activity_scoket_test = 2131558439;
        public static int activity_splash = 2131558440;
        public static int activity_update = 2131558441;
        public static int activity_user_secure = 2131558454;
        public static int activity_verify_passwrod_change = 2131558455;
        public static int activity_verify_phone_step1 = 2131558456;
        public static int activity_verify_phone_step2 = 2131558457;
        public static int activity_web_view = 2131558458;
        public static int activity_wxpay_entry = 2131558459;
        public static int change_password_step_1 = 2131558462;
        public static int change_password_step_2 = 2131558463;
        public static int change_password_step_3 = 2131558464;
        public static int confirm_cancle_view = 2131558465;
        public static int fragment_home = 2131558503;
        public static int fragment_main = 2131558504;
        public static int fragment_manager_voice = 2131558505;
        public static int fragment_mine = 2131558506;
        public static int fragment_record = 2131558507;
        public static int item_main_left = 2131558508;
        public static int item_main_right = 2131558509;
        public static int not_compliant_view = 2131558582;
        public static int set_menu_item = 2131558601;
        public static int vioce_compose_view = 2131558603;
        public static int voice_item = 2131558604;

        private layout() {
        }
    }

    public static final class menu {
        public static int menu_bottom_nav = 2131689472;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int bg_radio_button = 2131755008;
        public static int bg_radio_button_normal = 2131755009;
        public static int go = 2131755022;
        public static int hot_voice_im = 2131755023;
        public static int ic_add_voice = 2131755024;
        public static int ic_all_zhubo = 2131755025;
        public static int ic_black = 2131755026;
        public static int ic_clear_text = 2131755027;
        public static int ic_close = 2131755028;
        public static int ic_close_gray = 2131755029;
        public static int ic_complete = 2131755030;
        public static int ic_contact = 2131755031;
        public static int ic_dingzhi = 2131755032;
        public static int ic_email = 2131755033;
        public static int ic_infinite_peiyin = 2131755034;
        public static int ic_launch = 2131755035;
        public static int ic_launch_round = 2131755036;
        public static int ic_liber_btm = 2131755039;
        public static int ic_loading = 2131755040;
        public static int ic_loging = 2131755041;
        public static int ic_logoff = 2131755042;
        public static int ic_main_btm = 2131755043;
        public static int ic_mine_btm = 2131755046;
        public static int ic_next = 2131755047;
        public static int ic_no_select_collect = 2131755048;
        public static int ic_no_select_heart = 2131755049;
        public static int ic_open = 2131755050;
        public static int ic_open_gray = 2131755051;
        public static int ic_output = 2131755052;
        public static int ic_pay_tick = 2131755053;
        public static int ic_pay_wx = 2131755054;
        public static int ic_pay_zfb = 2131755055;
        public static int ic_play = 2131755056;
        public static int ic_playing = 2131755057;
        public static int ic_privacy_agre = 2131755058;
        public static int ic_read = 2131755059;
        public static int ic_reading_1 = 2131755060;
        public static int ic_reading_2 = 2131755061;
        public static int ic_recording_btn = 2131755062;
        public static int ic_search = 2131755063;
        public static int ic_secure = 2131755064;
        public static int ic_select_collect = 2131755065;
        public static int ic_select_heart = 2131755066;
        public static int ic_start_play = 2131755067;
        public static int ic_start_rec_btn = 2131755068;
        public static int ic_stop_play = 2131755069;
        public static int ic_tips = 2131755070;
        public static int ic_user_agre = 2131755071;
        public static int ic_version_updata = 2131755072;
        public static int ic_vip = 2131755073;
        public static int ic_vip_bg = 2131755074;
        public static int ic_vip_center = 2131755075;
        public static int ic_voice_bg = 2131755078;
        public static int ic_voice_btm = 2131755079;
        public static int ic_voice_select_bg = 2131755080;
        public static int icon_play = 2131755081;
        public static int icon_stop = 2131755082;
        public static int intonation_im = 2131755083;
        public static int speech_rate_im = 2131755086;
        public static int video_bg = 2131755089;
        public static int vip_icon = 2131755090;
        public static int volume_im = 2131755091;

        private mipmap() {
        }
    }

    public static final class string {
        public static int account_error = 2131886107;
        public static int again_name = 2131886108;
        public static int again_rec = 2131886109;
        public static int again_succes = 2131886110;
        public static int all = 2131886111;
        public static int all_sound_effects = 2131886112;
        public static int all_zhubo_str = 2131886113;
        public static int apk_file_download_fail = 2131886115;
        public static int app_name = 2131886116;
        public static int bean_number = 2131886118;
        public static int btn_update_now = 2131886130;
        public static int cancle_create_vioce = 2131886132;
        public static int cancle_str = 2131886133;
        public static int change_example = 2131886134;
        public static int change_password_str = 2131886135;
        public static int change_phone_str = 2131886136;
        public static int clear_text = 2131886140;
        public static int click_login = 2131886142;
        public static int clone_cancle = 2131886143;
        public static int clone_voice = 2131886144;
        public static int collect_str = 2131886145;
        public static int complete_str = 2131886146;
        public static int confirm_cancle_str = 2131886148;
        public static int confirm_cancle_title = 2131886149;
        public static int confirm_psw_empt = 2131886150;
        public static int confirm_str = 2131886151;
        public static int confrim_pay = 2131886152;
        public static int consent_agre = 2131886153;
        public static int consent_logoff_agre = 2131886154;
        public static int contact_us_str = 2131886155;
        public static int create_audio_str = 2131886156;
        public static int create_read_str = 2131886157;
        public static int delete_str = 2131886160;
        public static int delete_success = 2131886161;
        public static int dingzhi_str = 2131886162;
        public static int downloading = 2131886164;
        public static int exit_confrim = 2131886167;
        public static int file_error = 2131886222;
        public static int forget_psw_str = 2131886223;
        public static int forget_success = 2131886224;
        public static int get_audio_list = 2131886225;
        public static int get_code_btn = 2131886226;
        public static int give_a_name = 2131886227;
        public static int go_auth_str = 2131886228;
        public static int home = 2131886232;
        public static int home_bottom_tips = 2131886233;
        public static int hot_str = 2131886234;
        public static int hot_voice = 2131886235;
        public static int infinite_peiyin_str = 2131886237;
        public static int intonation_adjustment = 2131886240;
        public static int intonation_str = 2131886241;
        public static int loading_str = 2131886251;
        public static int log_off_user_str = 2131886252;
        public static int login_out = 2131886253;
        public static int login_out_success = 2131886254;
        public static int login_str = 2131886255;
        public static int login_tips = 2131886256;
        public static int logoff_confirm = 2131886257;
        public static int logoff_tips = 2131886258;
        public static int logoff_user_success = 2131886259;
        public static int logoff_xieyi = 2131886260;
        public static int logout_confirm = 2131886261;
        public static int ltd_e_name = 2131886262;
        public static int ltd_name = 2131886263;
        public static int lzz_str = 2131886264;
        public static int manager_str = 2131886280;
        public static int mine = 2131886303;
        public static int need_not_str = 2131886366;
        public static int net_connect_error = 2131886367;
        public static int next_str = 2131886369;
        public static int no_internet_message = 2131886370;
        public static int no_internet_title = 2131886371;
        public static int no_vip = 2131886372;
        public static int not_install_wechat_app = 2131886373;
        public static int not_match = 2131886374;
        public static int not_select_del_voice_str = 2131886375;
        public static int not_select_voice_str = 2131886376;
        public static int not_updata = 2131886377;
        public static int not_voice_str = 2131886378;
        public static int one_year = 2131886379;
        public static int one_year_vip = 2131886380;
        public static int open_vip_str = 2131886381;
        public static int output_str = 2131886382;
        public static int pay_cancel = 2131886388;
        public static int pay_failed = 2131886389;
        public static int pay_wx = 2131886390;
        public static int pay_zfb = 2131886391;
        public static int permission_tips = 2131886392;
        public static int phone_empt = 2131886394;
        public static int phone_equally = 2131886395;
        public static int phone_error = 2131886396;
        public static int play = 2131886397;
        public static int please_input_read_text = 2131886398;
        public static int please_login = 2131886399;
        public static int please_read_tips = 2131886400;
        public static int please_select_set_menu = 2131886401;
        public static int psw_empt = 2131886403;
        public static int psw_out_of_line = 2131886404;
        public static int r_psw_empt = 2131886405;
        public static int read_text = 2131886406;
        public static int rec_tips = 2131886407;
        public static int rec_voice = 2131886408;
        public static int record = 2131886409;
        public static int register_new_str = 2131886410;
        public static int register_str = 2131886411;
        public static int register_success = 2131886412;
        public static int reminder = 2131886413;
        public static int renew = 2131886414;
        public static int rjfwxy = 2131886418;
        public static int rjyszc = 2131886419;
        public static int save_to_phone = 2131886420;
        public static int save_video = 2131886421;
        public static int save_vioce = 2131886422;
        public static int search_tv_anchor = 2131886424;
        public static int select_voice_str = 2131886428;
        public static int send_ok = 2131886429;
        public static int speech_rate_str = 2131886432;
        public static int speed_adjustment = 2131886433;
        public static int start_read_str = 2131886434;
        public static int start_rec_str = 2131886435;
        public static int stop = 2131886437;
        public static int stop_read_text = 2131886438;
        public static int think_again = 2131886439;
        public static int user_secure_str = 2131886442;
        public static int verify_code_empt = 2131886443;
        public static int verify_code_error = 2131886444;
        public static int verify_password_str = 2131886445;
        public static int verify_phone_str = 2131886446;
        public static int version_not_supported = 2131886447;
        public static int vip_quanyi = 2131886448;
        public static int voice_lib = 2131886449;
        public static int voice_not_text = 2131886450;
        public static int volume_adjustment = 2131886451;
        public static int volume_str = 2131886452;
        public static int yphcyc_str = 2131886455;
        public static int yphcyc_str1 = 2131886456;
        public static int yuanyear = 2131886457;

        private string() {
        }
    }

    public static final class style {
        public static int AnimationActivity = 2131951626;
        public static int AppTheme = 2131951627;
        public static int BaseDialog = 2131951900;
        public static int CustomDialogTheme = 2131951904;
        public static int SplashTheme = 2131952071;
        public static int Theme_VoiceCloneApp = 2131952299;
        public static int VoiceCloneApp = 2131952411;
        public static int ll_text_style = 2131952787;
        public static int updataActivityTheme = 2131952788;
        public static int voice_style = 2131952789;

        private style() {
        }
    }

    public static final class styleable {
        public static int CircularImage_border_color = 0;
        public static int CircularImage_border_width = 1;
        public static int CropImageView_aspectRatioX = 0;
        public static int CropImageView_aspectRatioY = 1;
        public static int CropImageView_fixAspectRatio = 2;
        public static int CropImageView_guidelines = 3;
        public static int CropImageView_imageResource = 4;
        public static int PasswordView_hint = 0;
        public static int PasswordView_hintColor = 1;
        public static int PasswordView_inputType = 2;
        public static int PasswordView_leftIcon = 3;
        public static int PasswordView_leftIconHighLight = 4;
        public static int PasswordView_middleEtBg = 5;
        public static int PasswordView_rightIcon = 6;
        public static int PasswordView_rightIconHighLight = 7;
        public static int PasswordView_rightIconVisibility = 8;
        public static int PasswordView_textColor = 9;
        public static int PasswordView_textSize = 10;
        public static int[] CircularImage = {R.attr.border_color, R.attr.border_width};
        public static int[] CropImageView = {R.attr.aspectRatioX, R.attr.aspectRatioY, R.attr.fixAspectRatio, R.attr.guidelines, R.attr.imageResource};
        public static int[] PasswordView = {R.attr.hint, R.attr.hintColor, R.attr.inputType, R.attr.leftIcon, R.attr.leftIconHighLight, R.attr.middleEtBg, R.attr.rightIcon, R.attr.rightIconHighLight, R.attr.rightIconVisibility, R.attr.textColor, R.attr.textSize};

        private styleable() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132082688;
        public static int data_extraction_rules = 2132082689;
        public static int file_paths = 2132082690;

        private xml() {
        }
    }

    private R() {
    }
}
