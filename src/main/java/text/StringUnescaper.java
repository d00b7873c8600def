package text;

/**
 * Undoes the escapes of a JSON/JavaScript string literal (what WebView.evaluateJavascript hands back).
 */
public class StringUnescaper {

    public static String unescape(String text) {
        if (text == null || text.indexOf('\\') < 0) return text;
        final StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            final char c = text.charAt(i);
            if (c != '\\' || i + 1 >= text.length()) {
                sb.append(c);
                continue;
            }
            final char next = text.charAt(++i);
            switch (next) {
                case 'n': sb.append('\n'); break;
                case 't': sb.append('\t'); break;
                case 'r': sb.append('\r'); break;
                case 'b': sb.append('\b'); break;
                case 'f': sb.append('\f'); break;
                case '0': sb.append('\0'); break;
                case 'u':
                    if (i + 4 < text.length()) {
                        try {
                            sb.append((char) Integer.parseInt(text.substring(i + 1, i + 5), 16));
                            i += 4;
                            break;
                        } catch (NumberFormatException e) {
                            // not an escape: keep it as written
                        }
                    }
                    sb.append('\\').append(next);
                    break;
                default:
                    // \" \' \\ \/ and anything else: the character itself
                    sb.append(next);
                    break;
            }
        }
        return sb.toString();
    }
}
