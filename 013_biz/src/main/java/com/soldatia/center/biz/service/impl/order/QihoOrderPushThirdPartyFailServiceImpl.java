/*
 * Thin service layer over QihoOrderPushThirdPartyFailMapper. insert stores one failure record and
 * returns the mapper's count, and findAllByDate returns the strings the mapper selects for a time
 * range and a list of merchant ids, adding no logic of its own.
 */
package com.soldatia.center.biz.service.impl.order;

import com.soldatia.center.biz.service.order.QihoOrderPushThirdPartyFailService;
import com.soldatia.center.common.daoh.qiho.order.QihoOrderPushThirdPartyFailMapper;
import com.soldatia.center.common.entityd.qiho.order.QihoOrderPushThirdPartyFailEntity;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class QihoOrderPushThirdPartyFailServiceImpl implements QihoOrderPushThirdPartyFailService {

    @Resource
    private QihoOrderPushThirdPartyFailMapper qihoOrderPushThirdPartyFailMapper;

    @Override
    public int insert(QihoOrderPushThirdPartyFailEntity entity) {
        return qihoOrderPushThirdPartyFailMapper.insert(entity);
    }

    @Override
    public List<String> findAllByDate(Date startTime, Date endTime, List<Long> merchantIds){
        return qihoOrderPushThirdPartyFailMapper.findAllByDate(startTime,endTime,merchantIds);
    }
}
