/*
 * Declares upkeep and lookup of the media white list. Entries are saved or updated through one
 * method returning a Long, deleted by id, and paged through MediaWhiteListQueryParam. Membership
 * checks answer plain booleans, either for a media id or for an app id.
 */
package com.soldatia.center.biz.service;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.campaign.MediaWhiteListDto;
import com.soldatia.center.api.params.MediaWhiteListQueryParam;
import com.soldatia.center.common.entity.campaign.QihoMediaWhiteListEntity;

public interface MediaWhiteListService {
    /**
     * 新增或修改媒介白名单
     *
     * @param mediaWhiteListDto
     * @return
     */
    Long saveOrUpdateWhiteList(MediaWhiteListDto mediaWhiteListDto);

    /**
     * 删除白名单渠道
     *
     * @param id
     * @return
     */
    Integer deleteWhiteListById(Long id);

    /**
     * 白名单查询
     *
     * @param mediaWhiteListQueryParam
     * @return
     */
    PagenationDto<MediaWhiteListDto> queryWhiteListPage(MediaWhiteListQueryParam mediaWhiteListQueryParam);

    /**
     * 白名单查询
     *
     * @param queryParam
     * @return
     */
    QihoMediaWhiteListEntity queryWhiteListByParam(MediaWhiteListQueryParam queryParam);

    /**
     * Checks membership by a String media id.
     */
    boolean isInWhiteList(String mediaId);

    /**
     * Checks membership by a Long app id, separately from the media-id check above.
     */
    boolean appInWhiteList(Long appId);

    /**
     * Returns the raw entity rather than a DTO, like queryWhiteListByParam.
     */
    QihoMediaWhiteListEntity selectWhiteById(Long id);
}
