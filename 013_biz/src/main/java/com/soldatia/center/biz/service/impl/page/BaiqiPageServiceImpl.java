/*
 * Stores pages through one mapper. Saving adds or replaces a page by id; lookups return a page,
 * its url or its md5 by id; listing counts and fetches pages by keyword and type. find4Paging and
 * findAll share the mapper's find query, with findAll passing no keyword or paging.
 */
package com.soldatia.center.biz.service.impl.page;

import java.util.ArrayList;
import java.util.List;

import cn.com.duiba.wolf.utils.BeanUtils;
import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.page.BaiqiPageDto;
import com.soldatia.center.api.exception.QihoException;
import com.soldatia.center.biz.service.page.BaiqiPageService;
import com.soldatia.center.common.daoh.qiho.page.BaiqiPageMapper;
import com.soldatia.center.common.entityd.qiho.page.BaiqiPageEntity;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BaiqiPageServiceImpl implements BaiqiPageService {

    @Autowired
    private BaiqiPageMapper baiqiPageMapper;

    /**
     * A page without id is added, one with id replaces the stored page of that id.
     */
    @Override
    public Long savePage(BaiqiPageDto baiqiPageDto) {
        BaiqiPageEntity entity = BeanUtils.copy(baiqiPageDto, BaiqiPageEntity.class);
        if (entity.getId() == null) {
            baiqiPageMapper.insert(entity);
        } else if (baiqiPageMapper.update(entity) == 0) {
            throw new QihoException("页面不存在");
        }
        // For an add, this is the id the insert left on the entity.
        return entity.getId();
    }

    /**
     * Newest first. pageNo counts from 1; without pageNo and pageSize the whole list comes back.
     */
    @Override
    public PagenationDto<BaiqiPageDto> find4Paging(String keyword, Integer pageNo, Integer pageSize, Integer pageType) {
        Integer offset = null;
        if (pageNo != null && pageSize != null) {
            // Example: pageNo 3 with pageSize 20 gives offset 40, while pageNo 0 or below is
            // treated as 1 and gives offset 0. With only one of the two given, the offset stays
            // null.
            offset = (Math.max(pageNo, 1) - 1) * pageSize;
        }
        PagenationDto<BaiqiPageDto> page = new PagenationDto<>();
        page.setTotal(baiqiPageMapper.count(keyword, pageType));
        // The limit is passed only with an offset, so a null offset fetches every match. The total
        // counts all matches, whatever the page.
        page.setList(BeanUtils.copyList(baiqiPageMapper.find(keyword, pageType, offset, offset == null ? null : pageSize), BaiqiPageDto.class));
        return page;
    }

    @Override
    public String findPageUrl(Long pid) {
        BaiqiPageEntity entity = baiqiPageMapper.findById(pid);
        return entity == null ? null : entity.getUrl();
    }

    @Override
    public String findPageMd5(Long pid) {
        BaiqiPageEntity entity = baiqiPageMapper.findById(pid);
        return entity == null ? null : entity.getMd5();
    }

    @Override
    public BaiqiPageDto findById(Long pid) {
        return BeanUtils.copy(baiqiPageMapper.findById(pid), BaiqiPageDto.class);
    }

    @Override
    public List<BaiqiPageDto> findByIds(List<Long> pids) {
        // Null or empty ids skip the query and return a new, mutable list.
        if (pids == null || pids.isEmpty()) {
            return new ArrayList<>();
        }
        return BeanUtils.copyList(baiqiPageMapper.findByIds(pids), BaiqiPageDto.class);
    }

    @Override
    public List<BaiqiPageDto> findAll(Integer pageType) {
        return BeanUtils.copyList(baiqiPageMapper.find(null, pageType, null, null), BaiqiPageDto.class);
    }

    @Override
    public Long findMinPid(Integer pageType) {
        return baiqiPageMapper.findMinId(pageType);
    }
}
