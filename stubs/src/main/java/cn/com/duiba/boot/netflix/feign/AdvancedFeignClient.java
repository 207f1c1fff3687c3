// Stand-in for the remote-client annotation of an outside library that no registry serves:
// marks an interface (or a package of them) as a remote service of the named application.
package cn.com.duiba.boot.netflix.feign;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE, ElementType.PACKAGE})
@Retention(RetentionPolicy.RUNTIME)
public @interface AdvancedFeignClient {

    /** Name of the application that serves the interface. */
    String value() default "";
}
