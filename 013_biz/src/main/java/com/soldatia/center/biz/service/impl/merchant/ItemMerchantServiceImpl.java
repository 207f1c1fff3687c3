/*
 * Keeps the links between items and merchants through QihoItemMerchantDAO. insert checks the
 * item's current link before writing. Every delete path, single or batch, ends in the same
 * deleteByItemIds call, with the acting account id passed through.
 */
package com.soldatia.center.biz.service.impl.merchant;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import cn.com.duiba.boot.exception.BizException;
import cn.com.duiba.wolf.utils.BeanUtils;
import com.soldatia.center.api.dto.merchant.ItemMerchantDto;
import com.soldatia.center.biz.service.merchant.ItemMerchantService;
import com.soldatia.center.common.dao.QihoItemMerchantDAO;
import com.soldatia.center.common.entity.merchant.QihoItemMerchantEntity;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Links of items to merchants. A delete marks the links deleted and records the account that did
 * it; every delete returns the number of links it removed.
 */
@Service
public class ItemMerchantServiceImpl implements ItemMerchantService {

    @Autowired
    private QihoItemMerchantDAO qihoItemMerchantDAO;

    @Override
    public Integer deleteByItemId(Long itemId, Long accountId) {
        // List.of rejects a null element, so a null itemId throws NullPointerException before the
        // DAO is called.
        return qihoItemMerchantDAO.deleteByItemIds(List.of(itemId), accountId);
    }

    /**
     * Links the item to the merchant; an item already linked to that merchant is refused.
     */
    @Override
    public Integer insert(ItemMerchantDto itemMerchantDto) throws BizException {
        if (itemMerchantDto == null || itemMerchantDto.getItemId() == null || itemMerchantDto.getMerchantId() == null) {
            throw new BizException("商品id和商家id不能为空");
        }
        // findByItemId returns one link, so only that link is compared. An item linked to merchant
        // 5 and inserted again for merchant 7 passes the check and gets a further row.
        QihoItemMerchantEntity current = qihoItemMerchantDAO.findByItemId(itemMerchantDto.getItemId());
        if (current != null && current.getMerchantId().equals(itemMerchantDto.getMerchantId())) {
            throw new BizException("商品已关联该商家");
        }
        return qihoItemMerchantDAO.insert(BeanUtils.copy(itemMerchantDto, QihoItemMerchantEntity.class));
    }

    @Override
    public Integer deleteBatchByItemId(List<Long> itemIds, Long accountId) throws BizException {
        return deleteAll(itemIds, accountId);
    }

    @Override
    public Integer deleteBatch(Set<Long> itemIds, Long accountId) throws BizException {
        return deleteAll(itemIds, accountId);
    }

    /**
     * Shared by the List and Set variants, so both reject null or empty input the same way. A List
     * with repeated ids is passed on with its repeats.
     */
    private Integer deleteAll(Collection<Long> itemIds, Long accountId) {
        if (itemIds == null || itemIds.isEmpty()) {
            throw new BizException("商品id不能为空");
        }
        return qihoItemMerchantDAO.deleteByItemIds(itemIds, accountId);
    }
}
