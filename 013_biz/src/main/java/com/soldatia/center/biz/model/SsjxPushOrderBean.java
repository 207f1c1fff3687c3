package com.soldatia.center.biz.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * <p/>
 * <p/>
 * 实体类-推送订单请求参数：
 * <p/>
 * <p/>
 * 商品名称  	  String   	必传   ( Goods_name )  	 	具体填写却决于客户提供的是什么商品
 * 商品条形码                String     必传   (Goodstxm)
 * 订单类型
 * String     必传（ Goodstype ）                      0普通商品1虚拟奖品2兑换商品3卷实物会员商品
 * <p/>
 * 订单类型 值 "0"  or “1”  or “2” or“3”
 * <p/>
 * 0 为普通商品不需要兑换卡密
 * <p/>
 * 1为虚拟奖品 （需要一个字段连接供客户查询奖品 所以这里的商品名称的长度只有26）
 * <p/>
 * 2为商品兑换卡密或者其他商品的兑换号 需要一个兑换卡密的号码推送回来
 * <p/>
 * 3为需要客户把姓名，电话等信息并处理给其他客户的奖品 （比如流量充值卡，京东卡等，我们会把某个号码充到某客户的电话）
 * <p/>
 * Goods0
 * String    必传  1虚拟奖品填一个查询奖品的连接
 * <p/>
 * 2虚拟兑换的商品的兑换卡密
 * <p/>
 * 0和3 参数填goods_name商品编号
 * <p/>
 * Goodsprice             String     非必传
 * (代表该商品的该面值)(根据会员来判断是商品面值还是现金)
 * <p/>
 * Goodsvalue        String            非必传(这里是传奖品数量，如果商品有多件的话，需要传奖品数量)
 * <p/>
 * name              String      非必传
 * （ 填写客户姓名 如果订单类型是0或者1则为多个样本信息）
 * <p/>
 * Tel           String      必传（注册手机号）
 * <p/>
 * Send_time      String     非必传
 * （客户提交的时间）
 * <p/>
 * Province3     String    非必传
 * （请填入客户提交订单时候的省 junb精确到省)
 * <p/>
 * city3          String     非必传
 * （请填入客户提交订单时候的市,junb精确到市）
 * <p/>
 * township3      String    非必传
 * （请填入客户提交订单时候的县区）
 * <p/>
 * detailed_addr_text    String
 * <p/>
 * detailed_addr String
 * <p/>
 * message        String      非必传
 * （留言窗口内容）
 * ip             String     必传
 * (当个IP地址 非多IP)
 * <p/>
 * 生成的签名等
 * String 必传
 * 规则： 由 Create_time 和private
 * 组成后再进行加密
 * <p/>
 * Create_time     String      必传
 * <p/>
 * bqorderid       String      必传
 */
public class SsjxPushOrderBean {

    /**
     * 商品名称
     */
    @JSONField(name = "goods_name")
    private String goodsName;
    /**
     * 商品条形码
     */
    private String goodstxm;
    /**
     * 订单类型
     */
    private String goodstype;
    /**
     * 请先填一个一首图片的链接
     */
    private String goods0;
    /**
     * 金额
     */
    private String goodsPrice;
    /**
     * 数量
     */
    @JSONField(name = "goodsvalue")
    private int goodsValue = 0;

    /**
     * 收货人姓名
     */
    private String name;
    /**
     * 收货人电话
     */
    private String tel;
    /**
     * 下单时间：发奖时间
     */
    private String sendTime;
    /**
     * 省
     */
    private String province3;
    /**
     * 城市
     */
    private String city3;
    /**
     * 区县
     */
    private String area3;
    /**
     * 街道
     */
    private String township3;
    /**
     * 详细地址
     */
    @JSONField(name = "Detailed_addr")
    private String detailedAddr;

    /**
     * This key and "Detailed_addr" start with a capital letter and are written under the exact
     * annotated names, so the case must be kept.
     */
    @JSONField(name = "Detailed_addr_text")
    private String detailedAddrText;
    /**
     * 留言
     */
    @JSONField(name = "Message")
    private String message;
    /**
     * ip
     */
    private String ip;
    /**
     * 创建时间
     */
    @JSONField(name = "create_time")
    private String createTime;
    /**
     * 生成的加密的sign
     */
    private String sid;
    /**
     * 粉丝编号
     */
    private String bqorderid;

