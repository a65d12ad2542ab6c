/*
 * Collects the app-wide constants: storage paths, preference and field keys, message type and tag
 * strings, layout codes and time spans, with nested classes grouping values by topic. Reading a
 * plain literal field does not run the class initializer. Reading any PATH_* field does run it,
 * and PATH_DATA then calls LockMsgApp.getInstance(). String values are matched by exact,
 * case-sensitive equality. Several constants share text with one another, or differ only by letter
 * case, so picking the wrong twin silently fails to match.
 */
package com.qz.lockmsg.app;

import android.os.Environment;

import java.io.File;

/**
 * 常用静态变量
 */

public class Constants {
    //log
    public static final String TAG = "rance";
    /**
     * The KEY_ values from here through KEY_UNIQUE_CODE are all distinct, so no two of these
     * settings share a storage slot.
     */
    public static final String KEY_NICKNAME = "key_nickname";//用户昵称
    public static final String KEY_TOKEN = "key_token";//用户token，用于发送消息或其他请求验证
    public static final String KEY_USERID = "key_userid";//用户id
    public static final String KEY_IS_LOGIN = "key_is_login";//是否登录标记，用于存储用户登录状态
    public static final String KEY_IS_NOT_FIRST_LOGIN = "key_is_not_first_login";//不是第一次登陆
    /**
     * This is an authority string, not a key. If it is used with a FileProvider, it has to equal
     * the authority declared for that provider, or building shared-file URIs fails.
     */
    public static final String KEY_FILE_PROVIDER_AUTHORITY = "com.qz.lockmsg.fileprovider";
    public static final String KEY_UNIQUE_CODE = "key_unique_code";//app的唯一标识码
    /**
     * Built once when the class initializes, as the app cache dir plus /data, so a cache dir of
     * /x/cache gives /x/cache/data. If getInstance() yields null at that moment, the static
     * initializer throws, and the class stays unusable for the rest of the process.
     */
    public static final String PATH_DATA = LockMsgApp.getInstance().getCacheDir().getAbsolutePath() + File.separator
            + "data";
    /**
     * Must stay below PATH_DATA, because static fields initialize in textual order and a
     * simple-name forward reference does not compile. It joins with a literal slash, which matches
     * File.separator on Android, giving /x/cache/data/NetWorkCache.
     */
    public static final String PATH_CACHE = PATH_DATA + "/NetWorkCache";
    /**
     * Sits under a qz/LockMsg tree, so with an external root of /s it is /s/qz/LockMsg. That is a
     * different directory from the /s/LockMsg tree used by the paths below.
     */
    public static final String PATH_SDCARD = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "qz" + File.separator + "LockMsg";
    /**
     * Only a path string is built here; nothing creates the directory. With external root /s this
     * is /s/LockMsg/apk.
     */
    public static final String PATH_APK = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "LockMsg" + File.separator + "apk";
    /**
     * Resolves to /s/LockMsg/audio for external root /s, a sibling of PATH_APK.
     */
    public static final String PATH_AUDIO_RECORDING = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "LockMsg" + File.separator + "audio";
    /**
     * Equals the parent directory of both PATH_APK and PATH_AUDIO_RECORDING, so anything done to
     * this whole directory also reaches those two.
     */
    public static final String PATH_UNIQUE_CODE = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "LockMsg";
    //键盘正常模式/最大化
    public static final String NORMAL = "normal";
    /**
     * Only this keyboard-mode value starts with a capital letter, so a match has to use the exact
     * casing Maximization.
     */
    public static final String MAXIMIZATION = "Maximization";
    public static final String MINIMIZE = "minimize";


    // -------------------------------------- 网络 ---------------------------------------------

    public static final int NETDISCONNECT = 500;     //网络连接断开
    /**
     * Connection states are plain ints: 200 when connected and 500 (NETDISCONNECT) when
     * disconnected. Any other number matches neither.
     */
    public static final int NETCONNECT = 200;        //网络连接连通

