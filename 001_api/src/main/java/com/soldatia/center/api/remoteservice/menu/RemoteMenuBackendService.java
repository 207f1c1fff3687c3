package com.soldatia.center.api.remoteservice.menu;

import cn.com.duiba.boot.exception.BizException;
import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.menu.MenuDto;
import com.soldatia.center.api.params.menu.MenuParams;

import java.util.List;

/**
 * 系统菜单项backend
 *
 */
@AdvancedFeignClient
public interface RemoteMenuBackendService {

    /**
     * 初始化菜单项
     * @return
     */
    Boolean initMenu();

    /**
     * 新增菜单项
     * @param menuDto
     * @return
     */
    Long saveMenu(MenuDto menuDto)throws BizException;

    /**
     * 更新菜单项
     * @param menuDto
     * @return
     */
    Integer updateMenu(MenuDto menuDto) throws BizException;

    /**
     * 根据id进行逻辑删除
     *
     * @param id
     * @return
     * @throws BizException
     */
    Integer deleteById(Long id) throws BizException;

    /**
     * 根据code删除节点
     *
     * @param code
     * @return
     * @throws BizException
     */
    Integer deleteByCode(String code) throws BizException;


    /**
     * 根据条件回去菜单项
     * @param params
     * @return
     * @throws BizException
     */
    List<MenuDto> findByParam(MenuParams params) throws BizException;

}
