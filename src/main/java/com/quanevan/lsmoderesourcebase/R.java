package com.quanevan.lsmoderesourcebase;

public final class R {

    private R() {
    }

    public static final class drawable {


        public static final int actor_ls_homepage_assign_card = 2131230825;

        public static final int actor_ls_homepage_assign_card_phone = 2131230826;

        public static final int actor_ls_homepage_assign_icon = 2131230827;

        public static final int actor_ls_homepage_content_card = 2131230828;

        public static final int actor_ls_homepage_content_card_phone = 2131230829;

        public static final int actor_ls_homepage_content_icon = 2131230830;

        public static final int actor_ls_homepage_my_class_card = 2131230831;

        public static final int actor_ls_homepage_my_class_card_phone = 2131230832;

        public static final int actor_ls_homepage_my_class_icon = 2131230833;

        public static final int actor_ls_homepage_school_dynamic_card = 2131230834;

        public static final int actor_ls_homepage_school_dynamic_card_phone = 2131230835;

        public static final int actor_ls_homepage_school_dynamic_icon = 2131230836;

        public static final int actor_ls_homepage_today_course_card = 2131230837;

        public static final int actor_ls_homepage_today_course_card_phone = 2131230838;

        public static final int actor_ls_homepage_today_course_icon = 2131230839;

        public static final int arabic_ls_homepage_today_course_card = 2131231162;

        public static final int arabic_ls_homepage_today_course_card_phone = 2131231163;

        public static final int art_icon_practice = 2131231167;

        public static final int art_ls_homepage_assign_card = 2131231169;

        public static final int art_ls_homepage_assign_card_phone = 2131231170;

        public static final int art_ls_homepage_assign_icon = 2131231171;

        public static final int art_ls_homepage_content_card = 2131231172;

        public static final int art_ls_homepage_content_card_phone = 2131231173;

        public static final int art_ls_homepage_content_icon = 2131231174;

        public static final int art_ls_homepage_integral_icon = 2131231175;

        public static final int art_ls_homepage_listen_card = 2131231176;

        public static final int art_ls_homepage_listen_card_phone = 2131231177;

        public static final int art_ls_homepage_listen_icon = 2131231178;

        public static final int art_ls_homepage_message_icon = 2131231179;

        public static final int art_ls_homepage_my_class_card = 2131231180;

        public static final int art_ls_homepage_my_class_card_phone = 2131231181;

        public static final int art_ls_homepage_my_class_icon = 2131231182;

        public static final int art_ls_homepage_record_show_icon = 2131231183;

        public static final int art_ls_homepage_school_dynamic_card = 2131231184;

        public static final int art_ls_homepage_school_dynamic_card_phone = 2131231185;

        public static final int art_ls_homepage_school_dynamic_icon = 2131231186;

        public static final int art_ls_homepage_today_course_card = 2131231187;

        public static final int art_ls_homepage_today_course_card_phone = 2131231188;

        public static final int art_ls_homepage_today_course_icon = 2131231189;

        public static final int art_ls_homepage_user_management_icon = 2131231190;

        public static final int art_ls_icon_read_speak = 2131231191;

        public static final int art_ls_library_img = 2131231192;

        public static final int art_ls_material_mine = 2131231193;

        public static final int art_ls_material_school = 2131231194;

        public static final int art_ls_teaching_material_btn = 2131231197;

        public static final int badminton_ls_homepage_assign_card = 2131231234;

        public static final int badminton_ls_homepage_assign_card_phone = 2131231235;

        public static final int badminton_ls_homepage_assign_icon = 2131231236;

        public static final int badminton_ls_homepage_content_card = 2131231237;

        public static final int badminton_ls_homepage_content_card_phone = 2131231238;

        public static final int badminton_ls_homepage_content_icon = 2131231239;

        public static final int badminton_ls_homepage_listen_card = 2131231240;

        public static final int badminton_ls_homepage_listen_card_phone = 2131231241;

        public static final int badminton_ls_homepage_listen_icon = 2131231242;

        public static final int badminton_ls_homepage_my_class_card = 2131231243;

        public static final int badminton_ls_homepage_my_class_card_phone = 2131231244;

        public static final int badminton_ls_homepage_school_dynamic_card = 2131231245;

        public static final int badminton_ls_homepage_school_dynamic_card_phone = 2131231246;

        public static final int badminton_ls_homepage_today_course_card = 2131231247;

        public static final int badminton_ls_homepage_today_course_card_phone = 2131231248;

        public static final int balance_car_ls_homepage_assign_card = 2131231249;

        public static final int balance_car_ls_homepage_assign_card_phone = 2131231250;

        public static final int balance_car_ls_homepage_assign_icon = 2131231251;

        public static final int balance_car_ls_homepage_content_card = 2131231252;

        public static final int balance_car_ls_homepage_content_card_phone = 2131231253;

        public static final int balance_car_ls_homepage_content_icon = 2131231254;

        public static final int balance_car_ls_homepage_my_class_card = 2131231255;

        public static final int balance_car_ls_homepage_my_class_card_phone = 2131231256;

        public static final int balance_car_ls_homepage_school_dynamic_card = 2131231257;

        public static final int balance_car_ls_homepage_school_dynamic_card_phone = 2131231258;

        public static final int balance_car_ls_homepage_today_course_card = 2131231259;

        public static final int balance_car_ls_homepage_today_course_card_phone = 2131231260;

        public static final int basketball_ls_homepage_assign_icon = 2131231269;

        public static final int basketball_ls_homepage_content_icon = 2131231270;

        public static final int basketball_ls_homepage_my_class_card = 2131231271;

        public static final int basketball_ls_homepage_my_class_card_phone = 2131231272;

        public static final int basketball_ls_homepage_school_dynamic_card = 2131231273;

        public static final int basketball_ls_homepage_school_dynamic_card_phone = 2131231274;

        public static final int basketball_ls_homepage_today_course_card = 2131231275;

        public static final int basketball_ls_homepage_today_course_card_phone = 2131231276;

        public static final int basketball_ls_homepage_today_course_icon = 2131231277;

        public static final int biology_ls_homepage_assign_card = 2131231648;

        public static final int biology_ls_homepage_assign_card_phone = 2131231649;

        public static final int biology_ls_homepage_assign_icon = 2131231650;

        public static final int biology_ls_homepage_content_card = 2131231651;

        public static final int biology_ls_homepage_content_card_phone = 2131231652;

        public static final int biology_ls_homepage_content_icon = 2131231653;

        public static final int biology_ls_homepage_my_class_card = 2131231654;

        public static final int biology_ls_homepage_my_class_card_phone = 2131231655;

        public static final int biology_ls_homepage_school_dynamic_card = 2131231656;

        public static final int biology_ls_homepage_school_dynamic_card_phone = 2131231657;

        public static final int biology_ls_homepage_today_course_card = 2131231658;

        public static final int biology_ls_homepage_today_course_card_phone = 2131231659;

        public static final int bprotocol_ls_homepage_assign_card = 2131231716;

        public static final int bprotocol_ls_homepage_assign_card_phone = 2131231717;

        public static final int bprotocol_ls_homepage_assign_icon = 2131231718;

        public static final int bprotocol_ls_homepage_content_card = 2131231719;

        public static final int bprotocol_ls_homepage_content_card_phone = 2131231720;

