/*
 * Null-tolerant emptiness checks for common Android and JDK types, where null counts as empty;
 * isEmpty sends an arbitrary object to the matching typed check by its runtime type.
 */
package app.util;

import android.util.SparseArray;

import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Map;

public class EmptyUtils {

    public static <E>boolean isEmptySparseArray(SparseArray<E> array){
        return array == null || array.size() == 0;
    }

    public static boolean isFalse(Boolean value){
        return value == null || value == false;
    }

    public static boolean isEmptySequence(CharSequence str){
        return str == null || str.length() == 0;
    }

    public static boolean isZero(Number num){
        // A boxed Integer 0 is equal only to another Integer, so Long 0L, Double 0.0 or a
        // BigDecimal zero return false here.
        return num == null || num.equals(0);
    }

    public static boolean isEmptyString(String str){
        return str == null || str.length() == 0;
    }

    public static boolean isEmptyCalendar(Calendar calendar) {
       // A calendar set to the epoch instant counts as empty, as does a null one.
       return calendar == null || calendar.getTimeInMillis() == 0;
    }

    public static boolean isEmptyCollection(Collection<?> coll){
        return coll == null ? true : coll.isEmpty();
    }

    public static boolean isEmptyDate(Date date){
        return date == null || date.getTime() == 0;
    }

    public static boolean isEmptyMap(Map map){
        return map == null || map.isEmpty();
    }

    public static boolean isEmptyBytes(byte[] bytes){
        return bytes == null || bytes.length == 0;
    }

    public static boolean isEmptyObjects(Object[] objects){
        return objects == null || objects.length == 0;
    }

    /**
     * Types outside the checked list, such as Map, arrays, Calendar or a non-String CharSequence,
     * fall through to false even when they hold nothing.
     */
    public static boolean isEmpty(Object object){
        if(object == null){
            return true;
        }else{
            if(object instanceof String){
                return isEmptyString((String) object);
            }else if(object instanceof Boolean){
                return isFalse((Boolean) object);
            }else if(object instanceof Date){
                return isEmptyDate((Date) object);
            }else if(object instanceof Number){
                // Every Number subtype lands here, so the Integer-only zero test above applies to
                // all of them.
                return isZero((Number) object);
            }else if(object instanceof Collection){
                return isEmptyCollection((Collection<?>) object);
            }
            return false;
        }
    }
}
