// Stand-in for Kotlin's compiler intrinsics under the shrunk name the Java files call: hands on to kotlin.jvm.internal.Intrinsics.
package l.m.b;

import kotlin.jvm.internal.Intrinsics;

public final class d {
    private d() {
    }

    public static void e(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void c(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void k(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static int g(int first, int second) {
        return Intrinsics.compare(first, second);
    }
}