    // -------------------------------------- SharedPreferences Key ---------------------------------------------
    public static final String COUNTRYCODE = "countrycode";
    public static final String PHONE = "phone";
    public static final String OS_TYPE = "os_type";//操作系统类型
    public static final String VERSION_NAME = "version_name";//版本名
    public static final String DEVICE_ID = "device_id";//设备id
    public static final String APK_URL = "apk_url";//升级下载包
    public static final String HEAD_URL = "head_url";//头像
    public static final String CALL = "call";//呼叫
    /**
     * DURATION, CALLER, CALLEE and TIME are bare lowercase keys with no prefix, so they can
     * collide with same-named keys elsewhere in this class.
     */
    public static final String DURATION = "duration";
    public static final String CALLER = "caller";
    public static final String CALLEE = "callee";
    public static final String TIME = "time";
    public static final String BELL_CALL = "bell_call";//呼叫铃声
    public static final String BELL_CLICK = "bell_click";//点击铃声
    public static final String CARD_F = "card_f";//身份证正面
    public static final String CARD_Z = "card_z";//身份证背面
    public static final String CALLERNICK = "callerNick";
    public static final String TOURISM_CUSTOM = "tourism_custom";//旅游定制
    /**
     * These ids are digit strings compared as text, so a numeric id must be turned into its
     * decimal string before it can equal 150249 or 150298.
     */
    public static final String CUSTOMER_SERVICE_ID = "150249";//客服消息id
    public static final String SYSTEM_SERVICE_ID = "150298";//系统消息id
    public static final String IN_CHINA = "inChina";//判断输入国家
    /**
     * Host and port are kept under two separate keys, so reading one never yields the other.
     */
    public static final String SOCKET_HOST = "socket_host";
    public static final String SOCKET_PORT = "socket_port";
    public static final String UPDATE_TOKEN = "update_token";//后台标记token是否需要更新
    public static final String UPDATE_TOKEN_TIME = "update_token_time";//更新token的时间



    public static final String MONTH_NUM = "month_num";//普通包月号个数
    public static final String PIN_NUM = "pin_num";//pin码包月号个数
    public static final String SHARE_PIC = "share_pic";//分享活动图片


    public static final String NOTICE_AD = "notice_ad";//通知快报
    public static final String OFFICIAL = "official";//公告
    public static final String FUNCTION = "function";//功能介绍
    public static final String LOCKMSG = "LockMsg";//app名称
    public static final String LOGIN_CHANGE_PHONE = "login_change_phone";//切换手机号登陆
    public static final String RED_ENVELOPE = "red_envelope";//红包包装/开启动画
    public static final String CURRENCY = "currency";
    public static final String RATE = "rate";//汇率
    /**
     * The three rate keys rate, yuezuRate and voiceRate are separate entries; the last two use
     * camel case and must be written that way.
     */
    public static final String YUEZURATE = "yuezuRate";
    public static final String VOICERATE = "voiceRate";//语音汇率
    public static final String KEYWORD = "keyword";
    public static final String LUCKY = "lucky";//幸运拾到
    public static final String FOOTLIST = "footList";
    /**
     * Pairs with FOOTLIST; the values differ only by the tmep suffix, so they are independent
     * keys.
     */
    public static final String FOOTLISTTMEP = "footListtmep";
    public static final String IMAGEURL = "imageUrl";

    public static final String EIGHT = "8";
    public static final String PRIVATE_STATUS = "private_status";//隐私状态
    public static final String SHOCK = "shock";//震动
    /**
     * Upper-case VIDEO does not equal MsgType.VIDEO or INVITE_VIDEO, which are both lower-case
     * video.
     */
    public static final String VIDEO = "VIDEO";
    public static final String MSGTYPE = "msgtype";
    /**
     * Upper-case AUDIO does not equal INVITE_AUDIO, which is audio.
     */
    public static final String AUDIO = "AUDIO";
    public static final String ADDRESS_BOOK = "address_book";//通讯录
    public static final String CHATTYPE = "chatType";
    public static final String CALLTYPE = "callType";
    public static final String BASE_URL = "base_url";

