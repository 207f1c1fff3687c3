// Stand-in for the ad platform's remote-call result wrapper, an outside library that no registry
// serves: the same success flag, value and message as the common wrapper.
package cn.com.tuia.advert.model;

public class DubboResult<T> extends cn.com.duiba.wolf.dubbo.DubboResult<T> {

    private static final long serialVersionUID = 1L;
}
