/*
 * Serves merchant lookups from QihoMerchantDAO, copying each entity into a DTO, and keeps an
 * id-to-name cache shared by every caller of this singleton bean. The no-argument name fetch loads
 * every merchant's name and fills the cache. The by-ids fetch answers from the cache first, asks
 * the DAO only for the ids it lacks, and caches what comes back. Cached names expire five minutes
 * after they were last written.
 */
package com.soldatia.center.biz.service.impl.merchant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import cn.com.duiba.boot.exception.BizException;
import cn.com.duiba.wolf.utils.BeanUtils;
import com.soldatia.center.api.dto.OpenInterfaceDto;
import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.merchant.MerchantDto;
import com.soldatia.center.api.dto.merchant.MerchantSimpleDto;
import com.soldatia.center.api.dto.merchant.MerchantSpacialDto;
import com.soldatia.center.api.params.MerchantQueryParams;
import com.soldatia.center.api.params.OpenInterfaceQueryParams;
import com.soldatia.center.biz.service.merchant.MerchantService;
import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;
import com.soldatia.center.common.dao.QihoMerchantDAO;
import com.soldatia.center.common.entity.merchant.QihoMerchantEntity;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Merchants. Only what the built callers use is written; the other methods have no caller in
 * the build yet and throw UnsupportedOperationException until they are written.
 */
@Service
public class MerchantServiceImpl implements MerchantService {

    @Autowired
    private QihoMerchantDAO qihoMerchantDAO;

    /**
     * No size bound is set, so the cache can grow to every merchant id ever looked up. Guava
     * caches handle concurrent access but reject null keys and values, so every id and name put
     * here must be non-null.
     */
    private final Cache<Long, String> merchantNames = CacheBuilder.newBuilder().expireAfterWrite(5, TimeUnit.MINUTES).build();

    /** The merchant of the item's current link, or null. */
    @Override
    public MerchantDto findByItemId(Long itemId) {
        return BeanUtils.copy(qihoMerchantDAO.findByItemId(itemId), MerchantDto.class);
    }

    private static <T> T notWritten() {
        throw new UnsupportedOperationException("not written yet: no caller in the build");
    }

    @Override
    public MerchantDto findById(Long id) {
        return notWritten();
    }

    @Override
    public Boolean saveMerchant(MerchantDto dto) throws BizException {
        return notWritten();
    }

    @Override
    public PagenationDto<MerchantDto> queryPage(MerchantQueryParams params) {
        return notWritten();
    }

    @Override
    public List<MerchantDto> findByName(String merchantName) {
        return notWritten();
    }

    @Override
    public Map<Long, MerchantDto> findByIdList(List<Long> merchantIds) {
        // Keyed by each returned entity's own id, so ids with no merchant are absent and repeated
        // ids collapse to one entry; for [3, 3, 9] with only 3 known, the result holds just 3.
        Map<Long, MerchantDto> map = new HashMap<>();
        for (QihoMerchantEntity entity : qihoMerchantDAO.findByIds(merchantIds)) {
            map.put(entity.getId(), BeanUtils.copy(entity, MerchantDto.class));
        }
        return map;
    }

    @Override
    public List<MerchantSimpleDto> findAllIdAndNames() {
        return notWritten();
    }

    @Override
    public List<MerchantSimpleDto> findIdAndNamesByIds(List<Long> ids) {
        return notWritten();
    }

    @Override
    public List<MerchantSpacialDto> findAll() {
        return notWritten();
    }

    /** All merchants' names, put in the cache that fetchNamesWithCache(ids) reads. */
    @Override
    public Map<Long, String> fetchNamesWithCache() {
        Map<Long, String> names = new HashMap<>();
        for (MerchantSimpleDto merchant : qihoMerchantDAO.findAllIdAndNames()) {
            names.put(merchant.getId(), merchant.getMerchantName());
        }
        // putAll restarts the five-minute expiry of each name it writes but removes nothing, so a
        // merchant the DAO stops returning keeps its cached name until that entry expires.
        merchantNames.putAll(names);
        return names;
    }

    /** Names are kept for a few minutes, so a renamed merchant may show its old name that long. */
    @Override
    public Map<Long, String> fetchNamesWithCache(Set<Long> merchantIds) {
        // getAllPresent returns only the ids cached right now; the result is copied into a HashMap
        // so DAO results can be added. merchantIds must not be null.
        Map<Long, String> names = new HashMap<>(merchantNames.getAllPresent(merchantIds));
        Set<Long> missing = new HashSet<>(merchantIds);
        missing.removeAll(names.keySet());
        // A null id is dropped so it never reaches findByIds; the cache holds no null key either,
        // so null never appears as a key in the result.
        missing.remove(null);
        if (!missing.isEmpty()) {
            // Example: for {1, 2, 5} with 1 cached and only 2 found by the DAO, the result holds 1
            // and 2. Id 5 is neither returned nor cached, so the next call asks the DAO for it
            // again.
            for (QihoMerchantEntity merchant : qihoMerchantDAO.findByIds(new ArrayList<>(missing))) {
                names.put(merchant.getId(), merchant.getMerchantName());
                merchantNames.put(merchant.getId(), merchant.getMerchantName());
            }
        }
        return names;
    }

    @Override
    public PagenationDto<OpenInterfaceDto> openInterfacePageQuery(OpenInterfaceQueryParams params) {
        return notWritten();
    }

    @Override
    public Boolean saveOpenInterface(OpenInterfaceDto dto) {
        return notWritten();
    }

    @Override
    public OpenInterfaceDto findByMerchantId(Long merchantId) {
        return notWritten();
    }

    @Override
    public OpenInterfaceDto findByAppKey(String appKey) {
        return notWritten();
    }

    @Override
    public List<MerchantSimpleDto> findNoOpenInterface(String merchantName) {
        return notWritten();
    }

    @Override
    public Boolean updateOpenInterface(OpenInterfaceDto dto) {
        return notWritten();
    }

    @Override
    public Integer findHasAppKeyCount() {
        return notWritten();
    }

    @Override
    public OpenInterfaceDto checkedAppKey(String appKey, String appSecret) {
        return notWritten();
    }

    @Override
    public boolean updateVersionSign(String versionSign, Long merchantId) {
        return notWritten();
    }
}
