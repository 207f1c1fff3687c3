// Stand-in for the remote interface of the shield (risk control) service's blacklists, another
// company's service that no registry serves: the members the program calls. Implemented in memory
// by standin.shield.InMemoryShieldBlackListService.
package com.baiqi.shield.center.api.remoteservice.blacklist;

import com.baiqi.shield.center.api.dto.BlackListCheckDto;
import com.baiqi.shield.center.api.param.BlackListCheckParam;

public interface RemoteShieldBlackListService {

    /** Checks the mobile of an order against the blacklists of everyone, its merchant and its item. */
    BlackListCheckDto checkBlackList(BlackListCheckParam param);
}
