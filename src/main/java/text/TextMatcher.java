package text;

import java.util.Locale;

public final class TextMatcher {
    // True when part appears anywhere in text, ignoring case: "ko_KR" matches "ko".
    public static boolean matches(CharSequence text, CharSequence part) {
        return text.toString().toLowerCase(Locale.ROOT).contains(part.toString().toLowerCase(Locale.ROOT));
    }
}
