/*
 * Runs one item through ItemService create, detail, page and update. It seeds two merchants,
 * stocks only the first SKU and creates the item with a second SKU that has no stock. It then
 * checks the detail's merchant, lowest price, stock, evaluations and the virtualStock extra.
 * Finally it moves the item to the other merchant, disables the second SKU, and checks that the
 * merchant lookup and both merchants' pages follow.
 */
package com.soldatia.center.biz.service;

import static com.soldatia.center.biz.service.ItemFixtures.item;
import static com.soldatia.center.biz.service.ItemFixtures.stock;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import cn.com.duiba.stock.service.api.remoteservice.RemoteStockBackendService;
import com.soldatia.center.api.dto.ItemDetailDto;
import com.soldatia.center.api.dto.ItemDto;
import com.soldatia.center.api.dto.merchant.MerchantDto;
import com.soldatia.center.biz.BizTestBase;
import com.soldatia.center.biz.service.merchant.MerchantService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

class ItemServiceTest extends BizTestBase {

    @Autowired
    private ItemService itemService;
    @Autowired
    private MerchantService merchantService;
    @Autowired
    private RemoteStockBackendService stocks;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Takes the first item of the merchant's first page of 10. This assumes the item under test is
     * listed first for that merchant.
     */
    private static ItemDto merchantsOnlyItem(ItemService itemService, long merchantId) {
        ItemDto query = new ItemDto();
        query.setMerchantId(merchantId);
        return itemService.queryItemPage(query, 1, 10).getList().get(0);
    }

    @Test
    void createsAnItemWithItsMerchantAndShowsPricesOfItsSkusInStock() {
        jdbc.update("INSERT INTO tb_qiho_merchant (id, merchant_name) VALUES (6501, 'shop-a'), (6502, 'shop-b')");
        // Only stock id 6511 gets stock in the stock service. The 900 SKU, 6512, is created with a
        // stock of 0.
        stock(stocks, 6511, 5);
        // The cheaper SKU is sold out, so it sets no price.
        Long itemId = itemService.createItem(item("i", 6501, Map.of("limitNumber", "2"),
                new long[] {6511, 5, 1900}, new long[] {6512, 0, 900}));
        jdbc.update("INSERT INTO tb_qiho_item_evaluate (item_id, content, sort, deleted) VALUES (?, 'good', 1, FALSE)", itemId);

        ItemDetailDto detail = itemService.queryItemDetail(itemId);
        assertEquals("shop-a", detail.getMerchantDto().getMerchantName());
        // The lowest price is 1900, not 900, because the 900 SKU has no stock. The enabled stock
        // is the 5 of the stocked SKU.
        assertEquals(1900, detail.getMinPrice());
        assertEquals(5, detail.getEnableStock());
        assertEquals(2, detail.getSkuList().size());
        assertEquals(1, detail.getItemEvaluateList().size());
        long virtualStock = Long.parseLong(detail.getExtParamValue("virtualStock"));
        // Virtual stock is 5 divided by a rate between 0.30 and 0.50. That gives 5/0.5 = 10 up to
        // 5/0.3 ≈ 16.7, so 10 to 17 is accepted.
        assertTrue(virtualStock >= 10 && virtualStock <= 17, "5 over a rate of 0.30 to 0.50: " + virtualStock);
        assertEquals(itemId, merchantsOnlyItem(itemService, 6501).getId());

        MerchantDto moved = new MerchantDto();
        moved.setId(6502L);
        detail.setMerchantDto(moved);
        // The second SKU is set to zero stock and disabled before the update, and the reread
        // detail keeps skuEnable false.
        detail.getSkuList().get(1).setStock(0L);
        detail.getSkuList().get(1).setSkuEnable(false);
        itemService.updateItem(detail);
        assertEquals("shop-b", merchantService.findByItemId(itemId).getMerchantName());
        assertEquals(itemId, merchantsOnlyItem(itemService, 6502).getId());
        ItemDto formerMerchants = new ItemDto();
        formerMerchants.setMerchantId(6501L);
        // After the move, the former merchant's page answers a null list, not an empty one.
        assertNull(itemService.queryItemPage(formerMerchants, 1, 10).getList());
        assertEquals(false, itemService.queryItemDetail(itemId).getSkuList().get(1).getSkuEnable());
    }
}
