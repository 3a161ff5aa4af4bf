/*
 * Copies the system display's xdpi into the display metrics of the system Resources and of the
 * Resources obtained from h.a(). On its first run it uses reflection to walk the system Resources
 * class and its superclasses. It records each field whose value is a non-null DisplayMetrics, sets
 * xdpi on it, and keeps the fields in a static list on j_2. Later runs reuse that list and do not
 * scan again.
 */
package app.util4;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.lang.reflect.Field;
import java.util.ArrayList;

public final class DensityReset
    implements Runnable
{
    @Override public final void run() {
        Resources activityRes = Resources.getSystem();
        float targetDensity = Resources.getSystem().getDisplayMetrics().xdpi;
        activityRes.getDisplayMetrics().xdpi = targetDensity;
        Resources appResources = com.didichuxing.doraemonkit.util.h.a().getResources();
        appResources.getDisplayMetrics().xdpi = targetDensity;
        ArrayList<Field> resDefineIndices = (ArrayList) com.google.gson.internal.j_2.displayMetricsFields;
        // A null list means no scan has been done yet.
        if (resDefineIndices == null) {
            // The list is created before the scan, so later runs take the cached branch even when
            // no field was found.
            com.google.gson.internal.j_2.displayMetricsFields = new ArrayList<>();
            Class<?> sysResClass = activityRes.getClass();
            // The walk moves up the class hierarchy and stops at the first class with no declared
            // fields, or when no superclass is left.
            for(Field[] fields = sysResClass.getDeclaredFields(); fields != null && fields.length > 0; fields = sysResClass.getDeclaredFields()) {
                for (Field field : fields) {
                    // This matches fields declared as DisplayMetrics or as any supertype. A value
                    // that is not a DisplayMetrics fails the cast inside the try and is skipped.
                    if (field.getType().isAssignableFrom(DisplayMetrics.class)) {
                        // Needed to read private framework fields through reflection.
                        field.setAccessible(true);
                        DisplayMetrics displayMetrics = null;
                        try {
                            displayMetrics = (DisplayMetrics)field.get(activityRes);
                        } catch (Exception e) { }
                        if (displayMetrics != null) {
                            com.google.gson.internal.j_2.displayMetricsFields.add(field);
                            displayMetrics.xdpi = targetDensity;
                        }
                    }
                }
                sysResClass = sysResClass.getSuperclass();
                if (sysResClass == null) {
                    break;
                }
            }
        } else {
            // Each cached field is read again because the object it holds may have been replaced
            // since the scan.
            for (Field f : resDefineIndices) {
                DisplayMetrics metrics = null;
                try {
                    metrics = (DisplayMetrics)f.get(activityRes);
                    if (metrics != null) {
                        metrics.xdpi = targetDensity;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
