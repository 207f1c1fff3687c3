/*
 * Manages item adverts as a Spring REST controller that implements the remote advert interface,
 * passing each call straight to ItemAdvertService. Writes return the service's ResultDto wrappers:
 * insert carries a Long, while delete, update and status changes carry a Boolean. Lookups by id or
 * by item config return the bare DTO. Unlike most of the other controllers, the service here is
 * injected by type with @Autowired.
 */
package com.soldatia.center.biz.remoteservice.impl.advert;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.ResultDto;
import com.soldatia.center.api.dto.advert.BaiqiItemAdvertDto;
import com.soldatia.center.api.params.advert.ItemAdvertQueryParams;
import com.soldatia.center.api.remoteservice.advert.RemoteItemAdvertService;
import com.soldatia.center.biz.service.advert.ItemAdvertService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class RemoteItemAdvertServiceImpl implements RemoteItemAdvertService {

    @Autowired
    private ItemAdvertService itemAdvertService;


    @Override
    public ResultDto<Long> insertItemAdvert(BaiqiItemAdvertDto itemAdvertDto) {
        return itemAdvertService.insertItemAdvert(itemAdvertDto);
    }

    @Override
    public PagenationDto<BaiqiItemAdvertDto> queryPage(ItemAdvertQueryParams params) {
        return itemAdvertService.queryPage(params);
    }

    @Override
    public ResultDto<Boolean> deleteById(Long id) {
        return itemAdvertService.deleteById(id);
    }

    @Override
    public ResultDto<Boolean> updateItemAdvert(BaiqiItemAdvertDto itemAdvertDto) {
        return itemAdvertService.updateItemAdvert(itemAdvertDto);
    }

    @Override
    public BaiqiItemAdvertDto findById(Long id) {
        return itemAdvertService.findById(id);
    }

    @Override
    public ResultDto<Boolean> alterAdvertStatus(BaiqiItemAdvertDto itemAdvertDto) {
        // The whole DTO is passed on, and which of its fields the status change uses is decided by
        // the service.
        return itemAdvertService.alterAdvertStatus(itemAdvertDto);
    }

    @Override
    public BaiqiItemAdvertDto findByItemConfig(Long itemId) {
        return itemAdvertService.findByItemConfig(itemId);
    }
}
