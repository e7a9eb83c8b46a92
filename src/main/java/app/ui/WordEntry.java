package app.ui;

import java.io.Serializable;

public final class WordEntry implements Serializable {

    /**
     * These fields are static, so every entry shares them.
     */
    public static int wrongCount;
    public static int nextId;

    public int id;

    public int level;

    public String word;

    public String translation;
    /**
     * The "no" defaults remain only when a constructor does not set formA and formB; the
     * seven-argument constructor overwrites both.
     */
    public String formA = "no";
    public String formB = "no";

    public String formC;
    public String formD;

    public boolean learned = false;
    public boolean flagged = false;

    /**
     * Watch the argument order: formC comes before formA and formB, and formD comes last.
     */
    public WordEntry(final int id,
                     final String word,
                     final String translation,
                     final String formC,
                     final String formA,
                     final String formB,
                     final String formD) {

        this.id = id;

        this.word = word;
        this.translation = translation;

        this.formC = formC;

        this.formA = formA;
        this.formB = formB;

        this.formD = formD;
    }

    /**
     * Only this constructor sets level; the others leave it at 0.
     */
    public WordEntry(final int id,
                     final String word,
                     final String translation,
                     final String formC,
                     final String formD,
                     final int level) {

        this.id = id;

        this.word = word;
        this.translation = translation;

        this.formC = formC;
        this.formD = formD;

        this.level = level;
    }

    public WordEntry(final int id,
                     final String word,
                     final String translation,
                     final String formC,
                     final String formD) {

        this.id = id;

        this.word = word;
        this.translation = translation;

        this.formC = formC;
        this.formD = formD;
    }

    /**
     * Leaves every field at its default: "no" for formA and formB, null for the other strings, and
     * 0 or false elsewhere.
     */
    public WordEntry() {
    }

}
