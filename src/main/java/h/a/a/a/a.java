/*
 * Static helpers that read a Context's resources; the view models turn string arrays into lists
 * with n.
 */
package h.a.a.a;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

/**
 * Resource helpers shared by the view models.
 */
public final class a {
    private a() {
    }

    /**
     * True when the string resource stringId equals value.
     */
    public static boolean t(Context context, int stringId, String value) {
        // equals is called on the resource string, so a null value gives false rather than
        // throwing.
        return context.getResources().getString(stringId).equals(value);
    }

    /**
     * The string array resource arrayId as a list; message names the lookup for the null check.
     */
    public static List<String> n(Context context, int arrayId, String message) {
        String[] array = context.getResources().getStringArray(arrayId);
        l.m.b.d.d(array, message);
        // Arrays.asList wraps the array in a fixed-size list, so adding or removing throws.
        return Arrays.asList(array);
    }
}
