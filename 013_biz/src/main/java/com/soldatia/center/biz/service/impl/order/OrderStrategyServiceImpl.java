/*
 * Stores order strategies and answers questions about them. It offers paged and counted queries,
 * and insert and update that also save a strategy's merchant list. It looks up online strategies
 * by type. Two checks use that lookup and the SMS records: whether an online strategy that applies
 * to a merchant has a PHONE_STATUS rule, and whether a temporary order's phone status passes.
 */
package com.soldatia.center.biz.service.impl.order;

import cn.com.duiba.wolf.utils.BeanUtils;

import com.alibaba.fastjson.JSON;
import com.soldatia.center.api.dto.OrderStrategyDto;
import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.StrategyRuleDto;
import com.soldatia.center.api.dto.ordertmp.OrderTmpDetailDto;
import com.soldatia.center.api.enums.ChannelStatusEnum;
import com.soldatia.center.api.enums.ShotOrder.ShotOrderFieldEnum;
import com.soldatia.center.api.enums.ShotOrder.StrategyType;
import com.soldatia.center.api.enums.StrategyUseType;
import com.soldatia.center.api.enums.ordersms.SmsMobileStatusEnum;
import com.soldatia.center.api.params.OrderStrategyParams;
import com.soldatia.center.biz.service.order.OrderStrategyService;
import com.soldatia.center.biz.service.order.StrategyMerchantService;
import com.soldatia.center.common.dao.QihoOrderStrategyDAO;
import com.soldatia.center.common.daoh.qiho.ordertmp.BaiqiOrderSmsMapper;
import com.soldatia.center.common.entity.order.QihoOrderStrategyEntity;
import com.soldatia.center.common.entityd.qiho.ordertmp.BaiqiOrderSmsEntity;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class OrderStrategyServiceImpl implements OrderStrategyService {

    private static final int DEFAULT_PAGE_SIZE = 20;

    @Resource
    private QihoOrderStrategyDAO qihoOrderStrategyDAO;

    @Resource
    private StrategyMerchantService strategyMerchantService;

    @Resource
    private BaiqiOrderSmsMapper baiqiOrderSmsMapper;

    @Override
    public OrderStrategyDto findStrategyById(Long id) {
        return BeanUtils.copy(qihoOrderStrategyDAO.findById(id), OrderStrategyDto.class);
    }

    @Override
    public PagenationDto<OrderStrategyDto> findStrategyByQuery(OrderStrategyParams params, Integer pageNum, Integer pageSize) {
        // A null or non-positive page size falls back to 20, and a page number that is null or at
        // most 1 starts at offset 0. For example, pageNum 3 with pageSize null gives size 20 and
        // offset 40.
        int size = pageSize == null || pageSize <= 0 ? DEFAULT_PAGE_SIZE : pageSize;
        int offset = pageNum == null || pageNum <= 1 ? 0 : (pageNum - 1) * size;
        PagenationDto<OrderStrategyDto> page = new PagenationDto<>();
        // Total and list come from two queries on the same params.
        page.setTotal(qihoOrderStrategyDAO.countByQuery(params));
        page.setList(BeanUtils.copyList(qihoOrderStrategyDAO.findByQuery(params, offset, size), OrderStrategyDto.class));
        return page;
    }

    @Override
    public Integer countStrategyByQuery(OrderStrategyParams params) {
        return qihoOrderStrategyDAO.countByQuery(params);
    }

    @Override
    @Transactional
    public Integer insertStrategy(OrderStrategyDto orderStrategyDto) {
        QihoOrderStrategyEntity entity = BeanUtils.copy(orderStrategyDto, QihoOrderStrategyEntity.class);
        // A strategy saved without a use type applies to all merchants.
        if (entity.getUseType() == null) {
            entity.setUseType(StrategyUseType.ALL.getValue());
        }
        qihoOrderStrategyDAO.insert(entity);
        // Merchant links are saved only for PART strategies that carry a merchant list. They are
        // saved after the insert, under the entity's id.
        if (StrategyUseType.PART.getValue() == entity.getUseType() && orderStrategyDto.getMerchants() != null) {
            strategyMerchantService.saveMerchants(entity.getId(), orderStrategyDto.getMerchants());
        }
        return entity.getId().intValue();
    }

    @Override
    @Transactional
    public Integer updateStrategy(OrderStrategyDto orderStrategyDto) {
        int rows = qihoOrderStrategyDAO.update(BeanUtils.copy(orderStrategyDto, QihoOrderStrategyEntity.class));
        // Merchant links are saved again only if the strategy row was updated and the DTO carries
        // a merchant list. A null list never reaches saveMerchants.
        if (rows > 0 && orderStrategyDto.getMerchants() != null) {
            strategyMerchantService.saveMerchants(orderStrategyDto.getId(), orderStrategyDto.getMerchants());
        }
        return rows;
    }

    @Override
    public Integer deleteStrategyById(Long id, String updator) {
        return qihoOrderStrategyDAO.delete(id, updator);
    }

    @Override
    public List<OrderStrategyDto> findOnlineStrategyByType(StrategyType strategyType) {
        // Only strategies of the given type in the ONLINE status code are returned.
        return BeanUtils.copyList(qihoOrderStrategyDAO.findByTypeAndStatus(strategyType, ChannelStatusEnum.ONLINE.getCode()),
                OrderStrategyDto.class);
    }

    @Override
    public boolean needCheckPhoneStatues(Long merchantId, StrategyType strategyType) {
        for (OrderStrategyDto strategy : findOnlineStrategyByType(strategyType)) {
            // A PART strategy with no link to this merchant doesn't apply and is skipped; ALL
            // strategies are always checked.
            if (StrategyUseType.PART.getValue() == strategy.getUseType() && strategyMerchantService.find(merchantId, strategy.getId()) == null) {
                continue;
            }
            // Rules are stored as a JSON array, and null rule text gives null, which can't require
            // phone status. The method returns true as soon as one applicable strategy has a
            // PHONE_STATUS rule.
            List<StrategyRuleDto> rules = JSON.parseArray(strategy.getStrategyRule(), StrategyRuleDto.class);
            if (rules != null && rules.stream().anyMatch(r -> ShotOrderFieldEnum.fromVal(r.getFieldName()) == ShotOrderFieldEnum.PHONE_STATUS)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean checkPhoneStatusForFilterRule(OrderTmpDetailDto orderTmpDetailDto) {
        BaiqiOrderSmsEntity orderSms = baiqiOrderSmsMapper.findByOrderId(orderTmpDetailDto.getOrderId());
        // No SMS record, or one without a mobile status, gives a null status, and a null status
        // passes.
        SmsMobileStatusEnum status = orderSms == null || orderSms.getMobileStatus() == null ? null
                : SmsMobileStatusEnum.getByNum(orderSms.getMobileStatus());
        // Only CLOSE_DOWN, EMPTY_NUM and BLACKLIST fail; any other status, known or not, passes.
        return status != SmsMobileStatusEnum.CLOSE_DOWN && status != SmsMobileStatusEnum.EMPTY_NUM
                && status != SmsMobileStatusEnum.BLACKLIST;
    }
}
