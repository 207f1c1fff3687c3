/*
 * Declares how accounts are granted menu entries within a system, which is identified by an
 * Integer code. It covers saving, replacing and deleting an account's menu ids, listing grants
 * flat, as a tree or per account, and checking access to one resource.
 */
package com.soldatia.center.biz.service.menu;

import cn.com.duiba.boot.exception.BizException;

import com.soldatia.center.api.dto.menu.AccountMenuDto;
import com.soldatia.center.api.params.menu.AccountMenuParams;

import java.util.List;

public interface AccountMenuService {

    /**
     * Takes a remark alongside the account, system and menu ids, as the update and delete methods
     * also do.
     */
    Boolean saveAccountMenuList(Long accountId, Integer systemName, String remark, List<Long> menuIds) throws BizException;

    Boolean updateAccountMenuList(Long accountId, Integer systemName, String remark, List<Long> menuIds) throws BizException;

    /**
     * Returns an Integer count, while save and update return a Boolean.
     */
    Integer deleteByAccountId(Long accountId, Integer systemName, String remark) throws BizException ;

    List<AccountMenuDto> findAll() throws BizException;

    List<AccountMenuDto> findByParamAsTree(AccountMenuParams params) throws BizException;

    /**
     * 查询用户对某个资源是不是有访问权限
     * @param accountId 用户id
     * @param systemName 系统标识
     * @param resourceId 资源id
     * @return true 有权限
     */
    boolean isOperationByAccountIdAndMenuId(Long accountId, Integer systemName, Long resourceId);

    List<AccountMenuDto> findByAccountId(Long accountId, Integer systemName) throws BizException;
}
