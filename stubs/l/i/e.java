// Stand-in for the Kotlin standard library's collection helper under the shrunk name the Java files call.
package l.i;

import kotlin.collections.CollectionsKt;

public final class e {
    private e() {
    }

    public static void i() {
        CollectionsKt.throwIndexOverflow();
    }
}
