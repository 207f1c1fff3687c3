/*
 * Saves evaluations and reads them per order, or as a filtered, paged list, through one mapper.
 * findPaging combines a count query with findEvaluateList over the same params, so its total
 * covers every match while the list holds one page.
 */
package com.soldatia.center.biz.service.impl.user;

import java.util.List;

import cn.com.duiba.wolf.utils.BeanUtils;
import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.user.UserEvaluateDto;
import com.soldatia.center.api.params.user.UserEvaluatePagingParams;
import com.soldatia.center.biz.service.user.UserEvaluateService;
import com.soldatia.center.common.daoh.qiho.user.BaiqiUserEvaluateMapper;
import com.soldatia.center.common.entityd.qiho.user.BaiqiUserEvaluateEntity;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Evaluations are kept per order; the String key of the count and latest lookups is the order id.
 */
@Service
public class UserEvaluateServiceImpl implements UserEvaluateService {

    @Autowired
    private BaiqiUserEvaluateMapper baiqiUserEvaluateMapper;

    @Override
    public int insert(UserEvaluateDto userEvaluateDto) {
        BaiqiUserEvaluateEntity entity = BeanUtils.copy(userEvaluateDto, BaiqiUserEvaluateEntity.class);
        // The id is cleared so a copied id is never used; the return value is the mapper's insert
        // count.
        entity.setId(null);
        return baiqiUserEvaluateMapper.insert(entity);
    }

    @Override
    public int selectUserEvaluateCount(String userId) {
        return baiqiUserEvaluateMapper.countByOrderId(userId);
    }

    @Override
    public UserEvaluateDto selectLatestUserEvaluate(String userId) {
        return BeanUtils.copy(baiqiUserEvaluateMapper.findLatestByOrderId(userId), UserEvaluateDto.class);
    }

    /**
     * Newest first: the rows from offset, at most max of them, and the count of all that match.
     */
    @Override
    public PagenationDto<UserEvaluateDto> findPaging(UserEvaluatePagingParams params) {
        PagenationDto<UserEvaluateDto> page = new PagenationDto<>();
        page.setTotal(baiqiUserEvaluateMapper.countByParams(params));
        // This reuses the public list method, so both callers get the same ordering and paging
        // from params.
        page.setList(findEvaluateList(params));
        return page;
    }

    @Override
    public List<UserEvaluateDto> findEvaluateList(UserEvaluatePagingParams params) {
        // Ordering, offset and limit come from params inside the mapper's query; nothing is
        // filtered or sorted here.
        return BeanUtils.copyList(baiqiUserEvaluateMapper.findByParams(params), UserEvaluateDto.class);
    }
}
