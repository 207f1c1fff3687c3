/*
 * Declares reading and saving the WeChat configuration of one item, keyed by item id.
 */
package com.soldatia.center.biz.service.wechat;

import com.soldatia.center.api.dto.ResultDto;
import com.soldatia.center.api.dto.config.WechatItemConfigDto;

/**
 * 商品配置
 *
 */
public interface WechatItemService {

	/**
	 * 查询微信配置信息
	 * 
	 * @param itemId
	 * @return
	 */
	WechatItemConfigDto getWechatItemConfig(Long itemId);


	/**
	 * The item id and the config DTO are passed separately, and the outcome comes back inside a
	 * result DTO.
	 */
	ResultDto<Boolean> saveWechatItemConfig(Long itemId, WechatItemConfigDto itemWechatConfigDto);
}