    /**
     * The SMS fields carry no annotation, so fastjson writes them under their Java property names.
     */
    private String smsCode;

    /**
     * This is boxed and stays null until set, unlike goodsValue, which defaults to 0.
     */
    private Long smsSendTime;

    /**
     * Written as "goods_name". Per the class note, type 1 goods allow only 26 characters here.
     */
    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodstxm() {
        return goodstxm;
    }

    public void setGoodstxm(String goodstxm) {
        this.goodstxm = goodstxm;
    }

    /**
     * The order type is sent as a string, "0" to "3", not as a number. It decides what goods0 must
     * hold.
     */
    public String getGoodstype() {
        return goodstype;
    }

    public void setGoodstype(String goodstype) {
        this.goodstype = goodstype;
    }

    /**
     * Per the class note, goods0 holds a lookup link for type 1, an exchange code for type 2, and
     * the goods name for types 0 and 3.
     */
    public String getGoods0() {
        return goods0;
    }

    public void setGoods0(String goods0) {
        this.goods0 = goods0;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    /**
     * Written as "goodsvalue". It defaults to 0, so a bean whose quantity was never set sends 0.
     */
    public int getGoodsValue() {
        return goodsValue;
    }

    public void setGoodsValue(int goodsValue) {
        this.goodsValue = goodsValue;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The class note marks the registered phone number as required.
     */
    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getProvince3() {
        return province3;
    }

    public void setProvince3(String province3) {
        this.province3 = province3;
    }

    public String getCity3() {
        return city3;
    }

    public void setCity3(String city3) {
        this.city3 = city3;
    }

    public String getArea3() {
        return area3;
    }

    public void setArea3(String area3) {
        this.area3 = area3;
    }

    public String getTownship3() {
        return township3;
    }

    public void setTownship3(String township3) {
        this.township3 = township3;
    }

    public String getDetailedAddr() {
        return detailedAddr;
    }

    public void setDetailedAddr(String detailedAddr) {
        this.detailedAddr = detailedAddr;
    }

    public String getDetailedAddrText() {
        return detailedAddrText;
    }

    public void setDetailedAddrText(String detailedAddrText) {
        this.detailedAddrText = detailedAddrText;
    }

    /**
     * Written under the capitalised key "Message".
     */
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * The class note asks for a single IP address, not a list.
     */
    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    /**
     * Written as "create_time". Per the class note, the sign is built from this value, so sid must
     * be rebuilt whenever it changes.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Sent as given. This class never computes the sign.
     */
    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getBqorderid() {
        return bqorderid;
    }

    public void setBqorderid(String bqorderid) {
        this.bqorderid = bqorderid;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public Long getSmsSendTime() {
        return smsSendTime;
    }

    public void setSmsSendTime(Long smsSendTime) {
        this.smsSendTime = smsSendTime;
    }

    @Override
    public String toString() {
        // Lists every field, including name, phone, address and SMS code, so any log of this
        // object carries them in full.
        return "SsjxPushOrderBean{" +
                "goodsName='" + goodsName + '\'' +
                ", goodstxm='" + goodstxm + '\'' +
                ", goodstype='" + goodstype + '\'' +
                ", goods0='" + goods0 + '\'' +
                ", goodsPrice='" + goodsPrice + '\'' +
                ", goodsValue=" + goodsValue +
                ", name='" + name + '\'' +
                ", tel='" + tel + '\'' +
                ", sendTime='" + sendTime + '\'' +
                ", province3='" + province3 + '\'' +
                ", city3='" + city3 + '\'' +
                ", area3='" + area3 + '\'' +
                ", township3='" + township3 + '\'' +
                ", detailedAddr='" + detailedAddr + '\'' +
                ", detailedAddrText='" + detailedAddrText + '\'' +
                ", message='" + message + '\'' +
                ", ip='" + ip + '\'' +
                ", createTime='" + createTime + '\'' +
                ", sid='" + sid + '\'' +
                ", bqorderid='" + bqorderid + '\'' +
                ", smsCode='" + smsCode + '\'' +
                ", smsSendTime=" + smsSendTime +
                '}';
    }
}