        public static final int bprotocol_ls_homepage_content_icon = 2131231721;

        public static final int bprotocol_ls_homepage_my_class_card = 2131231722;

        public static final int bprotocol_ls_homepage_my_class_card_phone = 2131231723;

        public static final int bprotocol_ls_homepage_my_class_icon = 2131231724;

        public static final int bprotocol_ls_homepage_school_dynamic_card = 2131231725;

        public static final int bprotocol_ls_homepage_school_dynamic_card_phone = 2131231726;

        public static final int bprotocol_ls_homepage_school_dynamic_icon = 2131231727;

        public static final int bprotocol_ls_homepage_today_course_card = 2131231728;

        public static final int bprotocol_ls_homepage_today_course_card_phone = 2131231729;

        public static final int bprotocol_ls_homepage_today_course_icon = 2131231730;

        public static final int brain_ls_homepage_assign_icon = 2131231732;

        public static final int brain_ls_homepage_content_icon = 2131231733;

        public static final int brain_ls_homepage_my_class_card = 2131231734;

        public static final int brain_ls_homepage_my_class_card_phone = 2131231735;

        public static final int brain_ls_homepage_school_dynamic_card = 2131231736;

        public static final int brain_ls_homepage_school_dynamic_card_phone = 2131231737;

        public static final int brain_ls_homepage_today_course_card = 2131231738;

        public static final int brain_ls_homepage_today_course_card_phone = 2131231739;

        public static final int burmese_ls_homepage_content_icon = 2131232054;

        public static final int burmese_ls_homepage_today_course_card = 2131232055;

        public static final int burmese_ls_homepage_today_course_card_phone = 2131232056;

        public static final int caafl_ls_homepage_assign_card = 2131232078;

        public static final int caafl_ls_homepage_assign_card_phone = 2131232079;

        public static final int caafl_ls_homepage_assign_icon = 2131232080;

        public static final int caafl_ls_homepage_content_card = 2131232081;

        public static final int caafl_ls_homepage_content_card_phone = 2131232082;

        public static final int caafl_ls_homepage_content_icon = 2131232083;

        public static final int caafl_ls_homepage_my_class_card = 2131232084;

        public static final int caafl_ls_homepage_my_class_card_phone = 2131232085;

        public static final int caafl_ls_homepage_my_class_icon = 2131232086;

        public static final int caafl_ls_homepage_school_dynamic_card = 2131232087;

        public static final int caafl_ls_homepage_school_dynamic_card_phone = 2131232088;

        public static final int caafl_ls_homepage_today_course_card = 2131232089;

        public static final int caafl_ls_homepage_today_course_card_phone = 2131232090;

        public static final int calligraphy_ls_course_manage_icon = 2131232096;

        public static final int calligraphy_ls_homepage_assign_card = 2131232097;

        public static final int calligraphy_ls_homepage_assign_card_phone = 2131232098;

        public static final int calligraphy_ls_homepage_assign_icon = 2131232099;

        public static final int calligraphy_ls_homepage_class_icon = 2131232100;

        public static final int calligraphy_ls_homepage_content_card = 2131232101;

        public static final int calligraphy_ls_homepage_content_card_phone = 2131232102;

        public static final int calligraphy_ls_homepage_content_icon = 2131232103;

        public static final int calligraphy_ls_homepage_integral_icon = 2131232104;

        public static final int calligraphy_ls_homepage_listen_card = 2131232105;

        public static final int calligraphy_ls_homepage_listen_card_phone = 2131232106;

        public static final int calligraphy_ls_homepage_listen_icon = 2131232107;

        public static final int calligraphy_ls_homepage_message_icon = 2131232108;

        public static final int calligraphy_ls_homepage_my_class_card = 2131232109;

        public static final int calligraphy_ls_homepage_my_class_card_phone = 2131232110;

        public static final int calligraphy_ls_homepage_my_class_icon = 2131232111;

        public static final int calligraphy_ls_homepage_record_show_icon = 2131232112;

        public static final int calligraphy_ls_homepage_school_dynamic_card = 2131232113;

        public static final int calligraphy_ls_homepage_school_dynamic_card_phone = 2131232114;

        public static final int calligraphy_ls_homepage_school_dynamic_icon = 2131232115;

        public static final int calligraphy_ls_homepage_today_course_card = 2131232116;

        public static final int calligraphy_ls_homepage_today_course_card_phone = 2131232117;

        public static final int calligraphy_ls_homepage_today_course_icon = 2131232118;

        public static final int calligraphy_ls_homepage_user_management_icon = 2131232119;

        public static final int calligraphy_ls_super_admin_homepage_content_icon = 2131232120;

        public static final int career_education_bg_popup_window_flower = 2131232133;

        public static final int career_education_bg_popup_window_star = 2131232134;

        public static final int career_education_ls_head = 2131232135;

        public static final int career_education_ls_homepage_assign_icon = 2131232136;

        public static final int career_education_ls_homepage_content_icon = 2131232137;

        public static final int career_education_ls_homepage_my_class_card = 2131232138;

        public static final int career_education_ls_homepage_my_class_card_phone = 2131232139;

        public static final int career_education_ls_homepage_school_dynamic_card = 2131232140;

        public static final int career_education_ls_homepage_school_dynamic_card_phone = 2131232141;

        public static final int career_education_ls_homepage_today_course_card = 2131232142;

        public static final int career_education_ls_homepage_today_course_card_phone = 2131232143;

        public static final int career_education_ls_homepage_user_management_icon = 2131232144;

        public static final int chemistry_ls_homepage_assign_icon = 2131232403;

        public static final int chemistry_ls_homepage_content_icon = 2131232404;

        public static final int chemistry_ls_homepage_today_course_card = 2131232405;

        public static final int chemistry_ls_homepage_today_course_card_phone = 2131232406;

        public static final int chess_icon_practice = 2131232407;

        public static final int chess_ls_homepage_assign_icon = 2131232411;

        public static final int chess_ls_homepage_content_icon = 2131232412;

        public static final int chess_ls_homepage_my_class_card = 2131232413;

        public static final int chess_ls_homepage_my_class_card_phone = 2131232414;

        public static final int chess_ls_homepage_school_dynamic_card = 2131232415;

        public static final int chess_ls_homepage_school_dynamic_card_phone = 2131232416;

        public static final int chess_ls_homepage_today_course_card = 2131232417;

        public static final int chess_ls_homepage_today_course_card_phone = 2131232418;

        public static final int chess_ls_icon_read_speak = 2131232419;

        public static final int chess_ls_material_mine = 2131232420;

        public static final int chess_ls_material_school = 2131232421;

        public static final int chinese_ls_course_manage_icon = 2131232424;

        public static final int chinese_ls_homepage_assign_card = 2131232425;

        public static final int chinese_ls_homepage_assign_card_phone = 2131232426;

        public static final int chinese_ls_homepage_assign_icon = 2131232427;

        public static final int chinese_ls_homepage_class_icon = 2131232428;

        public static final int chinese_ls_homepage_content_card = 2131232429;

        public static final int chinese_ls_homepage_content_card_phone = 2131232430;

        public static final int chinese_ls_homepage_content_icon = 2131232431;

        public static final int chinese_ls_homepage_integral_icon = 2131232432;

        public static final int chinese_ls_homepage_listen_card = 2131232433;

        public static final int chinese_ls_homepage_listen_card_phone = 2131232434;

