/*
 * Exposes menu maintenance to remote callers as a REST controller, passing every call straight to
 * the injected MenuService and returning its result unchanged. No state is kept here besides that
 * service reference, so validation, ordering and BizException conditions all come from
 * MenuService.
 */
package com.soldatia.center.biz.remoteservice.impl.menu;

import cn.com.duiba.boot.exception.BizException;

import com.soldatia.center.api.dto.menu.MenuDto;
import com.soldatia.center.api.params.menu.MenuParams;
import com.soldatia.center.api.remoteservice.menu.RemoteMenuBackendService;
import com.soldatia.center.biz.service.menu.MenuService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

/**
 * 后台菜单接口
 */
@RestController
public class RemoteMenuBackendServiceImpl implements RemoteMenuBackendService {

    /**
     * Field-injected by Spring and used by every method, so the class only works as a
     * Spring-managed bean.
     */
    @Autowired
    private MenuService menuService;

    @Override
    public Boolean initMenu() {
        return menuService.initMenu();
    }

    @Override
    public Long saveMenu(MenuDto menuDto) throws BizException{
        return menuService.saveMenu(menuDto);
    }

    @Override
    public Integer updateMenu(MenuDto menuDto)throws BizException {
        return menuService.updateMenu(menuDto);
    }

    @Override
    public Integer deleteById(Long id)throws BizException {
        return menuService.deleteById(id);
    }

    @Override
    public Integer deleteByCode(String code)throws BizException {
        return menuService.deleteByCode(code);
    }

    @Override
    public List<MenuDto> findByParam(MenuParams menuParams)throws BizException {
        return menuService.findByParam(menuParams);
    }
}
