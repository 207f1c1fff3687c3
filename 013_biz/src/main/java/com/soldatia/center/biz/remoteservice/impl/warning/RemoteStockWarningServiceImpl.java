/*
 * Exposes stock-warning lookups as a REST controller, with each method handing off to one
 * collaborator. Paged warning queries go to the stock warning service. The order-to-SKU lookup
 * chains two DAO reads: the order's item record, then the SKU by that record's SKU ID. The stock
 * lookup calls the remote stock service by stock ID. All collaborators are container-injected, and
 * the class keeps no state of its own.
 */
package com.soldatia.center.biz.remoteservice.impl.warning;

import cn.com.duiba.stock.service.api.remoteservice.RemoteStockService;
import cn.com.duiba.wolf.utils.BeanUtils;

import com.soldatia.center.api.dto.ItemSkuDto;
import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.warning.StockWarningDto;
import com.soldatia.center.api.params.warning.StockWarningParams;
import com.soldatia.center.api.remoteservice.warning.RemoteStockWarningService;
import com.soldatia.center.biz.service.warning.StockWarningService;
import com.soldatia.center.common.dao.QihoItemSkuDAO;
import com.soldatia.center.common.dao.QihoOrderItemInfoDAO;
import com.soldatia.center.common.entity.item.QihoItemSkuEntity;

import java.util.Optional;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RestController;

@RestController
public class RemoteStockWarningServiceImpl implements RemoteStockWarningService {

    @Resource
    StockWarningService stockWarningService;

    @Resource
    private QihoOrderItemInfoDAO qihoOrderItemInfoDAO;

    @Resource
    private QihoItemSkuDAO qihoItemSkuDAO;


    @Resource
    private RemoteStockService remoteStockService;

    @Override
    public PagenationDto<StockWarningDto> queryByParam(StockWarningParams params) {
        return stockWarningService.queryByParam(params);
    }

    @Override
    public ItemSkuDto queryByOrderId(String orderId) {
       // Finds the order's item record, then loads the SKU by that record's SKU ID. Returns null
       // when the order has no item record.
       QihoItemSkuEntity itemSkuEntity = Optional.ofNullable(qihoOrderItemInfoDAO.findByOrderId(orderId))
               .map(orderItem -> qihoItemSkuDAO.findById(orderItem.getSkuId())).orElse(null);
       // Copies the SKU entity's properties onto a new ItemSkuDto for the caller.
       return  BeanUtils.copy(itemSkuEntity,ItemSkuDto.class);
    }

    @Override
    public Long queryByStockId(Long stockId) {
        // Returns only the result payload of the remote stock response, with no further
        // processing.
        return remoteStockService.find(stockId).getResult();
    }
}
