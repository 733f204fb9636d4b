/*
 * Maps string names to fixed int values that act as Android string resource ids, all declared
 * public static final so the class serves only as a lookup namespace and holds no mutable state.
 * Callers read a field, for example R$string.app_name, and pass the int to a resource lookup that
 * returns the text; no method here takes part and no call order matters. Declaration order does
 * not follow numeric order, so a field's position says nothing about its value or about which
 * values are free.
 */
package com.example.kb_comm_jszx_project;

/**
 * The class is final and declares only static int fields, so nothing can extend it and no instance
 * carries any state. The dollar sign is legal in a Java identifier, so source code refers to this
 * top-level type literally as R$string. Every initializer is a literal, so each field is a
 * compile-time constant: the Java compiler copies the number into each class that reads it, and
 * code compiled against an older value keeps that old number until it is recompiled.
 */
public final class R$string {
	
	/**
	 * Each value here pairs with one entry in the compiled string table. If a number is passed to
	 * an Android lookup such as Resources.getString(int) and matches no entry, the lookup throws
	 * Resources.NotFoundException rather than returning null. If it matches a different entry, the
	 * lookup quietly returns the wrong text, so values must never be edited by hand. Here hello,
	 * 2131492943, is declared after app_name, 2131492944, but is one lower.
	 */
	public static final int app_name = 2131492944;
	public static final int hello = 2131492943;
	
