/*
 * Declares user-evaluation operations. insertUserEvaluate and selectUserEvaluateCount return an
 * int, and selectLatestUserEvaluate returns one record for a String order id. findPaing and
 * findEvaluateList take the same UserEvaluatePagingParams; the first returns a page and the second
 * a plain list.
 */
package com.soldatia.center.api.remoteservice.user;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.user.UserEvaluateDto;
import com.soldatia.center.api.params.user.UserEvaluatePagingParams;

import java.util.List;

@AdvancedFeignClient
public interface RemoteUserEvaluateService {

    int insertUserEvaluate(UserEvaluateDto createDto);


    int selectUserEvaluateCount(String orderId);

    UserEvaluateDto selectLatestUserEvaluate(String orderId);

    PagenationDto<UserEvaluateDto> findPaing(UserEvaluatePagingParams pagingParams);

    List<UserEvaluateDto> findEvaluateList(UserEvaluatePagingParams pagingParams);
}