    /**
     * From here the values are lowercase field names such as status, msgtag and targetid. Lookups
     * by these names are case-sensitive.
     */
    public static final String STATUS = "status";
    public static final String EVENT = "event";
    public static final String SIGN = "sign";
    public static final String OLDMSGID = "oldmsgid";
    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";
    public static final String CONTENT = "content";
    public static final String FROM = "from";
    public static final String USERID = "userid";
    /**
     * The key text is msgtag. It shares its name, not its value, with the nested MsgTag class
     * further down.
     */
    public static final String MSGTAG = "msgtag";
    public static final String VDATA = "vdata";
    public static final String TARGETID = "targetid";
    public static final String GROUPID = "groupid";
    public static final String SMS = "sms";
    public static final String CHAT = "chat";
    public static final String REMINDTARGETIDS = "remindtargetids";
    public static final String ATMEMBERS = "atmembers";
    public static final String UNANSWERED = "unanswered";
    public static final String APPID = "appid";
    public static final String ISO = "iso";
    /**
     * The value is camel-case originIP, while the neighbouring USERIP is all lowercase userip.
     */
    public static final String ORIGINIP = "originIP";
    public static final String USERIP = "userip";
    public static final String VIVERIFYCODE = "viverifycode";
    public static final String NICK = "nick";
    public static final String URL = "url";
    public static final String SCANCODE = "scancode";
    public static final String SIZE = "size";
    public static final String SPEC_ID = "spec_id";
    public static final String MULTIPLE_SELECTION = "multiple_selection";
    public static final String MERCHANT_SERVICES = "merchant_services";
    public static final String RENEWAL_IMMEDIATELY = "renewal_immediately";

    public static final String OWNER = "owner";
    public static final String TYPE_NAME = "type_name";


    public static final String DATA = "data";
    public static final String TAB_2 = "tab_2";//切换联系人

    public static final String SMALLNUM = "smallnum";
    public static final String BALANCE = "balance";//余额
    public static final String DETAIL = "detail";

    public static final String AMOUNT = "amount";
    public static final String SYMBOL = "symbol";
    public static final String CURRENT = "current";
    public static final String NUMBER = "number";
    public static final String STRONGENCRYPT = "strongencrypt";
    public static final String IDSTR = "idstr";
    public static final String PRETIME = "preTime";
    public static final String PUBSUBID = "pubsubid";
    public static final String STAR = "*";
    public static final String HTTP = "http://";
    public static final String FRIENDID = "friendid";
    public static final String MSGID = "msgid";
    public static final String GROUPNAME = "groupname";
    public static final String PICNAME = "picName";
    /**
     * The value is roomID with a capital ID, unlike most keys here.
     */
    public static final String ROOMID = "roomID";
    public static final String UNIQUEID = "uniqueid";
    public static final String TOKEN = "token";

    public static final String FROMIP = "fromip";
    /**
     * Each *TMEP value pairs with the key below it that differs only by the tmep suffix, for
     * example sencetmep and sence. These are distinct keys, so writing one never changes the
     * other.
     */
    public static final String SENCETMEP = "sencetmep";
    public static final String SENCE = "sence";
    public static final String FINDLISTTMEP = "findListtmep";
    public static final String FINDLIST = "findList";
    public static final String CHATSENCETMEP = "chatSencetmep";
    public static final String CHATSENCE = "chatSence";
    public static final String DETAILURL = "detailUrl";

    /**
     * The same tmep pairing applies: myMenuListtmep and myMenuList are separate keys.
     */
    public static final String MYMENULISTTMEP = "myMenuListtmep";
    public static final String MYMENULIST = "myMenuList";

    public static final String PAGESIZE = "pagesize";
    public static final String TITLE = "title";
    public static final String DETAILADDRESS = "detailAddress";
    public static final String LIMIT = "limit";
    public static final String LOGIN = "login";

    public static final String AVATAR_FILEPATH = "avatar_filepath";
    public static final String NAME = "name";

    public static final String NOTE_NICK = "note_nick";
    public static final String HEAD = "head";
    public static final String SIPACCOUNT = "sipaccount";
    public static final String BINDCODE = "bindCode";
    public static final String BINDPHONE = "bindPhone";
    /**
     * This is a single newline character, not a file suffix; appending it adds one line break.
     */
    public static final String SUFFIX = "\n";

