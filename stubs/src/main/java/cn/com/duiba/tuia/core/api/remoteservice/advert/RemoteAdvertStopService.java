// Stand-in for the advert-stopping service of the ad platform, another company's service that no
// registry serves; standin.tuia.InMemoryTuiaAdvertService implements it.
package cn.com.duiba.tuia.core.api.remoteservice.advert;

import java.util.List;

import cn.com.duiba.wolf.dubbo.DubboResult;

public interface RemoteAdvertStopService {

    /** Stops the adverts; true when every one of them was running until now. */
    DubboResult<Boolean> batchStopAdvertByList(List<Long> advertIds);
}
