/*
 * Checks the main screen's navigation: each of the three tiles starts its trainer with
 * circular-reveal coordinates, and the menu dialog starts the rules and settings screens and can
 * be cancelled and opened again. A fresh MainActivity is set up before and closed after every
 * test. tap clicks a view, drains the main looper so posted work runs, and returns the next
 * started intent.
 */
package com.welvador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    @After
    public void stop() {
        controller.close();
    }

    private Intent tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when the click started nothing; callers that only open the menu ignore the
        // value.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void eachTileStartsItsTrainerWithTheRevealOrigin() {
        assertTrue(main.findViewById(R.id.containerHeader).isShown());
        // screens and tiles are parallel: the tile at index i must start the screen at index i.
        Class<?>[] screens = {GenusActivity.class, NomenActivity.class, VerbenActivity.class};
        View[] tiles = {main.genusLayout, main.nomenLayout, main.verbenLayout};
        for (int i = 0; i < tiles.length; i++) {
            Intent intent = tap(tiles[i]);
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            assertTrue(intent.hasExtra("EXTRA_CIRCULAR_REVEAL_X") && intent.hasExtra("EXTRA_CIRCULAR_REVEAL_Y"));
        }
    }

    @Test
    public void menuOpensRulesAndSettings() {
        tap(main.menuContainer);
        // Both the activity's own menuOpen flag and the dialog's showing state must agree after
        // the tap.
        assertTrue(main.menuOpen && main.menuDialog.isShowing());
        Intent rules = tap(main.menuDialog.findViewById(R.id.menuItemRules));
        assertEquals(RulesActivity.class.getName(), rules.getComponent().getClassName());
        assertFalse(main.menuDialog.isShowing());

        tap(main.menuContainer);
        Intent settings = tap(main.menuDialog.findViewById(R.id.menuItemSettings));
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
    }

    @Test
    public void cancellingTheMenuLetsItOpenAgain() {
        tap(main.menuContainer);
        // The first dialog is kept so the reopen can be shown to build a new instance rather than
        // show the cancelled one again.
        androidx.appcompat.app.AlertDialog first = main.menuDialog;
        first.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(main.menuOpen);
        tap(main.menuContainer);
        assertNotSame(first, main.menuDialog);
        assertTrue(main.menuDialog.isShowing());
    }
}
