/*
 * Holds one irregular verb's three forms as final public strings, set once by the constructor and
 * never changed afterwards.
 */
package app.ui;

/** One irregular verb: infinitive, Präteritum, Partizip II. */
public final class WordItem {
    public final String infinitive;
    public final String preterite;
    public final String participle;

    public WordItem(String infinitive, String preterite, String participle) {
        this.infinitive = infinitive;
        this.preterite = preterite;
        this.participle = participle;
    }
}
