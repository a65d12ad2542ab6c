/*
 * Maps each mipmap image resource name to an int identifier that the rest of the program passes
 * wherever an image resource is expected. Every member is a public static final int set from a
 * literal, so the class holds no instance state and needs no call order: readers just name a
 * field. The 238 values run from 2131558400 to 2131558637 without gaps. Each value is one higher
 * than the field before it, in the same order as the field names. Because each field is a
 * compile-time constant, Java copies its value into every class that reads it, so a changed number
 * only reaches classes that are compiled again.
 */
package com.qz.lockmsg;

/**
 * Declared final and holding only static members, so it is not extended and works only as a
 * namespace for the constants below.
 */
public final class R$mipmap {
        /**
         * First and lowest value of the run. Each following field adds one, so a field's value
         * equals 2131558400 plus its position counted from zero: add_member, at position 1, is
         * 2131558401.
         */
        public static final int aboutus = 2131558400;
        public static final int add_member = 2131558401;
        public static final int addfriend = 2131558402;
        public static final int addressbookoff = 2131558403;
        public static final int addressbookon = 2131558404;
        public static final int anquanma = 2131558405;
        public static final int answercall = 2131558406;
        public static final int apk = 2131558407;
        public static final int area = 2131558408;
        public static final int arror_1 = 2131558409;
        public static final int back = 2131558410;
        public static final int bg = 2131558411;
        /**
         * bigvioce1 to bigvioce3 are consecutive (2131558412 to 2131558414), and the spelling in
         * the names is part of the identifier, so callers must use it exactly as written.
         */
        public static final int bigvioce1 = 2131558412;
        public static final int bigvioce2 = 2131558413;
        public static final int bigvioce3 = 2131558414;
        public static final int boymin = 2131558415;
        public static final int call = 2131558416;
        public static final int call2 = 2131558417;
        public static final int callanswer = 2131558418;
        public static final int callhangup = 2131558419;
        public static final int callin = 2131558420;
        public static final int calloption = 2131558421;
        public static final int callout = 2131558422;
        public static final int calltime = 2131558423;
        public static final int cancel = 2131558424;
        public static final int cash = 2131558425;
        public static final int changecam = 2131558426;
        public static final int charge = 2131558427;
        public static final int chargecenter = 2131558428;
        public static final int chargedetail = 2131558429;
        public static final int chat_delete = 2131558430;
        public static final int chat_forward = 2131558431;
        public static final int city = 2131558432;
        public static final int close = 2131558433;
        public static final int closecircrle = 2131558434;
        public static final int computer = 2131558435;
        public static final int confirm = 2131558436;
        public static final int correct = 2131558437;
        public static final int costinquiry = 2131558438;
        /**
         * default_contact, default_icon, default_icon_, default_l and default_s are five separate
         * constants (2131558439 to 2131558443). default_icon and default_icon_ differ only by the
         * trailing underscore, so a slip between them still compiles and quietly selects the other
         * image.
         */
        public static final int default_contact = 2131558439;
        public static final int default_icon = 2131558440;
        public static final int default_icon_ = 2131558441;
        public static final int default_l = 2131558442;
        public static final int default_s = 2131558443;
        public static final int delete = 2131558444;
        public static final int delete_member = 2131558445;
        public static final int dialbg = 2131558446;
        public static final int doc = 2131558447;
        public static final int down = 2131558448;
        public static final int download = 2131558449;
        public static final int emoji = 2131558450;
        public static final int exl = 2131558451;
        public static final int fankui = 2131558452;
        public static final int faxf = 2131558453;
        public static final int faxian = 2131558454;
        public static final int file = 2131558455;
        public static final int file_normal = 2131558456;
        public static final int file_pressed = 2131558457;
        public static final int fingerboard = 2131558458;
        public static final int fire = 2131558459;
        public static final int fireon = 2131558460;
        public static final int firesend = 2131558461;
        public static final int function = 2131558462;
        public static final int girlmin = 2131558463;
        public static final int gongzhonghao = 2131558464;
        public static final int groupchat = 2131558465;
        public static final int guangbo = 2131558466;
        public static final int guanzhurenshu = 2131558467;
        /**
         * guide_1 through guide_8 form an unbroken run from 2131558468 to 2131558475, so guide_1 +
         * 7 currently equals guide_8. Code that finds a guide value by adding an offset depends on
         * no other field being placed inside this run.
         */
        public static final int guide_1 = 2131558468;
        public static final int guide_2 = 2131558469;
        public static final int guide_3 = 2131558470;
        public static final int guide_4 = 2131558471;
        public static final int guide_5 = 2131558472;
        public static final int guide_6 = 2131558473;
        public static final int guide_7 = 2131558474;
        public static final int guide_8 = 2131558475;
        public static final int handsfreeoff = 2131558476;
        public static final int handsfreeon = 2131558477;
        public static final int help = 2131558478;
        public static final int icon = 2131558479;
        /**
         * The left and right icon_voice sets are two runs of three, 2131558480 to 2131558482 and
         * 2131558483 to 2131558485. The right set starts directly after the left, so adding one to
         * icon_voice_left3 lands on icon_voice_right1 rather than falling outside the set.
         */
        public static final int icon_voice_left1 = 2131558480;
        public static final int icon_voice_left2 = 2131558481;
        public static final int icon_voice_left3 = 2131558482;
        public static final int icon_voice_right1 = 2131558483;
        public static final int icon_voice_right2 = 2131558484;
        public static final int icon_voice_right3 = 2131558485;
        public static final int inright = 2131558486;
        public static final int intmessage = 2131558487;
        public static final int keep = 2131558488;
        public static final int keyboard = 2131558489;
        public static final int keyboard_gray = 2131558490;
        /**
         * keyboard_gray and keyborad_blue are spelled differently in their stems, so writing
         * keyboard_blue does not compile, because no field has that name.
         */
        public static final int keyborad_blue = 2131558491;
        public static final int language = 2131558492;
        public static final int left_gurad = 2131558493;
        /**
         * The nine lfile_ fields occupy 2131558494 to 2131558502. The blue, green and yellow style
         * entries come as a file triple followed by a folder triple, so each colour's folder value
         * is its file value plus three: blue is 2131558496 for the file and 2131558499 for the
         * folder.
         */
        public static final int lfile_back1 = 2131558494;
        public static final int lfile_emptyimg = 2131558495;
        public static final int lfile_file_style_blue = 2131558496;
        public static final int lfile_file_style_green = 2131558497;
        public static final int lfile_file_style_yellow = 2131558498;
        public static final int lfile_folder_style_blue = 2131558499;
        public static final int lfile_folder_style_green = 2131558500;
        public static final int lfile_folder_style_yellow = 2131558501;
        public static final int lfile_up = 2131558502;
        public static final int light = 2131558503;
        public static final int localf = 2131558504;
        public static final int location = 2131558505;
        public static final int location_blue = 2131558506;
        public static final int location_gps_black = 2131558507;
        public static final int location_red = 2131558508;
        public static final int lock = 2131558509;
        public static final int loginbg = 2131558510;
        public static final int logo = 2131558511;
        public static final int loop1 = 2131558512;
        public static final int mappoint = 2131558513;
        public static final int meoff = 2131558514;
        public static final int meon = 2131558515;
        public static final int messageburn = 2131558516;
        public static final int messageoff = 2131558517;
        public static final int messageon = 2131558518;
        public static final int mincall = 2131558519;
        public static final int mingpian = 2131558520;
        public static final int mingpian2 = 2131558521;
        public static final int minimization = 2131558522;
        public static final int miss_call = 2131558523;
        public static final int mobilef = 2131558524;
        public static final int more = 2131558525;
        public static final int moxinlogo = 2131558526;
        public static final int mp3 = 2131558527;
        public static final int mp4 = 2131558528;
        public static final int msg = 2131558529;
        public static final int msg_send = 2131558530;
        public static final int myqrcode = 2131558531;
        /**
         * n1 to n3 are three consecutive values, 2131558532 to 2131558534.
         */
        public static final int n1 = 2131558532;
        public static final int n2 = 2131558533;
        public static final int n3 = 2131558534;
        public static final int nationalf = 2131558535;
        public static final int net_error = 2131558536;
        public static final int newback = 2131558537;
        public static final int newfriend = 2131558538;
        public static final int nodisturb = 2131558539;
        public static final int nopermission = 2131558540;
        public static final int notice = 2131558541;
        public static final int number = 2131558542;
        public static final int open = 2131558543;
        public static final int option = 2131558544;
        public static final int organization = 2131558545;
        public static final int pdf = 2131558546;
        public static final int phone = 2131558547;
        public static final int phoneaddressbook = 2131558548;
        public static final int phonecall = 2131558549;
        public static final int phoneoff = 2131558550;
        public static final int phoneon = 2131558551;
        public static final int photoalbum = 2131558552;
        public static final int photoalbum2 = 2131558553;
        public static final int pic = 2131558554;
        public static final int picburn = 2131558555;
        public static final int picchoice = 2131558556;
        public static final int picchoiceblue = 2131558557;
        public static final int placeburn = 2131558558;
        public static final int play = 2131558559;
        public static final int point = 2131558560;
        public static final int pop_msg = 2131558561;
        public static final int pop_msg_accept = 2131558562;
        public static final int position = 2131558563;
        public static final int position2 = 2131558564;
        public static final int ppt = 2131558565;
        public static final int pub = 2131558566;
        public static final int pub_more = 2131558567;
        public static final int qr_code = 2131558568;
        public static final int qrcode = 2131558569;
        public static final int qrlight = 2131558570;
        public static final int rechargefailure = 2131558571;
        public static final int rechargesuccessfully = 2131558572;
        public static final int record = 2131558573;
        public static final int recordon = 2131558574;
        /**
         * red, red2 and the four red_packet fields are ordered with the digit before the
         * underscore, so red2 (2131558576) falls between red (2131558575) and red_packet
         * (2131558577).
         */
        public static final int red = 2131558575;
        public static final int red2 = 2131558576;
        public static final int red_packet = 2131558577;
        public static final int red_packet_bg = 2131558578;
        public static final int red_packet_close = 2131558579;
        public static final int red_packet_head = 2131558580;
        public static final int refuse = 2131558581;
        public static final int right = 2131558582;
        public static final int right_guard = 2131558583;
        public static final int rightback = 2131558584;
        public static final int savepic = 2131558585;
        public static final int scan = 2131558586;
        public static final int scan_b = 2131558587;
        public static final int scene = 2131558588;
        public static final int search = 2131558589;
        public static final int send = 2131558590;
        public static final int send_error = 2131558591;
        public static final int share = 2131558592;
        public static final int shoufei = 2131558593;
        public static final int sip_handfree = 2131558594;
        public static final int sip_hangup = 2131558595;
        public static final int sip_noslience = 2131558596;
        public static final int sip_voice = 2131558597;
        public static final int smallgroupchat = 2131558598;
        public static final int smsf = 2131558599;
        public static final int sound1 = 2131558600;
        public static final int sound2 = 2131558601;
        public static final int soundmax = 2131558602;
        public static final int soundmin = 2131558603;
        public static final int speak = 2131558604;
        public static final int statistics = 2131558605;
        public static final int support = 2131558606;
        public static final int switch_menu = 2131558607;
        public static final int takeapic = 2131558608;
        public static final int takeapic2 = 2131558609;
        public static final int tanchuang = 2131558610;
        public static final int toppass = 2131558611;
        public static final int topping = 2131558612;
        public static final int txt = 2131558613;
        public static final int unhappy = 2131558614;
        public static final int unknow = 2131558615;
        public static final int unsupport = 2131558616;
        public static final int up = 2131558617;
        public static final int update = 2131558618;
        public static final int videoanswer = 2131558619;
        public static final int videocall = 2131558620;
        public static final int videocall2 = 2131558621;
        public static final int videohangup = 2131558622;
        public static final int videotime = 2131558623;
        public static final int vioceburn = 2131558624;
        public static final int voicef = 2131558625;
        public static final int weijie = 2131558626;
        public static final int welcomelogo = 2131558627;
        public static final int wenti = 2131558628;
        public static final int wenzhang = 2131558629;
        public static final int whiteback = 2131558630;
        public static final int write = 2131558631;
        public static final int x = 2131558632;
        public static final int xuxian = 2131558633;
        public static final int zhaohui = 2131558634;
        public static final int zhuanzhang = 2131558635;
        public static final int zhuanzhang2 = 2131558636;
        /**
         * zip is the last and highest value, 2131558637. Since 2131558637 − 2131558400 = 237,
         * which is the position of the 238th field counted from zero, the run has no gaps.
         */
        public static final int zip = 2131558637;

        /**
         * The public no-argument constructor does nothing. Every field is static, so an instance
         * would carry no data, and all members are read through the class name, as in
         * R$mipmap.logo.
         */
        public R$mipmap() {
        }
    }
