package com.soldatia.center.biz.service.impl.item;

import java.util.List;

import cn.com.duiba.wolf.utils.BeanUtils;
import com.soldatia.center.api.dto.item.ItemEvaluateDto;
import com.soldatia.center.biz.service.item.ItemEvaluateService;
import com.soldatia.center.common.dao.QihoItemEvaluateDAO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The evaluations shown on items' pages. Only the list is written; the other methods have no
 * caller in the build yet and throw UnsupportedOperationException until they are written.
 */
@Service
public class ItemEvaluateServiceImpl implements ItemEvaluateService {

    @Autowired
    private QihoItemEvaluateDAO qihoItemEvaluateDAO;

    /** The item's evaluations that are not deleted, in their sort order. */
    @Override
    public List<ItemEvaluateDto> queryItmeEvalList(Long itemId) {
        return BeanUtils.copyList(qihoItemEvaluateDAO.findByItemId(itemId), ItemEvaluateDto.class);
    }

    private static <T> T notWritten() {
        throw new UnsupportedOperationException("not written yet: no caller in the build");
    }

    @Override
    public Integer queryItemEvalCount(Long itemId) {
        return notWritten();
    }

    @Override
    public Integer queryMaxSort(Long itemId) {
        return notWritten();
    }

    @Override
    public Integer addItemEval(ItemEvaluateDto itemEvaluateDto) {
        return notWritten();
    }

    @Override
    public Integer updateItemEval(ItemEvaluateDto itemEvaluateDto) {
        return notWritten();
    }

    @Override
    public Integer deletedItemEval(Long id) {
        return notWritten();
    }

    @Override
    public Integer sortItemEval(Long itemId, List<Long> ids) {
        return notWritten();
    }

    @Override
    public Integer batchInsertItemEval(Long itemId, List<ItemEvaluateDto> itemEvaluateDto) {
        return notWritten();
    }
}
