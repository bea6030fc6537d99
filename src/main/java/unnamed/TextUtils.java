/*
 * Tests whether a character sequence is null or has no characters.
 */
package unnamed;

public final class TextUtils {

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }
}
