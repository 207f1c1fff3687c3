/*
 * REST controller that passes reads and saves of an item's WeChat configuration straight through
 * to WechatItemService, unchanged. Neither method adds any logic.
 */
package com.soldatia.center.biz.remoteservice.impl.wechat;

import com.soldatia.center.api.dto.ResultDto;
import com.soldatia.center.api.dto.config.WechatItemConfigDto;
import com.soldatia.center.api.remoteservice.wechat.RemoteWechatItemService;
import com.soldatia.center.biz.service.wechat.WechatItemService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class RemoteWechatItemServiceImpl implements RemoteWechatItemService {
    @Autowired
    private WechatItemService wechatItemService;

    @Override
    public WechatItemConfigDto getWechatItemConfig(Long itemId) {
        return wechatItemService.getWechatItemConfig(itemId);
    }

    @Override
    public ResultDto<Boolean> saveWechatItemConfig(Long itemId, WechatItemConfigDto itemConfig) {
        // The ResultDto from the service, including its Boolean outcome, is returned to the remote
        // caller as is.
        return wechatItemService.saveWechatItemConfig(itemId,itemConfig);
    }
}