        public static final int chinese_ls_homepage_listen_icon = 2131232435;

        public static final int chinese_ls_homepage_message_icon = 2131232436;

        public static final int chinese_ls_homepage_my_class_card = 2131232437;

        public static final int chinese_ls_homepage_my_class_card_phone = 2131232438;

        public static final int chinese_ls_homepage_my_class_icon = 2131232439;

        public static final int chinese_ls_homepage_record_show_icon = 2131232440;

        public static final int chinese_ls_homepage_school_dynamic_card = 2131232441;

        public static final int chinese_ls_homepage_school_dynamic_card_phone = 2131232442;

        public static final int chinese_ls_homepage_school_dynamic_icon = 2131232443;

        public static final int chinese_ls_homepage_today_course_card = 2131232444;

        public static final int chinese_ls_homepage_today_course_card_phone = 2131232445;

        public static final int chinese_ls_homepage_today_course_icon = 2131232446;

        public static final int chinese_ls_homepage_user_management_icon = 2131232447;

        public static final int chinese_ls_hulala = 2131232448;

        public static final int chinese_ls_qpxt = 2131232450;

        public static final int chinese_ls_super_admin_homepage_content_icon = 2131232451;

        public static final int dance_icon_practice = 2131232507;

        public static final int dance_ls_homepage_assign_card = 2131232509;

        public static final int dance_ls_homepage_assign_card_phone = 2131232510;

        public static final int dance_ls_homepage_assign_icon = 2131232511;

        public static final int dance_ls_homepage_content_card = 2131232512;

        public static final int dance_ls_homepage_content_card_phone = 2131232513;

        public static final int dance_ls_homepage_content_icon = 2131232514;

        public static final int dance_ls_homepage_integral_icon = 2131232515;

        public static final int dance_ls_homepage_listen_card = 2131232516;

        public static final int dance_ls_homepage_listen_card_phone = 2131232517;

        public static final int dance_ls_homepage_listen_icon = 2131232518;

        public static final int dance_ls_homepage_message_icon = 2131232519;

        public static final int dance_ls_homepage_my_class_card = 2131232520;

        public static final int dance_ls_homepage_my_class_card_phone = 2131232521;

        public static final int dance_ls_homepage_my_class_icon = 2131232522;

        public static final int dance_ls_homepage_record_show_icon = 2131232523;

        public static final int dance_ls_homepage_school_dynamic_card = 2131232524;

        public static final int dance_ls_homepage_school_dynamic_card_phone = 2131232525;

        public static final int dance_ls_homepage_school_dynamic_icon = 2131232526;

        public static final int dance_ls_homepage_today_course_card = 2131232527;

        public static final int dance_ls_homepage_today_course_card_phone = 2131232528;

        public static final int dance_ls_homepage_today_course_icon = 2131232529;

        public static final int dance_ls_homepage_user_management_icon = 2131232530;

        public static final int dance_ls_library_img = 2131232531;

        public static final int dance_ls_material_mine = 2131232533;

        public static final int dance_ls_material_school = 2131232534;

        public static final int dance_ls_teaching_material_btn = 2131232536;

        public static final int dance_ls_test_reoort_result_cover = 2131232537;

        public static final int drumset_ls_homepage_assign_card = 2131232602;

        public static final int drumset_ls_homepage_assign_card_phone = 2131232603;

        public static final int drumset_ls_homepage_assign_icon = 2131232604;

        public static final int drumset_ls_homepage_content_card = 2131232605;

        public static final int drumset_ls_homepage_content_card_phone = 2131232606;

        public static final int drumset_ls_homepage_content_icon = 2131232607;

        public static final int drumset_ls_homepage_listen_card = 2131232608;

        public static final int drumset_ls_homepage_listen_card_phone = 2131232609;

        public static final int drumset_ls_homepage_listen_icon = 2131232610;

        public static final int drumset_ls_homepage_my_class_card = 2131232611;

        public static final int drumset_ls_homepage_my_class_card_phone = 2131232612;

        public static final int drumset_ls_homepage_school_dynamic_card = 2131232613;

        public static final int drumset_ls_homepage_school_dynamic_card_phone = 2131232614;

        public static final int drumset_ls_homepage_today_course_card = 2131232615;

        public static final int drumset_ls_homepage_today_course_card_phone = 2131232616;

        public static final int eloquence_ls_homepage_assign_card = 2131232738;

        public static final int eloquence_ls_homepage_assign_card_phone = 2131232739;

        public static final int eloquence_ls_homepage_assign_icon = 2131232740;

        public static final int eloquence_ls_homepage_content_card = 2131232741;

        public static final int eloquence_ls_homepage_content_card_phone = 2131232742;

        public static final int eloquence_ls_homepage_content_icon = 2131232743;

        public static final int eloquence_ls_homepage_listen_card = 2131232744;

        public static final int eloquence_ls_homepage_listen_card_phone = 2131232745;

        public static final int eloquence_ls_homepage_listen_icon = 2131232746;

        public static final int eloquence_ls_homepage_my_class_card = 2131232747;

        public static final int eloquence_ls_homepage_my_class_card_phone = 2131232748;

        public static final int eloquence_ls_homepage_my_class_icon = 2131232749;

        public static final int eloquence_ls_homepage_school_dynamic_card = 2131232750;

        public static final int eloquence_ls_homepage_school_dynamic_card_phone = 2131232751;

        public static final int eloquence_ls_homepage_school_dynamic_icon = 2131232752;

        public static final int eloquence_ls_homepage_today_course_card = 2131232753;

        public static final int eloquence_ls_homepage_today_course_card_phone = 2131232754;

        public static final int eloquence_ls_homepage_today_course_icon = 2131232755;

        public static final int english_ls_homepage_assign_card = 2131232757;

        public static final int english_ls_homepage_assign_card_phone = 2131232758;

        public static final int english_ls_homepage_content_card = 2131232759;

        public static final int english_ls_homepage_content_card_phone = 2131232760;

        public static final int english_ls_homepage_listen_card = 2131232761;

        public static final int english_ls_homepage_listen_card_phone = 2131232762;

        public static final int english_ls_homepage_my_class_card = 2131232763;

        public static final int english_ls_homepage_my_class_card_phone = 2131232764;

        public static final int english_ls_homepage_school_dynamic_card = 2131232765;

        public static final int english_ls_homepage_school_dynamic_card_phone = 2131232766;

        public static final int english_ls_homepage_today_course_card = 2131232767;

        public static final int english_ls_homepage_today_course_card_phone = 2131232768;

        public static final int examination_ls_homepage_assign_card = 2131232772;

        public static final int examination_ls_homepage_assign_card_phone = 2131232773;

        public static final int examination_ls_homepage_assign_icon = 2131232774;

        public static final int examination_ls_homepage_content_card = 2131232775;

        public static final int examination_ls_homepage_content_card_phone = 2131232776;

        public static final int examination_ls_homepage_listen_card = 2131232777;

        public static final int examination_ls_homepage_listen_card_phone = 2131232778;

        public static final int examination_ls_homepage_listen_icon = 2131232779;

        public static final int examination_ls_homepage_my_class_card = 2131232780;

        public static final int examination_ls_homepage_my_class_card_phone = 2131232781;

        public static final int examination_ls_homepage_school_dynamic_card = 2131232782;

