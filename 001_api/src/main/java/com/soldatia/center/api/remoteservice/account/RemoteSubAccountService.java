package com.soldatia.center.api.remoteservice.account;

import cn.com.duiba.boot.exception.BizException;
import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.account.BaiqiAccountDto;

import java.util.List;

/**
 * Sub-account operations keyed by account id, with findByParentId listing the children of one
 * parent. Only save declares BizException. enable, disable and delete return boxed Boolean and
 * take nothing but the id.
 */
@AdvancedFeignClient
public interface RemoteSubAccountService {

    /**
     * <p>Discription:[根据父账号查询子账号信息]</p>
     * @param parentId
     * @return
     */
    List<BaiqiAccountDto> findByParentId(Long parentId);

    /**
     * <p>Discription:[根据id启用子账号]</p>
     * @param id
     * @return
     */
    Boolean enable(Long id);

    /**
     * <p>Discription:[根据id禁用子账号]</p>
     * @param id
     * @return
     */
    Boolean disable(Long id);

    /**
     * <p>Discription:[根据id删除子账号]</p>
     * @param id
     * @return
     */
    Boolean delete(Long id);

    /**
     * <p>Discription:[保存或更新账号]</p>
     * @param baiqiAccountDto
     * @return
     * @throws BizException
     */
    Boolean save(BaiqiAccountDto baiqiAccountDto) throws BizException;

    /**
     * <p>Discription:[通过id获取子账号]</p>
     * @param id
     * @return
     */
    BaiqiAccountDto findById(Long id);


}
