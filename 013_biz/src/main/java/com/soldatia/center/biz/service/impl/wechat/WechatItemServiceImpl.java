package com.soldatia.center.biz.service.impl.wechat;

import com.alibaba.fastjson.JSONObject;
import com.soldatia.center.api.dto.ResultDto;
import com.soldatia.center.api.dto.config.WechatItemConfigDto;
import com.soldatia.center.biz.service.wechat.WechatItemService;
import com.soldatia.center.common.dao.QihoItemExtDAO;
import com.soldatia.center.common.entity.item.QihoItemExtEntity;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * An item's WeChat config, kept in the item's ext params under shareUrl and discountAmt; the
 * other ext params are left as they are.
 */
@Service
public class WechatItemServiceImpl implements WechatItemService {

    private static final String SHARE_URL = "shareUrl";
    private static final String DISCOUNT_AMT = "discountAmt";

    @Autowired
    private QihoItemExtDAO qihoItemExtDAO;

    /** The item's config (its members null where not set), or null for an unknown item. */
    @Override
    public WechatItemConfigDto getWechatItemConfig(Long itemId) {
        QihoItemExtEntity ext = qihoItemExtDAO.queryExtParamByItemId(itemId);
        if (ext == null) {
            return null;
        }
        JSONObject extParam = parse(ext.getExtParam());
        WechatItemConfigDto config = new WechatItemConfigDto();
        config.setShareUrl(extParam.getString(SHARE_URL));
        config.setDiscountAmt(extParam.getInteger(DISCOUNT_AMT));
        return config;
    }

    /** Replaces the item's config; a member left null removes that setting. */
    @Override
    public ResultDto<Boolean> saveWechatItemConfig(Long itemId, WechatItemConfigDto itemWechatConfigDto) {
        QihoItemExtEntity ext = qihoItemExtDAO.queryExtParamByItemId(itemId);
        if (ext == null) {
            return ResultDto.failResult("商品不存在");
        }
        JSONObject extParam = parse(ext.getExtParam());
        put(extParam, SHARE_URL, itemWechatConfigDto.getShareUrl());
        put(extParam, DISCOUNT_AMT, itemWechatConfigDto.getDiscountAmt());
        QihoItemExtEntity update = new QihoItemExtEntity();
        update.setItemId(itemId);
        update.setExtParam(extParam.toJSONString());
        qihoItemExtDAO.updateByItemId(update);
        return ResultDto.successResult(true);
    }

    private static JSONObject parse(String extParam) {
        return StringUtils.isBlank(extParam) ? new JSONObject() : JSONObject.parseObject(extParam);
    }

    /** Ext params are strings; null removes the key. */
    private static void put(JSONObject extParam, String key, Object value) {
        if (value == null) {
            extParam.remove(key);
        } else {
            extParam.put(key, String.valueOf(value));
        }
    }
}
