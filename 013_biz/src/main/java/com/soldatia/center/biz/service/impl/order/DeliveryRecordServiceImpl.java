/*
 * Stores uploaded delivery files as jobs and answers queries over them. insertDeliveryRecord
 * validates the upload and stores it as a WAIT job with zeroed counters, the state from which
 * OrderFileDeliveryServiceImpl.getJob picks jobs. The page query and the today count read the same
 * mapper.
 */
package com.soldatia.center.biz.service.impl.order;

import cn.com.duiba.boot.exception.BizException;
import cn.com.duiba.wolf.utils.BeanUtils;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.order.DeliveryRecordDto;
import com.soldatia.center.api.enums.DeliveryRecordStateEnum;
import com.soldatia.center.api.enums.DeliveryRecordTypeEnum;
import com.soldatia.center.api.params.DeliveryRecordQueryParams;
import com.soldatia.center.biz.service.order.DeliveryRecordService;
import com.soldatia.center.common.daoh.qiho.order.DeliveryRecordMapper;
import com.soldatia.center.common.entityd.qiho.order.DeliveryRecordEntity;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DeliveryRecordServiceImpl implements DeliveryRecordService {

    @Autowired
    private DeliveryRecordMapper deliveryRecordMapper;

    /**
     * The job needs the merchant, the file, a known type, the row count the uploader read from the
     * file (its runnables drop a record without one) and, to confirm, the logistics company.
     */
    @Override
    public Boolean insertDeliveryRecord(DeliveryRecordDto deliveryRecordDto) throws BizException {
        // An unknown record type code gives null here, and that is rejected together with the
        // other missing fields below.
        DeliveryRecordTypeEnum type = DeliveryRecordTypeEnum.getByCode(deliveryRecordDto.getRecordType());
        // A total count of zero or less counts as missing, and so does a blank file url.
        if (deliveryRecordDto.getMerchantId() == null || StringUtils.isBlank(deliveryRecordDto.getFileUrl()) || type == null
                || deliveryRecordDto.getTotalCount() == null || deliveryRecordDto.getTotalCount() <= 0) {
            throw new BizException("商家、文件、类型或条数为空");
        }
        if (type == DeliveryRecordTypeEnum.CONFIRM && StringUtils.isBlank(deliveryRecordDto.getLogisticsCode())) {
            throw new BizException("物流公司为空");
        }
        DeliveryRecordEntity entity = BeanUtils.copy(deliveryRecordDto, DeliveryRecordEntity.class);
        // The id is cleared so the insert never reuses one carried by the DTO. State, counters and
        // remark are reset so every job starts in WAIT with nothing processed, whatever the caller
        // sent.
        entity.setId(null);
        entity.setState(DeliveryRecordStateEnum.WAIT.getCode());
        entity.setSucceedCount(0);
        entity.setUpdatedCount(0);
        entity.setFailedCount(0);
        entity.setRemark(null);
        // Success means at least one row was inserted.
        return deliveryRecordMapper.insert(entity) > 0;
    }

    @Override
    public PagenationDto<DeliveryRecordDto> deliveryRecordPageQuery(DeliveryRecordQueryParams queryParams) {
        PagenationDto<DeliveryRecordDto> page = new PagenationDto<>();
        // Total and page list come from two separate queries on the same params, so rows changing
        // between them can make the two disagree.
        page.setTotal(deliveryRecordMapper.countPage(queryParams));
        page.setList(BeanUtils.copyList(deliveryRecordMapper.selectPage(queryParams), DeliveryRecordDto.class));
        return page;
    }

    @Override
    public int findTodayCount(Long merchantId) {
        // The start of today in the JVM default time zone is passed to countSince as the lower
        // bound, so a server in another zone changes which records count as today's.
        Date today = Date.from(LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant());
        return deliveryRecordMapper.countSince(merchantId, today);
    }
}