	/**
	 * From jszx_ver_update to fouces_golf the values rise by exactly one per line, 2131492945
	 * through 2131492961: seventeen fields holding seventeen consecutive numbers. Runs like this
	 * are the exception in this class, so no rule about the values can be inferred from where a
	 * field sits.
	 */
	public static final int jszx_ver_update = 2131492945;
	public static final int jszx_ver_update_hint = 2131492946;
	public static final int downloading = 2131492947;
	public static final int download_succ = 2131492948;
	public static final int download_error = 2131492949;
	public static final int get_data_error = 2131492950;
	public static final int now_is_newest = 2131492951;
	public static final int stadium_price_normal = 2131492952;
	public static final int stadium_price_today = 2131492953;
	public static final int time_error_hint = 2131492954;
	public static final int success_time_hint = 2131492955;
	public static final int play_time_cannot_empty = 2131492956;
	public static final int search = 2131492957;
	public static final int invertment = 2131492958;
	public static final int golf_travel = 2131492959;
	public static final int loading = 2131492960;
	public static final int fouces_golf = 2131492961;
	/**
	 * The jump from photo_choose at 2131492963 to photo_num_limit at 2131492968 does not mark
	 * unused numbers. All five values between them, and the one just below, are held by fields
	 * declared much further down: photo_num 2131492962, all_photo 2131492964, finish_add_photo
	 * 2131492965, finish_other 2131492966 and photo_position 2131492967. Before adding or changing
	 * a value, search the whole class for the number, because two fields sharing one id would both
	 * resolve to the same text.
	 */
	public static final int photo_choose = 2131492963;
	public static final int photo_num_limit = 2131492968;
	public static final int pull_to_blacklist = 2131492969;
	public static final int show_blacklist = 2131492970;
	public static final int friend_del_comment = 2131492971;
	public static final int friend_blacklist = 2131492972;
	public static final int friend_praise = 2131492973;
	public static final int friend_praise_cancel = 2131492974;
	public static final int friend_comment = 2131492975;
	public static final int friend_share = 2131492976;
	public static final int friend_delete = 2131492977;
	public static final int friend_name = 2131492978;
	public static final int friend_publish = 2131492979;
	public static final int friend_publish_hint = 2131492980;
	public static final int friend_send = 2131492981;
	public static final int friend_pull_to_blacklist_success = 2131492982;
	public static final int friend_reply = 2131492983;
	/**
	 * give_up_publish, at 2131492986, sits above upload_fail at 2131492984 and uploading at
	 * 2131492985. Its lower neighbour 2131492987 belongs to delete_check, declared far below among
	 * the dialog button names. Grouping fields by topic in the source therefore does not keep
	 * their numbers in order.
	 */
	public static final int give_up_publish = 2131492986;
	public static final int upload_fail = 2131492984;
	public static final int uploading = 2131492985;
	public static final int friend_new_msg_num = 2131492988;
	public static final int friend_msg = 2131492989;
	public static final int friend_msg_detail = 2131492990;
	public static final int friend_content_not_empty = 2131492991;
	public static final int friend_share_content = 2131492992;
	/**
	 * Within this short stretch the numbers run against the listing in small clusters. The three
	 * crop fields take 2131492994 to 2131492996 while model_cannot_use, listed after them, takes
	 * 2131492993. picture, restore_img_path and runningFaceDetection then count down from
	 * 2131492999 to 2131492997. Sorting these lines by value would change nothing at runtime,
	 * since every reader uses the field name.
	 */
	public static final int crop_save_text = 2131492994;
	public static final int crop_rotate_text = 2131492995;
	public static final int crop_discard_text = 2131492996;
	public static final int model_cannot_use = 2131492993;
	public static final int picture = 2131492999;
	public static final int restore_img_path = 2131492998;
	/**
	 * Field names are the compile-time link to callers. Renaming one, for example
	 * runningFaceDetection or any spelling that looks unusual, breaks every referencing class at
	 * compile time, whereas changing a value compiles cleanly and fails only at runtime. Names
	 * must therefore be copied exactly as written, capital letters included.
	 */
	public static final int runningFaceDetection = 2131492997;
	public static final int img_cannot_save = 2131493001;
	public static final int img_save_fail = 2131493002;
	public static final int store_to_phone = 2131493000;
	public static final int menu_lock = 2131493003;
	public static final int menu_unlock = 2131493004;
	public static final int coach = 2131493005;
	public static final int personal_album = 2131493006;
	public static final int signature = 2131493007;
	public static final int best_score = 2131493008;
	public static final int charges = 2131493009;
	public static final int coach_grade = 2131493010;
	public static final int often_come_to = 2131493011;
	public static final int the_results_achieved = 2131493012;
	public static final int teaching_expertise = 2131493013;
	public static final int teaching_achievement = 2131493014;
	public static final int profile = 2131493015;
	public static final int coach_info = 2131493016;
	/**
	 * has_click, at 2131493018, is one above click_good_point_success at 2131493017 even though it
	 * is listed first. Swapping the two values would swap the texts the two names display, with no
	 * compiler error, which is why values stay tied to their names, not to their line positions.
	 */
	public static final int has_click = 2131493018;
	public static final int click_good_point_success = 2131493017;
	public static final int call_phone = 2131493019;
	public static final int coach_reservation_title = 2131493020;
	public static final int coach_reservation_name = 2131493021;
	public static final int coach_reservation_info = 2131493022;
	public static final int coach_reservation_change = 2131493023;
	public static final int coach_reservation = 2131493024;
	public static final int coach_reservation_time = 2131493025;
	public static final int coach_reservation_success = 2131493026;
	public static final int coach_teach_age = 2131493027;
	public static final int coach_charges = 2131493028;
	/**
	 * caoch_info_grade is an identifier distinct from coach_info and coach_grade, each with its
	 * own value: 2131493029, 2131493016 and 2131493010. A caller that types a similar name gets a
	 * compile error if no such field exists, or a different string if another field matches, so
	 * references must use the exact spelling shown.
	 */
	public static final int caoch_info_grade = 2131493029;
	public static final int coach_reservation_choose_time = 2131493030;
	/**
	 * The sjlm_ fields form one unbroken rising run from 2131493031 to 2131493043, thirteen names
	 * for thirteen consecutive numbers. The values that follow keep climbing by one up to
	 * not_seek_data at 2131493066 and on into the home_ group.
	 */
	public static final int sjlm_info_center = 2131493031;
	public static final int sjlm_micro_shop = 2131493032;
	public static final int sjlm_spike = 2131493033;
	public static final int sjlm_myself = 2131493034;
	public static final int sjlm_myself_title = 2131493035;
	public static final int sjlm_myself_spike = 2131493036;
	public static final int sjlm_myself_spike_order_num = 2131493037;
	public static final int sjlm_myself_spike_item = 2131493038;
	public static final int sjlm_myself_spike_item_rank = 2131493039;
	public static final int sjlm_myself_spike_item_rule = 2131493040;
	public static final int sjlm_myself_spike_item_result = 2131493041;
	public static final int sjlm_myself_address = 2131493042;
	public static final int sjlm_myself_phone = 2131493043;
	public static final int sms_filter = 2131493044;
	public static final int jsww = 2131493045;
	public static final int txt_ellipsize = 2131493046;
	public static final int check_vesion = 2131493047;
	public static final int wecome_jszx = 2131493048;
	public static final int find_new_ver = 2131493049;
	public static final int find_new_ver_apk = 2131493050;
	public static final int find_new_ver_apk_two = 2131493051;
	public static final int down_new_vesion = 2131493052;
	public static final int go_background_down = 2131493053;
	public static final int is_quit = 2131493054;
	public static final int app_quit = 2131493055;
	public static final int city_all = 2131493056;
	public static final int certain = 2131493057;
	public static final int againAccordingToTheExit = 2131493058;
	public static final int lllarg = 2131493059;
	public static final int get_data = 2131493060;
	public static final int get_city = 2131493061;
	public static final int get_information_classify = 2131493062;
	public static final int not_network = 2131493063;
	public static final int network_is_busy = 2131493064;
	public static final int network_is_fail = 2131493065;
	public static final int not_seek_data = 2131493066;
	public static final int fen = 2131493067;
	public static final int home_order = 2131493068;
	public static final int home_event = 2131493069;
	public static final int home_seckill = 2131493070;
	public static final int home_investment = 2131493071;
	public static final int life_interaction = 2131493072;
	/**
	 * The home_ group takes 2131493073 and 2131493075 to 2131493084, but listing order and value
	 * order part ways. home_myself, at 2131493078, is declared after home_driving_range at
	 * 2131493080. The hole at 2131493074 is filled by within_an_inch_of, declared last in the
	 * group, so every number from 2131493073 to 2131493084 is in use.
	 */
	public static final int home_grsq = 2131493073;
	public static final int home_lmsj = 2131493075;
	public static final int home_sjlm = 2131493076;
	public static final int home_info = 2131493077;
	public static final int home_coach = 2131493079;
	public static final int home_driving_range = 2131493080;
	public static final int home_myself = 2131493078;
	public static final int home_focus_golf = 2131493081;
	public static final int home_team_style = 2131493082;
	public static final int home_golf_course = 2131493083;
	public static final int home_golf_sl = 2131493084;
	public static final int within_an_inch_of = 2131493074;
	public static final int choose_from_image = 2131493085;
	public static final int choose_from_photo = 2131493086;
	public static final int also_share_to = 2131493087;
	public static final int gps = 2131493088;
	public static final int member_login = 2131493089;
	public static final int phone_num = 2131493090;
	public static final int login_passwd = 2131493091;
	public static final int remember_me = 2131493092;
	public static final int forger_passwd = 2131493093;
	public static final int login = 2131493094;
	public static final int register = 2131493095;
	public static final int net = 2131493096;
	public static final int wait_verify = 2131493097;
	public static final int no_register = 2131493098;
	public static final int not_pwd = 2131493099;
	public static final int login_fail = 2131493100;
	public static final int phone_num_cannot_empty = 2131493101;
	public static final int phone_num_not_11 = 2131493102;
	public static final int passwd_cannot_empty = 2131493103;
	public static final int passwd_cannot_empty_two = 2131493104;
	public static final int in_login = 2131493105;
	public static final int member_register = 2131493106;
	public static final int name = 2131493107;
	public static final int nickname = 2131493108;
	public static final int birthday = 2131493109;
	public static final int sex = 2131493110;
	public static final int please_choose_sex = 2131493111;
	public static final int male = 2131493112;
	public static final int female = 2131493113;
	public static final int experience = 2131493114;
	public static final int please_choose_experience = 2131493115;
	public static final int has = 2131493116;
	public static final int no = 2131493117;
	public static final int score = 2131493118;
	public static final int industry = 2131493119;
	public static final int hobby = 2131493120;
	public static final int register_passwd = 2131493121;
	public static final int affirm_passwd = 2131493122;
	public static final int register_phone_num = 2131493123;
	public static final int captcha = 2131493124;
	public static final int get_captcha = 2131493125;
	/**
	 * count_down_time, at 2131493127, is declared before resend, at 2131493126, reversing their
	 * numeric order. The register-form fields that follow rise steadily by one up to
	 * phonenum_can_not_empty at 2131493143, and that run resumes at captcha_can_not_empty,
	 * 2131493144, only after the next block.
	 */
	public static final int count_down_time = 2131493127;
	public static final int resend = 2131493126;
	public static final int first_input_phonenum = 2131493128;
	public static final int in_get_captcha = 2131493129;
	public static final int in_register = 2131493130;
	public static final int register_fail = 2131493131;
	public static final int name_can_not_empty = 2131493132;
	public static final int nickname_can_not_empty = 2131493133;
	public static final int birthday_can_not_empty = 2131493134;
	public static final int sex_can_not_empty = 2131493135;
	public static final int experience_can_not_empty = 2131493136;
	public static final int handicaps_can_not_empty = 2131493137;
	public static final int industry_can_not_empty = 2131493138;
	public static final int hobby_can_not_empty = 2131493139;
	public static final int passwd_can_not_empty = 2131493140;
	public static final int affirmpwd_can_not_empty = 2131493141;
	public static final int affirmpwd_inconformity_pwd = 2131493142;
	public static final int phonenum_can_not_empty = 2131493143;
	/**
	 * The fields from affirm to skip jump ahead to values between 2131493428 and 2131493451, far
	 * above their neighbours, and within that block the order is scrambled. For example,
	 * celebrate_you 2131493447 is followed by count 2131493448 and then hr 2131493440. After skip,
	 * all_photo drops back to 2131492964 and captcha_can_not_empty picks up at 2131493144, so this
	 * block sits inside an otherwise continuous run.
	 */
	public static final int affirm = 2131493428;
	public static final int celebrate_you = 2131493447;
	public static final int count = 2131493448;
	public static final int residue = 2131493449;
	public static final int hwks = 2131493450;
	public static final int d = 2131493451;
	public static final int hr = 2131493440;
	public static final int minute = 2131493441;
	public static final int sec = 2131493442;
	public static final int From_start = 2131493443;
	public static final int From_end = 2131493444;
	public static final int already_seckill = 2131493445;
	public static final int what_a_pity = 2131493446;
	public static final int day = 2131493439;
	public static final int seckill_area = 2131493438;
	public static final int merchant_address = 2131493436;
	public static final int merchant_name = 2131493435;
	public static final int merchant_phone = 2131493437;
	public static final int contact_merchant = 2131493434;
	public static final int hks = 2131493430;
	public static final int hjs = 2131493431;
	public static final int seckill_history = 2131493432;
	public static final int merchant_intro = 2131493433;
	public static final int skip = 2131493429;
	public static final int all_photo = 2131492964;
	public static final int captcha_can_not_empty = 2131493144;
	public static final int choose_birthday = 2131493145;
	public static final int find_passwd = 2131493146;
	public static final int find_payment_passwd = 2131493147;
	public static final int authenticate = 2131493148;
	public static final int reset_login_passwd = 2131493149;
	public static final int reset_payment_passwd = 2131493150;
	public static final int please_input_captcha = 2131493151;
	public static final int tips = 2131493152;
	public static final int submit = 2131493153;
	public static final int change = 2131493154;
	public static final int new_passwd = 2131493155;
	public static final int confirm_passwd = 2131493156;
	public static final int new_payment_passwd = 2131493157;
	public static final int confirm_payment_passwd = 2131493158;
	public static final int find_passwd_captcha = 2131493159;
	public static final int not_the_same = 2131493160;
	public static final int confirm_passwd_can_not_empty = 2131493161;
	public static final int captcha_fail = 2131493162;
	public static final int set_success = 2131493163;
	public static final int set_fail = 2131493164;
	public static final int not_verify = 2131493165;
	public static final int click_input_number = 2131493166;
	public static final int click_input_pwd = 2131493167;
	public static final int click_input_pwd_two = 2131493168;
	public static final int myself_over_history = 2131493169;
	public static final int myself_account = 2131493170;
	public static final int myself_account_over_label = 2131493171;
	public static final int myself_account_over = 2131493172;
	public static final int myself_integral = 2131493173;
	public static final int myself_integral_existing_label = 2131493174;
	public static final int myself_integral_existing = 2131493175;
	public static final int member_name_cannot_empty = 2131493176;
	public static final int nick_name_cannot_empty = 2131493177;
	public static final int member_center = 2131493178;
	public static final int me = 2131493179;
	public static final int order_center = 2131493180;
	public static final int reservation_order_manager = 2131493181;
	public static final int coach_reservation_order_manager = 2131493182;
	public static final int singup_query = 2131493183;
	public static final int merchant_singup_query = 2131493184;
	public static final int type_attention = 2131493185;
	/**
	 * comment_reply, at 2131493187, precedes my_info, at 2131493186. The settings names that
	 * follow are also out of step: feedback 2131493192, yes_update 2131493193, check_update
	 * 2131493190, about_jinsangolf 2131493189 and about_version 2131493191. Together they fill
	 * 2131493186 to 2131493193 completely.
	 */
	public static final int comment_reply = 2131493187;
	public static final int my_info = 2131493186;
	public static final int mycomment = 2131493188;
	public static final int feedback = 2131493192;
	public static final int yes_update = 2131493193;
	public static final int check_update = 2131493190;
	public static final int about_jinsangolf = 2131493189;
	public static final int about_version = 2131493191;
	public static final int please_input_feedback = 2131493194;
	/**
	 * choose_dinner, at 2131493344, lies far outside the values around it, which run from about
	 * 2131493194 to 2131493202. Its numeric neighbours are query_singup 2131493343 and yes
	 * 2131493345, declared well below in the event sign-up fields. The gap it leaves beside
	 * please_input_feedback, 2131493194, and apply_competition_name, 2131493196, is filled by
	 * apply_query at 2131493195.
	 */
	public static final int choose_dinner = 2131493344;
	public static final int apply_competition_name = 2131493196;
	public static final int apply_name = 2131493197;
	public static final int apply_competition_date = 2131493199;
	public static final int apply_competition_address = 2131493198;
	public static final int apply_state = 2131493200;
	public static final int warm_prompt = 2131493201;
	public static final int audit_exit = 2131493202;
	/**
	 * is_exit jumps to 2131493214 straight after audit_exit at 2131493202. The eleven numbers
	 * between them, 2131493203 to 2131493213, belong to the when_ fields declared further down in
	 * descending order. From here the values again climb by one through stadium_reservations at
	 * 2131493286.
	 */
	public static final int is_exit = 2131493214;
	public static final int is_tk_code = 2131493215;
	public static final int is_tk_order = 2131493216;
	public static final int exit_yes = 2131493217;
	public static final int exit_not = 2131493218;
	public static final int exit = 2131493219;
	public static final int special = 2131493220;
	public static final int order_query = 2131493221;
	public static final int coach_order_query = 2131493222;
	public static final int order_address = 2131493223;
	public static final int order_name = 2131493224;
	public static final int order_number = 2131493225;
	public static final int coach_order_number = 2131493226;
	public static final int order_date = 2131493227;
	public static final int coach_order_date = 2131493228;
	public static final int play_number = 2131493229;
	public static final int order_state = 2131493230;
	public static final int coach_order_state = 2131493231;
	public static final int order_pay_way = 2131493232;
	public static final int order_pay = 2131493233;
	public static final int update_passwd = 2131493234;
	public static final int update_payment_passwd = 2131493235;
	public static final int my_score = 2131493236;
	public static final int myself_name = 2131493237;
	public static final int myself_phone = 2131493238;
	public static final int update_info = 2131493239;
	public static final int upload_photo = 2131493240;
	public static final int update_name = 2131493241;
	public static final int update_nickname = 2131493242;
	public static final int update_phonenum = 2131493243;
	public static final int update_birthday = 2131493244;
	public static final int update_sex = 2131493245;
	public static final int update_experience = 2131493246;
	public static final int update_score = 2131493247;
	public static final int update_industry = 2131493248;
	public static final int update_hobby = 2131493249;
	public static final int update_store = 2131493250;
	public static final int update_fail = 2131493251;
	public static final int version_phonenum = 2131493252;
	public static final int version = 2131493253;
	public static final int welcome_use_app = 2131493254;
	public static final int old_passwd = 2131493255;
	public static final int reset_passwd = 2131493256;
	public static final int del = 2131493257;
	public static final int quit = 2131493258;
	public static final int submit_success = 2131493259;
	public static final int submit_fail = 2131493260;
	public static final int old_passwd_can_not_empty = 2131493261;
	public static final int new_passwd_can_not_empty = 2131493262;
	public static final int change_passwd_success = 2131493263;
	public static final int version_belong = 2131493264;
	public static final int technical_support = 2131493265;
	public static final int zwcf_network = 2131493266;
	public static final int network = 2131493267;
	public static final int myself_album = 2131493268;
	public static final int myself_photograph = 2131493269;
	public static final int myself_avator_uploading = 2131493270;
	public static final int find_stadium_info = 2131493271;
	public static final int find_conditions = 2131493272;
	public static final int find_city = 2131493273;
	public static final int find_date = 2131493274;
	public static final int find_stadium_name = 2131493275;
	public static final int find_price_range = 2131493276;
	public static final int find_hint = 2131493277;
	public static final int find = 2131493278;
	public static final int merk_hint = 2131493279;
	public static final int submit_hint = 2131493280;
	public static final int seek_a_hint = 2131493281;
	public static final int seek_b_hint = 2131493282;
	public static final int seek_c_hint = 2131493283;
	public static final int seek_e_hint = 2131493284;
	public static final int seek_d_hint = 2131493285;
	public static final int stadium_reservations = 2131493286;
	public static final int apply_query = 2131493195;
	/**
	 * The when_ fields are listed in falling value order, from when_sq_tkz at 2131493213 down to
	 * when_seckill at 2131493203, exactly closing the gap left between audit_exit and is_exit. The
	 * four comment-type fields after them, coach_comment 2131493388 through apply_comment
	 * 2131493386, likewise belong to a much later numeric range.
	 */
	public static final int when_sq_tkz = 2131493213;
	public static final int when_scoring_card = 2131493212;
	public static final int when_Publish_Comment = 2131493211;
	public static final int when_submit_feedback = 2131493210;
	public static final int when_modify_pwd = 2131493209;
	public static final int when_save_modify = 2131493208;
	public static final int when_modify_order = 2131493207;
	public static final int when_submit_order = 2131493206;
	public static final int when_attention = 2131493205;
	public static final int when_cancel_attention = 2131493204;
	public static final int when_seckill = 2131493203;
	public static final int coach_comment = 2131493388;
	public static final int info_comment = 2131493385;
	public static final int order_comment = 2131493387;
	public static final int apply_comment = 2131493386;
	/**
	 * stadium_info, at 2131493287, continues the numeric run that stopped at stadium_reservations,
	 * 2131493286, on a line before the when_ block. Values then rise by one through order_money at
	 * 2131493296 and onward. The single number 2131493306, skipped between modify_order and
	 * order_details, is held by sqddtk, declared near the payment-install names.
	 */
	public static final int stadium_info = 2131493287;
	public static final int hole = 2131493288;
	public static final int bar = 2131493289;
	public static final int codenum = 2131493290;
	public static final int lowest = 2131493291;
	public static final int stadium_introduce = 2131493292;
	public static final int stadium_phonenum = 2131493293;
	public static final int I_want_reservation = 2131493294;
	public static final int reservation_stadium = 2131493295;
	public static final int order_money = 2131493296;
	public static final int modify_booking = 2131493297;
	public static final int reservation_name = 2131493298;
	public static final int reservation_people = 2131493299;
	public static final int reservation_time = 2131493300;
	public static final int reservation_price = 2131493301;
	public static final int reservation_phonenum = 2131493302;
	public static final int reservation_pay = 2131493303;
	public static final int submit_order = 2131493304;
	public static final int modify_order = 2131493305;
	public static final int order_details = 2131493307;
	public static final int order_success = 2131493308;
	public static final int return_qclist = 2131493309;
	public static final int query_order_two = 2131493310;
	public static final int query_order = 2131493311;
	public static final int pay_success_hint = 2131493312;
	public static final int tk_success_hint = 2131493313;
	public static final int reservation_fail = 2131493314;
	public static final int people = 2131493315;
	public static final int choose_time = 2131493316;
	public static final int city_choose = 2131493317;
	public static final int province_choose = 2131493318;
	public static final int please_choose_play_time = 2131493319;
	public static final int navigation = 2131493320;
	public static final int baidu_map = 2131493321;
	public static final int gaode_map = 2131493322;
	public static final int uninstalled_baidu_map = 2131493323;
	public static final int uninstalled_gaode_map = 2131493324;
	public static final int singup_hint = 2131493325;
	public static final int event_singup = 2131493326;
	public static final int singup_update = 2131493327;
	public static final int singup_view = 2131493328;
	public static final int event_info = 2131493329;
	public static final int event_address = 2131493330;
	public static final int event_time = 2131493331;
	public static final int event_people = 2131493332;
	public static final int I_want_singup = 2131493333;
	public static final int event_introduce = 2131493334;
	public static final int event_name = 2131493335;
	public static final int start_time = 2131493336;
	public static final int start_address = 2131493337;
	public static final int remark = 2131493338;
	public static final int event_dinner = 2131493339;
	public static final int submit_singup = 2131493340;
	public static final int update_save = 2131493341;
	public static final int singup_success = 2131493342;
	public static final int query_singup = 2131493343;
	/**
	 * is_singup, at 2131493347, is declared before yes at 2131493345 and not at 2131493346, while
	 * 2131493344 belongs to choose_dinner far above. In the ordered list the run goes query_singup
	 * 2131493343, choose_dinner 2131493344, yes, not, is_singup, then singup_when 2131493348 and
	 * singup_fail 2131493349.
	 */
	public static final int is_singup = 2131493347;
	public static final int singup_when = 2131493348;
	public static final int singup_fail = 2131493349;
	public static final int yes = 2131493345;
	public static final int not = 2131493346;
	public static final int input_number = 2131493350;
	public static final int full = 2131493351;
	public static final int append_event_people = 2131493352;
	public static final int append_event_leave_people = 2131493353;
	public static final int event_not_start = 2131493354;
	public static final int event_finish = 2131493355;
	public static final int information_center = 2131493356;
	public static final int publish_time = 2131493357;
	public static final int new_introduce = 2131493358;
	public static final int event_news = 2131493359;
	public static final int stadium_news = 2131493360;
	public static final int other_news = 2131493361;
	public static final int news_sort = 2131493362;
	public static final int sinnaweibo = 2131493363;
	public static final int tengcenweibo = 2131493364;
	public static final int weixinhaoyou = 2131493365;
	public static final int weixinpyq = 2131493366;
	public static final int qqkq = 2131493367;
	public static final int duanxin = 2131493368;
	public static final int youjian = 2131493369;
	public static final int pop_reply = 2131493370;
	public static final int pop_copy = 2131493371;
	public static final int myself_comment = 2131493372;
	public static final int comment = 2131493373;
	public static final int reply_comment = 2131493374;
	public static final int comment_success = 2131493375;
	public static final int reply_success = 2131493376;
	public static final int hot_comment = 2131493377;
	public static final int publish = 2131493378;
	public static final int comment_notnull = 2131493379;
	public static final int please_civilization_comment = 2131493380;
	public static final int when_load_more = 2131493381;
	/**
	 * pack_up, at 2131493383, comes before see_more_comment at 2131493382. The four comment-type
	 * fields further up, 2131493385 to 2131493388, continue this run. comment_copy_clipboard, at
	 * 2131493389, then follows, and the merchant-related names from 2131493390 to 2131493394 are
	 * again listed in scrambled order.
	 */
	public static final int pack_up = 2131493383;
	public static final int see_more_comment = 2131493382;
	public static final int no_more_comment = 2131493384;
	public static final int comment_copy_clipboard = 2131493389;
	public static final int car_alliance = 2131493394;
	public static final int realt = 2131493392;
	public static final int merchant = 2131493390;
	public static final int hot_brand = 2131493393;
	public static final int merchant_two = 2131493391;
	public static final int team_mien = 2131493395;
	public static final int fdc = 2131493396;
	public static final int sjlm = 2131493397;
	public static final int ylbz = 2131493398;
	public static final int jrfw = 2131493399;
	public static final int jlzj = 2131493400;
	public static final int lxc = 2131493401;
	public static final int gefly = 2131493402;
	public static final int yth = 2131493403;
	public static final int trzjlb = 2131493404;
	public static final int bc = 2131493405;
	public static final int bt = 2131493406;
	public static final int ft = 2131493407;
	public static final int xd = 2131493408;
	public static final int ad = 2131493409;
	public static final int dz = 2131493410;
	public static final int bm = 2131493411;
	public static final int bk = 2131493412;
	public static final int fute = 2131493413;
	public static final int xfl = 2131493414;
	public static final int seckill = 2131493415;
	public static final int seckill_success_title = 2131493416;
	public static final int seckill_end = 2131493417;
	public static final int seckill_success = 2131493418;
	public static final int seckill_success_btn = 2131493419;
	public static final int myseckill = 2131493420;
	public static final int now_seckill = 2131493421;
	public static final int attention = 2131493422;
	public static final int cancel_attention = 2131493423;
	public static final int myattention = 2131493424;
	public static final int all_attention = 2131493425;
	public static final int attention_succeed = 2131493426;
	public static final int attention_cancel = 2131493427;
	/**
	 * This stretch holds the lowest numbers in the class. The names install_alipay through
	 * cancel_install_alipay take 2131492878 to 2131492882 in a different order than listed.
	 * Further down, pull_to_refresh_pull_label has 2131492864, the smallest value declared here,
	 * so adding a field does not simply mean taking one more than the last line.
	 */
	public static final int install_alipay = 2131492882;
	public static final int install_msp = 2131492881;
	public static final int cancel_install_msp = 2131492878;
	public static final int cancel_install_alipay = 2131492879;
	public static final int redo = 2131492880;
	public static final int download_faield = 2131492926;
	public static final int sqddtk = 2131493306;
	public static final int plase_input_seek_content = 2131493498;
	public static final int add = 2131493496;
	public static final int add_players = 2131493497;
	public static final int add_players_seek_hint = 2131493495;
	public static final int add_players_text = 2131493477;
	public static final int select_players_hint_two = 2131493499;
	public static final int select_players_hint_three = 2131493500;
	public static final int is_del = 2131493501;
	public static final int is_submit = 2131493502;
	public static final int bi_dong_dialog_title = 2131493503;
	public static final int two_ren_dk = 2131493504;
	public static final int four_four_q = 2131493505;
	public static final int four_ren_two_q = 2131493506;
	public static final int when_is_bi_gan = 2131493507;
	public static final int when_is_bi_dong = 2131493508;
	public static final int grouping = 2131493509;
	public static final int when_is_one_players = 2131493511;
	public static final int two_r_dk_hint = 2131493512;
	public static final int four_r_fout_q_hint = 2131493513;
	public static final int four_r_two_q_hint = 2131493514;
	public static final int fen_zu_hint = 2131493515;
	public static final int scjf = 2131493516;
	public static final int scmyjfjl = 2131493517;
	public static final int delete_check = 2131492987;
	public static final int cancel = 2131492872;
	public static final int ensure = 2131492871;
	public static final int confirm_title = 2131492870;
	public static final int content_description_icon = 2131492873;
	public static final int refresh = 2131492874;
	public static final int processing = 2131492875;
	public static final int download = 2131492876;
	public static final int download_fail = 2131492877;
	/**
	 * Sharing a prefix does not mean sharing a range. pull_to_refresh_tap_label and
	 * pull_to_refresh_pull_down_label hold 2131493575 and 2131493574, while the other
	 * pull_to_refresh_ labels sit at 2131492864 to 2131492869. The separate fields
	 * pull_to_refresh, release_to_refresh and refreshing hold 2131492940 to 2131492942. Choosing
	 * the wrong one of these similar names still compiles but shows a different string.
	 */
	public static final int pull_to_refresh_tap_label = 2131493575;
	public static final int pull_to_refresh_pull_label = 2131492864;
	public static final int pull_to_refresh_refreshing_label = 2131492866;
	public static final int pull_to_refresh_from_bottom_pull_label = 2131492867;
	public static final int pull_to_refresh_from_bottom_release_label = 2131492868;
	public static final int pull_to_refresh_from_bottom_refreshing_label = 2131492869;
	public static final int pull_to_refresh_pull_down_label = 2131493574;
	public static final int pull_to_refresh_release_label = 2131492865;
	public static final int app_downloading = 2131492927;
	public static final int share_to = 2131492932;
	public static final int share_canceled = 2131492936;
	public static final int sharing = 2131492931;
	public static final int share_completed = 2131492935;
	public static final int pull_to_refresh = 2131492940;
	public static final int release_to_refresh = 2131492941;
	public static final int refreshing = 2131492942;
	public static final int share_failed = 2131492939;
	public static final int share = 2131492933;
	public static final int share_to_qzone = 2131492923;
	public static final int incentive_title = 2131492924;
	public static final int photo_num = 2131492962;
	public static final int finish_add_photo = 2131492965;
	public static final int finish_other = 2131492966;
	public static final int failed_to_start_incentive_page = 2131492925;
	public static final int qq_client_inavailable = 2131492888;
	public static final int wechat_client_inavailable = 2131492886;
	public static final int facebook = 2131492898;
	public static final int mingdao_share_content = 2131492928;
	public static final int share_to_mingdao = 2131492929;
	public static final int email = 2131492902;
	public static final int select_one_plat_at_least = 2131492937;
	public static final int photo_position = 2131492967;
	public static final int kaixin = 2131492901;
	public static final int qq = 2131492913;
	public static final int qzone = 2131492894;
	/**
	 * These platform-named fields fill most of 2131492883 to 2131492922, one number each, in an
	 * order that skips around. For example, qq 2131492913 is listed before qzone 2131492894 and
	 * wechat 2131492895. The missing spacing before the equals sign on wechat has no effect on the
	 * constant.
	 */
	public static final int wechat= 2131492895;
	public static final int wechatmoments = 2131492896;
	public static final int wechatfavorite = 2131492897;

