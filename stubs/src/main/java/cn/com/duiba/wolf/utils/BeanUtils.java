// Stand-in for the bean-copy helper of an outside library that no registry serves: copies the
// readable properties of one bean into a new instance of another class, by name.
package cn.com.duiba.wolf.utils;

import java.util.ArrayList;
import java.util.List;

public final class BeanUtils {

    private BeanUtils() {
    }

    public static <T> T copy(Object source, Class<T> targetClass) {
        if (source == null) {
            return null;
        }
        T target = org.springframework.beans.BeanUtils.instantiateClass(targetClass);
        org.springframework.beans.BeanUtils.copyProperties(source, target);
        return target;
    }

    public static void copy(Object source, Object target) {
        org.springframework.beans.BeanUtils.copyProperties(source, target);
    }

    public static <T> List<T> copyList(List<?> sources, Class<T> targetClass) {
        if (sources == null) {
            return new ArrayList<>();
        }
        List<T> targets = new ArrayList<>(sources.size());
        for (Object source : sources) {
            targets.add(copy(source, targetClass));
        }
        return targets;
    }
}
