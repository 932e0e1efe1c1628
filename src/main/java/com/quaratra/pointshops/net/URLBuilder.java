/*
 * Keeps the server endpoint paths as string constants and resolves them against a base address.
 * Most constants are relative paths starting with /. getUrl prepends URLBaseHeader to those paths
 * and passes through any value that already starts with http, such as agreement. URLBaseHeader
 * comes from the system property pointshops.server when the class initializes, and falls back to
 * the built-in https address. getURLs can make a path start with / before getUrl joins it, and
 * format turns a String map into JSON text.
 */
package com.quaratra.pointshops.net;

import java.util.Map;

import org.json.JSONObject;

/**
 * 接口链接拼接类，根据前缀相同而定义
 */
public class URLBuilder {

    /**
     * Already absolute, so getUrl returns it unchanged and the pointshops.server override does not
     * affect it; the relative page paths further down do follow the override.
     */
    public static final String agreement = "http://www.pointsapp.example/page/agreement.html";

    // 服务器外网地址; the system property "pointshops.server" points the app at another server.
    public static final String URLBaseHeader = System.getProperty("pointshops.server", "https://api.pointsapp.example");


    /**
     * 判断链接接头；
     * 如果接口链接拥有http头，将不在拼接；
     * 如果没有，将拼接配置好的域名；
     *
     * @param url
     * @return
     */
    public static String getUrl(String url) {
        if (url.startsWith("http")) {
            return url;
        } else {
            return URLBaseHeader + url;
        }
    }
    /**
     * 判断是否包含http：
     * 包含 true
     * 不包含 false
     * @param url
     * @return
     */
    public static boolean getContainsHttp(String url) {
        // Unlike getUrl, this looks for http anywhere in the string. "/page?ref=http" returns true
        // here, even though getUrl would still put the base address in front of it. The if/else
        // only passes on the result of contains.
        if (url.contains("http")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 保证路径以 / 开头
     * @param path
     * @return
     */
    public static String getURLs(String  path){
        // Only the first character is checked: "app/user/login" becomes "/app/user/login", a path
        // that already starts with / comes back as is, and an empty string becomes "/".
        if(path.startsWith("/")){
            return path;
        }else {
            // StringBuffer.insert at index 0 puts the slash in front, so the result equals "/" +
            // path.
            return new StringBuffer(path).insert(0, "/").toString();
        }
    }

    /**
     * Same logic as Key.format: the map is wrapped in a JSONObject and its text returned, with
     * every value written as a JSON string.
     */
    public static String format(Map<String, String> objectMap) {
        return new JSONObject(objectMap).toString().trim();
    }

    /**
     * Regist and REGISTER hold the same path, as do Login and LOGIN below. Either name of a pair
     * reaches the same endpoint, and both must change together if the path moves.
     */
    public static final String Regist = "/app/user/register";//注册
    public static final String REGISTER = "/app/user/register";//注册
    public static final String Login = "/app/user/login";//登录
    public static final String LOGIN = "/app/user/login";//登录
    /**
     * These sit under /app/user, while userLogin and userRegister further down use /app/userCenter
     * for similarly named actions.
     */
    public static final String ModifyPass = "/app/user/editUsersPass";//个人中心-->修改密码

    /**
     * 用户隐私政策
     */
    public static final String yszc = "https://api.pointsapp.example/view/privacypolicy/index.html";

    /**
     * 商城协议
     */
    public static final String storeProtocol = "/weChatWeb/agreement.html";


    /**
     * The GET_ and POST_ prefixes are only part of the names; these constants hold paths and set
     * no HTTP method.
     */
    public static final String GET_RechargeVIP_TIP = "/app/blog/queryRechargeVIP";//钻石充值开通VIP提示
    public static final String POST_RechargeVIP = "/app/blog/rechargeVIP";//钻石充值开通VIP
    // 获取首页
    public static final String HomeShopTop = "/app/home/index";

    /**
     * 活动弹窗
     */
    public static final String GET_ACTIVITY_POP = "/app/activity/activityPopup";
    /**
     * 聊天问候语
     */
    public static final String QUERYYJH = "/app/blog/chatGreetingsMsg";
    /**
     * 获取nft
     */
    public static final String NFT_LIST = "/app/activity/nftList";
    /**
     * 每行兑换成N枚星币金币
     */
    public static final String PAYSTARCOINQUERY = "/app/blog/payStarCoinQuery";
    /**
     * 星币账单列表
     */
    public static final String STARCOINBILLLIST = "/app/blog/starCoinBillList";
    /**
     * 兑换金币或者糖果
     */
    public static final String PAYSTARCOIN = "/app/blog/payStarCoin";
    /**
     * 系统音频
     */
    public static final String SYSTEMAUDIO = "/app/blog/systemAudio";
    /*
     * 保存用户账户
     */
    public static final String SAVEUSERACCOUNT = "/app/user/saveUserAccount";
    /*
     * 礼物列表
     */
    public static final String NEWGIFTLIST = "/app/blog/newGiftList";
    /*
     * 消息红点
     */
    public static final String NEWSVIEW = "/app/user/newsView";
    /*
     * 展示命理
     */
    public static final String ASTROLOGY = "/page/Astrology.html?userId=";
    /*
     * 活动分享
     */
    public static final String ACTIVITYSHARING = "/app/home/activitySharing";

    /**
     * 用户防护页面
     */
    public static final String GUARD = "/page/guard.html";

    /**
     * 我的-线上详情
     */
    public static final String GETSUBORDINATELIST = "/app/user/getSubordinateList";

    /**
     * These /app/user paths differ from getAliStr and getAliUser under /app/userCenter near the
     * end, despite the matching names; choose by path.
     */
    public static final String GETALISTR = "/app/user/getAliStr";
    /**
     * This path sits under /app/home even though it is declared among /app/user entries; the
     * prefix comes from the string, not from where the constant is placed.
     */
    public static final String ADDUSERCHAT = "/app/home/addUserChat";
    public static final String PAYACTIVITY = "/app/activity/payActivity";
    /**
     * 支付宝用户
     */
    public static final String ALIPAYUSER = "/app/user/getAliUser";
    /**
     * 系统消息
     */
    public static final String SUSTEMINFO = "/app/genericClass/getSustemInfo";
    /**
     * 添加礼物
     */
    public static final String SENDLW = "/app/blog/addUserGift";
    /**
     * 首页用户列表
     */
    public static final String GET_MAINHOME_USERLIST = "/app/blog/newUsersList";
    /**
     * 点印
     */
    public static final String BLOCK = "/app/user/block";
    /**
     * 浏览量
     */
    public static final String BROWSE = "/app/user/browse";

    /**
     * 删除用户语音
     */
    public static final String DEL_USER_VOICE = "/app/user/delUserVoice";


    /**
     * 母团详情
     */
    public static final String userIndexDetail = "/app/blog/userIndexDetail";

    public static final String VOICE_VIDEO = "/app/blog/voiceVideo";
    /**
     * 匹配
     */
    public static final String USERMATCHINGDATA = "/app/user/userMatchingData";
    /**
     * 添加点印
     */
    public static final String FABULOUS = "/app/user/fabulous";
    /**
     * 用户匹配
     */
    public static final String USERMATCHING = "/app/blog/userMatching";
    /**
     * 升级vip 钻石
     */
    public static final String PAYVIP = "/app/blog/payVip";
    /**
     * 上链
     */
    public static final String UPCHAIN = "/app/user/upChain";
    /**
     * 商城列表
     */
    public static final String GET_MALL_LIST = "/app/pointsmall/mall/list";

    /**
     * 商城分类搜索
     */
    public static final String GET_PRODUCT_TYPE = "/app/pointsmall/getProductType";

    /**
     * 活动参与
     */
    public static final String SHARE_INTEGRAL_LOTTERY = "/app/pointsmall/shareIntegralLottery";

    /**
     * 确认签收
     */
    public static final String CONFIRM_RECEIPT = "/app/pointsmall/confirmReceipt";
    /**
     * 商城兑换提交订单
     */
    public static final String ADD_EXCHANGE = "/app/pointsmall/addExchange";

    /**
     * 首页  分享的点救人数
     */
    public static final String GET_MY_SHARE = "/app/user/getMyShare";

    /**
     * 获取文章列表
     */
    public static final String GETPAPERLIST = "/app/home/getPaperList";

    /**
     * 获取星域列表
     */
    public static final String GETSTARDOMAINLIST = "/app/home/getStarDomainList";
    /**
     * 星域不再拦截
     */
    public static final String GETNOTINTERCEPTED = "/app/home/getNotIntercepted";
    /**
     * 获取我的nftinfo
     */
    public static final String QUERY_NFT_INFO = "/app/activity/queryNftinfo";
    /**
     * 恭喜获得的背景图
     */
    public static final String GETUSERDECORATEDATA = "/app/user/getUserDecorateData";

    /**
     * 根据用户id获取分类获取，商城列表信息
     */
    public static final String GET_USER_DRESS_UPS="/app/pointsmall/userDressUps";


    /**
     * 首页右上角相册
     */
    public static final String GETNFTINDEX = "/app/home/getNftIndex";
    /**
     * 钻石充值
     */
    public static final String HOTRECHARGE = "/app/user/hotRecharge";

    /**
     * 获取我的兑换记录
     */
    public static final String GET_USER_EXCHANGE_LIST = "/app/pointsmall/getUserExchangeList";

    /**
     * 每日签到
     */
    public static final String USER_SIGN_IN= "/app/sign/userSignIn";
    /**
     * 获取积分记录
     */
    public static final String GET_USER_INTEGRAL_RECORD = "/app/sign/userIntegralRecord";
    /**
     * 获取每日签到明细
     */
    public static final String GET_SIGN_DETIAL_DAILY = "/app/sign/getSignDetial/daily";

    /**
     * 旋转积分
     */
    public static final String POST_COIN_TO_INTEGRAL = "/app/sign/startCoinToIntegral";

    /**
     * 获取旋转明细
     */
    public static final String GET_SIGN_DETIAL_LACHINE = "/app/sign/getSignDetial/lachine";


    /**
     * 签到详情
     */
    public static final String GET_SIGN_INS = "/app/sign/getSignIns";

    /**
     * 新建一轮
     */
    public static final String START_NEW_ROUND = "/app/sign/startNewRound";

    /**
     * 领取抽奖奖励
     */
    public static final String RECEIVE_LACHINE_REWARDS = "/app/sign/receiveLachineRewards";
    /**
     * 每日抽奖
     */
    public static final String DAY_DRAW= "/app/blog/dayDraw";

    /**
     * 查询使用物流详情
     */
    public static final String QUERY_LOGISTICS = "/app/pointsmall/queryLogistics";

    /**
     * 用户编辑购买服饰保存
     */
    public static final String SAVEUSERSUIT = "/app/user/saveUserSuit";

    /**
     * 确认地址
     */
    public static final String SURE_USER_ADDRESS = "/app/pointsmall/sureUserAddress";

    /**
     * 修改我的地址信息
     */
    public static final String EDITUSERADDRESS = "/app/pointsmall/editUserAddress";

    /**
     * 删除我的地址信息
     */
    public static final String DELUSERADDRESS = "/app/pointsmall/deleteUserAddress";


    /**
     * 游戏，优惠券
     */
    public static final String GET_PRODUCT_INFO = "/app/pointsmall/getProductInfo";
    /**
     * 保存用户地址
     */
    public static final String SAVEUSERADDRESS = "/app/userCenter/saveUserAddress";
    /**
     * 获取我的购买图片
     */
    public static final String PURCHASE_SUIT_DATA = "/app/user/purchaseSuitData";
    /**
     * 修改签名
     */
    public static final String EDIT_USER_REMARKS = "/app/user/editUserRemarks";
    /**
     * 虚拟形象
     */
    public static final String GET_VIRTUAL_IMAGE = "/app/user/toVirtualImage";
    /**
     * 提现列表
     */
    public static final String GETUSERCASH = "/app/user/getUsercash";
    /**
     * 最优币历史明细
     */
    public static final String CASHDATA = "/app/user/cashData";
    /**
     * 提 款
     */
    public static final String SAVEUSERCASH = "/app/user/saveUsercash";

    /**
     *修改头像，背景图，气泡
     */
    public static final String POST_DRESSUP_EDIT = "/app/pointsmall/edituserDressUps";
    /**
     *获取主页背景
     */
    public static final String GET_DRESSUP_MINEBG = "/app/pointsmall/userHomepageDressUps";
    /**
     *获取聊天框背景
     */
    public static final String GET_DRESSUP_CHATBG = "/app/pointsmall/userChatDressUps";
    /**
     *获取头像
     */
    public static final String GET_DRESSUP_HEAD = "/app/pointsmall/userHeadDressUps";
    /**
     *获取气泡
     */
    public static final String GET_DRESSUP_BUBBLE = "/app/pointsmall/userBubbleDressUps";
    /**
     *恢复默认装扮
     */
    public static final String POST_DRESSUP_RESTORE_DEFAULT = "/app/pointsmall/restoreDefault";


    /**
     * 获取用户账户
     */
    public static final String USERACCOUNT = "/app/user/getUserAccount";
    /**
     * 根据userid获取头像个性签名
     */
    public static final String DZHHEAD = "/app/blog/userChatDetail";
    /**
     * 舞台点赞的上层画面
     */
    public static final String BLOGFABULOUS = "/app/user/blogFabulous";
    /**
     * 发表评论时的点赞
     */
    public static final String COMMENTFABULOUS = "/app/user/commentFabulous";
    /**
     * 点赞列表
     */
    public static final String ZLIST = "/app/user/getFabulousList";
    /**
     * 访客列表
     */
    public static final String VISITOR = "/app/user/visitor";
    /**
     * 位置刷新
     */
    public static final String LOCATION = "/app/genericClass/location";
    /**
     * 获取受限标签分类
     */
    public static final String LABELCLASSFIYLIST = "/app/blog/labelClassfiyList";
    /**
     * 获取标签
     */
    public static final String LABELLIST = "/app/blog/labelList";
    /**
     * 获取语音提示地址
     */
    public static final String GETTIP = "/app/blog/getTip";
    /**
     * 保存标签
     */
    public static final String SAVELABEL = "/app/blog/saveLabel";
    /**
     * 打开舞台
     */
    public static final String BLOGLIST = "/app/blog/blogList";
    /**
     * 详情舞台
     */
    public static final String USERSHOME = "/app/blog/userHome";
    /**
     * 验证码
     */
    public static final String SENDMSG = "/app/genericClass/toTel";
    /**
     * 首页分类  位置刷新
     */
    public static final String USERSLIST = "/app/blog/usersList";
    /**
     * 上传语音
     */
    public static final String UPLOADMP3 = "/app/genericClass/uploadMp3";

    /**
     * 首页  获取分享的数据
     */
    public static final String GET_BLOG_TOPIC_LIST = "/app/blog/blogTopicList";

    /**
     * 首页  获取分享的数据 分类
     */
    public static final String GET_BLOG_TOPIC_CLASSIFY_LIST = "/app/blog/blogTopicClassifyList";

    /**
     * 根据userid获取个人信息
     */
    public static final String USERMESSAGE = "/app/user/getUser";
    /**
     * 反馈类型
     */
    public static final String GETFEEDBACKTYPE = "/app/user/getFeedbackType";

    /**
     * SHOWFORTUNE is an API path under /app/user. ASTROLOGY, by contrast, is a page path ending in
     * ?userId=, so a user id has to be appended after it.
     */
    public static final String SHOWFORTUNE = "/app/user/showFortune";

    /**
     * 黑名单解除
     */
    public static final String JDSY = "/app/user/relieveNew";
    /**
     * 推送，分享二维码
     */
    public static final String USERQRCODE = "/app/user/userQrCode";
    /**
     * 用户礼物列表
     */
    public static final String USERGIFTLIST = "/app/blog/userGiftList";

    /**
     * The name and the path, /app/user/getFrame, do not match; go by the path string when locating
     * the server call.
     */
    public static final String IMLISTGJ = "/app/user/getFrame";
    /**
     * 发表评论
     */
    public static final String RELEASECOMMENT = "/app/user/releaseComment";
    /**
     * 版本
     */
    public static final String APPVERSION = "/app/appVersion/list";
    /**
     * 修改头像
     */
    public static final String UpdateHeader = "/icon_phone_s/user/updateUserHeadimg";
    /**
     * 添加礼物
     */
    public static final String ADDUSERGIFT = "/app/blog/addUserGift";
    /**
     * 编辑照片
     */
    public static final String SAVEIMGBLOCK = "/app/user/saveImgBlock";
    /**
     * 验证码登录
     */
    public static final String WECHATLOGIN = "/app/user/checkLogin";
    //用户登录
    public static final String userLogin = "/app/userCenter/userLogin";
    //用户注册
    public static final String userRegister = "/app/userCenter/userRegister";
    //修改用户信息
    public static final String updUser = "/app/userCenter/updUser";
    //查询快递
    public static final String queryExpress = "/app/common/queryExpress";
    //兑换查询
    public static final String queryUserCash = "/app/userCenter/queryUserCash";

    /**
     * Same last segment as ALIPAYUSER, but under /app/userCenter instead of /app/user, so the two
     * constants reach different endpoints.
     */
    public static final String getAliUser = "/app/userCenter/getAliUser";

    /**
     * Likewise differs from GETALISTR only in its /app/userCenter prefix.
     */
    public static final String getAliStr = "/app/userCenter/getAliStr";

    //查询余额
    public static final String myUserBalance = "/app/userCenter/myUserBalance";

    //用户中心首页
    public static final String userCenterIndex = "/app/userCenter/userCenterIndex";

    //充值
    public static final String addUserCash = "/app/userCenter/addUserCash";

    //上传图片
    public static final String uploadImg = "/app/common/uploadImg";

    //临时存储
    public static final String userRecordList = "/app/userCenter/userRecordList";

    //添加收藏
    public static final String UserCollectionAdd = "/app/userCenter/userCollectionRecords";

    //提现列表
    public static final String userCashList = "/app/userCash/list";

    //搜索地址
    public static final String searchArea = "/app/common/searchArea";

    //默认地址
    public static final String defaultUserAddress = "/app/userCenter/defaultUserAddress";

    //展示地址
    public static final String userAddress = "/app/userAddress/list";

    //获取商品历史搜索列表
    public static final String productSearchHot = "/app/productSearch/list?pageNo=1&pageSize=10";

    //记录商品历史记录
    public static final String UserRecordAdd = "/app/home/addUserRecord";

    //商品详情中获取商品规格
    public static final String ProductDetailSku = "/app/home/getSku";

    //申请团长
    public static final String applyUserTeam = "/app/home/applyUserTeam";

    // ----------------------------------------
    /**
     * 新的盲盒
     */
    public static final String blindBoxNew = "/app/blindBox/classifylist";

    /**
     * 置顶
     */
    public static final String UPD_IS_ONLINE = "/app/user/updIsOnLine";

    /**
     * 设置背景图
     */
    public static final String UPD_USER_BACKGROUND = "/app/blog/updUserBackgroundImg";

    /**
     * 设置背景图
     */
    public static final String UPD_USER_BACKGROUND_SETUP = "/app/blog/updUserBackgroundSetUp";
    /**
     * 背景图设置
     */
    public static final String USER_BACKGROUND_SETUP = "/app/blog/userBackgroundSetUp";

    public static final String ELIMINATE = "/app/user/eliminate";

    /**
     * 获取评论列表
     */
    public static final String GETCOMMENTLIST = "/app/user/getCommentList";

    /**
     * 删除照片
     */
    public static final String DELBLOG = "/app/user/delBlog";
    /**
     * 删除评论
     */
    public static final String DELCOMMENT = "/app/user/delComment";

    /**
     * 浏览记录删除
     */
    public static final String DELRECORD = "/app/user/delRecord";

    /**
     * 谁赞了我的删除
     */
    public static final String DELFABULOUS = "/app/user/delFabulous";

    /**
     * 访客详情
     */
    public static final String FKLIST = "/app/user/getRecordList";

    /**
     * 举报
     */
    public static final String REPORT = "/app/user/report";

    //页面地址
    public static final String ABOUT = "/view/aboutUs/index.html";
    /**
     * The page paths from here down are relative, so getUrl serves them from URLBaseHeader, unlike
     * agreement, which is absolute.
     */
    public static final String CHECK_RULE = "/page/checkRule.html";
    public static final String POLICY = "/page/Aagreement.html";
    /**
     * Points at a .jsp page rather than .html; getUrl treats both alike because it only looks at
     * the start of the string.
     */
    public static final String PROTOCOL = "/page/Ausege.jsp";
    public static final String SPARK_DESCRIPTION = "/page/SparkDescription.html";
    public static final String XBRULE = "/page/XBrule.html";
    /**
     * Sits under /view/ like ABOUT, while the others in this group use /page/; both prefixes
     * resolve against the same base.
     */
    public static final String hdgz = "/view/actvity/index.html";

    /**
     * A bare value rather than a path: getUrl would turn it into the base address followed by 3,
     * and getURLs would turn it into "/3", so keep it out of those helpers.
     */
    public static final String ACTIVITY_LABEL = "3";

    /**
     * Shares its wording with Key.addressNames, but this is a path and that is a field key; they
     * cannot stand in for each other.
     */
    public static final String ADDRESSNAMES = "/app/blog/addressNames";
    public static final String BLOGDETAIL = "/app/blog/blogDetail";
    public static final String BLOG_GIFT_LIST = "/app/blog/blogGiftList";
    /**
     * GIFTLIST (/app/blog/giftList) and NEWGIFTLIST (/app/blog/newGiftList) are separate
     * endpoints; the same holds for GET_NEW_BLOG_TOPIC_LIST versus GET_BLOG_TOPIC_LIST.
     */
    public static final String GIFTLIST = "/app/blog/giftList";
    public static final String GET_NEW_BLOG_TOPIC_LIST = "/app/blog/newBlogTopicList";
    public static final String SAVEBLOG = "/app/blog/saveBlog";
    public static final String USERSPARKVALUELIST = "/app/blog/userSparkValueList";

    /**
     * 访客记录删除
     */
    public static final String CLEARFK = "/app/user/delRecord";
    /**
     * 点赞记录删除
     */
    public static final String CLEARZ = "/app/user/delFabulous";
    /**
     * The names and the paths (getMailList, follow) do not match; go by the path.
     */
    public static final String CONTRACTLIST = "/app/user/getMailList";
    public static final String CONTRACTTYPE = "/app/user/follow";
    /**
     * GETFEEDBACKTYPE is a separate path under the same /app/user prefix.
     */
    public static final String FEEDBACK = "/app/user/feedback";
    public static final String USER_BLOCK_CHAIN_QUERY = "/app/user/userBlockChainQuery";
    public static final String USER_REAL_NAME_AUTH = "/app/user/userRealNameAuth";
    public static final String deleteUserDesc = "/app/user/deleteUserDesc";
    /**
     * Uses /app/users with a plural segment, unlike the /app/user prefix used elsewhere in this
     * class.
     */
    public static final String deleteUserPhone = "/app/users/deleteUserPhone";
    /**
     * Shares the /app/genericClass prefix with SENDMSG but is a separate path.
     */
    public static final String toTelForDelete = "/app/genericClass/toTelForDelete";
    /**
     * SendMsg and SENDMSG differ only in letter case yet hold different paths, /app/common/toTel
     * and /app/genericClass/toTel; mixing them up sends the request to the other endpoint.
     */
    public static final String SendMsg = "/app/common/toTel";

    //用户消息
    public static final String clearAllUnRead = "/app/user/delUserMsg";
    /**
     * getUserMsgCount and getUserMsgList are separate endpoints, so a count and its list come from
     * two requests.
     */
    public static final String getUserMsgCount = "/app/user/getUserMsgCount";
    public static final String getUserMsgList = "/app/user/getUserMsgList";

    //公告
    public static final String announcement = "/app/announcement/list";
    /**
     * Listing announcements and marking them read use separate paths under /app/announcement.
     */
    public static final String announcementIsRead = "/app/announcement/isRead";

    //商品
    public static final String HomeShopProductDetail = "/app/home/productDetail";
    /**
     * HomeShopProductList sits under /app/home, while ProductClassifyList uses
     * /app/productClassify; the product group mixes both prefixes.
     */
    public static final String HomeShopProductList = "/app/home/productList";
    public static final String ProductClassifyList = "/app/productClassify/list";
    public static final String productEvaluateList = "/app/home/productEvaluateList";
    public static final String productEvaluateTitle = "/app/home/productEvaluateTitle";
    public static final String saveProductEvaluate = "/app/home/saveProductEvaluate";
    public static final String HuiPayQuery = "/app/home/huiPayQuery";

    //挖矿道具
    public static final String MainPropsIndex = "/app/miningProps/miningPropsIndexNew";
    public static final String MiningRecordPayment = "/app/miningProps/miningRecordPayment";
    public static final String ReceiveMiningRecord = "/app/miningProps/receiveMiningRecord";
    /**
     * Unlike GET_USER_INTEGRAL_RECORD under /app/sign, this integral record list is served from
     * /app/miningProps.
     */
    public static final String UserIntegralRecord = "/app/miningProps/userIntegralRecordList";
    public static final String UserIntegralRecordGiftTransfer = "/app/miningProps/userIntegralRecordGiftTransfer";

    //团队
    public static final String UserNearTeamDetail = "/app/home/userTeamDetail";
    /**
     * UserNearTeamList and UserNearTeamDetail point at userTeamList and userTeamDetail; the paths
     * contain no segment matching Near.
     */
    public static final String UserNearTeamList = "/app/home/userTeamList";

    //用户订单
    public static final String UserOrderAdvancePayment = "/app/home/userOrderAdvancePayment";
    public static final String UserOrderCancel = "/app/home/cancelUserOrder";
    /**
     * UserOrderConfirm and confirmUserOrder hold the same path, as do UserOrderList and
     * userOrderList below, so each pair reaches one endpoint.
     */
    public static final String UserOrderConfirm = "/app/home/confirmUserOrder";
    public static final String UserOrderDelete = "/app/home/delUserOrder";
    public static final String UserOrderDetail = "/app/home/userOrderDetail";
    public static final String UserOrderList = "/app/home/userOrderList";
    public static final String UserOrderPayment = "/app/home/userOrderPayment";
    /**
     * Maps to againUserOrderPayment, a different path from UserOrderPayment.
     */
    public static final String UserOrderPaymentAgain = "/app/home/againUserOrderPayment";
    public static final String confirmUserOrder = "/app/home/confirmUserOrder";
    public static final String userOrderList = "/app/home/userOrderList";
    /**
     * Refund submission and refund reasons use their own prefixes, /app/userOrderRefund and
     * /app/refundReason, rather than /app/home.
     */
    public static final String userOrderRefund = "/app/userOrderRefund/add";
    public static final String refundReason = "/app/refundReason/list";

    //盲盒
    public static final String appBlindBoxHome = "/app/appBlindBox/appBlindBoxHome";
    /**
     * blindBox lists from /app/blindBox/list, while blindBoxNew, declared earlier, uses
     * /app/blindBox/classifylist.
     */
    public static final String blindBox = "/app/blindBox/list";
    public static final String blindBoxDetailsList = "/app/blindBoxDetails/list";
    public static final String drawBlindBox = "/app/appBlindBox/drawBlindBox";
    /**
     * Editing a record goes to /app/userBlindBoxRecord/edit, but listing records uses
     * /app/appBlindBox; the two do not share a prefix.
     */
    public static final String userBlindBoxRecordEdit = "/app/userBlindBoxRecord/edit";
    public static final String userBlindBoxRecordList = "/app/appBlindBox/userBlindBoxRecordList";

    //用户中心
    public static final String cancelUserCollectionRecords = "/app/userCenter/cancelUserCollectionRecords";
    public static final String cancelUserRecord = "/app/userCenter/cancelUserRecord";
    /**
     * userCollectionRecordsList and UserCollectionAdd both sit under /app/userCenter, together
     * with cancelUserCollectionRecords above.
     */
    public static final String userCollectionRecordsList = "/app/userCenter/userCollectionRecordsList";
    public static final String userAccountAdd = "/app/userAccount/add";
    /**
     * Shares /app/userAddress with the userAddress list path, while DELUSERADDRESS deletes through
     * /app/pointsmall/deleteUserAddress; these are different endpoints.
     */
    public static final String userAddressDelete = "/app/userAddress/delete";
}