        public static final int examination_ls_homepage_school_dynamic_card_phone = 2131232783;

        public static final int examination_ls_homepage_today_course_card = 2131232784;

        public static final int examination_ls_homepage_today_course_card_phone = 2131232785;

        public static final int ezcount_ls_homepage_assign_icon = 2131232795;

        public static final int ezcount_ls_homepage_content_icon = 2131232796;

        public static final int ezcount_ls_homepage_my_class_card = 2131232797;

        public static final int ezcount_ls_homepage_my_class_card_phone = 2131232798;

        public static final int ezcount_ls_homepage_school_dynamic_card = 2131232799;

        public static final int ezcount_ls_homepage_school_dynamic_card_phone = 2131232800;

        public static final int ezcount_ls_homepage_today_course_card = 2131232801;

        public static final int ezcount_ls_homepage_today_course_card_phone = 2131232802;

        public static final int family_education_ls_homepage_assign_card = 2131232803;

        public static final int family_education_ls_homepage_assign_card_phone = 2131232804;

        public static final int family_education_ls_homepage_assign_icon = 2131232805;

        public static final int family_education_ls_homepage_content_card = 2131232806;

        public static final int family_education_ls_homepage_content_card_phone = 2131232807;

        public static final int family_education_ls_homepage_content_icon = 2131232808;

        public static final int family_education_ls_homepage_listen_card = 2131232809;

        public static final int family_education_ls_homepage_listen_card_phone = 2131232810;

        public static final int family_education_ls_homepage_listen_icon = 2131232811;

        public static final int family_education_ls_homepage_my_class_card = 2131232812;

        public static final int family_education_ls_homepage_my_class_card_phone = 2131232813;

        public static final int family_education_ls_homepage_school_dynamic_card_phone = 2131232814;

        public static final int family_education_ls_homepage_today_course_card = 2131232815;

        public static final int family_education_ls_homepage_today_course_card_phone = 2131232816;

        public static final int fencing_ls_homepage_assign_card = 2131232817;

        public static final int fencing_ls_homepage_assign_card_phone = 2131232818;

        public static final int fencing_ls_homepage_assign_icon = 2131232819;

        public static final int fencing_ls_homepage_content_card = 2131232820;

        public static final int fencing_ls_homepage_content_card_phone = 2131232821;

        public static final int fencing_ls_homepage_content_icon = 2131232822;

        public static final int fencing_ls_homepage_my_class_card = 2131232823;

        public static final int fencing_ls_homepage_my_class_card_phone = 2131232824;

        public static final int fencing_ls_homepage_my_class_icon = 2131232825;

        public static final int fencing_ls_homepage_school_dynamic_card = 2131232826;

        public static final int fencing_ls_homepage_school_dynamic_card_phone = 2131232827;

        public static final int fencing_ls_homepage_school_dynamic_icon = 2131232828;

        public static final int fencing_ls_homepage_today_course_card = 2131232829;

        public static final int fencing_ls_homepage_today_course_card_phone = 2131232830;

        public static final int fencing_ls_homepage_today_course_icon = 2131232831;

        public static final int football_ls_homepage_assign_card = 2131232838;

        public static final int football_ls_homepage_assign_card_phone = 2131232839;

        public static final int football_ls_homepage_assign_icon = 2131232840;

        public static final int football_ls_homepage_content_card = 2131232841;

        public static final int football_ls_homepage_content_card_phone = 2131232842;

        public static final int football_ls_homepage_content_icon = 2131232843;

        public static final int football_ls_homepage_my_class_card = 2131232844;

        public static final int football_ls_homepage_my_class_card_phone = 2131232845;

        public static final int football_ls_homepage_school_dynamic_card = 2131232846;

        public static final int football_ls_homepage_school_dynamic_card_phone = 2131232847;

        public static final int football_ls_homepage_today_course_card = 2131232848;

        public static final int football_ls_homepage_today_course_card_phone = 2131232849;

        public static final int french_ls_homepage_today_course_card = 2131232851;

        public static final int french_ls_homepage_today_course_card_phone = 2131232852;

        public static final int geography_ls_homepage_assign_icon = 2131232918;

        public static final int geography_ls_homepage_content_icon = 2131232919;

        public static final int geography_ls_homepage_today_course_card = 2131232920;

        public static final int geography_ls_homepage_today_course_card_phone = 2131232921;

        public static final int german_ls_homepage_today_course_card = 2131232922;

        public static final int german_ls_homepage_today_course_card_phone = 2131232923;

        public static final int greek_language_ls_homepage_today_course_card = 2131232951;

        public static final int greek_language_ls_homepage_today_course_card_phone = 2131232952;

        public static final int guitar_ls_homepage_assign_card = 2131232958;

        public static final int guitar_ls_homepage_assign_card_phone = 2131232959;

        public static final int guitar_ls_homepage_assign_icon = 2131232960;

        public static final int guitar_ls_homepage_content_card = 2131232961;

        public static final int guitar_ls_homepage_content_card_phone = 2131232962;

        public static final int guitar_ls_homepage_content_icon = 2131232963;

        public static final int guitar_ls_homepage_listen_card = 2131232964;

        public static final int guitar_ls_homepage_listen_card_phone = 2131232965;

        public static final int guitar_ls_homepage_listen_icon = 2131232966;

        public static final int guitar_ls_homepage_my_class_card = 2131232967;

        public static final int guitar_ls_homepage_my_class_card_phone = 2131232968;

        public static final int guitar_ls_homepage_my_class_icon = 2131232969;

        public static final int guitar_ls_homepage_school_dynamic_card = 2131232970;

        public static final int guitar_ls_homepage_school_dynamic_card_phone = 2131232971;

        public static final int guitar_ls_homepage_school_dynamic_icon = 2131232972;

        public static final int guitar_ls_homepage_today_course_card = 2131232973;

        public static final int guitar_ls_homepage_today_course_card_phone = 2131232974;

        public static final int guitar_ls_homepage_today_course_icon = 2131232975;

        public static final int guitar_ls_music_metronome_icon = 2131232976;

        public static final int guzheng_ls_homepage_my_class_card = 2131232977;

        public static final int guzheng_ls_homepage_my_class_card_phone = 2131232978;

        public static final int guzheng_ls_homepage_school_dynamic_card = 2131232979;

        public static final int guzheng_ls_homepage_school_dynamic_card_phone = 2131232980;

        public static final int guzheng_ls_homepage_today_course_card = 2131232981;

        public static final int guzheng_ls_homepage_today_course_card_phone = 2131232982;

        public static final int hebrew_ls_homepage_today_course_card = 2131232995;

        public static final int hebrew_ls_homepage_today_course_card_phone = 2131232996;

        public static final int history_ls_course_manage_icon = 2131232999;

        public static final int history_ls_homepage_assign_card = 2131233000;

        public static final int history_ls_homepage_assign_card_phone = 2131233001;

        public static final int history_ls_homepage_assign_icon = 2131233002;

        public static final int history_ls_homepage_class_icon = 2131233003;

        public static final int history_ls_homepage_content_card = 2131233004;

        public static final int history_ls_homepage_content_card_phone = 2131233005;

        public static final int history_ls_homepage_content_icon = 2131233006;

        public static final int history_ls_homepage_integral_icon = 2131233007;

        public static final int history_ls_homepage_listen_card = 2131233008;

        public static final int history_ls_homepage_listen_card_phone = 2131233009;