    public static final String TOTAL_FEE = "total_fee";
    public static final String SECURITY_CODE = "security_code";
    public static final String SET_UP = "set_up";
    public static final String RENEWAL_FEE = "renewal_fee";
    public static final String PAY_CENTER = "pay_center";
    public static final String GLOBAL_CREDIT_CARD = "global_credit_card";
    public static final String ROOF_PLACEMENT = "roof_placement";
    public static final String COST_QUERY = "cost_query";
    public static final String INTERNATION_SMS = "internation_sms";
    public static final String CALLCACHE = "callCache";
    public static final String PACKAGES = "packages";
    public static final String PACKAGES_LIST = "packagesList";

    public static final String UPDATE = "UPDATE";
    /**
     * Upper-case ADD, DEL, YES and NO have lower-case twins _ADD, _DEL, _YES and _NO at the end of
     * the top-level fields. Since equals is case-sensitive, ADD never matches add.
     */
    public static final String ADD = "ADD";
    public static final String SHEZHI = "shezhi";
    public static final String NO = "NO";
    public static final String YES = "YES";
    /**
     * The value is the mixed-case reLgoin and is matched exactly as written.
     */
    public static final String RELGOIN = "reLgoin";
    public static final String EXITUSER = "exituser";
    public static final String CODE = "code";
    public static final String CMD = "cmd";
    public static final String DEL = "DEL";
    public static final String BINLOG = "binlog";
    public static final String SIPPORT = "sipport";
    /**
     * Joined with JPG it gives _s.jpg, the same text as SMALL, so a base name x becomes x_s.jpg.
     */
    public static final String SUFFIX_PIC = "_s";
    public static final String YUEZU = "yuezu";
    //地址传递的bundle名
    public static final String PHONEINFO = "phoneinfo";
    public static final String QUOTEUSERID = "quoteUserid";
    public static final String QUOTECONTENT = "quoteContent";
    public static final String QUOTETIME = "quoteTime";
    public static final String QUOTENAME = "quoteName";
    public static final String REPLYCONTENT = "replyContent";
    /**
     * Extensions carry their leading dot, so a base name is joined directly: voice plus AMR gives
     * voice.amr.
     */
    public static final String AMR = ".amr";
    public static final String MP4 = ".mp4";
    public static final String JPG = ".jpg";
    /**
     * MEDIUM and SMALL already end in .jpg. Appending JPG after them would produce a double
     * extension such as x_m.jpg.jpg.
     */
    public static final String MEDIUM = "_m.jpg";
    public static final String SMALL = "_s.jpg";
    public static final String PNG = ".png";
    public static final String DTMF = "dtmf";
    public static final String RAW = "raw";
    public static final String CALLEE_X_ISO = "callee_x_iso";
    public static final String CALLER_X_ISO = "caller_x_iso";
    public static final String CALLEE_USERID = "callee_userid";
    public static final String CALLER_X = "caller_x";
    /**
     * callerIP differs from CALLERIP (callerip, in the phone-service block) only by letter case;
     * they are separate keys.
     */
    public static final String CALLER_IP = "callerIP";


    public static final String CALLPREFIX = "callprefix";
    public static final String MESSAGE_RECALL = "message_recall";
    public static final String CALL_PACKAGE = "call_package";
    public static final String RECEIVING = "receiving";

    public static final String FILE = "file";

    public static final String KEYWORDS = "keywords";
    public static final String RESULT = "result";

    public static final String UUID = "uuid";
    public static final String VERSION = "version";
    public static final String COUNTRY = "country";
    public static final String CALLEEUSER = "calleeuser";
    public static final String CALLERUSER = "calleruser";
    public static final String CALLEEIP = "calleeip";
    public static final String GROUPIMG = "groupimg";
    public static final String PAGE = "page";
    /**
     * PAGE, PAGENUM and the earlier PAGESIZE are three distinct keys: page, pageNum and pagesize.
     */
    public static final String PAGENUM = "pageNum";

