package com.garlator.lib_base;

public final class R {
  private R() {}

  public static final class attr {
    public static int backIconRes = 2130968650;

    public static int childHorizontalSpacing = 2130968772;

    public static int childVerticalSpacing = 2130968773;

    public static int increment = 2130969155;

    public static int isShowBack = 2130969170;

    public static int max = 2130969360;

    public static int maxNumber = 2130969368;

    public static int min = 2130969394;

    public static int titleBackgroundColor = 2130969796;

    public static int titleText = 2130969807;

    public static int titleTextColor = 2130969809;

    public static int titleTextSize = 2130969811;

    private attr() {}
  }

  public static final class color {
    public static int _333333 = 2131099648;

    public static int _3700B3 = 2131099649;

    public static int _444444 = 2131099650;

    public static int _4cd2f5 = 2131099651;

    public static int _555555 = 2131099652;

    public static int _6200EE = 2131099653;

    public static int _666666 = 2131099654;

    public static int _669900 = 2131099655;

    public static int _777777 = 2131099656;

    public static int _797979 = 2131099657;

    public static int _84749C = 2131099658;

    public static int _999999 = 2131099659;

    public static int _D7040D = 2131099660;

    public static int _a0a0a0 = 2131099661;

    public static int _aaaaaa = 2131099662;

    public static int _cccccc = 2131099663;

    public static int _d8d8d8 = 2131099664;

    public static int _e91e63 = 2131099665;

    public static int _eeeeee = 2131099666;

    public static int _f0f0f0 = 2131099667;

    public static int _f5f5f5 = 2131099668;

    public static int _ff4a57 = 2131099669;

    public static int _ffffff = 2131099670;

    public static int black = 2131099704;

    public static int black_2E2930 = 2131099705;

    public static int black_80 = 2131099708;

    public static int color_38A1DB = 2131099723;

    public static int color_505050 = 2131099724;

    public static int color_867BA9 = 2131099725;

    public static int color_E5F3FA = 2131099726;

    public static int gray_282828 = 2131099783;

    public static int gray_8044 = 2131099784;

    public static int gray_d9d9d9 = 2131099785;

    public static int purple_200 = 2131100430;

    public static int purple_500 = 2131100431;

    public static int purple_700 = 2131100432;

    public static int teal_200 = 2131100446;

    public static int teal_700 = 2131100447;

    public static int white = 2131100451;

    private color() {}
  }

  public static final class dimen {
    public static int activity_horizontal_margin = 2131165265;

    public static int activity_vertical_margin = 2131165266;

    public static int dp_0 = 2131165331;

    public static int dp_0_1 = 2131165332;

    public static int dp_0_5 = 2131165333;

    public static int dp_1 = 2131165334;

    public static int dp_10 = 2131165335;

    public static int dp_100 = 2131165336;

    public static int dp_101 = 2131165337;

    public static int dp_102 = 2131165338;

    public static int dp_103 = 2131165339;

    public static int dp_104 = 2131165340;

    public static int dp_105 = 2131165341;

    public static int dp_106 = 2131165342;

    public static int dp_107 = 2131165343;

    public static int dp_108 = 2131165344;

    public static int dp_109 = 2131165345;

    public static int dp_11 = 2131165346;

    public static int dp_110 = 2131165347;

    public static int dp_111 = 2131165348;

    public static int dp_112 = 2131165349;

    public static int dp_113 = 2131165350;

    public static int dp_114 = 2131165351;

    public static int dp_115 = 2131165352;

    public static int dp_116 = 2131165353;

    public static int dp_117 = 2131165354;

    public static int dp_118 = 2131165355;

    public static int dp_119 = 2131165356;

    public static int dp_12 = 2131165357;

    public static int dp_120 = 2131165358;

    public static int dp_121 = 2131165359;

    public static int dp_122 = 2131165360;

    public static int dp_123 = 2131165361;

    public static int dp_124 = 2131165362;

    public static int dp_125 = 2131165363;

    public static int dp_126 = 2131165364;

    public static int dp_127 = 2131165365;

    public static int dp_128 = 2131165366;

    public static int dp_129 = 2131165367;

    public static int dp_13 = 2131165368;

    public static int dp_130 = 2131165369;

    public static int dp_131 = 2131165370;

    public static int dp_132 = 2131165371;

    public static int dp_133 = 2131165372;

    public static int dp_134 = 2131165373;

    public static int dp_135 = 2131165374;

    public static int dp_136 = 2131165375;

    public static int dp_137 = 2131165376;

    public static int dp_138 = 2131165377;

    public static int dp_139 = 2131165378;

