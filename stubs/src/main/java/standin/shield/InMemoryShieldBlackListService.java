// Stand-in for the shield (risk control) service's blacklists, another company's service that no
// registry serves: keeps the blacklisted mobiles in memory, each for everyone, for a merchant or for
// an item, given by POST /shield/standin/blacklist {mobile, merchantId, itemId}. Registered by META-INF/spring/org.springframework.boot.autoconfigure.AutoConfiguration.imports.
package standin.shield;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.baiqi.shield.center.api.dto.BlackListCheckDto;
import com.baiqi.shield.center.api.param.BlackListCheckParam;
import com.baiqi.shield.center.api.remoteservice.blacklist.RemoteShieldBlackListService;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class InMemoryShieldBlackListService implements RemoteShieldBlackListService {

    private final List<BlackListCheckParam> entries = new CopyOnWriteArrayList<>();

    /** Blacklists the entry's mobile; a null merchant or item id means every merchant or item. */
    @PostMapping("/shield/standin/blacklist")
    public void addBlackList(@RequestBody BlackListCheckParam entry) {
        entries.add(entry);
    }

    @Override
    public BlackListCheckDto checkBlackList(BlackListCheckParam param) {
        boolean hit = entries.stream().anyMatch(e -> e.getMobile().equals(param.getMobile())
                && (e.getMerchantId() == null || e.getMerchantId().equals(param.getMerchantId()))
                && (e.getItemId() == null || e.getItemId().equals(param.getItemId())));
        BlackListCheckDto dto = new BlackListCheckDto();
        dto.setCheckResult(!hit);
        return dto;
    }
}
