package com.soldatia.center.api.remoteservice.page;

import cn.com.duiba.boot.exception.BizException;
import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.ResultDto;
import com.soldatia.center.api.dto.page.BaiqiPageDto;
import com.soldatia.center.api.dto.page.PageComponentDetailDto;
import com.soldatia.center.api.dto.page.PageComponentDto;
import com.soldatia.center.api.dto.page.PageComponentListDto;
import com.soldatia.center.api.dto.page.PageFormStrategyDto;
import com.soldatia.center.api.params.page.PageComponentParam;

import java.util.List;

/**
 * Remote client interface. queryList and revertCode declare BizException as a checked exception,
 * so callers must catch it or rethrow it. savePageComponent sends the page and its components in a
 * single call.
 */
@AdvancedFeignClient
public interface RemotePageComponentService {

    /**
     * 保存页面及组件属性 id 如果不为空 则表示修改 否则新增
     * @param pageDto
     * @param components
     * @return
     */
    ResultDto<Long> savePageComponent(BaiqiPageDto pageDto, List<PageComponentDto> components);
    /**
     * 根据id查询
     * @param id
     * @return
     */
    PageComponentDetailDto findPageComponentById(Long id);

    /**
     * 查询白泣页面及其表单
     * @param id
     * @return
     * */
    List<PageFormStrategyDto> findPageFormById(Long id);
    /**
     * 分页查询页面
     * @param param
     * @return
     * @throws BizException
     */
    PagenationDto<PageComponentListDto> queryList(PageComponentParam param) throws BizException;
    /**
     * 回复组件
     * @param id
     * @return
     * @throws BizException
     */
    Boolean revertCode(Long id) throws BizException;

}