    public static int dp_14 = 2131165379;

    public static int dp_140 = 2131165380;

    public static int dp_141 = 2131165381;

    public static int dp_142 = 2131165382;

    public static int dp_143 = 2131165383;

    public static int dp_144 = 2131165384;

    public static int dp_145 = 2131165385;

    public static int dp_146 = 2131165386;

    public static int dp_147 = 2131165387;

    public static int dp_148 = 2131165388;

    public static int dp_149 = 2131165389;

    public static int dp_15 = 2131165390;

    public static int dp_150 = 2131165391;

    public static int dp_151 = 2131165392;

    public static int dp_152 = 2131165393;

    public static int dp_153 = 2131165394;

    public static int dp_154 = 2131165395;

    public static int dp_155 = 2131165396;

    public static int dp_156 = 2131165397;

    public static int dp_157 = 2131165398;

    public static int dp_158 = 2131165399;

    public static int dp_159 = 2131165400;

    public static int dp_16 = 2131165401;

    public static int dp_160 = 2131165402;

    public static int dp_161 = 2131165403;

    public static int dp_162 = 2131165404;

    public static int dp_163 = 2131165405;

    public static int dp_164 = 2131165406;

    public static int dp_165 = 2131165407;

    public static int dp_166 = 2131165408;

    public static int dp_167 = 2131165409;

    public static int dp_168 = 2131165410;

    public static int dp_169 = 2131165411;

    public static int dp_17 = 2131165412;

    public static int dp_170 = 2131165413;

    public static int dp_171 = 2131165414;

    public static int dp_172 = 2131165415;

    public static int dp_173 = 2131165416;

    public static int dp_174 = 2131165417;

    public static int dp_175 = 2131165418;

    public static int dp_176 = 2131165419;

    public static int dp_177 = 2131165420;

    public static int dp_178 = 2131165421;

    public static int dp_179 = 2131165422;

    public static int dp_18 = 2131165423;

    public static int dp_180 = 2131165424;

    public static int dp_181 = 2131165425;

    public static int dp_182 = 2131165426;

    public static int dp_183 = 2131165427;

    public static int dp_184 = 2131165428;

    public static int dp_185 = 2131165429;

    public static int dp_186 = 2131165430;

    public static int dp_187 = 2131165431;

    public static int dp_188 = 2131165432;

    public static int dp_189 = 2131165433;

    public static int dp_19 = 2131165434;

    public static int dp_190 = 2131165435;

    public static int dp_191 = 2131165436;

    public static int dp_192 = 2131165437;

    public static int dp_193 = 2131165438;

    public static int dp_194 = 2131165439;

    public static int dp_195 = 2131165440;

    public static int dp_196 = 2131165441;

    public static int dp_197 = 2131165442;

    public static int dp_198 = 2131165443;

    public static int dp_199 = 2131165444;

    public static int dp_1_5 = 2131165445;

    public static int dp_2 = 2131165446;

    public static int dp_20 = 2131165447;

    public static int dp_200 = 2131165448;

    public static int dp_21 = 2131165449;

    public static int dp_22 = 2131165450;

    public static int dp_23 = 2131165451;

    public static int dp_24 = 2131165452;

    public static int dp_25 = 2131165453;

    public static int dp_255 = 2131165454;

    public static int dp_26 = 2131165455;

    public static int dp_27 = 2131165456;

    public static int dp_28 = 2131165457;

    public static int dp_29 = 2131165458;

    public static int dp_2_5 = 2131165459;

    public static int dp_3 = 2131165460;

    public static int dp_30 = 2131165461;

    public static int dp_31 = 2131165462;

    public static int dp_32 = 2131165463;

    public static int dp_33 = 2131165464;

    public static int dp_34 = 2131165465;

    public static int dp_35 = 2131165466;

    public static int dp_36 = 2131165467;

    public static int dp_37 = 2131165468;

    public static int dp_38 = 2131165469;

    public static int dp_39 = 2131165470;

    public static int dp_3_5 = 2131165471;

    public static int dp_4 = 2131165472;

    public static int dp_40 = 2131165473;

    public static int dp_41 = 2131165474;

    public static int dp_42 = 2131165475;

    public static int dp_43 = 2131165476;

    public static int dp_44 = 2131165477;

    public static int dp_45 = 2131165478;

    public static int dp_46 = 2131165479;

    public static int dp_47 = 2131165480;

    public static int dp_48 = 2131165481;

    public static int dp_49 = 2131165482;

    public static int dp_4_5 = 2131165483;

    public static int dp_5 = 2131165484;

