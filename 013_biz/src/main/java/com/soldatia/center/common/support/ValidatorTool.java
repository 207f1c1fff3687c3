package com.soldatia.center.common.support;

import java.util.Set;
import java.util.stream.Collectors;

import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;

import com.soldatia.center.api.exception.QihoException;

/**
 * Checks an object against its bean-validation constraints.
 */
public final class ValidatorTool {

    /**
     * One validator, built once when the class loads, is shared by every call.
     */
    private static final Validator VALIDATOR = Validation.buildDefaultValidatorFactory().getValidator();

    private ValidatorTool() {
    }

    /** Throws QihoException with the messages of the broken constraints, if any. */
    public static void valid(Object object) {
        // A null object is refused up front, because Bean Validation's validate does not accept
        // null.
        if (object == null) {
            throw new QihoException("参数不能为空");
        }
        Set<ConstraintViolation<Object>> violations = VALIDATOR.validate(object);
        if (!violations.isEmpty()) {
            // Sorting the messages before joining them with commas gives the same text for the
            // same violations, whatever order the set yields.
            throw new QihoException(violations.stream().map(ConstraintViolation::getMessage).sorted()
                    .collect(Collectors.joining(",")));
        }
    }
}