	public static final int sohumicroblog = 2131492904;
	public static final int sohusuishenkan = 2131492905;
	public static final int neteasemicroblog = 2131492906;
	public static final int douban = 2131492907;
	public static final int weibo_oauth_regiseter = 2131492883;

	public static final int google_plus_client_inavailable = 2131492887;
	public static final int website = 2131492884;
	public static final int weibo_upload_content = 2131492885;
	public static final int pinterest_client_inavailable = 2131492889;
	public static final int instagram_client_inavailable = 2131492890;
	public static final int yixin_client_inavailable = 2131492891;
	public static final int sinaweibo = 2131492892;
	public static final int tencentweibo = 2131492893;
	public static final int twitter = 2131492899;
	public static final int renren = 2131492900;
	public static final int shortmessage = 2131492903;
	public static final int youdao = 2131492908;
	public static final int evernote = 2131492909;
	public static final int linkedin = 2131492910;
	public static final int googleplus = 2131492911;
	public static final int foursquare = 2131492912;
	public static final int pinterest = 2131492914;
	public static final int flickr = 2131492915;
	public static final int tumblr = 2131492916;
	public static final int dropbox = 2131492917;
	public static final int vkontakte = 2131492918;
	public static final int instagram = 2131492919;
	public static final int yixin = 2131492920;
	public static final int yixinmoments = 2131492921;
	public static final int mingdao = 2131492922;
	public static final int finish = 2131492930;
	public static final int multi_share = 2131492934;
	public static final int list_friends = 2131492938;
	
