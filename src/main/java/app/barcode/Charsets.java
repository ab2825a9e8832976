/*
 * Resolves the charsets once, when the class loads. SJIS and EUC_JP are looked up without a guard,
 * so loading fails if either is missing. GB2312 is left null when the platform lacks it.
 */
package app.barcode;

import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

public final class Charsets {
    public static final Charset defaultCharset = Charset.defaultCharset();
    public static final boolean defaultIsJapanese;
    public static final Charset gb2312;
    public static final Charset shiftJis;

    static {
        Charset sjis = Charset.forName("SJIS");
        shiftJis = sjis;
        Charset gb = null;
        try {
            gb = Charset.forName("GB2312");
        } catch (UnsupportedCharsetException e) {
            // GB2312 is optional; stays null when unsupported
        }
        gb2312 = gb;
        Charset eucjp = Charset.forName("EUC_JP");
        // True only when the platform default charset is exactly SJIS or EUC_JP.
        defaultIsJapanese = sjis.equals(defaultCharset) || eucjp.equals(defaultCharset);
    }
}