        public static final int history_ls_homepage_listen_icon = 2131233010;

        public static final int history_ls_homepage_message_icon = 2131233011;

        public static final int history_ls_homepage_my_class_card = 2131233012;

        public static final int history_ls_homepage_my_class_card_phone = 2131233013;

        public static final int history_ls_homepage_my_class_icon = 2131233014;

        public static final int history_ls_homepage_record_show_icon = 2131233015;

        public static final int history_ls_homepage_school_dynamic_card = 2131233016;

        public static final int history_ls_homepage_school_dynamic_card_phone = 2131233017;

        public static final int history_ls_homepage_school_dynamic_icon = 2131233018;

        public static final int history_ls_homepage_today_course_card = 2131233019;

        public static final int history_ls_homepage_today_course_card_phone = 2131233020;

        public static final int history_ls_homepage_today_course_icon = 2131233021;

        public static final int history_ls_homepage_user_management_icon = 2131233022;

        public static final int history_ls_super_admin_homepage_content_icon = 2131233023;

        public static final int img_course_tool_brush = 2131233480;

        public static final int img_course_tool_brush_sel = 2131233481;

        public static final int img_course_tool_cancel = 2131233482;

        public static final int img_course_tool_clear = 2131233483;

        public static final int img_course_tool_click = 2131233484;

        public static final int img_course_tool_click_sel = 2131233485;

        public static final int img_course_tool_clickread = 2131233486;

        public static final int img_course_tool_clickread_sel = 2131233487;

        public static final int img_course_tool_control = 2131233488;

        public static final int img_course_tool_eraser = 2131233489;

        public static final int img_course_tool_eraser_sel = 2131233490;

        public static final int img_course_tool_listen_sel = 2131233492;

        public static final int img_course_tool_more = 2131233493;

        public static final int img_course_tool_student = 2131233497;

        public static final int img_course_tool_whiteboard = 2131233500;

        public static final int img_course_tool_whiteboard_sel = 2131233501;

        public static final int infant_ls_homepage_assign_icon = 2131233666;

        public static final int infant_ls_homepage_content_icon = 2131233667;

        public static final int infant_ls_homepage_listen_icon = 2131233668;

        public static final int infant_ls_homepage_my_class_card = 2131233669;

        public static final int infant_ls_homepage_my_class_card_phone = 2131233670;

        public static final int infant_ls_homepage_school_dynamic_card = 2131233671;

        public static final int infant_ls_homepage_school_dynamic_card_phone = 2131233672;

        public static final int infant_ls_homepage_today_course_card = 2131233673;

        public static final int infant_ls_homepage_today_course_card_phone = 2131233674;

        public static final int infant_ls_homepage_user_management_icon = 2131233675;

        public static final int italian_ls_homepage_today_course_card = 2131233682;

        public static final int italian_ls_homepage_today_course_card_phone = 2131233683;

        public static final int japanese_ls_homepage_today_course_card = 2131233684;

        public static final int japanese_ls_homepage_today_course_card_phone = 2131233685;

        public static final int kongfu_ls_homepage_assign_icon = 2131233690;

        public static final int kongfu_ls_homepage_content_icon = 2131233691;

        public static final int kongfu_ls_homepage_my_class_card = 2131233692;

        public static final int kongfu_ls_homepage_my_class_card_phone = 2131233693;

        public static final int kongfu_ls_homepage_school_dynamic_card = 2131233694;

        public static final int kongfu_ls_homepage_school_dynamic_card_phone = 2131233695;

        public static final int kongfu_ls_homepage_today_course_card = 2131233696;

        public static final int kongfu_ls_homepage_today_course_card_phone = 2131233697;

        public static final int korean_ls_homepage_today_course_card = 2131233698;

        public static final int korean_ls_homepage_today_course_card_phone = 2131233699;

        public static final int lego_ls_homepage_assign_card = 2131233709;

        public static final int lego_ls_homepage_assign_card_phone = 2131233710;

        public static final int lego_ls_homepage_assign_icon = 2131233711;

        public static final int lego_ls_homepage_content_card = 2131233712;

        public static final int lego_ls_homepage_content_card_phone = 2131233713;

        public static final int lego_ls_homepage_content_icon = 2131233714;

        public static final int lego_ls_homepage_listen_card = 2131233715;

        public static final int lego_ls_homepage_listen_card_phone = 2131233716;

        public static final int lego_ls_homepage_listen_icon = 2131233717;

        public static final int lego_ls_homepage_my_class_card = 2131233718;

        public static final int lego_ls_homepage_my_class_card_phone = 2131233719;

        public static final int lego_ls_homepage_my_class_icon = 2131233720;

        public static final int lego_ls_homepage_school_dynamic_card = 2131233721;

        public static final int lego_ls_homepage_school_dynamic_card_phone = 2131233722;

        public static final int lego_ls_homepage_school_dynamic_icon = 2131233723;

        public static final int lego_ls_homepage_today_course_card = 2131233724;

        public static final int lego_ls_homepage_today_course_card_phone = 2131233725;

        public static final int lego_ls_homepage_today_course_icon = 2131233726;

        private drawable() {
        }

        public static final int ls_default_teaching_load_fail = 2131234160;

        public static final int math_ls_homepage_assign_icon = 2131235175;

        public static final int math_ls_homepage_content_icon = 2131235176;

        public static final int math_ls_homepage_today_course_card = 2131235177;

        public static final int math_ls_homepage_today_course_card_phone = 2131235178;

        public static final int math_ls_hulala = 2131235179;

        public static final int math_ls_material_btn = 2131235180;

        public static final int math_ls_qpxt = 2131235181;

        public static final int math_ls_teaching_courseware_btn = 2131235182;

        public static final int model_ls_homepage_assign_card = 2131235223;

        public static final int model_ls_homepage_assign_card_phone = 2131235224;

        public static final int model_ls_homepage_assign_icon = 2131235225;

        public static final int model_ls_homepage_content_card = 2131235226;

        public static final int model_ls_homepage_content_card_phone = 2131235227;

        public static final int model_ls_homepage_content_icon = 2131235228;

        public static final int model_ls_homepage_listen_card = 2131235229;

        public static final int model_ls_homepage_listen_card_phone = 2131235230;

        public static final int model_ls_homepage_listen_icon = 2131235231;

        public static final int model_ls_homepage_my_class_card = 2131235232;

        public static final int model_ls_homepage_my_class_card_phone = 2131235233;

        public static final int model_ls_homepage_school_dynamic_card = 2131235234;

        public static final int model_ls_homepage_school_dynamic_card_phone = 2131235235;

        public static final int model_ls_homepage_today_course_card = 2131235236;

        public static final int model_ls_homepage_today_course_card_phone = 2131235237;

        public static final int moral_education_ls_homepage_assign_icon = 2131235238;

        public static final int moral_education_ls_homepage_content_icon = 2131235239;

        public static final int moral_education_ls_homepage_today_course_card = 2131235240;

        public static final int moral_education_ls_homepage_today_course_card_phone = 2131235241;

        public static final int music_icon_practice = 2131235268;

        public static final int music_ls_homepage_assign_card = 2131235270;

        public static final int music_ls_homepage_assign_card_phone = 2131235271;

        public static final int music_ls_homepage_assign_icon = 2131235272;

        public static final int music_ls_homepage_content_card = 2131235273;