    /**
     * The CHAT_ panel values all share the chat_ prefix and are distinct from one another.
     */
    public static final String CHAT_PHOTO = "chat_photo";
    public static final String CHAT_CAMERA = "chat_camera";
    public static final String CHAT_VIDEO_CALL = "chat_video_call";
    public static final String CHAT_RED_PACKET = "chat_red_packet";
    public static final String CHAT_TRANSFER = "chat_transfer";
    public static final String CHAT_BUSINESS_CARD = "chat_business_card";
    public static final String CHAT_FILE = "chat_file";
    public static final String CHAT_LOCATION = "chat_location";
    public static final String CHAT_CALL = "chat_call";
    public static final String TO = "to";

    /**
     * The block from ACK to _YES is sorted alphabetically by name. ACK has the same text as
     * MsgTag.ACK, so one literal matches either.
     */
    public static final String ACK = "ack";
    public static final String ACTION = "action";
    public static final String ACTION_DELETE = "action_delete";
    public static final String ACTIVITY = "activity";
    public static final String ALL = "all";
    public static final String BELL = "bell";
    public static final String CITY = "city";
    public static final String CLASS_NAME = "class_name";
    public static final String CUSTOMER = "customer";
    public static final String DIRECTION = "direction";
    public static final String EMAIL = "email";
    public static final String ERRCODE = "errcode";
    public static final String ERRMSG = "errmsg";
    public static final String FAIL = "fail";
    public static final String FIND = "find";
    public static final String FRIEND_LIST = "friend_list";
    public static final String GROUP = "group";
    public static final String GROUPIP = "groupip";
    public static final String IMG = "img";
    public static final String IN = "in";
    public static final String INTEREST_VIDEO = "interest_video";
    public static final String INTERNAL_TRUMPET = "internal_trumpet";
    /**
     * The value is the single character #.
     */
    public static final String JING = "#";
    public static final String KEY = "key";
    public static final String MEMBERS = "members";
    public static final String MY_MENU = "my_menu";
    public static final String NEWBALANCE = "newbalance";
    public static final String OID = "oid";
    public static final String OK = "ok";
    public static final String OS = "os";
    public static final String OUT = "out";
    public static final String PACKAGE_ID = "package_id";
    public static final String PAY = "pay";
    /**
     * Upper-case PIC does not equal MsgType.PIC, which is pic.
     */
    public static final String PIC = "PIC";
    public static final String PIC_LIST = "pic_list";
    public static final String PIN = "pin";
    public static final String PLAY_CENTER = "play_center";
    public static final String PRIVACYLIST = "privacyList";
    public static final String PRIVATE = "private";
    public static final String PUBLIC = "public";
    public static final String QRCODE = "qrcode";
    public static final String QUESTION_SURVEY = "question_survey";
    public static final String RECEIVE_FINISH = "receive_finish";
    public static final String REMARK = "remark";
    public static final String RENT = "rent";
    public static final String RICH_SCAN = "rich_scan";
    public static final String SELF = "self";
    public static final String SERVICES = "services";
    public static final String SETUP_CODE = "setup_code";
    public static final String SEX = "sex";
    public static final String SHAREURL = "shareUrl";
    public static final String SHOCK_CALL = "shock_call";
    public static final String SUBJECT = "subject";
    public static final String TEXT = "text";
    public static final String TOIP = "toip";
    public static final String TOTAL_LENGTH = "total_length";
    public static final String TRUMPET = "trumpet";
    public static final String VIDEOURL = "videoUrl";
    /**
     * These are lower-case twins of ADD, DEL, YES and NO; _ID is the plain text id.
     */
    public static final String _ADD = "add";
    public static final String _DEL = "del";
    public static final String _ID = "id";
    public static final String _NO = "no";
    public static final String _YES = "yes";

    /**
     * Codes are six-character strings compared as text. Leading zeros are part of the value, so
     * parsing 000021 as a number would give 21 and no longer equal the constant.
     */
    public static class ResponseCode {
        public static final String NOTEXIST = "000021";
        public static final String SUCCESS = "000000";
    }

