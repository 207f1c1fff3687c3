/*
 * Serves the goods statistics pages. Each query asks the statistics mapper for one page of rows,
 * then makes a second call with the same parameters for the total count, and packs both into a
 * page object. The per-day query copies its rows into DTOs. The per-item query takes the mapper's
 * sums as DTOs and works out the cost per order itself.
 */
package com.soldatia.center.biz.service.impl.data;

import java.util.List;

import cn.com.duiba.wolf.utils.BeanUtils;
import com.soldatia.center.api.dto.GoodsDataDto;
import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.advert.ItemCostDto;
import com.soldatia.center.api.params.data.GoodsQueryParam;
import com.soldatia.center.api.params.data.ItemDataQueryParam;
import com.soldatia.center.biz.service.data.GoodsDataService;
import com.soldatia.center.common.daoh.qihostatistics.data.BaiqiGoodsDataMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class GoodsDataServiceImpl implements GoodsDataService {

    @Autowired
    private BaiqiGoodsDataMapper goodsDataMapper;

    /**
     * The item's days, newest first.
     */
    @Override
    public PagenationDto<GoodsDataDto> getGoodsData(GoodsQueryParam param) {
        PagenationDto<GoodsDataDto> page = new PagenationDto<>();
        page.setList(BeanUtils.copyList(goodsDataMapper.findByItem(param), GoodsDataDto.class));
        page.setTotal(goodsDataMapper.countByItem(param));
        return page;
    }

    /**
     * Each item's sums over the days, the costliest first; the cost of an order is the consume
     * over the orders, rounded to the fen.
     */
    @Override
    public PagenationDto<ItemCostDto> queryPage(ItemDataQueryParam param) {
        List<ItemCostDto> list = goodsDataMapper.sumByItem(param);
        for (ItemCostDto cost : list) {
            // Rows with no orders keep whatever order cost the mapper returned, so no division by
            // zero happens. For example, a consume of 1000 over 3 orders gives round(333.33) =
            // 333.
            if (cost.getOrderCount() != null && cost.getOrderCount() > 0) {
                cost.setOrderCost(Math.round((double) cost.getAdConsume() / cost.getOrderCount()));
            }
        }
        PagenationDto<ItemCostDto> page = new PagenationDto<>();
        page.setList(list);
        page.setTotal(goodsDataMapper.countItems(param));
        return page;
    }
}
