package androidx.activity;

import android.graphics.Path;

/**
 * Path operations called by shape.RoundRectPathBuilder.
 */
public final class g_2
{
    public static boolean j(final Path path, final Path other, final Path.Op op) {
        return path.op(other, op);
    }
    
    public static boolean k(final Path result, final Path path1, final Path path2, final Path.Op op) {
        return result.op(path1, path2, op);
    }
}