    public static class Raw {
        public static final String DES = "des";
    }

    /**
     * TEXT and CALL here have the same text as the top-level TEXT and CALL, and SHARE equals
     * MsgTag.SHARE, so one literal matches across those groups.
     */
    public static class MsgType {
        public static final String TEXT = "text";
        public static final String SHARE = "share";
        public static final String CALL = "call";
        public static final String PERSONCARD = "personCard";
        public static final String GRAYPIECE = "grayPiece";
        public static final String PIC = "pic";
        public static final String VIDEO = "video";
        /**
         * This is amr without a dot, unlike the top-level AMR extension .amr; removing the dot
         * from the extension yields this type value.
         */
        public static final String AMR = "amr";
        public static final String QUOTE = "quote";
        public static final String LOCATION = "location";
        public static final String REDPACKET = "redpacket";
        public static final String VIDEO_CHAT = "video_chat";
        public static final String AUDIO_CHAT = "audio_chat";
        public static final String CHATFILE = "chatFile";
        public static final String FACE = "face";
    }

    /**
     * Many tags come as request and reply, where the reply adds _res or _result, for example
     * sip_register with sip_register_res. Exact matching treats each pair as two unrelated values,
     * so every reply needs its own branch.
     */
    public static class MsgTag {
        public static final String KICKOUT = "kickout";
        public static final String SIP_REGISTER = "sip_register";
        public static final String SIP_REGISTER_RES = "sip_register_res";
        public static final String SIP_CALLING = "sip_calling";
        public static final String SIP_CALLING_AUTO = "sip_calling_auto";
        public static final String SIP_CALLING_RES = "sip_calling_res";
        public static final String SIP_DTMF = "sip_dtmf";
        public static final String SIP_CANCEL = "sip_cancel";
        public static final String SIP_CANCEL_RES = "sip_cancel_res";
        public static final String SIP_REJECTED = "sip_rejected";
        public static final String SIP_REJECTED_RES = "sip_rejected_res";
        public static final String SIP_CONNECTED = "sip_connected";
        public static final String SIP_CONNECTED_RES = "sip_connected_res";
        public static final String SIP_DISCONNECTED = "sip_disconnected";
        public static final String SIP_DISCONNECTED_RES = "sip_disconnected_res";
        public static final String SIP_RINGING = "sip_ringing";
        public static final String SIP_RINGING_RES = "sip_ringing_res";
        public static final String SIP_NO_RESPONSE = "sip_no_response";
        public static final String SIP_NO_RESPONSE_RES = "sip_no_response_res";
        public static final String RECALL = "recall";
        public static final String RECALL_RESULT = "recall_result";
        /**
         * The two acknowledgements differ only in the final letter, a or b.
         */
        public static final String RECALL_ACK_FROM_A = "recall_ack_from_a";
        public static final String RECALL_ACK_FROM_B = "recall_ack_from_b";
        public static final String FRIEND_LISTFRIEND = "friend_listfriend";
        public static final String FRIEND_LISTFRIEND_RESULT = "friend_listfriend_result";
        public static final String FRIEND_ADD = "friend_add";
        public static final String FRIEND_ADD_RESULT = "friend_add_result";
        public static final String FRIEND_AUTO_ADD_UPDATE = "friend_auto_add_update";
        public static final String FRIEND_DEL = "friend_del";
        public static final String FRIEND_DEL_RESULT = "friend_del_result";
        public static final String PUBSUB = "pubsub";
        public static final String NEWTOKEN = "newtoken";
        public static final String ACKTOKEN = "acktoken";
        public static final String UPDATETOKEN = "updatetoken";
        public static final String LISTEN = "listen";
        public static final String LISTEN_RESULT = "listen_result";
        public static final String PRIVATE_MSG = "private_msg";
        public static final String GROUP_CREATE = "group_create";
        public static final String GROUP_CREATE_RESULT = "group_create_result";
        public static final String GROUP_DISMISS = "group_dismiss";
        public static final String GROUP_DISMISS_RESULT = "group_dismiss_result";
        public static final String GROUP_EXIT = "group_exit";
        public static final String GROUP_EXIT_RESULT = "group_exit_result";
        public static final String GROUP_KICK_BATCH = "group_kick_batch";
        public static final String GROUP_KICK_BATCH_RESULT = "group_kick_batch_result";
        public static final String GROUP_APPLY_BATCH = "group_apply_batch";
        public static final String GROUP_APPLY_BATCH_RESULT = "group_apply_batch_result";
        public static final String GROUP_UPDATE = "group_update";
        public static final String GROUP_UPDATE_RESULT = "group_update_result";
        public static final String GROUP_INFO = "group_info";
        public static final String GROUP_INFO_RESULT = "group_info_result";
        public static final String HB = "hb";
        /**
         * Spelled retrive in both name and value, and must be matched with that spelling.
         */
        public static final String RETRIVE = "retrive";
        public static final String LOGIN = "login";
        public static final String NORMAL_MSG = "normal_msg";
        public static final String NORMAL_MSG_ADD = "normal_msg_add";
        public static final String GROUP_MSG = "group_msg";
        public static final String GROUP_MSG_RESULT = "group_msg_result";
        public static final String GROUP_MEMBER = "group_member";
        public static final String GROUP_MEMBER_RESULT = "group_member_result";
        public static final String GROUP_MSG_ACK = "group_msg_ack";
        public static final String ACK = "ack";
        public static final String OFFLINE = "offline";
        public static final String OFFLINE_ACK = "offline_ack";
        public static final String FRIEND_REQ_LIST = "friend_req_list";
        public static final String FRIEND_ADD_REQUEST = "friend_add_request";
        public static final String FRIEND_ADD_REQ_RES = "friend_add_req_res";
        public static final String FRIEND_ADD_REQ_RES_ACK = "friend_add_req_res_ack";
        public static final String SHARE = "share";

