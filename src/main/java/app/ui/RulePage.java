/*
 * Holds an int image, a title and a description, each final and set once by the constructor.
 */
package app.ui;

/** One card of the rules carousel. */
public final class RulePage {
    public final int image;
    public final String title;
    public final String description;

    public RulePage(int image, String title, String description) {
        this.image = image;
        this.title = title;
        this.description = description;
    }
}
