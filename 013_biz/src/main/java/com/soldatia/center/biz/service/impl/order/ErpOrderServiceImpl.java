/*
 * Reads ERP orders by ERP id and changes their status. The DAO is given both the target status and
 * the expected current status, and after a change the order is read again so the caller gets the
 * stored state.
 */
package com.soldatia.center.biz.service.impl.order;

import cn.com.duiba.wolf.utils.BeanUtils;

import com.soldatia.center.api.dto.ErpOrderDto;
import com.soldatia.center.api.enums.ErpStatusEnum;
import com.soldatia.center.biz.service.order.ErpOrderService;
import com.soldatia.center.common.dao.QihoErpOrderDAO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ErpOrderServiceImpl implements ErpOrderService {

    @Autowired
    private QihoErpOrderDAO qihoErpOrderDAO;

    @Override
    public ErpOrderDto findErpOrderByErpId(String erpId) {
        return BeanUtils.copy(qihoErpOrderDAO.findByErpId(erpId), ErpOrderDto.class);
    }

    @Override
    public ErpOrderDto updateErpStatus(String erpId, ErpStatusEnum toStatus, ErpStatusEnum fromStatus, String failedMessage) {
        // When no row is updated the method returns null rather than an order, so callers can tell
        // that the status change did not happen.
        if (qihoErpOrderDAO.updateErpStatus(erpId, toStatus.getCode(), fromStatus.getCode(), failedMessage) == 0) {
            return null;
        }
        return findErpOrderByErpId(erpId);
    }
}
