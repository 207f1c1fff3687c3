/*
 * Reads the records of orders whose push to a third party failed, delegating straight to
 * QihoOrderPushThirdPartyFailBo. The date range and merchant id are passed on as given, so any
 * filtering, null handling or empty-result behaviour comes from that business object.
 */
package com.soldatia.center.biz.remoteservice.impl.order;

import com.soldatia.center.api.dto.order.PushOrderThirdPartyFailDto;
import com.soldatia.center.api.remoteservice.order.RemoteQihoOrderPushThirdPartyFailService;
import com.soldatia.center.biz.bo.QihoOrderPushThirdPartyFailBo;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RestController;

@RestController
public class RemoteQihoOrderPushThirdPartyFailServiceImpl implements RemoteQihoOrderPushThirdPartyFailService {

    @Resource
    private QihoOrderPushThirdPartyFailBo qihoOrderPushThirdPartyFailBo;

    @Override
    public List<PushOrderThirdPartyFailDto> findAllByDate(Date startTime, Date endTime, Long merchantId) {
        return qihoOrderPushThirdPartyFailBo.findAllByDate(startTime, endTime, merchantId);
    }
}
