/*
 * Marker for fields, kept at runtime so code can detect it through reflection.
 */
package cn.com.garvozo.c9gui.paradise.request;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Ignore {
}
