/*
 * Shows a reference table of German verbs, each row giving an infinitive, its preterite and its
 * past participle, and keeps the screen in the language saved in the stored settings. onCreate
 * joins the three parallel string arrays index by index into WordItem rows and hands them to a
 * WordListAdapter for the ListView. It also wires click listeners that each receive this whole
 * activity. attachBaseContext applies the stored language before any resources load, and onResume
 * rebuilds the activity when that stored language has changed since the last build. Back presses
 * go to a circular reveal close animation instead of the default handling.
 */
package com.welvador;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import app.ui.BackPressListener;
import app.ui.CircularRevealAnimator;
import app.ui.LanguageManager;
import app.ui.LocaleContextWrapper;
import app.ui.RulesVerbenChapterOneListener;
import app.ui.WordItem;
import app.ui.WordListAdapter;
import base.BaseActivity;

import java.util.ArrayList;

public class RulesVerbenActivity extends BaseActivity{


    /**
     * The fields are public, which lets the listener classes that receive this activity reach its
     * views and state directly.
     */
    public LinearLayout chapterOneLayout;
    public RelativeLayout exitContainer;

    public LinearLayout category1Container;

    /**
     * Filled in onCreate with one row per index of the three form arrays, in array order. An
     * infinitive that appears twice stays as two separate rows.
     */
    public ArrayList<WordItem> verben;

    public ListView verbenList;


    /**
     * Read in parallel with preteritum and partizip by index. Its length sets the row count, so
     * the other two arrays need at least as many entries or onCreate throws
     * ArrayIndexOutOfBoundsException. A verb listed twice carries different forms at each index:
     * backen at 0 pairs with buk and h.gebacken, and at 1 with backte and h.gebackt. Any entry
     * added or removed must therefore go at the same position in all three arrays.
     */
    public String[] infinitive = {
            "backen", "backen", "bedürfen", "befehlen", "beginnen", "beißen", "bergen", "bersten",
            "sich besinnen", "besitzen", "betrügen", "bewegen", "bewegen", "biegen",
            "biegen", "bieten", "binden", "bitten", "blasen", "bleiben", "braten", "brechen", "brennen",
            "bringen", "denken", "dreschen", "dringen", "dringen", "dürfen", "empfangen", "empfehlen",
            "empfinden", "erbleichen", "erlöschen", "erschallen", "erschrecken", "erschrecken", "erwägen",
            "essen", "fahren", "fahren", "fallen", "fangen", "fechten", "finden", "flechten", "fliegen",
            "fliegen", "fliehen", "fließen", "fressen", "frieren", "frieren", "gären", "gären",
            "gebären", "geben", "gebieten", "gedeihen", "gefallen", "gehen", "gelingen", "gelten",
            "genesen", "genießen", "geraten", "geschehen", "gewinnen", "gießen", "gleichen", "gleiten",
            "glimmen", "graben", "greifen", "haben", "halten", "hängen", "hängen", "hauen", "heben",
            "heißen", "helfen", "kennen", "klimmen", "klingen", "kneifen", "kommen", "können",
            "kriechen", "laden", "lassen", "laufen", "leiden", "leihen", "lesen", "liegen", "lügen",
            "mahlen", "meiden", "melken", "messen", "mißlingen", "mögen", "müssen", "nehmen",
            "nennen", "pfeifen", "preisen", "quellen", "quellen", "raten", "reißen", "reißen",
            "reißen", "reiten", "reiten", "rennen", "riechen", "ringen", "rinnen", "rufen", "salzen",
            "salzen", "saufen", "saugen", "schaffen", "schaffen", "scheiden", "scheiden", "scheinen",
            "schelten", "scheren", "scheren", "schieben", "schießen", "schlafen", "schlagen", "schleichen",
            "schleifen", "schleifen", "schließen", "schlingen", "schmeißen", "schmelzen", "schmelzen",
            "schneiden", "schreiben", "schreien", "schreiten", "schweigen", "schwellen", "schwellen",
            "schwimmen", "schwimmen", "schwinden", "schwingen", "schwören", "sehen", "sein",
            "senden", "senden", "sieden", "sieden", "singen", "sinken", "sinnen", "sinnen",
            "sitzen", "sollen", "spalten", "spalten", "speien", "spinnen", "sprechen", "sprießen",
            "springen", "stechen", "stehen", "stehlen", "steigen", "sterben", "stieben", "stinken",
            "stoßen", "stoßen", "streichen", "streichen", "streiten", "tragen", "treffen", "treiben",
            "treten", "treten", "trinken", "trügen", "tun", "verderben", "verderben", "vergessen",
            "verlieren", "verzeihen", "wachsen", "waschen", "weben", "weben", "weichen", "weichen",
            "weisen", "wenden", "wenden", "werben", "werden", "werfen", "wiegen", "wiegen", "winden",
            "wissen", "wollen", "wringen", "ziehen", "ziehen", "zwingen"
    };

