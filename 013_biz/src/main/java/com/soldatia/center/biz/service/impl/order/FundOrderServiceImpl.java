package com.soldatia.center.biz.service.impl.order;

import cn.com.duiba.wolf.utils.BeanUtils;

import com.soldatia.center.api.dto.FundOrderDto;
import com.soldatia.center.api.params.FundPageParam;
import com.soldatia.center.biz.service.order.FundOrderService;
import com.soldatia.center.common.dao.QihoFundOrderDAO;
import com.soldatia.center.common.entity.order.QihoFundOrderEntity;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * refund, notifySuccess and queryFundOrderToSync are reached only through the pay channels and
 * the fund order sync, none of which is in the build yet; they throw
 * UnsupportedOperationException until their issue writes them.
 */
@Service
public class FundOrderServiceImpl implements FundOrderService {

    @Resource
    private QihoFundOrderDAO qihoFundOrderDAO;

    @Override
    public List<FundOrderDto> findByOrderIdAndBizType(String orderId, String bizType) {
        return BeanUtils.copyList(qihoFundOrderDAO.findByOrderIdAndBizType(orderId, bizType), FundOrderDto.class);
    }

    @Override
    public void update(FundOrderDto fundOrder) {
        qihoFundOrderDAO.update(BeanUtils.copy(fundOrder, QihoFundOrderEntity.class));
    }

    @Override
    public void refund(String orderId, String payType, Integer amt) {
        throw new UnsupportedOperationException("not written yet: no pay channel in the build");
    }

    @Override
    public void notifySuccess(FundOrderDto payOrder, String originalFundStatus) {
        throw new UnsupportedOperationException("not written yet: no pay channel in the build");
    }

    @Override
    public List<FundOrderDto> queryFundOrderToSync(FundPageParam param, int pageSize, int pageNum) {
        throw new UnsupportedOperationException("not written yet: the fund order sync is not in the build");
    }
}
