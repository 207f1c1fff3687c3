/*
 * Exposes user evaluation writes and reads over REST, delegating every call to
 * UserEvaluateService. Insert and count return the service's int result, and the same paging
 * params type drives both the paged query and the unpaged list.
 */
package com.soldatia.center.biz.remoteservice.impl.user;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.user.UserEvaluateDto;
import com.soldatia.center.api.params.user.UserEvaluatePagingParams;
import com.soldatia.center.api.remoteservice.user.RemoteUserEvaluateService;
import com.soldatia.center.biz.service.user.UserEvaluateService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RestController;

@RestController
public class RemoteUserEvaluateServiceImpl implements RemoteUserEvaluateService {

    @Resource
    private UserEvaluateService userEvaluateService;

    @Override
    public int insertUserEvaluate(UserEvaluateDto record){
        // The interface method insertUserEvaluate maps to the service's plain insert, whose int
        // result goes back to the caller.
        return userEvaluateService.insert(record);
    }

    @Override
    public int selectUserEvaluateCount(String orderId){
        return userEvaluateService.selectUserEvaluateCount(orderId);
    }

    @Override
    public UserEvaluateDto selectLatestUserEvaluate(String orderId){
        // Returns the latest evaluation for the order as the service picks it.
        return userEvaluateService.selectLatestUserEvaluate(orderId);
    }

    @Override
    public PagenationDto<UserEvaluateDto> findPaing(UserEvaluatePagingParams pagingParams){
        // findPaing on the interface forwards to the service's findPaging.
        return userEvaluateService.findPaging(pagingParams);
    }

    @Override
    public List<UserEvaluateDto> findEvaluateList(UserEvaluatePagingParams params){
        return userEvaluateService.findEvaluateList(params);
    }

}
