package com.soldatia.center.biz.service.order;

import com.soldatia.center.api.dto.OrderStrategyDto;
import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.ordertmp.OrderTmpDetailDto;
import com.soldatia.center.api.enums.ShotOrder.StrategyType;
import com.soldatia.center.api.params.OrderStrategyParams;

import java.util.List;

/**
 * Strategies on orders (risk control).
 */
public interface OrderStrategyService {

    /** The strategy of an id, or null when there is none (or it was deleted). */
    OrderStrategyDto findStrategyById(Long id);

    /** One page (pageNum from 1) of the strategies that match the params, newest first. */
    PagenationDto<OrderStrategyDto> findStrategyByQuery(OrderStrategyParams params, Integer pageNum, Integer pageSize);

    Integer countStrategyByQuery(OrderStrategyParams params);

    /** Saves a new strategy, with its merchants when it holds for some merchants only; gives its id. */
    Integer insertStrategy(OrderStrategyDto orderStrategyDto);

    /** Updates the fields given; the merchants are replaced when a list of them is given. Gives the rows changed. */
    Integer updateStrategy(OrderStrategyDto orderStrategyDto);

    /** Marks a strategy deleted by the updator; gives the rows changed. */
    Integer deleteStrategyById(Long id, String updator);

    /** The strategies of a type that are in force, oldest first. */
    List<OrderStrategyDto> findOnlineStrategyByType(StrategyType strategyType);

    /** True when a strategy of the type in force for the merchant checks the mobile's status. */
    boolean needCheckPhoneStatues(Long merchantId, StrategyType strategyType);

    /**
     * The mobile status that the SMS channel reported for the temporary order: false when it is
     * switched off, empty or blacklisted by the channel.
     */
    boolean checkPhoneStatusForFilterRule(OrderTmpDetailDto orderTmpDetailDto);
}
