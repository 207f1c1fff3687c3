// Stand-in for the client-tuning annotation of an outside library that no registry serves:
// carries one name/value setting for the remote clients it marks.
package cn.com.duiba.boot.netflix.feign.hystrix;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE, ElementType.PACKAGE, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface FeignHystrixProperty {

    String name();

    String value();
}