    public static int dp_50 = 2131165485;

    public static int dp_51 = 2131165486;

    public static int dp_52 = 2131165487;

    public static int dp_53 = 2131165488;

    public static int dp_54 = 2131165489;

    public static int dp_55 = 2131165490;

    public static int dp_56 = 2131165491;

    public static int dp_57 = 2131165492;

    public static int dp_58 = 2131165493;

    public static int dp_59 = 2131165494;

    public static int dp_6 = 2131165495;

    public static int dp_60 = 2131165496;

    public static int dp_61 = 2131165497;

    public static int dp_62 = 2131165498;

    public static int dp_63 = 2131165499;

    public static int dp_64 = 2131165500;

    public static int dp_65 = 2131165501;

    public static int dp_66 = 2131165502;

    public static int dp_67 = 2131165503;

    public static int dp_68 = 2131165504;

    public static int dp_69 = 2131165505;

    public static int dp_7 = 2131165506;

    public static int dp_70 = 2131165507;

    public static int dp_71 = 2131165508;

    public static int dp_72 = 2131165509;

    public static int dp_73 = 2131165510;

    public static int dp_74 = 2131165511;

    public static int dp_75 = 2131165512;

    public static int dp_76 = 2131165513;

    public static int dp_77 = 2131165514;

    public static int dp_78 = 2131165515;

    public static int dp_79 = 2131165516;

    public static int dp_8 = 2131165517;

    public static int dp_80 = 2131165518;

    public static int dp_81 = 2131165519;

    public static int dp_82 = 2131165520;

    public static int dp_83 = 2131165521;

    public static int dp_84 = 2131165522;

    public static int dp_85 = 2131165523;

    public static int dp_86 = 2131165524;

    public static int dp_87 = 2131165525;

    public static int dp_88 = 2131165526;

    public static int dp_89 = 2131165527;

    public static int dp_9 = 2131165528;

    public static int dp_90 = 2131165529;

    public static int dp_91 = 2131165530;

    public static int dp_92 = 2131165531;

    public static int dp_93 = 2131165532;

    public static int dp_94 = 2131165533;

    public static int dp_95 = 2131165534;

    public static int dp_96 = 2131165535;

    public static int dp_97 = 2131165536;

    public static int dp_98 = 2131165537;

    public static int dp_99 = 2131165538;

    public static int dp_m_1 = 2131165539;

    public static int dp_m_10 = 2131165540;

    public static int dp_m_12 = 2131165541;

    public static int dp_m_2 = 2131165542;

    public static int dp_m_20 = 2131165543;

    public static int dp_m_30 = 2131165544;

    public static int dp_m_5 = 2131165545;

    public static int dp_m_60 = 2131165546;

    public static int dp_m_8 = 2131165547;

    public static int sp_10 = 2131166239;

    public static int sp_11 = 2131166240;

    public static int sp_12 = 2131166241;

    public static int sp_13 = 2131166242;

    public static int sp_14 = 2131166243;

    public static int sp_15 = 2131166244;

    public static int sp_16 = 2131166245;

    public static int sp_17 = 2131166246;

    public static int sp_18 = 2131166247;

    public static int sp_19 = 2131166248;

    public static int sp_20 = 2131166249;

    public static int sp_21 = 2131166250;

    public static int sp_22 = 2131166251;

    public static int sp_23 = 2131166252;

    public static int sp_24 = 2131166253;

    public static int sp_25 = 2131166254;

    public static int sp_28 = 2131166255;

    public static int sp_30 = 2131166256;

    public static int sp_32 = 2131166257;

    public static int sp_34 = 2131166258;

    public static int sp_36 = 2131166259;

    public static int sp_38 = 2131166260;

    public static int sp_40 = 2131166261;

    public static int sp_42 = 2131166262;

    public static int sp_48 = 2131166263;

    public static int sp_6 = 2131166264;

    public static int sp_7 = 2131166265;

    public static int sp_8 = 2131166266;

    public static int sp_9 = 2131166267;

    private dimen() {}
  }

  public static final class drawable {
    public static int bg_circle_red = 2131230843;

    public static int custom_toast_background = 2131230859;

    public static int frame = 2131230947;

    public static int ic_back = 2131230949;

    public static int ic_default_img = 2131230952;

    public static int ic_list_empty = 2131230956;

    public static int loading1 = 2131230977;

    public static int loading10 = 2131230978;

    public static int loading2 = 2131230979;

    public static int loading3 = 2131230980;

    public static int loading4 = 2131230981;

    public static int loading5 = 2131230982;

    public static int loading6 = 2131230983;

