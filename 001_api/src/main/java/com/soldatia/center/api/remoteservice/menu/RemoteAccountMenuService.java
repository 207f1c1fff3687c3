package com.soldatia.center.api.remoteservice.menu;

import cn.com.duiba.boot.exception.BizException;
import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.menu.AccountMenuDto;
import com.soldatia.center.api.params.menu.AccountMenuParams;

import java.util.List;

/**
 * 账号与菜单关系表
 *
 */
@AdvancedFeignClient
public interface RemoteAccountMenuService {

    /**
     * 保存用户菜单关系
     * @param accountId
     * @param type
     * @param operator
     * @param menuIdList
     * @return
     */
    Boolean saveAccountMenuList(Long accountId,
                                Integer type,
                                String operator,
                                List<Long> menuIdList)throws BizException ;

    /**
     * 用户菜单关系保存 只删除不存在的记录(减少删除和新创建)
     * @param accountId
     * @param type
     * @param operator
     * @param menuIdList
     * @return
     * @throws BizException
     */
    Boolean updateAccountMenuList(Long accountId,
                                Integer type,
                                String operator,
                                List<Long> menuIdList)throws BizException ;

    /**
     * 删除菜单项
     * @param accountId
     * @param type
     * @param operator
     * @return
     * @throws BizException
     */
    Integer deleteByAccountId(Long accountId,
                              Integer type,
                              String operator) throws BizException;

    /**
     * 查询筛选列出
     * @param params
     * @return
     * @throws BizException
     */
    List<AccountMenuDto> findByParam(AccountMenuParams params) throws BizException;

    /**
     * 查询筛选列出结果为树
     * @param params
     * @return
     * @throws BizException
     */
    List<AccountMenuDto> findByParamAsTree(AccountMenuParams params) throws BizException;

    /**
     * 判断用户是否有该菜单操作权限
     * @param accountId
     * @param type
     * @param menuId
     * @return
     */
    boolean isOperationByAccountIdAndMenuId(Long accountId,
                                                           Integer type,
                                                           Long menuId);

    /**
     * 用户菜单查询asTree
     * @param accountId 用户id
     * @param type 用户类别
     * @return List
     * @throws BizException
     */
     List<AccountMenuDto> findByAccountId(Long accountId,
                                                 Integer type) throws BizException;
}
