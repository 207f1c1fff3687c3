// Stand-in for the remote-call result wrapper of an outside library that no registry serves:
// a success flag, the value on success and the message on failure.
package cn.com.duiba.wolf.dubbo;

import java.io.Serializable;

public class DubboResult<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private boolean success;
    private T result;
    private String msg;

    public DubboResult() {
    }

    public static <T> DubboResult<T> successResult(T result) {
        DubboResult<T> r = new DubboResult<>();
        r.success = true;
        r.result = result;
        return r;
    }

    public static <T> DubboResult<T> failResult(String msg) {
        DubboResult<T> r = new DubboResult<>();
        r.msg = msg;
        return r;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