	/**
	 * The short-named fields from gllx to tggl together cover 2131493586 to 2131493601 with no
	 * gaps, in shuffled order: dqfy is lowest at 2131493586 and sdlx highest at 2131493601. The
	 * next two numbers, 2131493602 and 2131493603, belong to distance and recently_release on the
	 * last two lines, just below pay_checkstand at 2131493604.
	 */
	public static final int gllx = 2131493588;
	public static final int vipfj = 2131493595;
	public static final int cdlx = 2131493594;
	public static final int dwgs = 2131493592;
	public static final int dwcs = 2131493593;
	public static final int dwfy = 2131493587;
	public static final int skdw = 2131493598;
	public static final int gygs = 2131493599;
	public static final int dqfy = 2131493586;
	public static final int zclx = 2131493600;
	public static final int sdlx = 2131493601;
	public static final int zcdw = 2131493597;
	public static final int cbfy = 2131493591;
	public static final int dgfy = 2131493590;
	public static final int zgfy = 2131493589;
	public static final int tggl = 2131493596;
	public static final int pay_account_balance = 2131493610;
	public static final int pay_account_balance_other = 2131493611;
	public static final int alipay_pay = 2131493615;
	public static final int alipay_pay_ms = 2131493616;
	public static final int unionpay_pay = 2131493617;
	public static final int unionpay_pay_ms = 2131493618;
	public static final int tothesite_pay = 2131493620;
	public static final int online_pay = 2131493614;
	public static final int pay_need = 2131493612;
	
