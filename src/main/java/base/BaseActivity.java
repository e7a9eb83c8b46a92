package base;

import androidx.appcompat.app.AppCompatActivity;

import com.welvador.R;

/** Common base of the app's screens. */
public class BaseActivity extends AppCompatActivity {
    /** The stored theme names the theme chooser offers, and their styles, index for index. */
    public static final String[] THEME_NAMES = {"Skyblue", "Blackberry", "Greyellow", "Candy", "Candytoo", "Chocolate",
            "Lightsea", "Silver", "Silver2", "Bahamablue", "Darkviolet", "Nightwood", "Oranges", "Spring"};
    public static final int[] THEMES = {R.style.Skyblue, R.style.Blackberry, R.style.Greyellow, R.style.Candy,
            R.style.Candytoo, R.style.Chocolate, R.style.Lightsea, R.style.Silver, R.style.Silver2, R.style.Bahamablue,
            R.style.Darkviolet, R.style.Nightwood, R.style.Oranges, R.style.Spring};
}
