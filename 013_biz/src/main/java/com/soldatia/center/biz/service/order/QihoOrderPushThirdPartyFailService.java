package com.soldatia.center.biz.service.order;

import com.soldatia.center.common.entityd.qiho.order.QihoOrderPushThirdPartyFailEntity;

import java.util.Date;
import java.util.List;

/**
 * Records of failed pushes of orders to third parties.
 */
public interface QihoOrderPushThirdPartyFailService {

    int insert(QihoOrderPushThirdPartyFailEntity entity);

    /** The ids of the orders whose push failed in the time range, for the merchants given (all when none). */
    List<String> findAllByDate(Date startTime, Date endTime, List<Long> merchantIds);
}
