import java.io.*;
import java.nio.file.*;
import java.util.*;

/**
 * Run by aar.sh: a library published against the old support library (SmartRefreshLayout v2 on Maven Central)
 * is pointed at the androidx classes this app has, as Gradle's Jetifier would do. Rewrites the class names in the
 * constant pool of every .class file under the given folder, in place. Usage: java Jetify.java DIR
 */
public class Jetify {
    /**
     * Order matters: each entry is applied in turn, so the full ViewPager name must come before
     * the wider "android/support/v4/view/" prefix, or ViewPager would land in androidx/core/view.
     */
    static final String[][] MAP = {
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/content/", "androidx/core/content/"},
        {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/annotation/", "androidx/annotation/"},
    };

    public static void main(String[] args) throws IOException {
        try (var files = Files.walk(Paths.get(args[0]))) {
            // Files.walk also yields folders; only files named .class are rewritten.
            for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                Files.write(p, rewrite(Files.readAllBytes(p)));
            }
        }
    }

    static byte[] rewrite(byte[] in) throws IOException {
        DataInputStream r = new DataInputStream(new ByteArrayInputStream(in));
        // The extra 256 bytes leave room for the mapped names, which are mostly longer.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(in.length + 256);
        DataOutputStream w = new DataOutputStream(bytes);
        w.writeInt(r.readInt());       // magic
        w.writeInt(r.readInt());       // minor, major
        int count = r.readUnsignedShort();
        w.writeShort(count);
        // Pool indices start at 1, so count is one more than the number of slots.
        for (int i = 1; i < count; i++) {
            int tag = r.readUnsignedByte();
            w.writeByte(tag);
            switch (tag) {
                // Tag 1 is Utf8. readUTF and writeUTF use the same two-byte length and modified
                // UTF-8 as the class format, so a renamed entry stays well formed.
                case 1: w.writeUTF(map(r.readUTF())); break;
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: copy(r, w, 4); break;
                // Long and double take two pool slots, so the index skips one.
                case 5: case 6: copy(r, w, 8); i++; break;
                case 7: case 8: case 16: case 19: case 20: copy(r, w, 2); break;
                case 15: copy(r, w, 3); break;
                // An unknown tag leaves the rest unparseable. The exception stops the run; files
                // already written stay rewritten.
                default: throw new IOException("constant pool tag " + tag);
            }
        }
        // Everything after the pool is copied unchanged. Only Utf8 entries change, and descriptors
        // such as "Landroid/support/..." are Utf8 too.
        r.transferTo(w);
        w.flush();
        return bytes.toByteArray();
    }

    static String map(String s) {
        // contains also matches inside descriptors and signatures, not only bare class names.
        if (!s.contains("android/support/")) return s;
        for (String[] m : MAP) s = s.replace(m[0], m[1]);
        return s;
    }

    static void copy(DataInputStream r, DataOutputStream w, int n) throws IOException {
        byte[] b = new byte[n];
        r.readFully(b);
        w.write(b);
    }
}
