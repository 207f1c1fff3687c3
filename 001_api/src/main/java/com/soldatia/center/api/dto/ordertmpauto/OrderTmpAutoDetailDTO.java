/*
 * Carries one order-form submission as a Lombok data object built on OrderTmpDto: item and price
 * details, buyer address and contact data, traffic-source and page identifiers, anti-cheat
 * results, discount data and dispatch levels. It holds no logic of its own; Lombok generates its
 * getters, setters, equals, hashCode and toString.
 */
package com.soldatia.center.api.dto.ordertmpauto;

import com.soldatia.center.api.dto.discount.OrderDiscountDto;
import com.soldatia.center.api.dto.ordertmp.OrderTmpDto;
import lombok.Data;

import java.util.List;

/**
 * Without callSuper, the generated equals and hashCode compare only the fields declared here and
 * not those inherited from OrderTmpDto; toString likewise lists only these fields.
 */
@Data
public class OrderTmpAutoDetailDTO extends OrderTmpDto {
    private String itemShortName; // 商品简易名称
    private String image;               //主图
    private String skuName;             // 商品的显示名称
    private String url;             // 购物的url地址
    private String urlExt;              //购物地址扩展参数
    private String ip;              // 下单ip
    private String userAgent;               // 用户ua
    /**
     * Prices, quantity and amounts are boxed Integer, so each stays null, not zero, until it is
     * set.
     */
    private Integer sellingPrice;           // 销售价
    private Integer originalPrice;              // 吊牌价
    private Integer quantity;               // 售卖数量
    private String payType;             // 支付方式,货到付款，邮局汇款，公司转账，在线支付
    private Integer orderAmt;               //订单金额
    private String province;                // 省
    private String city;                // 市
    private String district;                // 区
    private String address;             // 详细地址
    private String message;             // 客户留言
    private String tuiaId;              // 从推啊进入时的id
    private Long remainTime;                // 剩余时间，以毫秒为单位
    private Integer itemCost;               // 进货成本价，以分为单位
    private Integer orderOriginalAmt;               //订单原始金额
    private String sendTime;                // 配送时间：任意时间、工作日、休息日
    private String sid;             // 36浏览器插件sid参数
    private String tokenId;             //玉米提交的tokenId
    private Long skinId;                //页面的skinId
    private Long appId;                 // 接入appId
    private String planCode;                // 玉米计划编号
    private String tuiaCid;                 //推啊进入cid参数
    private Long skuId;                     // 接入ucenter系统的商品的Id
    /**
     * The failed anti-cheat components are kept in two forms, a list and a single string, and
     * nothing in this class keeps the two in step.
     */
    private List<String> anticheatRules;                // 客户有效性检验未通过时,抗羊毛过程中的未通过components
    private String antiCheatRule;               // 客户有效性检验未通过时,抗羊毛过程中的未通过components
    private String merchantName;                //商户(橙子)名称
    private Long userId;                //用户id(橙子)
    private String idCard;                //身份证号
    private Long pageId;                //玉米页面id
    private Integer formNumber;                //表单类型
    private String extJson;                //扩展字段
    private Integer isGroupbuy;                //是否团购单
    private String smsCode;                //验证码
    private String deviceType;
    private OrderDiscountDto orderDiscountDto;
    private String newTuiaId;      //新的推啊id
    private Integer orderType; // 输入加密后的类型
    // 派单需要的数据
    private Integer deliveryIndustryDcvrLevel;
    private Integer signRateLevel;
    private String trafficChannel; // 分量的渠道
}
