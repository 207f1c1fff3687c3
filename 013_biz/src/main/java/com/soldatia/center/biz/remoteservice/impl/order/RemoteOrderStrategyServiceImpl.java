/*
 * Exposes order-strategy operations as remote calls. The strategy create, read, update, delete and
 * count methods check their arguments and wrap OrderStrategyService results in DubboResult, so
 * callers get a failure message instead of an exception. Strategies whose use type is PART are
 * tied to particular merchants through StrategyMerchantService. That service supplies the merchant
 * list on single-id lookups and the per-merchant filter when listing the strategies that apply.
 * Update and delete read the record first, so a missing row gives RESULT_NULL and a write that
 * changed nothing gives RESULT_ERROR. The two merchant methods at the end return plain values and
 * let exceptions through.
 */
package com.soldatia.center.biz.remoteservice.impl.order;

import cn.com.duiba.wolf.dubbo.DubboResult;

import com.alibaba.fastjson.JSON;
import com.soldatia.center.api.dto.OrderStrategyDto;
import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.SimpleIdAndNameDto;
import com.soldatia.center.api.dto.order.StrategyMerchantItemDto;
import com.soldatia.center.api.enums.ChannelStatusEnum;
import com.soldatia.center.api.enums.ResultErrorEnum;
import com.soldatia.center.api.enums.ShotOrder.StrategyType;
import com.soldatia.center.api.enums.StrategyUseType;
import com.soldatia.center.api.params.OrderStrategyParams;
import com.soldatia.center.api.remoteservice.order.RemoteOrderStrategyService;
import com.soldatia.center.biz.service.order.OrderStrategyService;
import com.soldatia.center.biz.service.order.StrategyMerchantService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class RemoteOrderStrategyServiceImpl implements RemoteOrderStrategyService {

    /**
     * Instance field rather than static, so each bean instance gets its own logger for the class.
     */
    Logger logger = LoggerFactory.getLogger(getClass());

    @Resource
    private OrderStrategyService orderStrategyService;

    @Resource
    private StrategyMerchantService strategyMerchantService;

    @Override
    public DubboResult<PagenationDto<OrderStrategyDto>> queryStrategyByPage(OrderStrategyParams params, Integer pageNum, Integer pageSize) {
        // A null params is rejected before any lookup; pageNum and pageSize are not checked here
        // and go straight to the query service.
        if (null == params) {
            return DubboResult.failResult(ResultErrorEnum.PARAMS_ERROR.getMessage());
        }
        List<OrderStrategyDto> resultBase = new ArrayList<>();
        PagenationDto<OrderStrategyDto> pagenationDto = new PagenationDto<>();
        try {
            // An id takes priority over every other filter: the result is that single strategy or
            // nothing, and the paging arguments are ignored.
            if (null != params.getId()) {
                OrderStrategyDto orderStrategyDto = orderStrategyService.findStrategyById(params.getId());
                // When no strategy matches the id, the page object is returned as it was created,
                // with no list or total set, and still as a success.
                if (null != orderStrategyDto) {
                    resultBase.add(orderStrategyDto);
                    pagenationDto.setList(resultBase);
                    pagenationDto.setTotal(resultBase.size());
                }
                // The list holds the same object reference, so merchants attached after setList
                // still appear in the returned page. getUseType() is unboxed here, so a null use
                // type throws and ends in the SERVICE_ERROR branch.
                if (null != orderStrategyDto && StrategyUseType.PART.getValue() == orderStrategyDto.getUseType().intValue()) {
                    List<SimpleIdAndNameDto> merchants = strategyMerchantService.findMerchants(orderStrategyDto.getId());
                    orderStrategyDto.setMerchants(merchants);
                }
            } else {
                pagenationDto = orderStrategyService.findStrategyByQuery(params, pageNum, pageSize);
            }
            return DubboResult.successResult(pagenationDto);
        } catch (Exception e) {
            // Only the exception message is logged, without the stack trace, unlike the other
            // methods in this class.
            logger.error("踢单策略查询异常 params={} msg={}", params.toString(), e.getLocalizedMessage());
            return DubboResult.failResult(ResultErrorEnum.SERVICE_ERROR.getMessage());
        }
    }

    @Override
    public DubboResult<Boolean> deleteStrategyById(Long id, String updator) {
        // Zero passes this check; only null and negative ids are rejected.
        if (null == id || id < 0) {
            return DubboResult.failResult(ResultErrorEnum.PARAMS_ERROR.getMessage());
        }
        try {
            // Existence is checked first, so a missing record gives RESULT_NULL while a delete
            // that affects no rows gives RESULT_ERROR.
            OrderStrategyDto resultDto = orderStrategyService.findStrategyById(id);
            if (null == resultDto) {
                return DubboResult.failResult(ResultErrorEnum.RESULT_NULL.getMessage() + "需更删除的记录为空");
            }
            Integer resultIte = orderStrategyService.deleteStrategyById(id, updator);
            // Only a positive count counts as success; a null or zero count from the service is
            // reported as RESULT_ERROR.
            if (null != resultIte && resultIte > 0) {
                return DubboResult.successResult(true);
            } else {
                return DubboResult.failResult(ResultErrorEnum.RESULT_ERROR.getMessage());
            }
        } catch (Exception e) {
            logger.error("通过id删除媒体计划失败 id={}", id, e);
            return DubboResult.failResult(ResultErrorEnum.SERVICE_ERROR.getMessage());
        }
    }

    @Override
    public DubboResult<Boolean> updateStrategyByParam(OrderStrategyDto orderStrategyDto) {
        // Update needs an id and a non-blank strategy name; every other field goes to
        // updateStrategy as given.
        if (null == orderStrategyDto || null == orderStrategyDto.getId() || StringUtils.isBlank(orderStrategyDto.getStrategyName())) {
            return DubboResult.failResult(ResultErrorEnum.PARAMS_ERROR.getMessage());
        }
        try {
            OrderStrategyDto resultDto = orderStrategyService.findStrategyById(orderStrategyDto.getId());
            if (null == resultDto) {
                return DubboResult.failResult(ResultErrorEnum.RESULT_NULL.getMessage() + "需更新数据为空");
            }
            Integer resultBase = orderStrategyService.updateStrategy(orderStrategyDto);
            if (null != resultBase && resultBase > 0) {
                return DubboResult.successResult(true);
            } else {
                return DubboResult.failResult(ResultErrorEnum.RESULT_ERROR.getMessage());
            }
        } catch (Exception e) {
            logger.error("更新策略信息失败 orderStrategyDto={}", JSON.toJSONString(orderStrategyDto), e);
            return DubboResult.failResult(ResultErrorEnum.SERVICE_ERROR.getMessage());
        }
    }

    @Override
    public DubboResult<Integer> insertStrategy(OrderStrategyDto orderStrategyDto) {
        // valuteParams requires a handler name, a strategy name and a creator before anything is
        // written.
        if (!valuteParams(orderStrategyDto)) {
            return DubboResult.failResult(ResultErrorEnum.PARAMS_ERROR.getMessage());
        }
        try {
            // Status defaults to ONLINE by writing into the passed DTO itself, so that object is
            // modified before the insert.
            if (null == orderStrategyDto.getStatus()) {
                orderStrategyDto.setStatus(ChannelStatusEnum.ONLINE.getCode());
            }
            Integer strategyId = orderStrategyService.insertStrategy(orderStrategyDto);
            // Only a positive value from insertStrategy counts as success and is handed back to
            // the caller; null or zero fail with RESULT_ERROR.
            if (null != strategyId && strategyId > 0) {
                return DubboResult.successResult(strategyId);
            } else {
                return DubboResult.failResult(ResultErrorEnum.RESULT_ERROR.getMessage());
            }
        } catch (Exception e) {
            logger.error("新增策略信息失败 orderStrategyDto={}", JSON.toJSONString(orderStrategyDto), e);
            return DubboResult.failResult(ResultErrorEnum.SERVICE_ERROR.getMessage());
        }
    }

    @Override
    public DubboResult<Integer> countByParam(OrderStrategyParams params) {
        if (null == params) {
            // Failure texts in this method are fixed strings rather than ResultErrorEnum messages.
            return DubboResult.failResult("查询条件参数为空");
        }
        try {
            Integer total = orderStrategyService.countStrategyByQuery(params);
            return DubboResult.successResult(total);
        } catch (Exception e) {
            logger.error("条件查询记录数error,params={}", JSON.toJSONString(params), e);
            return DubboResult.failResult("条件查询记录数error");
        }
    }

    @Override
    public Boolean delMerchantStrategy(Long merchantId, Long strategyId) {
        // No validation and no try/catch: null ids go to the service as they are, and service
        // exceptions reach the caller.
        return strategyMerchantService.delMerchantStrategy(merchantId, strategyId);
    }

    @Override
    public StrategyMerchantItemDto queryMerchantStrategyItem(Long merchantId, Long itemId) {
        // Builds the list of online strategies open to one merchant; itemId is only copied into
        // the result and plays no part in the filtering.
        StrategyMerchantItemDto dto = new StrategyMerchantItemDto();
        dto.setMerchantId(merchantId);
        dto.setItemId(itemId);
        List<SimpleIdAndNameDto> strategies = new ArrayList<>();
        // Strategies are grouped in StrategyType declaration order. A strategy is kept when its
        // use type is not PART, or when it is PART and strategyMerchantService.find returns a
        // binding for this merchant. For example, a PART strategy with no row for merchant 7 is
        // left out for that merchant. Each PART strategy costs one extra lookup.
        for (StrategyType type : StrategyType.values()) {
            orderStrategyService.findOnlineStrategyByType(type).stream()
                    .filter(s -> StrategyUseType.PART.getValue() != s.getUseType() || null != strategyMerchantService.find(merchantId, s.getId()))
                    .forEach(s -> strategies.add(new SimpleIdAndNameDto(s.getId(), s.getStrategyName())));
        }
        dto.setStrategies(strategies);
        return dto;
    }


    /**
     * Returns FALSE for a null DTO, a null handler name, or a blank strategy name or creator; a
     * handler name that is empty but not null passes.
     */
    private Boolean valuteParams(OrderStrategyDto orderStrategyDto) {
        if (null == orderStrategyDto) {
            return Boolean.FALSE;
        }
        if (null == orderStrategyDto.getHandlerName()) {
            return Boolean.FALSE;
        }
        if (StringUtils.isBlank(orderStrategyDto.getStrategyName()) || StringUtils.isBlank(orderStrategyDto.getCreator())) {
            return Boolean.FALSE;
        }

        return Boolean.TRUE;
    }

}
