/*
 * Returns the actual type argument at a given index from a class's generic superclass, for a
 * subclass that names concrete types in its extends clause.
 */
package cn.com.garvozo.c9gui.utility;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ReflectUtility {
    @SuppressWarnings("unchecked")
    public static <T, C> Class<T> getTypeParameterClass(Class<C> baseclass, int index){
        if (index < 0) {
            throw new IllegalArgumentException("Type parameter should not be less than 0.");
        }

        ParameterizedType type;
        try {
            // A raw or non-generic superclass comes back as a plain Class, so the cast fails and
            // the catch below reports it; getGenericSuperclass also returns null for Object and
            // interfaces.
            type = (ParameterizedType) baseclass.getGenericSuperclass();
            if (type == null) {
                throw new IllegalArgumentException("Class: " + baseclass.getName() + " could not get type parameter.");
            }
        }
        catch (ClassCastException e) {
            throw new IllegalArgumentException("Class:" + baseclass.getName() + " has no type parameter.");
        }

        Type[] args = type.getActualTypeArguments();
        if (index < args.length) {
            // An argument that is itself parameterized or a type variable is not a Class, so the
            // unchecked cast fails later, at the caller.
            return (Class<T>) args[index];
        } else {
            throw new IllegalArgumentException("Class: " + baseclass.getName() + " has only " + args.length + " type parameters, but index is " + index);
        }
    }
}
