/*
 * Holds filter criteria for a paged order query and inherits its paging fields from
 * PageQueryParams. Lombok @Data generates getters, setters, equals, hashCode and toString over
 * these fields, so no accessor code appears here.
 */
package com.soldatia.center.api.params.ordertmpauto;

import com.soldatia.center.api.params.PageQueryParams;
import lombok.Data;

import java.util.Date;
import java.util.List;

@Data
public class OrderTmpAutoPageParam extends PageQueryParams {

    private String orderId;   //订单号

    private Long itemId;      //商品id

    private String mobile;   //手机号

    private Long merchantId;       //商户id

    private Long pageId;    //页面id

    /**
     * Creation time and processing time are each bounded by a separate start and end Date; nothing
     * in this class checks that a start precedes its end.
     */
    private Date startTimeOfCreate;   //下单开始时间

    private Date endTimeOfCreate;     //下单结束时间

    private Date startTimeOfModified;    //处理开始时间

    private Date endTimeOfModified;      //处理结束时间

    private Integer orderType;  //订单类型 分为线上订单（OrderType.ONLINE_ORDER）和线下订单（OrderType.OFFLINE_ORDER）

    private Long relevantAeId;      //所属ae

    private Integer orderStatus; //订单状态

    /**
     * These three filters are lists, so one query can carry several levels or channels at once.
     */
    private List<Integer> deliveryIndustryDcvrLevelList ; //行业派单转化率(相关商家各类目转化率加总除以相关行业订单总量，公式=sum(cdcvr*cata)/sum(cata))

    private List<Integer> signRateLevelList; //signRate签收率

    private List<String> trafficChannelList; //渠道
}
