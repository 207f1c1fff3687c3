/*
 * Updates the stored channel record of an order from a DTO, merging the device id JSON rather than
 * replacing it. The record is looked up by order id first, and when there is none nothing is
 * written.
 */
package com.soldatia.center.biz.service.impl.order;

import cn.com.duiba.wolf.utils.BeanUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.soldatia.center.api.dto.ChannelInfoDto;
import com.soldatia.center.biz.service.order.ChannelInfoService;
import com.soldatia.center.common.dao.QihoChannelInfoDAO;
import com.soldatia.center.common.entity.order.QihoChannelInfoEntity;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service
public class ChannelInfoServiceImpl implements ChannelInfoService {

    @Resource
    private QihoChannelInfoDAO qihoChannelInfoDAO;

    @Override
    public int updateByOrderId(ChannelInfoDto channelInfo) {
        QihoChannelInfoEntity stored = qihoChannelInfoDAO.findByOrderId(channelInfo.getOrderId());
        // An order with no channel record returns 0 rows, the same result a caller would see from
        // an update that matched nothing.
        if (stored == null) {
            return 0;
        }
        QihoChannelInfoEntity entity = BeanUtils.copy(channelInfo, QihoChannelInfoEntity.class);
        // Both device id values are parsed as JSON objects and merged, and new keys win: stored
        // {"a":"1"} plus new {"a":"2","b":"3"} gives {"a":"2","b":"3"}. A blank stored value or a
        // null new one leaves the entity's device id as BeanUtils.copy set it from the DTO.
        if (StringUtils.isNotBlank(stored.getDeviceId()) && channelInfo.getDeviceId() != null) {
            JSONObject ids = JSON.parseObject(stored.getDeviceId());
            ids.putAll(JSON.parseObject(channelInfo.getDeviceId()));
            entity.setDeviceId(ids.toJSONString());
        }
        return qihoChannelInfoDAO.updateByOrderId(entity);
    }
}