    /**
     * Preterite forms aligned by index with infinitive. One entry may hold two variants joined by
     * a slash, such as haute / hieb, and still counts as a single cell.
     */
    public String[] preteritum = {
            "buk", "backte", "bedurfte", "befahl", "begann", "biß", "barg", "barst", "besann",
            "besaß", "betrog", "bewegte", "bewog", "bog", "bog", "bot", "band", "bat", "bließ",
            "blieb", "briet", "brach", "brannte", "brachte", "dachte", "drasch", "drang", "drang",
            "durfte", "empfing", "empfahl", "empfand", "erblich", "erlosch", "erscholl", "erschrak",
            "erschreckte", "erwog", "aß", "fuhr", "fuhr", "fiel", "fing", "focht", "fand", "flocht",
            "flog", "flog", "floh", "floß", "fraß", "fror", "fror", "gor", "gärte", "gebar",
            "gab", "gebot", "gedeih", "gefiel", "ging", "gelang", "galt", "genas", "genoß", "geriet",
            "geschah", "gewann", "goß", "glich", "glitt", "glimmte", "grub", "griff", "hatte",
            "hielt", "hing", "hängte", "haute / hieb", "hob", "hieß", "half",
            "kannte", "klomm", "klang", "kniff", "kam", "konnte",
            "kroch", "lud", "ließ", "lief", "litt", "lieh", "las", "lag", "log", "mahlte", "mied",
            "melkte", "maß", "mißlang", "mochte", "mußte", "nahm", "nannte", "pfiff", "pries", "quoll",
            "quellte", "riet", "rieß", "riß", "riß", "ritt", "ritt", "rannte", "roch", "rang", "rann",
            "rief", "salzte", "salzte", "soff", "sog / saugte", "schuf", "schafte", "schied", "schied",
            "schien", "schalt", "schor", "scherte", "schob", "schoß", "schlief", "schlug",
            "schlich", "schliff", "schleifte", "schloß", "schlang", "schmiß", "schmolz",
            "schmelzte", "schnitt", "schrieb", "schrie", "schritt", "schwieg", "schwoll", "schwellte",
            "schwamm", "schwamm", "schwand", "schwang", "schwor", "sah", "war", "sandte", "sendete",
            "sott", "siedete", "sang", "sank", "sann", "sann", "saß", "sollte", "spaltete", "spaltete",
            "spie", "spann", "sprach", "sproß", "sprang", "stach", "stand", "stahl", "stieg",
            "starb", "stob", "stank", "stieß", "stieß", "strich", "strich", "stritt", "trug",
            "traf", "trieb", "trat", "trat", "trank", "trog", "tat", "verdarb", "verdarb", "vergaß",
            "verlor", "verzieh", "wuchs", "wusch", "webte", "wob", "wich", "weichte", "wies",
            "wandte", "wendete", "warb", "wurde", "warf", "wog", "wiegte", "wand", "wußte", "wollte",
            "wrang", "zog", "zog", "zwang"
    };

    // s - sein, h - haben

