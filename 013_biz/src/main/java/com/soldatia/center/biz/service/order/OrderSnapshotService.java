/*
 * Declares the snapshot operations: paged and export queries driven by OrderPageParams, lookups by
 * order id, mobile or item, item sale counts over a time window, status and process-way updates,
 * and the listener run once a temporary order has become a real one. Lookups mostly give
 * OrderSnapshotDto, but findByMobileAndItem gives stored QihoOrderSnapshotEntity rows.
 * getHandlerOrderSnapshotDto takes such entities and gives DTOs.
 */
package com.soldatia.center.biz.service.order;

import com.soldatia.center.api.dto.OrderSnapshotDto;
import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.es.OrderSnapshotESDto;
import com.soldatia.center.api.enums.OrderApprovalStatusEnum;
import com.soldatia.center.api.enums.OrderStatusEnum;
import com.soldatia.center.api.params.OrderGainParams;
import com.soldatia.center.api.params.OrderPageParams;
import com.soldatia.center.biz.event.OrderCreateFromTmpEvent;
import com.soldatia.center.common.entity.order.QihoOrderSnapshotEntity;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Order snapshots: the one-row view of an order that the order queries read, and what follows the
 * creation of an order.
 */
public interface OrderSnapshotService {

    /** 分页查询订单 */
    PagenationDto<OrderSnapshotDto> findOrderPage(OrderPageParams params);

    /** 订单导出查询: one part of the export, with the scrollId of the next */
    OrderSnapshotESDto findOrderPageForExport(OrderPageParams params);

    /**
     * The page total and the two export counts all take the same OrderPageParams. Only
     * exportOrderESCount is named for the search index.
     */
    Integer findAllPageCount(OrderPageParams params);

    Integer exportOrderPageCount(OrderPageParams params);

    Integer exportOrderESCount(OrderPageParams params);

    /**
     * Takes the new order status and the new approval status together with a remark, so one call
     * sets both.
     */
    Integer updateOrderStatus(String orderId, String remark, OrderStatusEnum orderStatus, OrderApprovalStatusEnum orderApprovalStatusEnum);

    OrderSnapshotDto findByOrderId(String orderId);

    /** 正式订单创建后：设备指纹、推啊埋点、踢单规则、通知第三方 */
    void createOrderFromTmpListener(OrderCreateFromTmpEvent orderCreateEvent);

    List<OrderSnapshotDto> findByMobile(String mobile, List<String> statusList);

    Integer queryItemSaleCount(Long itemId, Date startTime, Date endTime);

    /**
     * Batch form of queryItemSaleCount over the same start and end times. It gives a
     * Long-to-Integer map in place of a single count.
     */
    Map<Long, Integer> queryItemSaleCountBatch(List<Long> itemIdList, Date startTime, Date endTime);

    Integer updateOrderProcessWayByOrderId(OrderGainParams orderGainParams);

    List<OrderSnapshotDto> queryOrderByOrderIds(List<String> orderIds);

    OrderSnapshotDto queryByMobileAsNewMost(String mobile, String orderStatus);

    List<OrderSnapshotDto> queryOrderAsNewMost(OrderPageParams pageParams);

    List<OrderSnapshotDto> getHandlerOrderSnapshotDto(List<QihoOrderSnapshotEntity> list);

    List<QihoOrderSnapshotEntity> findByMobileAndItem(String mobile, Long itemId);

    /**
     * Matches on both the order id and the mobile.
     */
    OrderSnapshotDto findByOderIdAndMobile(String orderId, String mobile);

    void updateByOrderId(OrderSnapshotDto orderSnapshotDto);
}