        public static final int music_ls_homepage_content_card_phone = 2131235274;

        public static final int music_ls_homepage_content_icon = 2131235275;

        public static final int music_ls_homepage_integral_icon = 2131235276;

        public static final int music_ls_homepage_listen_card = 2131235277;

        public static final int music_ls_homepage_listen_card_phone = 2131235278;

        public static final int music_ls_homepage_listen_icon = 2131235279;

        public static final int music_ls_homepage_message_icon = 2131235280;

        public static final int music_ls_homepage_my_class_card = 2131235281;

        public static final int music_ls_homepage_my_class_card_phone = 2131235282;

        public static final int music_ls_homepage_my_class_icon = 2131235283;

        public static final int music_ls_homepage_record_show_icon = 2131235284;

        public static final int music_ls_homepage_school_dynamic_card = 2131235285;

        public static final int music_ls_homepage_school_dynamic_card_phone = 2131235286;

        public static final int music_ls_homepage_school_dynamic_icon = 2131235287;

        public static final int music_ls_homepage_today_course_card = 2131235288;

        public static final int music_ls_homepage_today_course_card_phone = 2131235289;

        public static final int music_ls_homepage_today_course_icon = 2131235290;

        public static final int music_ls_homepage_user_management_icon = 2131235291;

        public static final int music_ls_icon_read_speak = 2131235292;

        public static final int music_ls_material_mine = 2131235294;

        public static final int music_ls_material_school = 2131235295;

        public static final int music_ls_teaching_material_btn = 2131235305;

        public static final int photography_ls_homepage_assign_card = 2131235400;

        public static final int photography_ls_homepage_assign_card_phone = 2131235401;

        public static final int photography_ls_homepage_assign_icon = 2131235402;

        public static final int photography_ls_homepage_content_card = 2131235403;

        public static final int photography_ls_homepage_content_card_phone = 2131235404;

        public static final int photography_ls_homepage_content_icon = 2131235405;

        public static final int photography_ls_homepage_my_class_card = 2131235406;

        public static final int photography_ls_homepage_my_class_card_phone = 2131235407;

        public static final int photography_ls_homepage_school_dynamic_card = 2131235408;

        public static final int photography_ls_homepage_school_dynamic_card_phone = 2131235409;

        public static final int photography_ls_homepage_today_course_card = 2131235410;

        public static final int photography_ls_homepage_today_course_card_phone = 2131235411;

        public static final int physics_ls_homepage_assign_icon = 2131235419;

        public static final int physics_ls_homepage_content_icon = 2131235420;

        public static final int physics_ls_homepage_today_course_card = 2131235421;

        public static final int physics_ls_homepage_today_course_card_phone = 2131235422;

        public static final int pianoforte_ls_homepage_assign_icon = 2131235423;

        public static final int pianoforte_ls_homepage_content_icon = 2131235424;

        public static final int pianoforte_ls_homepage_my_class_card = 2131235425;

        public static final int pianoforte_ls_homepage_my_class_card_phone = 2131235426;

        public static final int pianoforte_ls_homepage_school_dynamic_card = 2131235427;

        public static final int pianoforte_ls_homepage_school_dynamic_card_phone = 2131235428;

        public static final int pianoforte_ls_homepage_today_course_card = 2131235429;

        public static final int pianoforte_ls_homepage_today_course_card_phone = 2131235430;

        public static final int preschool_ls_homepage_assign_icon = 2131235444;

        public static final int preschool_ls_homepage_content_icon = 2131235445;

        public static final int preschool_ls_homepage_my_class_card = 2131235446;

        public static final int preschool_ls_homepage_my_class_card_phone = 2131235447;

        public static final int preschool_ls_homepage_today_course_card = 2131235448;

        public static final int preschool_ls_homepage_today_course_card_phone = 2131235449;

        public static final int preside_ls_homepage_my_class_card = 2131235450;

        public static final int preside_ls_homepage_my_class_card_phone = 2131235451;

        public static final int preside_ls_homepage_school_dynamic_card = 2131235452;

        public static final int preside_ls_homepage_school_dynamic_card_phone = 2131235453;

        public static final int preside_ls_homepage_today_course_card = 2131235454;

        public static final int preside_ls_homepage_today_course_card_phone = 2131235455;

        public static final int program_icon_practice = 2131235458;

        public static final int program_ls_homepage_assign_icon = 2131235460;

        public static final int program_ls_homepage_content_icon = 2131235461;

        public static final int program_ls_homepage_my_class_card = 2131235462;

        public static final int program_ls_homepage_my_class_card_phone = 2131235463;

        public static final int program_ls_homepage_school_dynamic_card = 2131235464;

        public static final int program_ls_homepage_school_dynamic_card_phone = 2131235465;

        public static final int program_ls_homepage_today_course_card = 2131235466;

        public static final int program_ls_homepage_today_course_card_phone = 2131235467;

        public static final int psychology_ls_homepage_assign_icon = 2131235482;

        public static final int psychology_ls_homepage_content_icon = 2131235483;

        public static final int psychology_ls_homepage_listen_icon = 2131235484;

        public static final int psychology_ls_homepage_my_class_card = 2131235485;

        public static final int psychology_ls_homepage_my_class_card_phone = 2131235486;

        public static final int psychology_ls_homepage_school_dynamic_card = 2131235487;

        public static final int psychology_ls_homepage_school_dynamic_card_phone = 2131235488;

        public static final int psychology_ls_homepage_today_course_card = 2131235489;

        public static final int psychology_ls_homepage_today_course_card_phone = 2131235490;

        public static final int psychology_ls_homepage_user_management_icon = 2131235491;

        public static final int robot_icon_practice = 2131235529;

        public static final int robot_ls_homepage_assign_icon = 2131235531;

        public static final int robot_ls_homepage_content_icon = 2131235532;

        public static final int robot_ls_homepage_my_class_card = 2131235533;

        public static final int robot_ls_homepage_my_class_card_phone = 2131235534;

        public static final int robot_ls_homepage_school_dynamic_card = 2131235535;

        public static final int robot_ls_homepage_school_dynamic_card_phone = 2131235536;

        public static final int robot_ls_homepage_today_course_card = 2131235537;

        public static final int robot_ls_homepage_today_course_card_phone = 2131235538;

        public static final int russian_ls_homepage_today_course_card = 2131235552;

        public static final int russian_ls_homepage_today_course_card_phone = 2131235553;

        public static final int sale_bg_dub = 2131235554;

        public static final int sale_bg_read_music = 2131235555;

        public static final int sale_btn_class_schedule = 2131235557;

        public static final int sale_btn_live_course = 2131235558;

        public static final int sale_btn_my_schedule = 2131235559;

        public static final int sale_btn_offline_course = 2131235560;

        public static final int sale_btn_talk_microphone = 2131235561;

        public static final int sale_button_main_message = 2131235562;

        public static final int sale_button_main_setting = 2131235563;

        public static final int sale_headmaster_selected = 2131235564;

        public static final int sale_headmaster_unselect = 2131235565;

        public static final int sale_img_read_music_machine = 2131235566;

        public static final int sale_ls_book_material_bg = 2131235567;

        public static final int sale_ls_default_bookmark_icon = 2131235568;

        public static final int sale_ls_default_class_icon = 2131235569;

        public static final int sale_ls_default_collection_icon = 2131235570;