        public static final String MISSED_CALL = "missed_call";
        public static final String CALLACK = "callack";
        public static final String VIDEOCALL = "videocall";
        public static final String AUDIOCALL = "audiocall";
        /**
         * balanceChanged and senseChanged below are camel case, unlike most tags.
         */
        public static final String BALANCECHANGED = "balanceChanged";
        public static final String BOUNS_AD = "bouns_ad";
        public static final String SMALL_NUM_ALERT = "small_num_alert";
        public static final String SENSECHANGED = "senseChanged";

        /**
         * Same text as the top-level NOTICE_AD, so one literal matches both.
         */
        public static final String NOTICE_AD = "notice_ad";
        public static final String CHANGE_PHONE = "change_phone";
        public static final String CHANGE_PHONE_RESULT = "change_phone_result";
        public static final String CHANGE_PHONE_ACK = "change_phone_ack";
        public static final String UPDATE_USER = "update_user";

        public static final String GROUP_LIST = "group_list";
        public static final String GROUP_LIST_RESULT = "group_list_result";

        public static final String SIP_USER_BUSY = "sip_user_busy";
        public static final String RE_ACK = "re_ack";
        public static final String TOKENACK = "tokenack";

    }

    /**
     * Two distinct UI keys, tab_msg and tab_mail.
     */
    public static class UpdateUIKey {
        public static final String TAB_MSG = "tab_msg";
        public static final String TAB_MAIL = "tab_mail";
    }

    /**
     * Spans are in milliseconds. sevenDays is 7*24*3600*1000 = 604,800,000, and sixHours is
     * 21,600,000.
     */
    public static class TokenDuration {
        public static final long sevenDays = 7 * 24 * 3600 * 1000;
        /**
         * Each product is computed in int and then widened to long. Here 24 days gives
         * 2,073,600,000, just under the int limit of 2,147,483,647. A span of 25 days or more
         * written this way would wrap negative unless one factor is a long literal such as 1000L.
         */
        public static final long twentyFourDays = 24 * 24 * 3600 * 1000;
        public static final long oneHour = 3600 * 1000;
        public static final long sixHours = 6 * 3600 * 1000;
        /**
         * halfHour is 1,800,000, half of oneHour's 3,600,000.
         */
        public static final long halfHour = 1800 * 1000;
    }

