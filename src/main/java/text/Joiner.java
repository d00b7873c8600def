package text;

import java.util.Collection;
import java.util.Iterator;

/**
 * Small text helpers of the downloader: joining the collected purchases and turning service names into display text.
 */
public class Joiner {

    public static String join(Collection<?> parts, String separator) {
        StringBuilder sb = new StringBuilder();
        Iterator<?> it = parts.iterator();
        while (it.hasNext()) {
            sb.append(it.next());
            if (it.hasNext()) {
                sb.append(separator);
            }
        }
        return sb.toString();
    }

    /**
     * @return the text with its first letter in upper case ("tesco" -> "Tesco")
     */
    public static String format(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        return text.substring(0, 1).toUpperCase() + text.substring(1);
    }

    /**
     * @return every word of the name with its first letter in upper case ("marks and spencer" -> "Marks And Spencer")
     */
    public static String toDisplayName(String name) {
        if (name == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(name.length());
        boolean startOfWord = true;
        for (char c : name.toCharArray()) {
            if (Character.isWhitespace(c) || c == '_' || c == '-') {
                sb.append(c == '_' ? ' ' : c);
                startOfWord = true;
            } else {
                sb.append(startOfWord ? Character.toUpperCase(c) : c);
                startOfWord = false;
            }
        }
        return sb.toString();
    }
}