        public static final int sale_ls_default_comments_icon = 2131235571;

        public static final int sale_ls_default_dress_up_icon = 2131235572;

        public static final int sale_ls_default_friends_icon = 2131235573;

        public static final int sale_ls_default_group_icon = 2131235574;

        public static final int sale_ls_default_homework_icon = 2131235575;

        public static final int sale_ls_default_integral_icon = 2131235576;

        public static final int sale_ls_default_news_icon = 2131235577;

        public static final int sale_ls_default_notice_icon = 2131235578;

        public static final int sale_ls_default_prize_icon = 2131235579;

        public static final int sale_ls_default_ranking_icon = 2131235580;

        public static final int sale_ls_default_teaching_material_icon = 2131235581;

        public static final int sale_ls_default_works_icon = 2131235582;

        public static final int sale_ls_dialog_title_bg = 2131235583;

        public static final int sale_ls_dialog_title_bg_phone = 2131235584;

        public static final int sale_ls_dialog_words_title_bg = 2131235585;

        public static final int sale_ls_dialog_words_title_bg_phone = 2131235586;

        public static final int sale_ls_friend_icon = 2131235587;

        public static final int sale_ls_geo_lesson_word_list_bg = 2131235588;

        public static final int sale_ls_head = 2131235589;

        public static final int sale_ls_listen_bg_image = 2131235590;

        public static final int sale_ls_main_area_title_bg = 2131235591;

        public static final int sale_ls_main_area_title_bg_nine = 2131235592;

        public static final int sale_ls_main_background_make_course_default_icon = 2131235593;

        public static final int sale_ls_main_creation_courseware_default_icon = 2131235594;

        public static final int sale_ls_main_data_statistic_default_icon = 2131235595;

        public static final int sale_ls_main_educational_centre_default_icon = 2131235596;

        public static final int sale_ls_main_market_centre_default_icon = 2131235597;

        public static final int sale_ls_main_teacher_share_content_default_icon = 2131235598;

        public static final int sale_ls_music_disc = 2131235599;

        public static final int sale_ls_new_style_universe_bg = 2131235600;

        public static final int sale_ls_personal_learning_books = 2131235601;

        public static final int sale_ls_personal_learning_days = 2131235602;

        public static final int sale_ls_personal_learning_today = 2131235603;

        public static final int sale_ls_poster_flower = 2131235604;

        public static final int sale_ls_poster_medal = 2131235605;

        public static final int sale_ls_poster_star = 2131235606;

        public static final int sale_ls_reselect_audio = 2131235607;

        public static final int sale_ls_select_audio = 2131235608;

        public static final int sale_ls_voice_shape_one = 2131235611;

        public static final int sale_ls_voice_shape_three = 2131235612;

        public static final int sale_ls_voice_shape_two = 2131235613;

        public static final int sale_student_selected = 2131235614;

        public static final int sale_student_unselect = 2131235615;

        public static final int sale_teacher_selected = 2131235616;

        public static final int sale_teacher_unselect = 2131235617;

        public static final int science_ls_homepage_assign_icon = 2131235621;

        public static final int science_ls_homepage_content_icon = 2131235622;

        public static final int science_ls_homepage_my_class_card = 2131235623;

        public static final int science_ls_homepage_my_class_card_phone = 2131235624;

        public static final int science_ls_homepage_today_course_card = 2131235625;

        public static final int science_ls_homepage_today_course_card_phone = 2131235626;

        public static final int scientific_ls_homepage_assign_icon = 2131235627;

        public static final int scientific_ls_homepage_content_icon = 2131235628;

        public static final int scientific_ls_homepage_listen_icon = 2131235629;

        public static final int scientific_ls_homepage_my_class_card = 2131235630;

        public static final int scientific_ls_homepage_my_class_card_phone = 2131235631;

        public static final int scientific_ls_homepage_school_dynamic_card = 2131235632;

        public static final int scientific_ls_homepage_school_dynamic_card_phone = 2131235633;

        public static final int scientific_ls_homepage_today_course_card = 2131235634;

        public static final int scientific_ls_homepage_today_course_card_phone = 2131235635;

        public static final int scientific_ls_homepage_user_management_icon = 2131235636;

        public static final int sinology_ls_course_manage_icon = 2131235769;

        public static final int sinology_ls_homepage_assign_card = 2131235770;

        public static final int sinology_ls_homepage_assign_card_phone = 2131235771;

        public static final int sinology_ls_homepage_assign_icon = 2131235772;

        public static final int sinology_ls_homepage_class_icon = 2131235773;

        public static final int sinology_ls_homepage_content_card = 2131235774;

        public static final int sinology_ls_homepage_content_card_phone = 2131235775;

        public static final int sinology_ls_homepage_content_icon = 2131235776;

        public static final int sinology_ls_homepage_integral_icon = 2131235777;

        public static final int sinology_ls_homepage_listen_card = 2131235778;

        public static final int sinology_ls_homepage_listen_card_phone = 2131235779;

        public static final int sinology_ls_homepage_listen_icon = 2131235780;

        public static final int sinology_ls_homepage_message_icon = 2131235781;

        public static final int sinology_ls_homepage_my_class_card = 2131235782;

        public static final int sinology_ls_homepage_my_class_card_phone = 2131235783;

        public static final int sinology_ls_homepage_my_class_icon = 2131235784;

        public static final int sinology_ls_homepage_record_show_icon = 2131235785;

        public static final int sinology_ls_homepage_school_dynamic_card = 2131235786;

        public static final int sinology_ls_homepage_school_dynamic_card_phone = 2131235787;

        public static final int sinology_ls_homepage_school_dynamic_icon = 2131235788;

        public static final int sinology_ls_homepage_today_course_card = 2131235789;

        public static final int sinology_ls_homepage_today_course_card_phone = 2131235790;

        public static final int sinology_ls_homepage_today_course_icon = 2131235791;

        public static final int sinology_ls_homepage_user_management_icon = 2131235792;

        public static final int sinology_ls_super_admin_homepage_content_icon = 2131235793;

        public static final int skill_ls_course_manage_icon = 2131235794;

        public static final int skill_ls_homepage_assign_card = 2131235795;

        public static final int skill_ls_homepage_assign_card_phone = 2131235796;

        public static final int skill_ls_homepage_assign_icon = 2131235797;

        public static final int skill_ls_homepage_class_icon = 2131235798;

        public static final int skill_ls_homepage_content_card = 2131235799;

        public static final int skill_ls_homepage_content_card_phone = 2131235800;

        public static final int skill_ls_homepage_content_icon = 2131235801;

        public static final int skill_ls_homepage_integral_icon = 2131235802;

        public static final int skill_ls_homepage_listen_card = 2131235803;

        public static final int skill_ls_homepage_listen_card_phone = 2131235804;

        public static final int skill_ls_homepage_listen_icon = 2131235805;

        public static final int skill_ls_homepage_message_icon = 2131235806;

        public static final int skill_ls_homepage_my_class_card = 2131235807;

        public static final int skill_ls_homepage_my_class_card_phone = 2131235808;

        public static final int skill_ls_homepage_my_class_icon = 2131235809;

        public static final int skill_ls_homepage_record_show_icon = 2131235810;

        public static final int skill_ls_homepage_school_dynamic_card = 2131235811;

        public static final int skill_ls_homepage_school_dynamic_card_phone = 2131235812;

