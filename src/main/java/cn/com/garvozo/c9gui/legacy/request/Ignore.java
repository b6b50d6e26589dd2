/*
 * Marker annotation with no members, allowed only on fields and kept at runtime so reflection can
 * detect it.
 */
package cn.com.garvozo.c9gui.legacy.request;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Ignore {
}
