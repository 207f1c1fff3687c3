/*
 * Serves a WeChat user's orders. The user's order ids come from UserOrderMapper and their
 * snapshots from QihoOrderSnapshotDAO. Each snapshot is then copied into a WeChat DTO whose status
 * description comes from WechatOrderStatusEnum. The list and the detail share toDto, so both
 * describe statuses the same way.
 */
package com.soldatia.center.biz.service.user.impl;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import cn.com.duiba.wolf.utils.BeanUtils;
import com.soldatia.center.api.dto.order.WeChatOrderDetailDto;
import com.soldatia.center.api.dto.order.WeChatOrderDto;
import com.soldatia.center.api.enums.WechatOrderStatusEnum;
import com.soldatia.center.biz.service.user.WeChatOrderService;
import com.soldatia.center.common.dao.QihoOrderSnapshotDAO;
import com.soldatia.center.common.daoh.qiho.UserOrderMapper;
import com.soldatia.center.common.entity.order.QihoOrderSnapshotEntity;
import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class WeChatOrderServiceImpl implements WeChatOrderService {

    @Autowired
    private UserOrderMapper userOrderMapper;

    @Autowired
    private QihoOrderSnapshotDAO qihoOrderSnapshotDAO;

    /**
     * The user's orders newest first, of the given statuses (every status WeChat shows when none is
     * given); orders of a status WeChat does not show (to pay, cancelled) are left out.
     */
    @Override
    public List<WeChatOrderDto> queryOrderListByUserIdAndStatus(Long userId, List<String> status) {
        List<String> orderIds = userOrderMapper.findOrderIdsByUserId(userId);
        // Returns early, so the snapshot query never runs with an empty id list.
        if (orderIds.isEmpty()) {
            return Collections.emptyList();
        }
        // Snapshots whose status code the enum does not know are dropped first; the rest are then
        // kept by the status list. Sorting is by descending snapshot id, so ids 7, 12 and 9 come
        // out as 12, 9, 7.
        return qihoOrderSnapshotDAO.queryOrderByOrderIds(orderIds).stream()
                .filter(order -> WechatOrderStatusEnum.getByCode(order.getOrderStatus()) != null)
                .filter(order -> CollectionUtils.isEmpty(status) || status.contains(order.getOrderStatus()))
                .sorted(Comparator.comparing(QihoOrderSnapshotEntity::getId).reversed())
                .map(order -> toDto(order, WeChatOrderDto.class))
                .collect(Collectors.toList());
    }

    @Override
    public WeChatOrderDetailDto findOrderByOrderId(String orderId) {
        QihoOrderSnapshotEntity order = qihoOrderSnapshotDAO.findByOrderId(orderId);
        // Unlike the list, the detail does no status filter, so an order of a status WeChat does
        // not show still comes back.
        return order == null ? null : toDto(order, WeChatOrderDetailDto.class);
    }

    private <T extends WeChatOrderDto> T toDto(QihoOrderSnapshotEntity order, Class<T> type) {
        T dto = BeanUtils.copy(order, type);
        WechatOrderStatusEnum statusEnum = WechatOrderStatusEnum.getByCode(order.getOrderStatus());
        // An unknown status leaves the description null. Only the detail path can reach this,
        // since the list filters such orders out.
        dto.setOrderStatusDesc(statusEnum == null ? null : statusEnum.getDesc());
        return dto;
    }
}