	public static final int wechat_pay = 2131493619;
	/**
	 * pay_hint_one through pay_hint_elemen are eleven consecutive values, 2131493623 to
	 * 2131493633, in listing order. This is one of the few places where position predicts value.
	 * The number after the run, 2131493634, is remote_call_failed, and 2131493635 is week,
	 * declared after the refund fields.
	 */
	public static final int pay_hint_one = 2131493623;
	public static final int pay_hint_two = 2131493624;
	public static final int pay_hint_three = 2131493625;
	public static final int pay_hint_four = 2131493626;
	public static final int pay_hint_five = 2131493627;
	public static final int pay_hint_six = 2131493628;
	public static final int pay_hint_serven = 2131493629;
	public static final int pay_hint_eight = 2131493630;
	public static final int pay_hint_night = 2131493631;
	public static final int pay_hint_ten = 2131493632;
	public static final int pay_hint_elemen = 2131493633;
	public static final int pay_payment_money = 2131493609;
	public static final int verification_code_message = 2131493608;
	public static final int pay_checkstand = 2131493604;
	public static final int pay_ydqc = 2131493605;
	public static final int pay_dcxx = 2131493606;
	public static final int pay_dcxx_two = 2131493607;
	public static final int select_pay_way = 2131493613;
	public static final int unit = 2131493622;
	public static final int affirm_payment = 2131493621;
	public static final int account_pay_yes = 2131493638;
	public static final int remote_call_failed = 2131493634;
	public static final int portion_use = 2131493640;
	public static final int pay_result = 2131493636;
	public static final int refunded = 2131493643;
	public static final int apply_for_refund = 2131493637;
	public static final int unused = 2131493639;
	public static final int canceled = 2131493644;
	public static final int payment = 2131493645;
	public static final int code_forrefund_ssucess = 2131493651;
	public static final int RMB = 2131493648;
	public static final int forrefund_money = 2131493646;
	public static final int forrefund_money_hint = 2131493647;
	public static final int has_been_used = 2131493642;
	public static final int stop_use = 2131493641;
	public static final int submit_forrefund = 2131493649;
	public static final int forrefund_all = 2131493650;
	
