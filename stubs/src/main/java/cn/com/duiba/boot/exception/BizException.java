// Stand-in for the business exception of an outside library that no registry serves.
// Unchecked, so that a transaction rolls back when it is thrown.
package cn.com.duiba.boot.exception;

public class BizException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public BizException(String message) {
        super(message);
    }
}
