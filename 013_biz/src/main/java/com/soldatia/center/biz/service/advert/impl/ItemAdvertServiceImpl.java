/*
 * Manages item advert configurations through BaiqiItemAdvertMapper, keeping at most one
 * configuration per item by checking findByItemId before an insert or an item change. Writes
 * answer with a ResultDto failure instead of throwing. Both update paths share write, which turns
 * zero changed rows into a "not found" failure.
 */
package com.soldatia.center.biz.service.advert.impl;

import cn.com.duiba.wolf.utils.BeanUtils;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.ResultDto;
import com.soldatia.center.api.dto.advert.BaiqiItemAdvertDto;
import com.soldatia.center.api.params.advert.ItemAdvertQueryParams;
import com.soldatia.center.biz.service.advert.ItemAdvertService;
import com.soldatia.center.common.daoh.qiho.advert.BaiqiItemAdvertMapper;
import com.soldatia.center.common.entityd.qiho.advert.BaiqiItemAdvertEntity;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * The item advert configurations: one live configuration per item, removed by a deleted flag.
 */
@Service
public class ItemAdvertServiceImpl implements ItemAdvertService {

    @Resource
    private BaiqiItemAdvertMapper baiqiItemAdvertMapper;

    @Override
    public ResultDto<Long> insertItemAdvert(BaiqiItemAdvertDto itemAdvert) {
        if (itemAdvert == null || itemAdvert.getItemId() == null || itemAdvert.getAdvertId() == null) {
            return ResultDto.failResult("商品id和广告id不能为空");
        }
        // An existing configuration for the item blocks the insert, so a second configuration for
        // item 9 fails.
        if (baiqiItemAdvertMapper.findByItemId(itemAdvert.getItemId()) != null) {
            return ResultDto.failResult("该商品已配置广告");
        }
        BaiqiItemAdvertEntity entity = BeanUtils.copy(itemAdvert, BaiqiItemAdvertEntity.class);
        baiqiItemAdvertMapper.insert(entity);
        // The id answered is read from the entity after the insert.
        return ResultDto.successResult(entity.getId());
    }

    @Override
    public PagenationDto<BaiqiItemAdvertDto> queryPage(ItemAdvertQueryParams params) {
        PagenationDto<BaiqiItemAdvertDto> page = new PagenationDto<>();
        // count() takes no query params, so the total is computed without them; only findPage gets
        // the params, and null params become a default ItemAdvertQueryParams.
        page.setTotal(baiqiItemAdvertMapper.count());
        page.setList(BeanUtils.copyList(baiqiItemAdvertMapper.findPage(params == null ? new ItemAdvertQueryParams() : params),
                BaiqiItemAdvertDto.class));
        return page;
    }

    @Override
    public ResultDto<Boolean> deleteById(Long id) {
        // A null id and an id that deleted no rows give the same failure.
        if (id == null || baiqiItemAdvertMapper.delete(id) == 0) {
            return ResultDto.failResult("广告配置不存在");
        }
        return ResultDto.successResult(true);
    }

    @Override
    public ResultDto<Boolean> updateItemAdvert(BaiqiItemAdvertDto itemAdvert) {
        if (itemAdvert == null || itemAdvert.getId() == null) {
            return ResultDto.failResult("广告配置id不能为空");
        }
        if (itemAdvert.getItemId() != null) {
            BaiqiItemAdvertEntity same = baiqiItemAdvertMapper.findByItemId(itemAdvert.getItemId());
            // Only another configuration holding the item blocks the change: with configuration 5
            // on item 9, updating 5 with item 9 passes, while updating 6 to item 9 fails. A null
            // itemId skips the check.
            if (same != null && !same.getId().equals(itemAdvert.getId())) {
                return ResultDto.failResult("该商品已配置广告");
            }
        }
        return write(BeanUtils.copy(itemAdvert, BaiqiItemAdvertEntity.class));
    }

    @Override
    public ResultDto<Boolean> alterAdvertStatus(BaiqiItemAdvertDto itemAdvert) {
        if (itemAdvert == null || itemAdvert.getId() == null || itemAdvert.getAdvertStatus() == null) {
            return ResultDto.failResult("广告配置id和状态不能为空");
        }
        // Only id, status and operator are set; the other fields stay null on the entity handed to
        // update.
        BaiqiItemAdvertEntity entity = new BaiqiItemAdvertEntity();
        entity.setId(itemAdvert.getId());
        entity.setAdvertStatus(itemAdvert.getAdvertStatus());
        entity.setOpeartor(itemAdvert.getOpeartor());
        return write(entity);
    }

    private ResultDto<Boolean> write(BaiqiItemAdvertEntity entity) {
        if (baiqiItemAdvertMapper.update(entity) == 0) {
            return ResultDto.failResult("广告配置不存在");
        }
        return ResultDto.successResult(true);
    }

    @Override
    public BaiqiItemAdvertDto findById(Long id) {
        return BeanUtils.copy(baiqiItemAdvertMapper.findById(id), BaiqiItemAdvertDto.class);
    }

    @Override
    public BaiqiItemAdvertDto findByItemConfig(Long itemId) {
        return BeanUtils.copy(baiqiItemAdvertMapper.findByItemId(itemId), BaiqiItemAdvertDto.class);
    }
}