        public static final int skill_ls_homepage_school_dynamic_icon = 2131235813;

        public static final int skill_ls_homepage_today_course_card = 2131235814;

        public static final int skill_ls_homepage_today_course_card_phone = 2131235815;

        public static final int skill_ls_homepage_today_course_icon = 2131235816;

        public static final int skill_ls_homepage_user_management_icon = 2131235817;

        public static final int skill_ls_super_admin_homepage_content_icon = 2131235818;

        public static final int spanish_ls_homepage_today_course_card = 2131235934;

        public static final int spanish_ls_homepage_today_course_card_phone = 2131235935;

        public static final int special_education_ls_homepage_assign_icon = 2131235937;

        public static final int special_education_ls_homepage_content_icon = 2131235938;

        public static final int special_education_ls_homepage_listen_card = 2131235939;

        public static final int special_education_ls_homepage_listen_card_phone = 2131235940;

        public static final int special_education_ls_homepage_listen_icon = 2131235941;

        public static final int special_education_ls_homepage_my_class_card = 2131235942;

        public static final int special_education_ls_homepage_my_class_card_phone = 2131235943;

        public static final int special_education_ls_homepage_school_dynamic_card = 2131235944;

        public static final int special_education_ls_homepage_school_dynamic_card_phone = 2131235945;

        public static final int special_education_ls_homepage_today_course_card = 2131235946;

        public static final int special_education_ls_homepage_today_course_card_phone = 2131235947;

        public static final int speech_ls_homepage_assign_card = 2131235949;

        public static final int speech_ls_homepage_assign_card_phone = 2131235950;

        public static final int speech_ls_homepage_assign_icon = 2131235951;

        public static final int speech_ls_homepage_content_card = 2131235952;

        public static final int speech_ls_homepage_content_card_phone = 2131235953;

        public static final int speech_ls_homepage_content_icon = 2131235954;

        public static final int speech_ls_homepage_listen_card = 2131235955;

        public static final int speech_ls_homepage_listen_card_phone = 2131235956;

        public static final int speech_ls_homepage_listen_icon = 2131235957;

        public static final int speech_ls_homepage_my_class_card = 2131235958;

        public static final int speech_ls_homepage_my_class_card_phone = 2131235959;

        public static final int speech_ls_homepage_my_class_icon = 2131235960;

        public static final int speech_ls_homepage_school_dynamic_card = 2131235961;

        public static final int speech_ls_homepage_school_dynamic_card_phone = 2131235962;

        public static final int speech_ls_homepage_school_dynamic_icon = 2131235963;

        public static final int speech_ls_homepage_today_course_card = 2131235964;

        public static final int speech_ls_homepage_today_course_card_phone = 2131235965;

        public static final int speech_ls_homepage_today_course_icon = 2131235966;

        public static final int stamina_ls_homepage_assign_icon = 2131236050;

        public static final int stamina_ls_homepage_content_icon = 2131236051;

        public static final int stamina_ls_homepage_listen_icon = 2131236052;

        public static final int stamina_ls_homepage_my_class_card = 2131236053;

        public static final int stamina_ls_homepage_my_class_card_phone = 2131236054;

        public static final int stamina_ls_homepage_school_dynamic_card = 2131236055;

        public static final int stamina_ls_homepage_school_dynamic_card_phone = 2131236056;

        public static final int stamina_ls_homepage_today_course_card = 2131236057;

        public static final int stamina_ls_homepage_today_course_card_phone = 2131236058;

        public static final int stamina_ls_homepage_user_management_icon = 2131236059;

        public static final int taekwondo_ls_homepage_assign_icon = 2131236085;

        public static final int taekwondo_ls_homepage_content_icon = 2131236086;

        public static final int taekwondo_ls_homepage_my_class_card = 2131236087;

        public static final int taekwondo_ls_homepage_my_class_card_phone = 2131236088;

        public static final int taekwondo_ls_homepage_school_dynamic_card = 2131236089;

        public static final int taekwondo_ls_homepage_school_dynamic_card_phone = 2131236090;

        public static final int taekwondo_ls_homepage_today_course_card = 2131236091;

        public static final int taekwondo_ls_homepage_today_course_card_phone = 2131236092;

        public static final int teacher_ls_homepage_today_course_card = 2131236110;

        public static final int teacher_ls_homepage_today_course_card_phone = 2131236111;

        public static final int tennis_ls_homepage_assign_card = 2131236114;

        public static final int tennis_ls_homepage_assign_card_phone = 2131236115;

        public static final int tennis_ls_homepage_assign_icon = 2131236116;

        public static final int tennis_ls_homepage_content_card = 2131236117;

        public static final int tennis_ls_homepage_content_card_phone = 2131236118;

        public static final int tennis_ls_homepage_content_icon = 2131236119;

        public static final int tennis_ls_homepage_my_class_card = 2131236120;

        public static final int tennis_ls_homepage_my_class_card_phone = 2131236121;

        public static final int tennis_ls_homepage_my_class_icon = 2131236122;

        public static final int tennis_ls_homepage_school_dynamic_card = 2131236123;

        public static final int tennis_ls_homepage_school_dynamic_card_phone = 2131236124;

        public static final int tennis_ls_homepage_today_course_card = 2131236125;

        public static final int tennis_ls_homepage_today_course_card_phone = 2131236126;

        public static final int tennis_ls_homepage_today_course_icon = 2131236127;

        public static final int thai_language_ls_homepage_today_course_card = 2131236138;

        public static final int thai_language_ls_homepage_today_course_card_phone = 2131236139;

        public static final int usa_chinese_ls_homepage_today_course_card = 2131236229;

        public static final int usa_chinese_ls_homepage_today_course_card_phone = 2131236230;

        public static final int watermelon_ls_head = 2131236265;

        public static final int watermelon_ls_homepage_message_icon = 2131236266;

        public static final int watermelon_ls_homepage_school_dynamic_card = 2131236267;

        public static final int watermelon_ls_homepage_school_dynamic_card_phone = 2131236268;

        public static final int watermelon_ls_homepage_today_course_card = 2131236269;

        public static final int watermelon_ls_homepage_today_course_card_phone = 2131236270;

        public static final int wdirector_ls_homepage_assign_card = 2131236272;

        public static final int wdirector_ls_homepage_assign_card_phone = 2131236273;

        public static final int wdirector_ls_homepage_assign_icon = 2131236274;

        public static final int wdirector_ls_homepage_content_card = 2131236275;

        public static final int wdirector_ls_homepage_content_card_phone = 2131236276;

        public static final int wdirector_ls_homepage_content_icon = 2131236277;

        public static final int wdirector_ls_homepage_listen_card = 2131236278;

        public static final int wdirector_ls_homepage_listen_card_phone = 2131236279;

        public static final int wdirector_ls_homepage_listen_icon = 2131236280;

        public static final int wdirector_ls_homepage_my_class_card = 2131236281;

        public static final int wdirector_ls_homepage_my_class_card_phone = 2131236282;

        public static final int wdirector_ls_homepage_school_dynamic_card = 2131236283;

        public static final int wdirector_ls_homepage_school_dynamic_card_phone = 2131236284;

        public static final int wdirector_ls_homepage_today_course_card = 2131236285;

        public static final int wdirector_ls_homepage_today_course_card_phone = 2131236286;
    }
}
