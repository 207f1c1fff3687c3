/*
 * Serves the job side of delivery-file records. A caller takes the first WAIT record with getJob,
 * claims it with setStateRunning, and then writes progress with updateByIdSelective or marks the
 * record ERROR with a remark.
 */
package com.soldatia.center.biz.service.impl.order;

import cn.com.duiba.wolf.utils.BeanUtils;

import com.soldatia.center.api.dto.order.DeliveryRecordDto;
import com.soldatia.center.api.enums.DeliveryRecordStateEnum;
import com.soldatia.center.biz.service.order.OrderFileDeliveryService;
import com.soldatia.center.common.daoh.qiho.order.DeliveryRecordMapper;
import com.soldatia.center.common.entityd.qiho.order.DeliveryRecordEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OrderFileDeliveryServiceImpl implements OrderFileDeliveryService {

    @Autowired
    private DeliveryRecordMapper deliveryRecordMapper;

    @Override
    public DeliveryRecordDto getJob() {
        // Reading does not claim the record, so two callers can get the same one; only the caller
        // whose setStateRunning returns true should run it.
        return BeanUtils.copy(deliveryRecordMapper.selectFirstByState(DeliveryRecordStateEnum.WAIT.getCode()),
                DeliveryRecordDto.class);
    }

    @Override
    public void setStateError(Long id, String remark) {
        DeliveryRecordEntity entity = new DeliveryRecordEntity();
        entity.setId(id);
        entity.setState(DeliveryRecordStateEnum.ERROR.getCode());
        entity.setRemark(remark);
        deliveryRecordMapper.updateByIdSelective(entity);
    }

    @Override
    public boolean setStateRunning(Long id, int totalCount) {
        // WAIT is passed as the expected state together with RUNNING and the total count. The
        // result is true only when a row changed, and false means the record was not taken by this
        // call.
        return deliveryRecordMapper.updateState(id, DeliveryRecordStateEnum.WAIT.getCode(),
                DeliveryRecordStateEnum.RUNNING.getCode(), totalCount) > 0;
    }

    @Override
    public boolean updateByIdSelective(DeliveryRecordEntity entity) {
        // Reports whether any row changed.
        return deliveryRecordMapper.updateByIdSelective(entity) > 0;
    }
}