    public String[] partizip = {
            "h.gebacken", "h.gebackt", "h.bedurft", "h.befohlen", "h.begonnen", "h.gebissen", "h.geborgen",
            "s.geborsten", "h.besonnen", "h.besessen", "h.betrogen", "h.bewegt", "h.bewogen", "h.gebogen",
            "s.gebogen", "h.geboten", "h.gebunden", "h.gebeten", "h.geblasen", "s.geblieben", "h.gebraten",
            "h.gebrochen", "h.gebrannt", "h.gebracht", "h.gedacht", "h.gedroschen", "h.gedrungen", "s.gedrungen",
            "h.gedurft", "h.empfangen", "h.empfohlen", "h.empfunden", "s.erblichen", "s.erloschen", "s.erschollen",
            "s.erschrocken", "h.erschreckt", "h.erwogen", "h.gegessen", "s.gefahren", "h.gefahren", "s.gefallen",
            "h.gefangen", "h.gefochten", "h.gefunden", "h.geflochten", "s.geflogen", "h.geflogen",
            "s.geflohen", "s.geflossen", "h.gefressen", "s.gefroren", "h.gefroren", "h/s.gegoren", "h.geg\u00e4rt", "h.geboren",
            "h.gegeben", "h.geboten", "s.gedeihen", "h.gefallen", "s.gegangen", "s.gelungen", "h.gegolten", "s.genesen",
            "h.genossen", "s.geraten", "s.geschehen", "h.gewonnen", "h.gegossen", "h.geglichen", "s.geglitten",
            "h.geglimmt", "h.gegraben", "h.gegriffen", "h.gehabt", "h.gehalten", "h.gehangen", "h.geh\u00e4ngt", "h.gehauen",
            "h.gehoben", "h.geheißen", "h.geholfen", "h.gekannt", "s.geklommen", "h.geklungen", "h.gekniffen",
            "s.gekommen", "h.gekonnt", "s.gekrochen", "h.geladen", "h.gelassen", "s.gelaufen", "h.gelitten",
            "h.geliehen", "h.gelesen", "h.gelegen", "h.gelogen", "h.gemahlen", "h.gemeiden", "h.gemelkt", "h.gemessen",
            "s.mi\u00dflungen", "h.gemocht", "h.gemu\u00dft", "h.genommen", "h.genannt", "h.gepfiffen", "h.gepriesen",
            "s.gequollen", "h.gequellt", "h.geraten", "h.gerie\u00dfen", "h.gerissen", "s.gerissen", "s.geritten", "h.geritten",
            "s.gerannt", "h.gerochen", "h.gerungen", "s.geronnen", "h.gerufen", "h.gesalzt", "h.gesalzen", "h.gesoffen",
            "h.gesogen/gesaugt", "h.geschaffen", "h.geschafft", "s.geschieden", "h.geschieden", "h.geschienen",
            "h.gescholten", "h.geschoren", "h.geschert", "h.geschoben", "h.geschossen", "h.geschlafen", "h.geschlagen",
            "s.geschlichen", "h.geschliffen", "h.geschleift", "h.geschlossen", "h.geschlungen", "h.geschmissen",
            "s.geschmolzen", "h.geschmelzt", "h.geschnitten", "h.geschrieben", "h.geschrien", "s.geschritten",
            "h.geschwiegen", "s.geschwollen", "h.geschwellt", "h.geschwommen", "s.geschwommen", "s.geschwunden",
            "h.geschwungen", "h.geschworen", "h.gesehen", "s.gewesen", "h.gesandt", "h.gesendet", "h.gesotten",
            "h.gesiedet", "h.gesungen", "s.gesunken", "h.gesonnen", "s.gesonnen", "h.gesessen", "h.gesollt",
            "h.gespaltet", "h.gespalten", "h.gespien", "h.gesponnen", "h.gesprochen", "s.gesprossen", "s.gesprungen",
            "h.gestochen", "h.gestanden", "h.gestohlen", "s.gestiegen", "s.gestorben", "s.gestoben", "h.gestunken",
            "h.gesto\u00dfen", "s.gesto\u00dfen", "h.gestrichen", "s.gestrichen", "h.gestritten", "h.getragen", "h.getroffen",
            "h.getrieben", "s.getreten", "h.getreten", "h.getrunken", "h.getrogen", "h.getan", "h.verdorben", "s.verdorben",
            "h.vergessen", "h.verloren", "h.verziehen", "s.gewachsen", "h.gewaschen", "h.gewebt", "h.gewoben",
            "s.gewichen", "h.geweicht", "h.gewiesen", "h.gewandt", "h.gewendet", "h.geworben", "s.geworden",
            "h.geworfen", "h.gewogen", "h.gewiegt", "h.gewunden", "h.gewu\u00dft", "h.gewollt", "h.gewrungen", "h.gezogen",
            "s.gezogen", "h.gezwungen"
    };