    public static int loading7 = 2131230984;

    public static int loading8 = 2131230985;

    public static int loading9 = 2131230986;

    public static int main_bg = 2131230998;

    public static int pay_btn_bg = 2131231071;

    public static int progress_horizontal = 2131231072;

    public static int progress_hud_bg = 2131231073;

    public static int selector_radio_btn_bg = 2131231079;

    public static int shape_cancle_btn_bg = 2131231091;

    public static int shape_code_btn_bg = 2131231093;

    public static int shape_confirm_cancle_bg = 2131231094;

    public static int shape_dialog_bg = 2131231095;

    public static int shape_edit_bg = 2131231096;

    public static int shape_edit_white_bg = 2131231098;

    public static int thumb_pressed = 2131231112;

    private drawable() {}
  }

  public static final class id {
    public static int buy_vip_btn = 2131361915;

    public static int cl_titleBar = 2131361940;

    public static int dialog_body_tv = 2131361998;

    public static int dialog_cancle_btn = 2131362000;

    public static int dialog_confirm_btn = 2131362001;

    public static int dialog_edit_msg = 2131362002;

    public static int dialog_msg = 2131362003;

    public static int dialog_titile = 2131362004;

    public static int index_tv = 2131362155;

    public static int iv_back = 2131362167;

    public static int iv_menu = 2131362171;

    public static int ll_content = 2131362188;

    public static int max_value_tv = 2131362231;

    public static int message = 2131362257;

    public static int min_value_tv = 2131362259;

    public static int mp4_rb = 2131362271;

    public static int seekbar = 2131362422;

    public static int select_rg = 2131362424;

    public static int spinnerImageView = 2131362453;

    public static int toast_text = 2131362522;

    public static int tv_empty = 2131362539;

    public static int tv_menu = 2131362541;

    public static int tv_titleText = 2131362548;

    public static int view_red = 2131362572;

    public static int wav_rb = 2131362589;

    private id() {}
  }

  public static final class layout {
    public static int bottom_progress_dialog = 2131558460;

    public static int custom_dialog = 2131558466;

    public static int custom_edit_dialog = 2131558467;

    public static int custom_imagecode_dialog = 2131558468;

    public static int custom_select_dialog = 2131558469;

    public static int custom_toast_layout = 2131558470;

    public static int custom_vip_dialog = 2131558471;

    public static int custom_xy_dialog = 2131558472;

    public static int dialog_loading = 2131558488;

    public static int layout_empty = 2131558515;

    public static int layout_title = 2131558517;

    private layout() {}
  }

  public static final class mipmap {
    public static int ic_manage_not_select = 2131755044;

    public static int ic_manage_select = 2131755045;

    public static int ic_vip_dialog_bg = 2131755076;

    public static int ic_vip_dialog_btn = 2131755077;

    private mipmap() {}
  }

  public static final class string {
    public static int list_is_empty = 2131886247;

    public static int network_error = 2131886368;

    public static int please_wait = 2131886402;

    public static int request_time_out = 2131886415;

    public static int request_web = 2131886416;

    public static int response_error = 2131886417;

    public static int xieyi = 2131886454;

    private string() {}
  }

  public static final class style {
    public static int BaseDialog = 2131951900;

    public static int ProgressHUD = 2131951994;

    public static int VoiceCloneApp = 2131952411;

    private style() {}
  }

  public static final class styleable {
    public static int[] CustomSeekBar = {2130969155, 2130969360, 2130969394};

    public static int CustomSeekBar_increment;

    public static int CustomSeekBar_max = 1;

    public static int CustomSeekBar_min = 2;

    public static int[] FlowLayout = {16842927, 16843091, 2130968772, 2130968773, 2130969192, 2130969290,
        2130969368};

    public static int FlowLayout_android_gravity;

    public static int FlowLayout_android_maxLines = 1;

    public static int FlowLayout_childHorizontalSpacing = 2;

    public static int FlowLayout_childVerticalSpacing = 3;

    public static int FlowLayout_itemSpacing = 4;

    public static int FlowLayout_lineSpacing = 5;

    public static int FlowLayout_maxNumber = 6;

    public static int[] TitleLayout = {2130968650, 2130969170, 2130969796, 2130969807, 2130969809, 2130969811};

    public static int TitleLayout_backIconRes;

    public static int TitleLayout_isShowBack = 1;

    public static int TitleLayout_titleBackgroundColor = 2;

    public static int TitleLayout_titleText = 3;

    public static int TitleLayout_titleTextColor = 4;

    public static int TitleLayout_titleTextSize = 5;

    private styleable() {}
  }
}
