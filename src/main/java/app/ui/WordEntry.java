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

    public String article;
    /**
     * The "no" defaults remain only when a constructor does not set result and givenArticle; the
     * seven-argument constructor overwrites both.
     */
    public String result = "no";
    public String givenArticle = "no";

    public String secondArticle;
    public String inMemoryList;

    public boolean learned = false;
    public boolean flagged = false;

    /**
     * Watch the argument order: secondArticle comes before result and givenArticle, and inMemoryList comes last.
     */
    public WordEntry(final int id,
                     final String word,
                     final String article,
                     final String secondArticle,
                     final String result,
                     final String givenArticle,
                     final String inMemoryList) {

        this.id = id;

        this.word = word;
        this.article = article;

        this.secondArticle = secondArticle;

        this.result = result;
        this.givenArticle = givenArticle;

        this.inMemoryList = inMemoryList;
    }

    /**
     * Only this constructor sets level; the others leave it at 0.
     */
    public WordEntry(final int id,
                     final String word,
                     final String article,
                     final String secondArticle,
                     final String inMemoryList,
                     final int level) {

        this.id = id;

        this.word = word;
        this.article = article;

        this.secondArticle = secondArticle;
        this.inMemoryList = inMemoryList;

        this.level = level;
    }

    public WordEntry(final int id,
                     final String word,
                     final String article,
                     final String secondArticle,
                     final String inMemoryList) {

        this.id = id;

        this.word = word;
        this.article = article;

        this.secondArticle = secondArticle;
        this.inMemoryList = inMemoryList;
    }

    /**
     * Leaves every field at its default: "no" for result and givenArticle, null for the other strings, and
     * 0 or false elsewhere.
     */
    public WordEntry() {
    }

}
