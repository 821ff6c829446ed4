/*
 * Robolectric tests for InternalPushApi's cross-promotion cards and screens, run against the
 * built-in push data and English text unless a test loads its own JSON. They check that a card is
 * offered once and then moves on to the next product, that scene and player flags gate the result
 * card and open screen, that red dots follow priority, that installed apps are skipped, how report
 * lines are written and how language fallback and debug logging work. Each click is checked
 * through the VIEW intent it starts and the lines added to the report file.
 */
package com.ixvotec.internalpush;

import static com.ixvotec.internalpush.InternalPushApi.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvotec.SdkManager;
import com.ixvotec.internalpush.data.PushDataStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class InternalPushApiTest {
    private Activity act;

    @Before
    public void setUp() {
        act = Robolectric.buildActivity(Activity.class).setup().get();
        SdkManager.getInst().init(act);
        // Sets the language to English with English as fallback, so text and ids do not depend on
        // the host locale.
        changeLanguage("en", "en");
    }

    private String reports() throws Exception {
        // Reads the whole report file that PushReporter appends to, so assertions look for
        // substrings across all lines.
        return new String(Files.readAllBytes(new File(act.getFilesDir(), PushReporter.REPORT_FILE).toPath()), "UTF-8");
    }

    private String jumpedTo() {
        return shadowOf(act).getNextStartedActivity().getDataString();
    }

    @Test
    public void settingCardIsClickedOnce() throws Exception {
        // A one-element array lets the lambda count close events, since a local int could not be
        // changed from inside it.
        int[] closed = {0};
        PushController.getInst().setListener(() -> closed[0]++);
        assertTrue(canShowSettingCard(act));
        assertEquals(101, getSettingCardDataNt(act).getProId());
        clickSettingCard(act, getSettingCardData(act));
        assertEquals("https://promo.example.com/app/101", jumpedTo());
        assertEquals(1, closed[0]);
        assertTrue(reports().contains("neitui_app\ttype=3&action=2&pkgname=com.example.promo.blocks&proid=101"));
        // After its click, product 101 is no longer offered and the card moves on to 102.
        assertEquals(102, getSettingCardDataNt(act).getProId());
        // Loading data with an empty family list and no setting entry leaves no card, and that is
        // reported with action=20.
        PushDataStore.getInstance(act).load("{family:[]}");
        assertFalse(canShowSettingCard(act));
        assertTrue(reports().contains("action=20"));
    }

    @Test
    public void resultCardFitsSceneAndPlayer() {
        assertTrue(canShowResultCard(act, 2, false));
        assertEquals(201, getResultCardDataNt(act).getProId());
        // Scene 3 offers a result card only when the last argument is true; after product 202 is
        // clicked, none is left for that scene.
        assertFalse(canShowResultCard(act, 3, false));
        assertTrue(canShowResultCard(act, 3, true));
        String json = getResultCardData(act);
        assertTrue(json.contains("\"proId\":202"));
        clickResultCard(act, json);
        assertEquals("https://promo.example.com/app/202", jumpedTo());
        assertFalse(canShowResultCard(act, 3, true));
    }

    @Test
    public void familyCardAndRedDotsByPriority() {
        assertTrue(canShowFamilyGamesRedDot(act));
        assertFalse(canShowSettingCardRedDot(act));
        assertTrue(canShowFamilyGamesCard(act));
        clickFamilyGameCard(act, getFamilyGamesData(act));
        assertEquals("https://promo.example.com/app/102", jumpedTo());
        assertFalse(canShowFamilyGamesCard(act));
        assertFalse(canShowFamilyGamesRedDot(act));
        // The family red dot wins until the family card is clicked; after that the setting dot
        // shows. With new data the higher-priority setting entry, 9 against 5, takes the dot.
        assertTrue(canShowSettingCardRedDot(act));
        PushDataStore.getInstance(act).load("{setting:[{proId:1,priority:9}],family:[{proId:2,priority:5}]}");
        assertTrue(canShowSettingCardRedDot(act));
        assertFalse(canShowFamilyGamesRedDot(act));
    }

    @Test
    public void screensCloseAndClickThrough() {
        ViewGroup content = act.findViewById(android.R.id.content);
        int n = content.getChildCount();
        assertFalse(canShowOpenScreen(act, 2, false));
        assertFalse(canShowOpenScreen(act, 1, true));
        // The open screen is offered only for scene 1 with the flag false.
        assertTrue(canShowOpenScreen(act, 1, false));
        showOpenScreen(act);
        ((ViewGroup) content.getChildAt(n)).getChildAt(1).performClick();
        assertEquals(n, content.getChildCount());
        assertNull(shadowOf(act).getNextStartedActivity());
        assertTrue(canShowOpenScreen(act, 1, false));

        PushDataStore.getInstance(act).load("{insert_screen:[{proId:7,priority:1,title:'Low'},"
                + "{proId:8,priority:5,title:{en:'High'},url:'http://x/8'}]}");
        assertTrue(canShowInsertScreen(act));
        showInsertScreen(act);
        ViewGroup card = (ViewGroup) ((ViewGroup) content.getChildAt(n)).getChildAt(0);
        assertEquals("High", ((TextView) card.getChildAt(1)).getText().toString());
        card.performClick();
        assertEquals(n, content.getChildCount());
        assertEquals("http://x/8", jumpedTo());
        // After 8 is clicked, the next pick from the insert-screen list is 7.
        assertEquals(7, PushDataStore.getInstance(act).pick(PushDataStore.INSERT_SCREEN, 0, false).getProId());
    }

    @Test
    public void installedAppIsNotOffered() {
        String json = "{pkgName:'com.example.promo.blocks'}";
        assertFalse(isInnerPushAppInstalled(act, json));
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.promo.blocks";
        shadowOf(act.getPackageManager()).installPackage(info);
        assertTrue(isInnerPushAppInstalled(act, json));
        assertFalse(isInnerPushAppInstalled(act, "{pkgName:'com.example.other'}"));
        // An empty string answers false rather than throwing.
        assertFalse(isInnerPushAppInstalled(act, ""));
        // Product 101's package is now installed, so the setting card skips to 102.
        assertEquals(102, getSettingCardDataNt(act).getProId());
    }

    @Test
    public void reportDataKeepsBothFlows() throws Exception {
        reportData("neitui_levels", "a=1");
        reportData("game_levels", "b=2");
        // Lines for "neitui_" events end with the SDK version, while other events are written
        // without it.
        assertTrue(reports().contains("neitui_levels\ta=1\t" + VersionInfo.VERSION + "\n"));
        assertTrue(reports().contains("game_levels\tb=2\n"));
    }

    @Test
    public void languageAndDebugLog() {
        changeLanguage("zh", "en");
        // With "zh" the Chinese title is used; with "fr", which has no text, the English fallback
        // is used.
        assertTrue(getSettingCardData(act).contains("方块拼图"));
        changeLanguage("fr", "en");
        assertTrue(getSettingCardData(act).contains("Block Puzzle"));
        setDebugModel(true);
        getSettingCardData(act);
        // Debug mode logs under the "internal_push" tag, and turning it off stops new logs.
        assertFalse(ShadowLog.getLogsForTag("internal_push").isEmpty());
        setDebugModel(false);
        ShadowLog.clear();
        getSettingCardData(act);
        assertTrue(ShadowLog.getLogsForTag("internal_push").isEmpty());
    }
}
