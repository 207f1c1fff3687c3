/*
 * Holds shared string constants: two Redis key prefixes, for a logged-in user's data and for that
 * user's menu, an expiry number for the menu entry, and the code strings of the account, finance,
 * merchant, shop and role menu items. The menu prefix begins with the user prefix, so both kinds
 * of key share one namespace.
 */
package com.soldatia.center.api.constant;

public class AccountMenuConstant {

    /**
     * The private constructor stops instances from being made, so the class is used only through
     * its static fields.
     */
    private AccountMenuConstant() {}
    /**用户信息在redis中key*/
    public static final String LOGIN_USER_REDIS_KEY = "BAIQI:FERRARI:USER:";

    /**用户信息里的菜单在redis中key*/
    public static final String USER_MENU_REDIS_KEY = "BAIQI:FERRARI:USER:MENU:";

    /**
     * Expiry for the cached menu entry; the time unit for this number is not fixed in this class.
     */
    public static final int USER_MENU_REDIS_EXP = 1;

    //主账号菜单-个人中心
    public static final String PERSON_CENTER = "PersonCenter";

    //个人中心-修改密码
    public static final String MOD_PD = "ModifyPwd";

    //个人中心-操作日志
    public static final String RECORD_LOG = "RecordLog";

    //账户信息
    public static final String ACCOUNT = "Account";

    //子账号管理
    public static final String SUB_ACCOUNT = "SubAccount";

    //财务主菜单
    public static final String FINANCE = "Finance";

    //财务总览
    public static final String FINANCE_OVERVIEW = "FinanceOverview";

    //财务明细
    public static final String FINANCE_DETAIL = "FinanceDetail";

    //商户主菜单
    public static final String MERCHANT = "Merchant";

    //商户列表
    public static final String MERCHANT_LIST = "MerchantList";

    //门店主菜单
    public static final String SHOP = "Shop";

    //门店列表
    public static final String SHOP_LIST = "ShopList";

    //角色管理
    public static final String ROLE_MANAGE = "RoleManage";

}
