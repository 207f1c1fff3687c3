package com.soldatia.center.biz.service.order;

import com.soldatia.center.api.dto.AfterSaleOrderDto;
import com.soldatia.center.api.params.AfterSaleQueryParams;

import java.util.List;

/**
 * After-sale orders. An after-sale order moves through the stages of AfterSaleOrderStageEnum,
 * only along the allowed steps; its status and sub-status follow from its stage.
 */
public interface AfterSaleOrderService {

    /** Saves a new after-sale order of an order at stage TO_APPROVE; gives its id. */
    String save(AfterSaleOrderDto afterSaleOrderDto);

    Integer countAfterSaleByQuery(AfterSaleQueryParams params);

    List<AfterSaleOrderDto> findAfterSaleByQuery(AfterSaleQueryParams params);

    /** The after-sale orders of the order that are still open (applied for or under way), newest first. */
    List<AfterSaleOrderDto> findByOrderId(String orderId);

    /** Every after-sale order of the order, newest first. */
    List<AfterSaleOrderDto> findAll(String orderId);

    AfterSaleOrderDto queryAfterSaleById(String afterSaleId);

    List<AfterSaleOrderDto> queryAfterSaleByIds(List<String> afterSaleIds);

    /** The newest after-sale order of each order that has one. */
    List<AfterSaleOrderDto> getLastAfterSaleOrderByOrderIds(List<String> orderIds);

    /** Moves the after-sale order to the stage given, when that step is allowed from its stage. */
    Boolean updateAfterSaleOrder(AfterSaleOrderDto afterSaleOrderDto);

    Boolean updateAfterSaleMetaValue(AfterSaleOrderDto afterSaleOrderDto);

    /** Records the return logistics; the order moves to SUBMIT_LOGISTICS when it was waiting for them. */
    Boolean updateLogistics(AfterSaleOrderDto afterSaleOrderDto);

    /** Opens the after-sale entry of the order again (its after-sale flag back to none). */
    Boolean openAfterSale(String orderId);

    /** Starts after-sale handling of the order, unless it is under way already. */
    Boolean sponsorAfterSale(String orderId);
}
