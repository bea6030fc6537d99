/*
 * Fills the null properties of one object from another by reflection. Each public getter of the
 * source is called, and when the target has a getter of the same name that returns null, the
 * target's matching setter receives the source's value. Values already present in the target are
 * kept. Any exception ends the copy, and properties set before it stay set.
 */
package com.midenix.dongxin.util;

import java.lang.reflect.Method;

public class JavaBeanUtils {

    public static void converJavaBean(Object object, Object obj1) {
        try {
            Class c = object.getClass();
            Class c1 = obj1.getClass();
            Method[] m = c.getMethods();
            Method[] m1 = c1.getMethods();
            int length_m = m.length;
            int length_m1 = m1.length;
            if (length_m == 0 || length_m1 == 0) {
                return;
            }
            // getMethod is filled from index 0 with only the methods whose names start with "get";
            // the unused tail stays null and is skipped by the null check in the next loop.
            Method[] getMethod = new Method[length_m1];
            int getIndex = 0;
            for (int i = 0; i < length_m1; i++) {
                if (m1[i].getName().indexOf("get") == 0) {
                    getMethod[getIndex] = m1[i];
                    getIndex++;
                }
            }
            for (int i = 0; i < length_m1; i++) {
                if (getMethod[i] != null) {
                    Object result = getMethod[i].invoke(obj1);
                    if (result != null) {
                        String m_name = getMethod[i].getName();
                        Class returnType = getMethod[i].getReturnType();
                        Method cm;
                        try {
                            // A getter that object lacks is skipped. A getter with no matching
                            // setter of the same type is skipped as well.
                            cm = c.getMethod(m_name);
                        } catch (NoSuchMethodException e) {
                            continue;
                        }
                        if (cm != null) {
                            // Only a null current value is replaced. If the source's getName()
                            // gives "a" and the target's gives null, setName("a") is called, but a
                            // target value "b" is left alone. A primitive getter returns a boxed,
                            // non-null value, so such a property is never overwritten.
                            Object o = cm.invoke(object);
                            if (o == null) {
                                Method cmm;
                                try {
                                    cmm = c.getMethod("set" + m_name.substring(3), returnType);
                                } catch (NoSuchMethodException e) {
                                    continue;
                                }
                                cmm.invoke(object, result);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            System.out.println(e);
        }
    }

}
