package com.soldatia.center.biz.service.impl.order;

import cn.com.duiba.wolf.utils.BeanUtils;

import com.soldatia.center.api.dto.FundOrderDto;
import com.soldatia.center.biz.service.order.FundOrderService;
import com.soldatia.center.common.dao.QihoFundOrderDAO;
import com.soldatia.center.common.entity.order.QihoFundOrderEntity;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class FundOrderServiceImpl implements FundOrderService {

    @Resource
    private QihoFundOrderDAO qihoFundOrderDAO;

    @Override
    public List<FundOrderDto> findByOrderIdAndBizType(String orderId, String bizType) {
        return BeanUtils.copyList(qihoFundOrderDAO.findByOrderIdAndBizType(orderId, bizType), FundOrderDto.class);
    }

    @Override
    public void update(FundOrderDto dto) {
        qihoFundOrderDAO.update(BeanUtils.copy(dto, QihoFundOrderEntity.class));
    }

    @Override
    public void refund(String orderId, String payType, Integer amt) {
        throw new UnsupportedOperationException("not written yet: no pay channel in the build");
    }
}