    /**
     * The three kinds are the ints 0, 1 and 2, with no repeats.
     */
    public static class ChatType {
        public static final int NORMAL = 0;
        public static final int PUB = 1;
        public static final int GROUP = 2;
    }

    /**
     * ZERO through NINE skip EIGHT, which is declared earlier among the keys with the value 8.
     */
    public static final String ZERO = "0";
    public static final String ONE = "1";
    public static final String TWO = "2";
    public static final String THREE = "3";
    public static final String FOUR = "4";
    public static final String FIVE = "5";
    public static final String SIX = "6";
    public static final String SEVEN = "7";
    public static final String NINE = "9";
    public static final String POSITION = "position";
    public static final String TYPE = "type";

    public static final String ID_NUMBER = "id_number"; // 身份证号码
    public static final String GUIDE_NUM = "guideNum"; // 导游证号码

    public static final String SEQUENCE_ID = "sequence_id";
    public static final String SIPURL = "sipurl";
    public static final String ENCRYPTION_ALGORITHM = "encryption_algorithm";
    public static final String ENCRYPTION_MODE = "encryption_mode";
    //电话服务相关字段
    public static final String TARGETIP = "targetip";
    public static final String CALLERNAME = "callername";
    /**
     * The all-lowercase callerip is a different key from CALLER_IP (callerIP).
     */
    public static final String CALLERIP = "callerip";
    public static final String SIPUSER = "sipuser";
    public static final String SIP_RES = "sip_res";
    /**
     * sip_calling_notify is not among the MsgTag values, which use sip_calling, sip_calling_auto
     * and sip_calling_res.
     */
    public static final String SIP_CALLING_NOTIFY = "sip_calling_notify";
    /**
     * sip_busy differs from MsgTag.SIP_USER_BUSY, which is sip_user_busy.
     */
    public static final String SIP_BUSY = "sip_busy";
    public static final String IS_RECONNECT = "is_reconnect";
    public static final String ISSIP = "isSip";
    /**
     * The name and value are spelled isShwo and must be matched that way.
     */
    public static final String ISSHWO = "isShwo";
    public static final String NETTY_SERVICE = "NettyService";

    /**
     * INVITE_VIDEO and INVITE_AUDIO are lowercase video and audio; INVITE_VIDEO equals
     * MsgType.VIDEO.
     */
    public static final String INVITE_VIDEO = "video";
    public static final String INVITE_AUDIO = "audio";


    /**
     * The two payload values, user and login_pc, are distinct, so a scanned value selects at most
     * one of them.
     */
    public static class QRCode {
        public static final String USER = "user";//用户二维码值
        public static final String LOGIN_PC = "login_pc";//登录网页版值
    }

    /**
     * These eight codes, 1 through 8, have no repeats. Layout kinds use 1, 2, 6, 7 and 8, and send
     * states use 3, 4 and 5, so a new code must avoid all eight.
     */
    public static final int CHAT_ITEM_TYPE_LEFT = 1;//聊天左边布局
    public static final int CHAT_ITEM_TYPE_RIGHT = 2;//聊天右边布局
    public static final int CHAT_ITEM_TYPE_CENTER = 6;//聊天中间布局
    public static final int CHAT_ITEM_TYPE_PUB = 7;//聊天公众号布局
    public static final int CHAT_ITEM_SENDING = 3;//聊天正在发送布局
    public static final int CHAT_ITEM_SEND_ERROR = 4;//聊天发送失败布局
    public static final int CHAT_ITEM_SEND_SUCCESS = 5;//聊天发送成功布局
    public static final int CHAT_ITEM_TYPE_RETURN_CENTER = 8;//聊天撤回布局

    /**
     * These codes start at 10001, well away from the small ints used for chat kinds and item
     * layouts, so they cannot be confused with them in a shared switch.
     */
    public static class SenceChangeType {
        public static final int SENCE = 10001;
        public static final int CHAT = 10002;
        public static final int PAY = 10003;
    }
}