    /**
     * Reset to false on every creation. It is public, so the listeners given this activity can
     * read or flip it.
     */
    public boolean isActive;

    /**
     * Built in onCreate, so onBackPressed depends on onCreate having run to completion.
     */
    public CircularRevealAnimator goBackAnimation;

    public ImageView pfeil;

    public String currentChapter;

    /**
     * The language in effect when this instance was created. onResume compares the stored setting
     * against it to detect a change made on another screen.
     */
    public String lastLanguage;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below. Otherwise they return null
        // and the setOnClickListener calls would throw.
        setContentView(R.layout.activity_rules_verben);

        chapterOneLayout = findViewById(R.id.chapterOne);
        exitContainer = findViewById(R.id.rulesExitContainer);

        category1Container = findViewById(R.id.containerForR6Cat1);
        pfeil = findViewById(R.id.imgArrowVerben);
        verbenList = findViewById(R.id.list);

        // Both listeners receive the activity itself rather than single views, so they can work
        // with any of its public fields.
        chapterOneLayout.setOnClickListener(new RulesVerbenChapterOneListener(this));
        exitContainer.setOnClickListener(new BackPressListener(this));

        isActive = false;

        verben = new ArrayList<WordItem>();

        // Index i pairs the three arrays, so i = 0 gives WordItem(backen, buk, h.gebacken). The h.
        // or s. prefix is passed on unchanged inside the participle string.
        for(int i=0; i<infinitive.length; i++) {
            verben.add(new WordItem(infinitive[i], preteritum[i], partizip[i]));
        }

        // The adapter receives the application context rather than this activity.
        WordListAdapter wordListAdapter = new WordListAdapter(verben, getApplicationContext());

        verbenList.setAdapter(wordListAdapter);

        Intent intent = getIntent();
        LinearLayout mainLayout = findViewById(R.id.verbenMainLayout);
        // The animator receives the root layout, the launching intent and this activity, and
        // onBackPressed later relies on it to close the screen.
        goBackAnimation = new CircularRevealAnimator(mainLayout, intent, RulesVerbenActivity.this);

        // Records the language in effect now, which is the baseline for the check in onResume.
        LanguageManager languageManager = new LanguageManager(getApplicationContext());
        String language = languageManager.getLanguage();
        lastLanguage = language;
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        LanguageManager languageManager = new LanguageManager(newBase);
        String language = languageManager.getLanguage();
        Context context = LocaleContextWrapper.wrap(newBase, language);
        super.attachBaseContext(context);
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called, so the default finish does not happen here and
        // closing is left to animateClose.
        goBackAnimation.animateClose();
    }

    /**
     * Catches a language change made while this screen was in the background. For example, if
     * lastLanguage is de and the stored language is en, equals is false, so the activity is
     * recreated and passes through attachBaseContext again with en. getLanguage must not return
     * null here, because equals is called on its result.
     */
    @Override
    public final void onResume() {
        super.onResume();
        LanguageManager languageManager = new LanguageManager(getApplicationContext());
        String language = languageManager.getLanguage();

        if(!language.equals(lastLanguage)) {
            recreate();
            // recreate only schedules the rebuild, so this line still runs, and the new instance
            // sets its own lastLanguage in onCreate.
            lastLanguage = language;
        }
    }

}
