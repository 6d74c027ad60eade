/*
 * Holds a fixed array of locale resource qualifiers, such as es-rCL and zh-rTW, as a public
 * constant.
 */
package app.di;

public abstract class LanguageCodes {

    public static final String[] LANGUAGES = new String[] {
        "cs",
        "de",
        "en",
        "es",
        "es-rCL",
        "fr",
        "in",
        "ko",
        "tr",
        "zh-rCN",
        "zh-rHK",
        "zh-rTW",
    };
}
