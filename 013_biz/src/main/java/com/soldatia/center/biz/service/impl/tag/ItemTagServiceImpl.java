package com.soldatia.center.biz.service.impl.tag;

import java.util.List;

import com.soldatia.center.api.dto.ResultDto;
import com.soldatia.center.api.dto.tag.TagDto;
import com.soldatia.center.biz.service.tag.ItemTagService;
import com.soldatia.center.common.daoh.qiho.tag.QihoItemTagMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The tags put on items. Only what the built callers use is written; the other methods have no
 * caller in the build yet and throw UnsupportedOperationException until they are written.
 */
@Service
public class ItemTagServiceImpl implements ItemTagService {

    @Autowired
    private QihoItemTagMapper qihoItemTagMapper;

    /** Puts the tags of one item on another; true when there was a tag to copy. */
    @Override
    public Boolean copyItemTag(Long fromItemId, Long toItemId) {
        return qihoItemTagMapper.copy(fromItemId, toItemId) > 0;
    }

    /** Takes every tag off the item; true when it had one. */
    @Override
    public Boolean deleteByItemId(Long itemId) {
        return qihoItemTagMapper.deleteByItemId(itemId) > 0;
    }

    private static <T> T notWritten() {
        throw new UnsupportedOperationException("not written yet: no caller in the build");
    }

    @Override
    public List<TagDto> findByItemId(Long itemId) {
        return notWritten();
    }

    @Override
    public ResultDto<Boolean> saveItemTag(Long itemId, List<Long> tags) {
        return notWritten();
    }

    @Override
    public Boolean batchDeleteByItemId(List<Long> itemIds) {
        return notWritten();
    }

    @Override
    public List<TagDto> findByItemIds(List<Long> itemIds) {
        return notWritten();
    }
}
