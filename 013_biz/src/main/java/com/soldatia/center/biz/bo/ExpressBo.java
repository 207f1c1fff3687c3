package com.soldatia.center.biz.bo;

import com.google.common.collect.Lists;
import com.soldatia.center.biz.bo.domain.LogisticsOrderDo;
import com.soldatia.center.biz.service.logistics.Express100LogisticsService;
import com.soldatia.center.common.dao.QihoLogisticsOrderDAO;
import com.soldatia.center.common.entityd.qiho.logistics.Express100LogisticsEntity;

import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * Gives waybills to tracking: to KuaiDi100 where it knows the company, the logistics orders of
 * the waybill then being traced by it; to the express bird otherwise.
 */
@Service
public class ExpressBo {

    /** express_flag and trace_type of the logistics orders KuaiDi100 traces; the express bird's are 0. */
    public static final int EXPRESS_FLAG_KUAIDI100 = 2;
    public static final int TRACE_TYPE_KUAIDI100 = 3;

    @Resource
    private KuaiDi100Bo kuaiDi100Bo;
    @Resource
    private ExpressBirdBo expressBirdBo;
    @Resource
    private Express100LogisticsService express100LogisticsService;
    @Resource
    private QihoLogisticsOrderDAO qihoLogisticsOrderDAO;

    /**
     * Waybills without a number are left out. One that KuaiDi100 refuses stays as it was, so it is
     * due again for KuaiDi100PostOrderJob.
     */
    public void subscribeExpress(List<LogisticsOrderDo> list) {
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        List<LogisticsOrderDo> birdList = Lists.newArrayList();
        for (LogisticsOrderDo item : list) {
            if (StringUtils.isBlank(item.getPostId())) {
                continue;
            }
            Express100LogisticsEntity company = express100LogisticsService.findByBaiqiLogisticsCode(item.getLogisticsCode());
            if (company == null) {
                birdList.add(item);
            } else if (kuaiDi100Bo.postOrder(company.getLogisticsCode(), item.getPostId())) {
                qihoLogisticsOrderDAO.updateTrace(item.getPostId(), item.getLogisticsCode(), EXPRESS_FLAG_KUAIDI100, TRACE_TYPE_KUAIDI100);
            }
        }
        if (!birdList.isEmpty()) {
            expressBirdBo.dealPostOrders(birdList);
        }
    }
}