	/**
	 * week fills 2131493635, between remote_call_failed at 2131493634 and pay_result at
	 * 2131493636. The fields after it continue upward to order_wfk at 2131493655, the largest
	 * value in the class. The full span is therefore 2131492864 to 2131493655, a spread of 791
	 * above the lowest.
	 */
	public static final int week = 2131493635;
	public static final int not_mode_data = 2131493652;
	public static final int set_pwd = 2131493653;
	public static final int order_yfk = 2131493654;
	public static final int order_wfk = 2131493655;
	
	public static final int dwdcsw = 2131493578;
	public static final int mssc_seek_hint = 2131493580;
	public static final int lxc_details = 2131493581;
	public static final int is_qh = 2131493579;
	public static final int ms = 2131493573;
	public static final int grade = 2131493571;
	public static final int lxc_seek_hint = 2131493577;
	public static final int working_time = 2131493585;
	public static final int ancillary_facility = 2131493584;
	public static final int site_introduce = 2131493583;
	public static final int price_introduce = 2131493582;
	public static final int crash_toast_text = 2131493576;
	/**
	 * The recently_ and games_ fields rise in order from 2131493546 to 2131493553, then gross
	 * through three_bjs continue from 2131493554 to 2131493570. scoring_card, placed among them at
	 * 2131493510, fills the hole between grouping at 2131493509 and when_is_one_players at
	 * 2131493511, declared much earlier.
	 */
	public static final int recently_ten_games = 2131493546;
	public static final int recently_thirty_games = 2131493547;
	public static final int recently_fifty_games = 2131493548;
	public static final int all_games = 2131493549;
	public static final int games_start_time = 2131493550;
	public static final int games_end_time = 2131493551;
	public static final int is_tj_allGames = 2131493552;
	public static final int zn_select_one_bp = 2131493553;
	public static final int gross = 2131493554;
	public static final int gross_ranking = 2131493555;
	public static final int ranking = 2131493556;
	public static final int Nettee = 2131493557;
	public static final int Nettee_ranking = 2131493558;
	public static final int best_ball = 2131493559;
	public static final int analyze_result = 2131493560;
	public static final int scoring_card = 2131493510;
	public static final int zgs = 2131493561;
	public static final int bscs = 2131493562;
	public static final int ljjds = 2131493563;
	public static final int xtws = 2131493564;
	public static final int lys = 2131493565;
	public static final int xns = 2131493566;
	public static final int bzgs = 2131493567;
	public static final int one_bjs = 2131493568;
	public static final int two_bjs = 2131493569;
	public static final int three_bjs = 2131493570;
	public static final int cd = 2131493572;
	/**
	 * From an_qb_hint down, the listing mostly walks the numbers backwards, from 2131493545 toward
	 * 2131493452, with local swaps. For example, an_qb_hint 2131493545 is followed by an_qb
	 * 2131493542 and an_tiem_d_hint 2131493544. Reading values top to bottom here gives no safe
	 * guess about which numbers are free.
	 */
	public static final int an_qb_hint = 2131493545;
	public static final int an_qb = 2131493542;
	public static final int an_tiem_d_hint = 2131493544;
	public static final int an_tiem_d = 2131493541;
	public static final int an_bs_ls_hint = 2131493543;
	public static final int an_bs_ls = 2131493540;
	public static final int start_analyze = 2131493539;
	public static final int history_zj_analyze = 2131493538;
	public static final int remark_hint = 2131493537;
	public static final int sc_remark = 2131493536;
	public static final int reset = 2131493535;
	public static final int qd_sq = 2131493534;
	public static final int jf_modification = 2131493533;
	public static final int bsms = 2131493532;
	public static final int csry = 2131493531;
	public static final int pb_date = 2131493530;
	public static final int history_scoring_card = 2131493529;
	public static final int bg = 2131493528;
	public static final int qd = 2131493527;
	/**
	 * three_bogeys to albatross count down by one, 2131493526 to 2131493520, matching their
	 * listing order in reverse. The number 2131493519 goes to addressbook, listed after
	 * addressbook_tt at 2131493518, and the tee and selection fields below drop into the
	 * 2131493470s and 2131493480s.
	 */
	public static final int three_bogeys = 2131493526;
	public static final int two_bogeys = 2131493525;
	public static final int bogey = 2131493524;
	public static final int Par = 2131493523;
	public static final int birdie = 2131493522;
	public static final int eagle = 2131493521;
	public static final int albatross = 2131493520;
	public static final int addressbook_tt = 2131493518;
	public static final int addressbook = 2131493519;
	public static final int black_t = 2131493492;
	public static final int blue_t = 2131493491;
	public static final int yellow_t = 2131493493;
	public static final int shousuo = 2131493494;
	public static final int white_t = 2131493490;
	public static final int red_t = 2131493489;
	public static final int select_tt = 2131493487;
	public static final int select_kqd = 2131493488;
	public static final int bi_dong = 2131493484;
	public static final int distribute_tt = 2131493480;
	public static final int bi_gan = 2131493483;
	public static final int hg = 2131493486;
	public static final int start = 2131493485;
	public static final int histoty_mark_blok = 2131493481;
	public static final int histoty_military_exploits = 2131493482;
	public static final int select_players = 2131493479;
	public static final int select_half = 2131493478;
	public static final int suo_select_half_name = 2131493473;
	public static final int players_name = 2131493474;
	public static final int tt_kqd = 2131493475;
	/**
	 * when_tt_kqd, at 2131493476, and select_half, at 2131493478, leave 2131493477 open in this
	 * region. That value is held by add_players_text, declared up among the player-adding fields.
	 * The ball_park_ and select_ fields that follow return to a rising run from 2131493465 to
	 * 2131493472.
	 */
	public static final int when_tt_kqd = 2131493476;
	public static final int ball_park_mark = 2131493465;
	public static final int select_ball_park = 2131493466;
	public static final int select_half_hint = 2131493467;
	public static final int select_players_hint = 2131493468;
	public static final int select_players_hint_two_two = 2131493469;
	public static final int select_players_del_hint = 2131493470;
	public static final int must_select = 2131493471;
	public static final int must_select_ball_park = 2131493472;
	public static final int start_mark = 2131493464;
	public static final int select_ball_park_mark = 2131493463;
	public static final int is_go_on_when_jf = 2131493462;
	public static final int qsrgjz = 2131493461;
	public static final int not_del_myself = 2131493460;
	/**
	 * Unknown_Error and key_Invalid keep their capitalization as part of the identifier, and Java
	 * names are case-sensitive, so unknown_error would be a different, undeclared name. From here
	 * the values keep descending by one, 2131493459 down to zong at 2131493452, closing the range
	 * just below the affirm block.
	 */
	public static final int Unknown_Error = 2131493459;
	public static final int key_Invalid = 2131493458;
	public static final int location_describe = 2131493457;
	public static final int longitude_latitude_value = 2131493456;
	public static final int map = 2131493455;
	public static final int today = 2131493454;
	public static final int m = 2131493453;
	public static final int zong = 2131493452;
	/**
	 * The class ends with distance and recently_release at 2131493602 and 2131493603, filling the
	 * last gap between sdlx at 2131493601 and pay_checkstand at 2131493604. Every int in the class
	 * is a literal, so a new field added here needs a value confirmed free against all the lines
	 * above and matching its entry in the compiled string table.
	 */
	public static final int distance = 2131493602;
	public static final int recently_release = 2131493603;
}
